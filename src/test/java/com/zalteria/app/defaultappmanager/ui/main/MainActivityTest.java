/*
 * Robolectric tests for MainActivity's two tabs, the category list and the file-type list. setUp
 * resets through LoginViewModelTest, then installs a browser that handles https links and a PDF
 * viewer that handles application/pdf, and the tests expect these as the shown defaults. Each test
 * builds an activity and waits with awaitRows until the adapter fills as the main looper is idled.
 * It then finds rows by title with rowWithTitle and checks their summaries, the intents they start
 * or the snackbar. The file-type test edits ItemStore's items before building a second activity,
 * so those steps must keep their order.
 */
package com.zalteria.app.defaultappmanager.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment;
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity;
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.auth.LoginViewModelTest;
import app.defaultappmanager.pro.R;
import app.ratethisapp.ItemStore;
import app.ui.loader.MineTypeDto;

/** A tall screen, so that every row of a list is laid out at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MainActivityTest {
    /**
     * The Robolectric application, used to resolve string resources and to read intents started
     * outside the activity.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The reset runs before the installs, so the two apps below are added on top of the reset
        // state; the expected summaries Browser and PDF Viewer come from these two calls.
        LoginViewModelTest.resetSingletons();
        LoginViewModelTest.installApp(app, "com.example.browser", "Browser", Intent.ACTION_VIEW, "https", null);
        LoginViewModelTest.installApp(app, "com.example.pdf", "PDF Viewer", Intent.ACTION_VIEW, null, "application/pdf");
    }

    /** Idles the main looper until the list shows at least {@code rows} rows (or the state is set). */
    public static RecyclerView awaitRows(MainActivity activity, int rows) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep, about five seconds, idling the main looper
        // each round until an adapter exists and holds at least rows items. If that never happens,
        // the list is still returned and the caller's assertions fail.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // The view is looked up again each round, so a list that is only inflated later is
            // still picked up.
            list = activity.findViewById(R.id.recycler_view);
        }
        // A last idle lets the newest items be laid out as child views before rowWithTitle walks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Searches only the laid-out children, not the adapter, which is why the class runs on a tall
     * screen. A child with no title view is skipped, and when no title matches the test fails with
     * an AssertionError.
     */
    static View rowWithTitle(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView titleView = row.findViewById(R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Assumes the row has a summary TextView; a row without one throws.
     */
    private static String summaryOf(View row) {
        return ((TextView) row.findViewById(R.id.summary)).getText().toString();
    }

    @Test
    public void startListsEveryCategoryWithItsDefault() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = awaitRows(activity, 20);
        // The what's-new card and the 19 categories.
        assertEquals(20, list.getAdapter().getItemCount());
        // Browser is the only installed app for https, so it shows as the browser category's
        // default; no calendar app is installed, so that row shows the not-default text.
        assertEquals("Browser", summaryOf(rowWithTitle(list, app.getString(R.string.cat_browser))));
        assertEquals(app.getString(R.string.not_default_app), summaryOf(rowWithTitle(list, app.getString(R.string.cat_calendar))));
    }

    @Test
    public void tappingRowsOpensTheDetailScreenOrTheSystemSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = awaitRows(activity, 20);
        rowWithTitle(list, app.getString(R.string.cat_browser)).performClick();
        // The browser row starts DetailActivity, carrying the category's id in
        // ARG_APP_DEFAULT_UID; the intent is read from the activity's started intents.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("app_web_browser", detail.getStringExtra("ARG_APP_DEFAULT_UID"));

        rowWithTitle(list, app.getString(R.string.cat_launcher)).performClick();
        // The launcher row goes to the system home settings instead, and that intent is read from
        // the application's shadow, not the activity's.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void longPressOffersToOpenTheDefaultAppsSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = awaitRows(activity, 20);
        View row = rowWithTitle(list, app.getString(R.string.cat_browser));
        // performLongClick returns true only if a long-click listener handled the press.
        assertTrue(row.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the snackbar appear; its text and action views are found by the
        // Material library's ids.
        View snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.need_remove_default_app), ((TextView) snackbarText).getText().toString());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The snackbar action opens the app details settings for the browser's package, given as a
        // package: URI.
        assertEquals("package:com.example.browser", settings.getDataString());
    }

    /**
     * Sets up the activity and selects the file-types tab in the bottom navigation. It idles so
     * the fragment transaction runs, then asserts that FileTypeFragment fills the container.
     */
    private static MainActivity openFileTypes(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_file_types);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FileTypeFragment);
        return activity;
    }

    @Test
    public void fileTypeTabListsTheCheckedTypesOrTheEmptyState() throws Exception {
        // Read before the activity starts; the list must show exactly this many rows, with PDF
        // Viewer as the default for application/pdf.
        List<MineTypeDto> items = ItemStore.getInstance().getItems();
        MainActivity activity = openFileTypes(Robolectric.buildActivity(MainActivity.class));
        RecyclerView list = awaitRows(activity, items.size());
        assertEquals(items.size(), list.getAdapter().getItemCount());
        assertEquals("PDF Viewer", summaryOf(rowWithTitle(list, "application/pdf")));
        // The options menu item opens MineTypeCrudActivity.
        shadowOf(activity).clickMenuItem(R.id.action_mine_types);
        assertEquals(MineTypeCrudActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Unchecking every stored type and writing the items back makes a fresh activity's
        // file-type tab show its empty state instead of rows.
        for (MineTypeDto dto : items) {
            dto.setChecked(false);
        }
        ItemStore.getInstance().setItems(items);
        activity = openFileTypes(Robolectric.buildActivity(MainActivity.class));
        TextView title = activity.findViewById(R.id.error_title);
        // The same 500 × 10 ms polling as awaitRows, but on the empty-state title's text, because
        // no rows ever arrive.
        for (int i = 0; i < 500 && !app.getString(R.string.file_type_empty_title).contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(app.getString(R.string.file_type_empty_title), title.getText().toString());
        // The title's parent, the empty-state container, is visible while the list itself is gone.
        assertEquals(View.VISIBLE, ((View) title.getParent()).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void dismissedWhatsNewCardStaysHiddenAfterARestart() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRows(activity, 20);
        assertNotNull(activity.findViewById(R.id.whatsNew));
        // Dismissing the card removes it from the adapter, so the count drops from 20 to 19.
        activity.findViewById(R.id.dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(19, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // A fresh activity must also start with 19 items and no whatsNew view, so the dismissal
        // has to outlive the first activity.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = awaitRows(restarted, 19);
        assertEquals(19, list.getAdapter().getItemCount());
        assertNull(restarted.findViewById(R.id.whatsNew));
    }
}
