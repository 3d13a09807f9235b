package app.ui.loader;

import androidx.lifecycle.Observer;

import b4.f_2;

public final class LiveDataFunctionWrapper implements Observer, l4.f_2 {
    private final k4.l_2 function;

    public LiveDataFunctionWrapper(ItemsObserverLambda itemsObserverLambda) {
        this.function = itemsObserverLambda;
    }

    @Override
    public final k4.l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.g(obj);
    }

    /**
     * Equality and hash follow the wrapped function only, so two wrappers around one function
     * count as the same observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof l4.f_2)) {
            return f_2.d(this.function, ((l4.f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
