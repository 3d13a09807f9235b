/*
 * Click handler for the input dialog's positive button. It passes the fragment, the edit-mode flag
 * and the item captured at creation to MineTypeInputDialogFragment.submitInput.
 * MineTypeInputShowListener installs it once the dialog is shown.
 */
package app.ui.loader;

import android.view.View;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

public final class MineTypeInputButtonListener implements View.OnClickListener {
    public final MineTypeInputDialogFragment fragment;
    public final boolean isEditMode;
    public final MineTypeDto item;

    public MineTypeInputButtonListener(MineTypeInputDialogFragment mineTypeInputDialogFragment, boolean isEditMode, MineTypeDto mineTypeDto) {
        this.fragment = mineTypeInputDialogFragment;
        this.isEditMode = isEditMode;
        this.item = mineTypeDto;
    }

    @Override
    public final void onClick(View view) {
        MineTypeInputDialogFragment.submitInput(this.fragment, this.isEditMode, this.item);
    }
}
