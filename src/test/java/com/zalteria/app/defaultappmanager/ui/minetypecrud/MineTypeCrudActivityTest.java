/*
 * Robolectric tests for MineTypeCrudActivity, the screen that lists, adds, edits, deletes, checks
 * and unchecks the MIME types kept in ItemStore. setUp resets through LoginViewModelTest and
 * builds a new activity for each test. Two helpers read each side: labels() gives the titles of
 * the laid-out rows, and stored() gives the store's types, with unchecked ones tagged "
 * (unchecked)". Each test compares what the screen shows with what was saved. submit drives the
 * add and edit dialog through its positive button.
 */
package com.zalteria.app.defaultappmanager.ui.minetypecrud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.auth.LoginViewModel;
import app.auth.LoginViewModelTest;
import app.defaultappmanager.pro.R;
import app.defaults.FileTypeDefaultUI;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeSuccess;
import app.ratethisapp.ItemStore;
import app.ui.loader.DeleteSwipeCallback;
import app.ui.loader.MineTypeDto;

/** A tall screen, so that every row of the list is laid out at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MineTypeCrudActivityTest {
    /**
     * Set in setUp after the first idle, so the helpers can read the list's children.
     */
    private MineTypeCrudActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        LoginViewModelTest.resetSingletons();
        activity = Robolectric.buildActivity(MineTypeCrudActivity.class).setup().get();
        // Idles so the list is filled before the RecyclerView is read.
        idle();
        list = activity.findViewById(R.id.recycler_view);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that changes posted to the main looper show up. Only laid-out children are
     * read, which is why the screen is 4000dp tall.
     */
    private List<String> labels() {
        idle();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return labels;
    }

    /**
     * The child index equals the label's position in labels(), because both walk the same children
     * in order; a missing label fails with the label as the message.
     */
    private View row(String label) {
        int index = labels().indexOf(label);
        assertTrue(label, index >= 0);
        return list.getChildAt(index);
    }

    private static List<String> stored() {
        List<String> types = new ArrayList<>();
        for (MineTypeDto dto : ItemStore.getInstance().getItems()) {
            // For example, a stored unchecked application/pdf reads "application/pdf (unchecked)".
            types.add(dto.getContentType() + (dto.isChecked() ? "" : " (unchecked)"));
        }
        return types;
    }

    /**
     * Clicks opener (the add button or a row), takes the newest dialog, types text into its input
     * and presses the positive button. The dialog is returned so the caller can check whether it
     * closed.
     */
    private AlertDialog submit(View opener, String text) {
        opener.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void listsTheStoredTypesAndAnUncheckedOneLeavesTheFileTypeList() throws Exception {
        assertEquals(ItemStore.getInstance().getItems().size(), labels().size());
        assertTrue(labels().contains("application/pdf"));

        ((CheckBox) row("application/pdf").findViewById(R.id.checkbox)).performClick();
        // Advances the looper clock by 400 ms instead of only idling, so tasks posted with a delay
        // of up to 400 ms also run before the store is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(stored().contains("application/pdf (unchecked)"));

        // A new LoginViewModel loads the file types from the same store. Its success rows must
        // number one fewer than the shown types, and none may be application/pdf.
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        viewModel.loadFileTypes(null);
        List<?> rows = ((OutcomeSuccess) LoginViewModelTest.awaitResult(viewModel.fileTypeState,
                OutcomeSuccess.class, OutcomeFailure.class)).data;
        assertEquals(labels().size() - 1, rows.size());
        for (Object row : rows) {
            assertFalse("application/pdf".equals(((FileTypeDefaultUI) row).mineType));
        }
    }

    @Test
    public void addingATypeListsItCheckedAndStoresIt() {
        AlertDialog dialog = submit(activity.findViewById(R.id.fab), "application/json");
        // A valid entry closes the dialog.
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) row("application/json").findViewById(R.id.checkbox)).isChecked());
        assertTrue(stored().contains("application/json"));
    }

    @Test
    public void anEmptyEntryKeepsTheDialogOpenWithAnErrorAndAddsNothing() {
        int before = labels().size();
        // An entry of only spaces counts as empty: the dialog stays open with the error on its
        // TextInputLayout, and neither the list nor the store grows.
        AlertDialog dialog = submit(activity.findViewById(R.id.fab), "  ");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error_empty_mine_type),
                ((TextInputLayout) dialog.findViewById(R.id.input_layout)).getError().toString());
        assertEquals(before, labels().size());
        assertEquals(before, stored().size());

        // Releasing the back key closes the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editingATypeChangesItsLabel() {
        // The index is taken before the edit, because the edited type must keep that position.
        int index = labels().indexOf("text/csv");
        submit(row("text/csv"), "text/tab-separated-values");
        assertEquals("text/tab-separated-values", labels().get(index));
        assertFalse(stored().contains("text/csv"));
        assertTrue(stored().contains("text/tab-separated-values"));

        // An edit handed in as another object with the same uid replaces the entry too.
        String uid = ItemStore.getInstance().getItems().get(index).getUid();
        // Goes through the view model directly with a new MineTypeDto that holds the same uid.
        activity.getViewModel().updateItem(new MineTypeDto(uid, "text/x-csv"));
        assertEquals("text/x-csv", labels().get(index));
        assertTrue(stored().contains("text/x-csv"));
    }

    @Test
    public void aSwipeDeletesARowAndUndoPutsItBackInPlace() {
        int index = labels().indexOf("image/png");
        int size = labels().size();
        // Calls the swipe callback's onSwiped directly with the view holder at index, instead of
        // performing a swipe gesture.
        new DeleteSwipeCallback(activity).onSwiped(list.findViewHolderForAdapterPosition(index), ItemTouchHelper.LEFT);
        assertFalse(labels().contains("image/png"));
        assertFalse(stored().contains("image/png"));

        // The snackbar shown after the delete carries the undo action.
        View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(undo);
        undo.performClick();
        assertEquals(size, labels().size());
        assertEquals(index, labels().indexOf("image/png"));
        // Undo must restore the type at its old index in both the list and the store.
        assertEquals(index, stored().indexOf("image/png"));
    }

    @Test
    public void checkAllAndUncheckAllChangeEveryBoxAndAreStored() {
        // Each menu item applies to every row. After each one, the checkboxes are checked, and so
        // are the stored entries by their " (unchecked)" suffix.
        shadowOf(activity).clickMenuItem(R.id.action_uncheck_all);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }
        for (String type : stored()) {
            assertTrue(type, type.endsWith("(unchecked)"));
        }
        shadowOf(activity).clickMenuItem(R.id.action_check_all);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((CheckBox) list.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }
        for (String type : stored()) {
            assertFalse(type, type.endsWith("(unchecked)"));
        }
    }
}
