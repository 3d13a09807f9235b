package app.ui.loader;

import android.os.Bundle;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

/**
 * Companion of MineTypeInputDialogFragment: builds the dialog for a new MIME type (null) or for
 * the item to edit.
 */
public final class InputDialogCompanion {
    public final MineTypeInputDialogFragment newInstance(MineTypeDto item) {
        Bundle args = new Bundle();
        args.putString(MineTypeInputDialogFragment.ARG_ITEM_UID, item != null ? item.getUid() : null);
        MineTypeInputDialogFragment fragment = new MineTypeInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
