/*
 * Runs when the input dialog is shown and takes over its positive button. From then on, the
 * button's click goes to MineTypeInputButtonListener with the fragment, edit-mode flag and item
 * given here.
 */
package app.ui.loader;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

public final class MineTypeInputShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MineTypeInputDialogFragment fragment;
    public final boolean isEditMode;
    public final MineTypeDto item;

    public MineTypeInputShowListener(AlertDialog dialog, MineTypeInputDialogFragment mineTypeInputDialogFragment, boolean isEditMode, MineTypeDto mineTypeDto) {
        this.dialog = dialog;
        this.fragment = mineTypeInputDialogFragment;
        this.isEditMode = isEditMode;
        this.item = mineTypeDto;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog shownDialog = this.dialog;
        Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
        MineTypeInputDialogFragment mineTypeInputDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineTypeInputDialogFragment, "this$0");
        // Replace the positive button's handler so the dialog is not dismissed automatically
        View button = shownDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // getButton returns a button only once the dialog has been shown, which is why this runs
        // in onShow. The not-null check throws if there is no positive button.
        Intrinsics.checkNotNullExpressionValue(button, "getButton(...)");
        // isEditMode and item are passed through unchanged; this listener does not read them
        // itself.
        button.setOnClickListener(new MineTypeInputButtonListener(mineTypeInputDialogFragment, this.isEditMode, this.item));
    }
}
