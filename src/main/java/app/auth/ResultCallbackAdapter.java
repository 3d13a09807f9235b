package app.auth;

import android.util.Log;

import app.error.AppError;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesSuccess;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeSuccess;

import b4.f_2;
import b4.i_2;

import k4.l_2;

import l4.h_2;

import java.util.List;

/**
 * Kinds 0 and 2 are error callbacks and kinds 1 and 3 are success callbacks. Kinds 0 and 1 update
 * loginState, and kinds 2 and 3 update registerState.
 */
public final class ResultCallbackAdapter extends h_2 implements l_2 {
    public final int kind;

    /**
     * Kind 0 and any unlisted kind map to handleError. Keep this in step with signatureFor and
     * with the dispatch in g.
     */
    private static String nameFor(int kind) {
        switch (kind) {
            case 1: return "handleSuccess";
            case 2: return "handleError2";
            case 3: return "handleSuccess2";
            default: return "handleError";
        }
    }

    private static String signatureFor(int kind) {
        switch (kind) {
            case 1: return "handleSuccess(Ljava/util/List;)V";
            case 2: return "handleError2(Ljava/lang/Object;)V";
            case 3: return "handleSuccess2(Ljava/util/List;)V";
            default: return "handleError(Ljava/lang/Object;)V";
        }
    }

    public ResultCallbackAdapter(int kind, LoginViewModel viewModel) {
        super(1, viewModel, LoginViewModel.class, nameFor(kind), signatureFor(kind));
        this.kind = kind;
    }

    @Override
    public final Object g(Object result) {
        switch (kind) {
            // Any kind other than 0, 1 or 2 is treated as a success, so a result for kind 3 must
            // be a List.
            case 0: onError(result); break;
            case 1: onSuccess((List) result); break;
            case 2: onError(result); break;
            default: onSuccess((List) result); break;
        }
        return i_2.a;
    }

    public final void onError(Object error) {
        switch (kind) {
            case 0: {
                f_2.t(error, "p0");
                LoginViewModel loginViewModel = (LoginViewModel) this.d;
                int defaultValue = LoginViewModel.DEFAULT_VALUE;
                loginViewModel.getClass();
                // The error must be an AppError, or this cast throws ClassCastException.
                AppError appError = (AppError) error;
                Log.i("c", "handleError: " + error);
                appError.throwable.printStackTrace();
                FileTypesFailure fileTypesFailure = new FileTypesFailure(appError);
                loginViewModel.loginState.e(fileTypesFailure);
                return;
            }
            // Every kind except 0 reports to registerState, so kind 2 ends up here.
            default: {
                f_2.t(error, "p0");
                LoginViewModel loginViewModel2 = (LoginViewModel) this.d;
                int defaultValue2 = LoginViewModel.DEFAULT_VALUE;
                loginViewModel2.getClass();
                AppError appError2 = (AppError) error;
                Log.i("c", "handleError: " + error);
                appError2.throwable.printStackTrace();
                OutcomeFailure outcomeFailure = new OutcomeFailure(appError2);
                loginViewModel2.registerState.e(outcomeFailure);
                return;
            }
        }
    }

    public final void onSuccess(List list) {
        switch (kind) {
            case 1: {
                f_2.t(list, "p0");
                LoginViewModel loginViewModel = (LoginViewModel) this.d;
                int defaultValue = LoginViewModel.DEFAULT_VALUE;
                loginViewModel.getClass();
                FileTypesSuccess fileTypesSuccess = new FileTypesSuccess(list);
                loginViewModel.loginState.e(fileTypesSuccess);
                return;
            }
            // Every kind except 1 reports to registerState, so kind 3 ends up here.
            default: {
                f_2.t(list, "p0");
                LoginViewModel loginViewModel2 = (LoginViewModel) this.d;
                int defaultValue2 = LoginViewModel.DEFAULT_VALUE;
                loginViewModel2.getClass();
                OutcomeSuccess outcomeSuccess = new OutcomeSuccess(list);
                loginViewModel2.registerState.e(outcomeSuccess);
                return;
            }
        }
    }
}
