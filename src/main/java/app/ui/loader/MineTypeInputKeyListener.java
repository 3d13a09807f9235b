/*
 * Key listener for the input dialog that closes the dialog on the back key by calling the
 * fragment's dismiss.
 */
package app.ui.loader;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

public final class MineTypeInputKeyListener implements DialogInterface.OnKeyListener {
    public final MineTypeInputDialogFragment fragment;

    public MineTypeInputKeyListener(MineTypeInputDialogFragment mineTypeInputDialogFragment) {
        this.fragment = mineTypeInputDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        MineTypeInputDialogFragment mineTypeInputDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineTypeInputDialogFragment, "this$0");
        // Any other key returns false so the dialog handles it normally. Returning true for back
        // marks that event as consumed after the dialog is dismissed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        mineTypeInputDialogFragment.dismiss();
        return true;
    }
}
