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
 * loginState starts as FileTypesLoading and registerState as OutcomeIdle. The adapters later
 * replace them with success or failure states.
 */
public final class LoginViewModel extends AndroidViewModel {

    public static final int DEFAULT_VALUE = 0;
    public final MutableLiveData loginState;
    public final MutableLiveData registerState;
    public final ShortcutProvider authRepository;
    public final FileTypesUseCase userRepository;

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData loginData = new MutableLiveData();
        loginData.setValue(FileTypesLoading.INSTANCE);
        this.loginState = loginData;
        MutableLiveData registerData = new MutableLiveData();
        registerData.setValue(OutcomeIdle.INSTANCE);
        this.registerState = registerData;
        Log.i("c", "View model Init ");
        // Create the shared source once, with double-checked locking.
        AppDefaultSourceCompanion lock = AppDefaultSource.Companion;
        AppDefaultSource source = AppDefaultSource.instance;
        if (source == null) {
            synchronized (lock) {
                source = AppDefaultSource.instance;
                if (source == null) {
                    // Built from the Application, so the shared source outlives this view model.
                    source = new AppDefaultSource(application);
                    AppDefaultSource.instance = source;
                }
            }
        }
        DefaultAppRepository instance = (DefaultAppRepository) DefaultAppRepository.repositoryProvider.getRepository(source);
        this.authRepository = new ShortcutProvider(instance);
        this.userRepository = new FileTypesUseCase(instance);
    }

    public final void login(String input) {
        MutableLiveData state = this.loginState;
        // getValue() gives null for a value that was never set, so notSet is null too.
        Object notSet = null;
        Object current = state.getValue();
        if (current == notSet) {
            current = null;
        }
        // A state still at FileTypesLoading is left alone. Any other state is reset to
        // FileTypesEmpty, with no write when it is already empty.
        if (!Intrinsics.areEqual(current, FileTypesLoading.INSTANCE)) {
            Object latest = state.getValue();
            if (latest == notSet) {
                latest = null;
            }
            FileTypesEmpty fileTypesEmpty = FileTypesEmpty.INSTANCE;
            if (!Intrinsics.areEqual(latest, fileTypesEmpty)) {
                state.setValue(fileTypesEmpty);
            }
        }
        // Subscriber kind 0 sends the result to loginState through adapters 0 and 1.
        AbstractLoader.load(this.authRepository, ViewModelKt.getViewModelScope(this), new FileTypeParams(input), new ResultSubscriber(this, 0));
    }

    public final void register(String input) {
        MutableLiveData state = this.registerState;
        Object notSet = null;
        Object current = state.getValue();
        if (current == notSet) {
            current = null;
        }
        // This mirrors login: an idle register state stays idle, and any other state becomes
        // OutcomeLoading unless it already is.
        if (!Intrinsics.areEqual(current, OutcomeIdle.INSTANCE)) {
            Object latest = state.getValue();
            if (latest == notSet) {
                latest = null;
            }
            OutcomeLoading outcomeLoading = OutcomeLoading.INSTANCE;
            if (!Intrinsics.areEqual(latest, outcomeLoading)) {
                state.setValue(outcomeLoading);
            }
        }
        // Subscriber kind 1 sends the result to registerState through adapters 2 and 3.
        AbstractLoader.load(this.userRepository, ViewModelKt.getViewModelScope(this), new UidParams(input), new ResultSubscriber(this, 1));
    }
}
