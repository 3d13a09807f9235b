/*
 * Zero-argument function that returns the host activity of the MineTypeInputDialogFragment.
 * ViewModelStoreProducer uses it so the dialog reaches the activity's view model store rather than
 * its own.
 */
package app.ui.loader;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    final MineTypeInputDialogFragment fragment;

    public FragmentOwnerProducer(MineTypeInputDialogFragment mineTypeInputDialogFragment) {
        super(0);
        this.fragment = mineTypeInputDialogFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity();
    }
}
