package adapter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a function as a LiveData observer.
public final class FunctionObserver implements Observer, FunctionAdapter {

  /**
   * kind changes no behaviour. Every branch forwards to function, and equality uses only function.
   */
  public final int kind;
  public final Function1 function;

  public FunctionObserver(int kind, Function1 function) {
    this.kind = kind;
    if (kind != 1) {
      if (kind != 2) {
        this.function = function;
        return;
      }
      this.function = function;
      return;
    }
    this.function = function;
  }

  @Override
  public final Function getFunctionDelegate() {
    return this.function;
  }

  /**
   * Each value is passed straight to function.invoke, whatever the kind.
   */
  @Override
  public final void onChanged(Object p0) {
    switch (kind) {
      case 0: {
        this.function.invoke(p0);
        return;
      }
      case 1: {
        this.function.invoke(p0);
        return;
      }
      default: {
        this.function.invoke(p0);
        return;
      }
    }
  }

  /**
   * Equal to any Observer that is also a FunctionAdapter whose delegate matches function by areEqual, with kind
   * ignored. hashCode follows function to stay consistent with this.
   */
  @Override
  public final boolean equals(Object object) {
    switch (kind) {
      case 0: {
        return ((object instanceof Observer) && (object instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) object).getFunctionDelegate()) : false;
      }
      case 1: {
        return ((object instanceof Observer) && (object instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) object).getFunctionDelegate()) : false;
      }
      default: {
        return ((object instanceof Observer) && (object instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) object).getFunctionDelegate()) : false;
      }
    }
  }

  @Override
  public final int hashCode() {
    switch (kind) {
      case 0: {
        return this.function.hashCode();
      }
      case 1: {
        return this.function.hashCode();
      }
      default: {
        return this.function.hashCode();
      }
    }
  }

}
