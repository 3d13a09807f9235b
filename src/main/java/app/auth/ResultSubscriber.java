package app.auth;

import app.loader.LoadResult;

import b4.f_2;

import k4.l_2;

import l4.i_2;

/**
 * Kind 0 routes a load result to the login adapters, and any other kind routes it to the register
 * adapters.
 */
public final class ResultSubscriber extends i_2 implements l_2 {
    public final LoginViewModel viewModel;
    public final int kind;

    public ResultSubscriber(LoginViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object result) {
        switch (kind) {
            case 0: subscribe((LoadResult) result); break;
            default: subscribe((LoadResult) result); break;
        }
        return b4.i_2.a;
    }

    public final void subscribe(LoadResult loadResult) {
        switch (kind) {
            case 0: {
                f_2.t(loadResult, "it");
                // The error adapter comes first and the success adapter second: kinds 0 then 1
                // here, and 2 then 3 below.
                loadResult.handle(new ResultCallbackAdapter(0, viewModel), new ResultCallbackAdapter(1, viewModel));
                return;
            }
            default: {
                f_2.t(loadResult, "it");
                loadResult.handle(new ResultCallbackAdapter(2, viewModel), new ResultCallbackAdapter(3, viewModel));
                return;
            }
        }
    }
}
