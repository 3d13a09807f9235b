/*
 * Adapts a Kotlin one-argument function into an androidx Observer and forwards each onChanged
 * value to that function.
 */
package app.ui.loader;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFunctionWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    public LiveDataFunctionWrapper(ItemsObserverLambda itemsObserverLambda) {
        this.function = itemsObserverLambda;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Two wrappers are equal when they wrap equal functions, so the same lambda wrapped twice
     * counts as one observer. hashCode follows the function to stay consistent with this.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
