/*
 * Edits the list of MIME types held by ItemListViewModel. The screen has rows with check boxes, a
 * dialog to add or edit, swipe to delete and menu actions for bulk changes. onCreate wires the
 * adapter, the swipe helper and an observer on the view model's list LiveData. Row clicks and the
 * add button both open MineTypeInputDialogFragment, and check-box changes go straight to
 * updateItem. The view model is created on first use.
 */
package com.zalteria.app.defaultappmanager.ui.minetypecrud;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteria.app.defaultappmanager.helpers.ThemeHelper;

import app.defaultappmanager.pro.R;
import app.ui.loader.CheckListAdapter;
import app.ui.loader.CrudActivityCompanion;
import app.ui.loader.DeleteSwipeCallback;
import app.ui.loader.ItemListViewModel;
import app.ui.loader.ItemsObserverLambda;
import app.ui.loader.LiveDataFunctionWrapper;
import app.ui.loader.MineTypeActionListener;
import app.ui.loader.MineTypeDto;
import app.ui.loader.ViewModelFactoryLambda;
import databinding.MineTypeCrudBinding;

/**
 * The MIME types that the file-type list shows: check boxes, add and edit through a dialog, swipe
 * to delete with undo, check all, uncheck all and clear.
 */
public class MineTypeCrudActivity extends AppCompatActivity implements MineTypeActionListener {

    public static final CrudActivityCompanion Companion = new CrudActivityCompanion();

    private MineTypeCrudBinding binding;
    private CheckListAdapter mAdapter;
    private ItemListViewModel viewModel;

    /**
     * Static accessors that let code outside the activity reach its private adapter and binding.
     */
    public static final CheckListAdapter adapterOf(MineTypeCrudActivity activity) {
        return activity.mAdapter;
    }

    public static final MineTypeCrudBinding bindingOf(MineTypeCrudActivity activity) {
        return activity.binding;
    }

    public final ItemListViewModel getViewModel() {
        // Built on the first call only and reused after that, so every caller in this activity
        // works on the same view model.
        if (viewModel == null) {
            viewModel = (ItemListViewModel) new ViewModelFactoryLambda(this).invoke();
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new ThemeHelper(this);
        super.onCreate(savedInstanceState);
        binding = MineTypeCrudBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        mAdapter = new CheckListAdapter(this);
        RecyclerView recyclerView = binding.content.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(new DeleteSwipeCallback(this)).attachToRecyclerView(recyclerView);
        // Observed with the activity as owner, so updates stop when the activity is destroyed.
        getViewModel().getListLiveData().observe(this, new LiveDataFunctionWrapper(new ItemsObserverLambda(this)));
        // null asks for a new entry; the dialog enters edit mode only when it finds an item by
        // uid.
        binding.fab.setOnClickListener(v -> showInputDialog(null));
    }

    @Override
    public final void onItemClick(MineTypeDto item) {
        showInputDialog(item);
    }

    @Override
    public void onItemChecked(MineTypeDto item) {
        getViewModel().updateItem(item);
    }

    private void showInputDialog(MineTypeDto item) {
        MineTypeInputDialogFragment.Companion.newInstance(item).show(getSupportFragmentManager(), "mine_type_input");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mine_type_crud, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_check_all) {
            getViewModel().checkAll();
        } else if (id == R.id.action_uncheck_all) {
            getViewModel().uncheckAll();
        } else if (id == R.id.action_clear) {
            getViewModel().clearItems();
        } else {
            // Unhandled items go to the superclass; the three handled ones return true to consume
            // the click.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
