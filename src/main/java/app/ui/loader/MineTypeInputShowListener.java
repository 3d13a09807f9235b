package app.ui.loader;

import android.content.DialogInterface;
import android.view.View;

import b4.f_2;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

/**
 * Runs on each show of the dialog and sets a fresh click handler carrying the edit flag and item
 * given at construction.
 */
public final class MineTypeInputShowListener implements DialogInterface.OnShowListener {
    public final g.m_2 dialog;
    public final MineTypeInputDialogFragment fragment;
    public final boolean isEditMode;
    public final MineTypeDto item;

    public MineTypeInputShowListener(g.m_2 dialog, MineTypeInputDialogFragment mineTypeInputDialogFragment, boolean isEditMode, MineTypeDto mineTypeDto) {
        this.dialog = dialog;
        this.fragment = mineTypeInputDialogFragment;
        this.isEditMode = isEditMode;
        this.item = mineTypeDto;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        InputDialogCompanion companion = MineTypeInputDialogFragment.Companion;
        g.m_2 shownDialog = this.dialog;
        f_2.t(shownDialog, "$dialog");
        MineTypeInputDialogFragment mineTypeInputDialogFragment = this.fragment;
        f_2.t(mineTypeInputDialogFragment, "this$0");
        // Replace the positive button's handler so the dialog is not dismissed automatically
        View button = shownDialog.g(-1);
        f_2.s(button, "getButton(...)");
        // The isEditMode flag and item pass through unchanged to the button handler.
        button.setOnClickListener(new MineTypeInputButtonListener(mineTypeInputDialogFragment, this.isEditMode, this.item));
    }
}
