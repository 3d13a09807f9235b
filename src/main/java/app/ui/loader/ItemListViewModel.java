/*
 * Holds the item list for the loader screen and publishes it through a LiveData. The list starts
 * as a copy of ItemStore's items. Every mutator except removeItemAt edits mList and then calls
 * refreshList, which runs ReloadAppsContinuation, replaces mList with a fresh copy of the store's
 * items and publishes it with setValue. removeItemAt runs LoadAppsContinuation and does not
 * republish. Because setValue is used, publishing calls must run on the main thread.
 */
package app.ui.loader;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.ratethisapp.ItemStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListViewModel extends AndroidViewModel {
    public static final ViewModelCompanion Companion = new ViewModelCompanion();
    private final MutableLiveData mListLiveData;
    private List<MineTypeDto> mList;

    public ItemListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mListLiveData = mutableLiveData;
        // The ArrayList copy means later structural edits to mList do not touch the list the store
        // returned, though the element objects are shared.
        this.mList = new ArrayList(ItemStore.getInstance().getItems());
        mutableLiveData.setValue(this.mList);
    }

    public static final List getMList(ItemListViewModel viewModel) {
        return viewModel.mList;
    }

    public final MutableLiveData getListLiveData() {
        return this.mListLiveData;
    }

    public final void refreshList() {
        new ReloadAppsContinuation(this).invoke();
        this.mList = new ArrayList(ItemStore.getInstance().getItems());
        this.mListLiveData.setValue(this.mList);
    }

    public final void addItem(MineTypeDto item) {
        this.mList.add(item);
        refreshList();
    }

    public final void insertItem(MineTypeDto item, int position) {
        // Position must be in 0..size, otherwise add throws before refreshList runs.
        this.mList.add(position, item);
        refreshList();
    }

    public final void setItems(List<MineTypeDto> items) {
        this.mList.clear();
        this.mList.addAll(items);
        refreshList();
    }

    public final void updateItem(MineTypeDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        List<MineTypeDto> items = this.mList;
        SameIdPredicate sameIdPredicate = new SameIdPredicate(item);
        // Builds a new list of the same size in which each element whose uid equals the uid of
        // item is replaced by item, and every other element keeps its place. For example, [a(1),
        // b(2)] with item c(2) gives [a(1), c(2)].
        ArrayList destination = new ArrayList(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            MineTypeDto it = (MineTypeDto) element;
            destination.add(((Boolean) sameIdPredicate.invoke(it)).booleanValue() ? item : element);
        }
        this.mList = destination;
        refreshList();
    }

    public final void removeItemAt(int position) {
        this.mList.remove(position);
        new LoadAppsContinuation(this).invoke();
    }

    public final MineTypeDto findItemById(String id) {
        // A null id matches nothing. Otherwise the scan returns the first item whose uid equals
        // id, or null when none does.
        if (id == null) {
            return null;
        }
        List<MineTypeDto> items = this.mList;
        Iterator<MineTypeDto> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            MineTypeDto element = it.next();
            if (Intrinsics.areEqual(element.getUid(), id)) {
                return element;
            }
        }
    }

    public final void clearItems() {
        this.mList.clear();
        refreshList();
    }

    public final void checkAll() {
        for (MineTypeDto it : this.mList) {
            it.setChecked(true);
        }
        refreshList();
    }

    public final void uncheckAll() {
        for (MineTypeDto it : this.mList) {
            it.setChecked(false);
        }
        refreshList();
    }
}
