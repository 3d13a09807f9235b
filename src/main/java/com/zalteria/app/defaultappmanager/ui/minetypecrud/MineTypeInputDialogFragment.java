/*
 * Shows one text field in a Material alert dialog for adding or editing a MIME type, and writes
 * the result through ItemListViewModel. onCreateDialog looks up the item by the uid argument to
 * choose the mode and fill in the text. It then hands the dialog, the mode and the item to
 * MineTypeInputShowListener. submitInput saves the entry and closes the dialog only after a
 * non-empty entry.
 */
package com.zalteria.app.defaultappmanager.ui.minetypecrud;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.UUID;

import app.defaultappmanager.pro.R;
import app.ui.loader.FragmentOwnerProducer;
import app.ui.loader.InputDialogCompanion;
import app.ui.loader.ItemListViewModel;
import app.ui.loader.MineTypeDto;
import app.ui.loader.MineTypeInputKeyListener;
import app.ui.loader.MineTypeInputShowListener;
import app.ui.loader.ViewModelStoreProducer;

/**
 * Adds a MIME type, or edits the one whose uid the arguments hold. The positive button keeps the
 * dialog open with an error while the entry is empty.
 */
public class MineTypeInputDialogFragment extends DialogFragment {

    public static final InputDialogCompanion Companion = new InputDialogCompanion();
    public static final String ARG_ITEM_UID = "ARG_ITEM_UID";

    private ItemListViewModel viewModel;
    private TextInputLayout inputLayout;
    private EditText input;

    /** The view model of the activity, shared with it. */
    private ItemListViewModel getViewModel() {
        if (viewModel == null) {
            // The store comes from the producers chained on this fragment, while the factory is
            // the activity's default one.
            ViewModelStore store = (ViewModelStore) new ViewModelStoreProducer(new FragmentOwnerProducer(this)).invoke();
            viewModel = new ViewModelProvider(store, requireActivity().getDefaultViewModelProviderFactory())
                    .get(ItemListViewModel.class);
        }
        return viewModel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, so this dialog
        // must be created with a Bundle.
        MineTypeDto item = getViewModel().findItemById(requireArguments().getString(ARG_ITEM_UID));
        boolean isEditMode = item != null;
        // Inflated without a parent because the dialog supplies its own container through setView.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_mine_type_input, null);
        inputLayout = view.findViewById(R.id.input_layout);
        input = view.findViewById(R.id.input);
        if (isEditMode) {
            input.setText(item.getContentType());
        }
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(isEditMode ? R.string.edit_mine_type : R.string.add_mine_type)
                .setView(view)
                .setPositiveButton(R.string.action_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new MineTypeInputShowListener(dialog, this, isEditMode, item));
        dialog.setOnKeyListener(new MineTypeInputKeyListener(this));
        return dialog;
    }

    /** Adds or updates the entry and closes the dialog; an empty entry only shows an error. */
    public static void submitInput(MineTypeInputDialogFragment fragment, boolean isEditMode, MineTypeDto item) {
        // Trimmed first, so " text/plain " is stored as "text/plain" and a field of only spaces
        // counts as empty.
        String text = fragment.input.getText().toString().trim();
        if (text.isEmpty()) {
            // The dialog stays open with the error under the field until the user enters text or
            // cancels.
            fragment.inputLayout.setError(fragment.getString(R.string.error_empty_mine_type));
            return;
        }
        if (isEditMode) {
            // The existing object is changed in place before updateItem, so its uid stays the
            // same.
            item.setContentType(text);
            fragment.getViewModel().updateItem(item);
        } else {
            // A random UUID becomes the uid; this method does not compare the text with existing
            // entries.
            fragment.getViewModel().addItem(new MineTypeDto(UUID.randomUUID().toString(), text));
        }
        fragment.dismiss();
    }
}
