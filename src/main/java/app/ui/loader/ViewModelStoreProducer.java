package app.ui.loader;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b4.f_2;

public final class ViewModelStoreProducer extends l4.i_2 implements k4.a_2 {
    final k4.a_2 ownerProducer;

    public ViewModelStoreProducer(FragmentOwnerProducer fragmentOwnerProducer) {
        super(0);
        this.ownerProducer = fragmentOwnerProducer;
    }

    @Override
    public final Object c() {
        // Throws ClassCastException if the producer's result is not a ViewModelStoreOwner. The
        // owner is fetched again on every call.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.c()).getViewModelStore();
        f_2.s(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
