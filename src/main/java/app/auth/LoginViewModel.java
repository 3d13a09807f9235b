package app.auth;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.a_2;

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

import b4.f_2;

/**
 * loginState starts as FileTypesLoading and registerState as OutcomeIdle. The adapters later
 * replace them with success or failure states.
 */
public final class LoginViewModel extends a_2 {

    public static final int DEFAULT_VALUE = 0;
    public final a0_2 loginState;
    public final a0_2 registerState;
    public final ShortcutProvider authRepository;
    public final FileTypesUseCase userRepository;

    public LoginViewModel(Application application) {
        super(application);
        f_2.t(application, "application");
        a0_2 loginData = new a0_2();
        loginData.e(FileTypesLoading.INSTANCE);
        this.loginState = loginData;
        a0_2 registerData = new a0_2();
        registerData.e(OutcomeIdle.INSTANCE);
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
        DefaultAppRepository instance = (DefaultAppRepository) DefaultAppRepository.Companion.getInstance(source);
        this.authRepository = new ShortcutProvider(instance);
        this.userRepository = new FileTypesUseCase(instance);
    }

    public final void login(String input) {
        a0_2 state = this.loginState;
        // a0_2.j marks a value that was never set.
        Object notSet = a0_2.j;
        Object current = state.e;
        // A never-set value is treated as null, so it compares unequal to every state object.
        if (current == notSet) {
            current = null;
        }
        // A state still at FileTypesLoading is left alone. Any other state is reset to
        // FileTypesEmpty, with no write when it is already empty.
        if (!f_2.d(current, FileTypesLoading.INSTANCE)) {
            Object latest = state.e;
            if (latest == notSet) {
                latest = null;
            }
            FileTypesEmpty fileTypesEmpty = FileTypesEmpty.INSTANCE;
            if (!f_2.d(latest, fileTypesEmpty)) {
                state.e(fileTypesEmpty);
            }
        }
        // Subscriber kind 0 sends the result to loginState through adapters 0 and 1.
        AbstractLoader.load(this.authRepository, f_2.D0(this), new FileTypeParams(input), new ResultSubscriber(this, 0));
    }

    public final void register(String input) {
        a0_2 state = this.registerState;
        Object notSet = a0_2.j;
        Object current = state.e;
        if (current == notSet) {
            current = null;
        }
        // This mirrors login: an idle register state stays idle, and any other state becomes
        // OutcomeLoading unless it already is.
        if (!f_2.d(current, OutcomeIdle.INSTANCE)) {
            Object latest = state.e;
            if (latest == notSet) {
                latest = null;
            }
            OutcomeLoading outcomeLoading = OutcomeLoading.INSTANCE;
            if (!f_2.d(latest, outcomeLoading)) {
                state.e(outcomeLoading);
            }
        }
        // Subscriber kind 1 sends the result to registerState through adapters 2 and 3.
        AbstractLoader.load(this.userRepository, f_2.D0(this), new UidParams(input), new ResultSubscriber(this, 1));
    }
}
