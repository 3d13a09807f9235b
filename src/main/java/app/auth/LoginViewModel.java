/*
 * Keeps two LiveData states, one for a category lookup and one for a file-type lookup, and starts
 * the loads that fill them. The constructor sets both starting states, creates the process-wide
 * AppDefaultSource if none exists, and wraps the repository obtained from it in a ShortcutProvider
 * and a FileTypesUseCase. Each load method first adjusts its own state. It then passes its use
 * case, the view model scope, the wrapped input and a ResultSubscriber to AbstractLoader.load, and
 * the subscriber's adapters write the outcome back to the matching field.
 */
package app.auth;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.companion.AppDefaultSourceCompanion;
import app.data.repository.AppDefaultSource;
import app.data.repository.DefaultAppRepository;
import app.filetypes.FileTypeParams;
import app.filetypes.FileTypesEmpty;
import app.filetypes.FileTypesLoading;
import app.filetypes.FileTypesUseCase;
import app.filetypes.OutcomeIdle;
import app.filetypes.OutcomeLoading;
import app.filetypes.ShortcutProvider;
import app.filetypes.UidParams;
import app.loader.AbstractLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * categoryState starts as FileTypesLoading and fileTypeState as OutcomeIdle. The adapters later
 * replace them with success or failure states.
 */
public final class LoginViewModel extends AndroidViewModel {

    /**
     * Written through the receiver of ResultCallbackAdapter kinds 0 and 1; fileTypeState below is
     * written by kinds 2 and 3.
     */
    public final MutableLiveData categoryState;
    public final MutableLiveData fileTypeState;
    public final ShortcutProvider shortcutProvider;
    public final FileTypesUseCase fileTypesUseCase;

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData categoryData = new MutableLiveData();
        // MutableLiveData.setValue must run on the main thread, so this view model has to be
        // created there, and the same holds for both load methods.
        categoryData.setValue(FileTypesLoading.INSTANCE);
        this.categoryState = categoryData;
        MutableLiveData fileTypeData = new MutableLiveData();
        fileTypeData.setValue(OutcomeIdle.INSTANCE);
        this.fileTypeState = fileTypeData;
        Log.i("c", "View model Init ");
        // Create the shared source once, with double-checked locking.
        AppDefaultSourceCompanion lock = AppDefaultSource.Companion;
        AppDefaultSource source = AppDefaultSource.instance;
        if (source == null) {
            synchronized (lock) {
                // Re-reading under the lock stops a second thread that passed the first check from
                // creating and publishing another source.
                source = AppDefaultSource.instance;
                if (source == null) {
                    source = new AppDefaultSource(application);
                    AppDefaultSource.instance = source;
                }
            }
        }
        DefaultAppRepository instance = (DefaultAppRepository) DefaultAppRepository.repositoryProvider.getRepository(source);
        this.shortcutProvider = new ShortcutProvider(instance);
        this.fileTypesUseCase = new FileTypesUseCase(instance);
    }

    public final void loadCategories(String input) {
        MutableLiveData state = this.categoryState;
        // Trace: straight after construction the state is FileTypesLoading and is left as is,
        // while after an earlier success or failure it is reset to FileTypesEmpty.
        if (!Intrinsics.areEqual(state.getValue(), FileTypesLoading.INSTANCE)) {
            if (!Intrinsics.areEqual(state.getValue(), FileTypesEmpty.INSTANCE)) {
                state.setValue(FileTypesEmpty.INSTANCE);
            }
        }
        // Subscriber kind 0 sends the result to categoryState through adapters 0 and 1.
        AbstractLoader.load(this.shortcutProvider, ViewModelKt.getViewModelScope(this), new FileTypeParams(input), new ResultSubscriber(this, 0));
    }

    public final void loadFileTypes(String input) {
        MutableLiveData state = this.fileTypeState;
        // This mirrors loadCategories: an idle file-type state stays idle, and any other state
        // becomes OutcomeLoading unless it already is.
        if (!Intrinsics.areEqual(state.getValue(), OutcomeIdle.INSTANCE)) {
            // Trace: an OutcomeSuccess left by an earlier load becomes OutcomeLoading, while the
            // initial OutcomeIdle is kept.
            if (!Intrinsics.areEqual(state.getValue(), OutcomeLoading.INSTANCE)) {
                state.setValue(OutcomeLoading.INSTANCE);
            }
        }
        // Subscriber kind 1 sends the result to fileTypeState through adapters 2 and 3.
        AbstractLoader.load(this.fileTypesUseCase, ViewModelKt.getViewModelScope(this), new UidParams(input), new ResultSubscriber(this, 1));
    }
}
