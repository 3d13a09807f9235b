package app.ui.loader;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

public final class FragmentOwnerProducer extends l4.i_2 implements k4.a_2 {
    final MineTypeInputDialogFragment fragment;

    public FragmentOwnerProducer(MineTypeInputDialogFragment mineTypeInputDialogFragment) {
        super(0);
        this.fragment = mineTypeInputDialogFragment;
    }

    @Override
    public final Object c() {
        // Evaluated anew on every call; ViewModelStoreProducer casts the result to
        // ViewModelStoreOwner.
        return this.fragment.i0();
    }
}
