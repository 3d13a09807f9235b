/*
 * Turns LoginViewModel's result handling into Kotlin Function1 callbacks, with one adapter per
 * kind. The constructor gives FunctionReferenceImpl a method name and a JVM signature, so the
 * reference describes a one-argument function of LoginViewModel bound to the given instance.
 * invoke dispatches by kind to onError or onSuccess. Each of those casts the bound receiver back
 * to LoginViewModel and sets a failure or success state on one of its two LiveData fields.
 */
package app.auth;

import android.util.Log;

import errors.AppError;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesSuccess;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Kinds 0 and 2 are error callbacks and kinds 1 and 3 are success callbacks. Kinds 0 and 1 update
 * categoryState, and kinds 2 and 3 update fileTypeState.
 */
public final class ResultCallbackAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed at construction, it picks the reported name and signature, the branch taken in invoke
     * and the LiveData field that is written. A kind outside 0 to 3 falls into the default branch
     * of each switch.
     */
    public final int kind;

    /**
     * Kind 0 and any unlisted kind map to handleError. Keep this in step with signatureFor and
     * with the dispatch in invoke.
     */
    private static String nameFor(int kind) {
        switch (kind) {
            case 1: return "handleSuccess";
            case 2: return "handleError2";
            case 3: return "handleSuccess2";
            default: return "handleError";
        }
    }

    /**
     * The descriptors use JVM notation: (Ljava/util/List;)V is a method that takes a List and
     * returns void, which matches the type that invoke casts to for the same kind.
     */
    private static String signatureFor(int kind) {
        switch (kind) {
            case 1: return "handleSuccess(Ljava/util/List;)V";
            case 2: return "handleError2(Ljava/lang/Object;)V";
            case 3: return "handleSuccess2(Ljava/util/List;)V";
            default: return "handleError(Ljava/lang/Object;)V";
        }
    }

    public ResultCallbackAdapter(int kind, LoginViewModel viewModel) {
        // Arity 1 and the bound viewModel passed here are what this.receiver returns in onError
        // and onSuccess.
        super(1, viewModel, LoginViewModel.class, nameFor(kind), signatureFor(kind), 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0: onError(result); break;
            // A result that is not a List fails here with a ClassCastException.
            case 1: onSuccess((List) result); break;
            case 2: onError(result); break;
            default: onSuccess((List) result); break;
        }
        // Returning Unit gives Function1 a value for the void handlers.
        return Unit.INSTANCE;
    }

    public final void onError(Object error) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "p0");
                LoginViewModel loginViewModel = (LoginViewModel) this.receiver;
                // The error must be an AppError; on a null error, the check above throws before
                // this cast runs.
                AppError appError = (AppError) error;
                Log.i("c", "handleError: " + error);
                appError.throwable.printStackTrace();
                FileTypesFailure fileTypesFailure = new FileTypesFailure(appError);
                loginViewModel.categoryState.setValue(fileTypesFailure);
                return;
            }
            // Every kind except 0 reports to fileTypeState, so kind 2 ends up here.
            default: {
                Intrinsics.checkNotNullParameter(error, "p0");
                LoginViewModel loginViewModel = (LoginViewModel) this.receiver;
                AppError appError = (AppError) error;
                Log.i("c", "handleError: " + error);
                appError.throwable.printStackTrace();
                OutcomeFailure outcomeFailure = new OutcomeFailure(appError);
                loginViewModel.fileTypeState.setValue(outcomeFailure);
                return;
            }
        }
    }

    public final void onSuccess(List list) {
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(list, "p0");
                LoginViewModel loginViewModel = (LoginViewModel) this.receiver;
                FileTypesSuccess fileTypesSuccess = new FileTypesSuccess(list);
                // Replaces whatever category state was there, including the FileTypesLoading or
                // FileTypesEmpty set by loadCategories.
                loginViewModel.categoryState.setValue(fileTypesSuccess);
                return;
            }
            // Every kind except 1 reports to fileTypeState, so kind 3 ends up here.
            default: {
                Intrinsics.checkNotNullParameter(list, "p0");
                LoginViewModel loginViewModel = (LoginViewModel) this.receiver;
                OutcomeSuccess outcomeSuccess = new OutcomeSuccess(list);
                loginViewModel.fileTypeState.setValue(outcomeSuccess);
                return;
            }
        }
    }
}
