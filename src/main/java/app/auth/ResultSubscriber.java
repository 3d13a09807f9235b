/*
 * Bridges a loader callback to the adapters: invoke casts the incoming object to LoadResult, and
 * subscribe gives LoadResult.handle an error adapter and a success adapter, both bound to the same
 * view model.
 */
package app.auth;

import app.loader.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 routes a load result to the category adapters, and any other kind routes it to the
 * file-type adapters.
 */
public final class ResultSubscriber extends Lambda implements Function1 {
    public final LoginViewModel viewModel;
    public final int kind;

    public ResultSubscriber(LoginViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            // Both branches call the same method, and kind only matters inside subscribe.
            case 0: subscribe((LoadResult) result); break;
            default: subscribe((LoadResult) result); break;
        }
        return Unit.INSTANCE;
    }

    public final void subscribe(LoadResult loadResult) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(loadResult, "it");
                // The first argument is the error callback and the second is the success callback,
                // as adapter kinds 0 and 1 define.
                loadResult.handle(new ResultCallbackAdapter(0, viewModel), new ResultCallbackAdapter(1, viewModel));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loadResult, "it");
                loadResult.handle(new ResultCallbackAdapter(2, viewModel), new ResultCallbackAdapter(3, viewModel));
                return;
            }
        }
    }
}
