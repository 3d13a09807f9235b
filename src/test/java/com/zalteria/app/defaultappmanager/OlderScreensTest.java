/*
 * Tests the fragment-based category and file-type screens inside a small Host activity, which
 * creates whatever fragment class the "fragment" extra names. setUp clears app singletons and
 * sends every AsyncTask body into the background list, so each test decides when a list load runs.
 * runLoad then runs those bodies in order, drains the main looper and lays the list out tall
 * enough to bind every row. The tests check row summaries, tap results, snackbars, row menus and
 * the intents started from the host.
 */
package com.zalteria.app.defaultappmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.auth.LoginViewModelTest;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /** Shows the fragment named by the "fragment" extra, as a host of the older screens would. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment synchronously, so its view is in place when setup()
            // returns. The fragment factory builds the class from its name through a no-argument
            // constructor.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, getSupportFragmentManager()
                    .getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("fragment"))).commitNow();
        }
    }

    /**
     * Queued AsyncTask bodies, in submission order, until runBackground runs them.
     */
    private final List<Runnable> background = new ArrayList<>();
    private Host host;

    @Before
    public void setUp() throws Exception {
        LoginViewModelTest.resetSingletons();
        // Execution is replaced by appending to the list, so no load runs until the test asks.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // As on a device: with two apps and no default, the system's chooser ("android") resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowActivityChooser(true);
    }

    private void installBrowser() throws Exception {
        LoginViewModelTest.installApp(RuntimeEnvironment.getApplication(), "com.example.web", "Web Go",
                Intent.ACTION_VIEW, "https", null);
    }

    /** Text opens in Notes and MP3 in Music; two apps view JPEG images, none CSV. */
    private void installViewers() throws Exception {
        String[][] apps = {{"com.example.notes", "Notes", "text/plain"},
                {"com.example.pics", "Pics", "image/jpeg"}, {"com.example.photos", "Photos", "image/jpeg"},
                {"com.example.music", "Music", "audio/mpeg"}};
        for (String[] app : apps) {
            LoginViewModelTest.installApp(RuntimeEnvironment.getApplication(), app[0], app[1], Intent.ACTION_VIEW, null, app[2]);
        }
    }

    /** Starts the host; the list load waits in background until runLoad. */
    private ViewGroup start(Class<?> fragment) {
        // getName gives the binary class name that the fragment factory can load.
        host = Robolectric.buildActivity(Host.class, new Intent().putExtra("fragment", fragment.getName())).setup().get();
        shadowOf(getMainLooper()).idle();
        // The fragment's root view, the only child added under content.
        return (ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void runBackground() {
        // A while loop over remove(0) keeps FIFO order and also runs any task queued by a running
        // task, which an iterator would reject.
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
    }

    private RecyclerView runLoad() {
        runBackground();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.recycler_view_default_apps);
        // A 5000-pixel height binds all rows, including the 23 file-type rows. Otherwise
        // findViewHolderForAdapterPosition returns null for rows below the fold.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Throws if the position has no bound holder, for example after the data changed without a
        // new layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String summary(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_summary)).getText().toString();
    }

    private String snackbarText() {
        shadowOf(getMainLooper()).idle();
        // Draining first lets a snackbar posted by a click attach before its text view is looked
        // up.
        return ((TextView) host.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private ListView openMenu(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.tv_menu_options).performClick();
        shadowOf(getMainLooper()).idle();
        // The row menu opens as a popup window whose content is a ListView of MenuItem entries.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void categoryScreenShowsLoadingThenEveryCategoryWithItsDefault() throws Exception {
        installBrowser();
        LoginViewModelTest.installApp(RuntimeEnvironment.getApplication(), "com.example.keys", "Keys",
                "android.view.InputMethod", null, null);
        // Marks the installed keyboard package as the current input method, so the keyboard
        // category has a default to show.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.keys/.Ime");
        ViewGroup load = start(CategoryDefaultAppFragment.class);

        // Runs the load body, then exactly one main-thread task, to catch the loading state before
        // the list replaces it.
        runBackground();
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(((ViewGroup) load.getChildAt(0)).getChildAt(0) instanceof ProgressBar);

        RecyclerView list = runLoad();
        // Once loaded, the list takes the place of the progress bar as the container's first
        // child.
        assertSame(list, load.getChildAt(0));
        // Sixteen categories. The browser row at 6 and the keyboard row at 15 name their apps; row
        // 2 has no default.
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("Web Go", summary(list, 6));
        assertEquals("Keys", summary(list, 15));
        assertEquals(host.getString(R.string.not_default_app), summary(list, 2));
    }

    @Test
    public void categoryRowTapsOpenSettingsOrOfferToRemoveTheDefault() throws Exception {
        installBrowser();
        start(CategoryDefaultAppFragment.class);
        RecyclerView list = runLoad();

        // Row 0 is the launcher category, which opens the system home settings.
        row(list, 0).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        // A tap while the list changes, before the rows are laid out again, does nothing.
        View launcher = row(list, 0);
        list.getAdapter().notifyDataSetChanged();
        launcher.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        // Lays the rows out again, so later row() calls find bound holders.
        runLoad();

        // The browser row has a default app. Tapping it posts a snackbar whose action opens that
        // app's details page.
        row(list, 6).performClick();
        assertEquals(host.getString(R.string.need_remove_default_app), snackbarText());
        host.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.web", details.getDataString());
    }

    @Test
    public void fileTypeScreenShowsAppNameNotSetOrNoApp() throws Exception {
        installViewers();
        start(FileTypeListAppFragment.class);
        RecyclerView list = runLoad();

        // Twenty-three file types. Row 0 (text), row 1 (CSV, no viewer), row 2 (JPEG, two viewers
        // with no default) and row 6 (MP3) show the states being checked.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("Notes", summary(list, 0));
        assertEquals(host.getString(R.string.file_type_assoc_app_need), summary(list, 1));
        assertEquals(host.getString(R.string.file_type_assoc_empty), summary(list, 2));
        assertEquals("Music", summary(list, 6));
    }

    @Test
    public void fileTypeRowMenuAndTapsFollowTheRowState() throws Exception {
        installViewers();
        start(FileTypeListAppFragment.class);
        RecyclerView list = runLoad();

        // On the JPEG row with no default, the first two menu entries are disabled.
        ListView menu = openMenu(list, 2);
        assertFalse(((android.view.MenuItem) menu.getAdapter().getItem(0)).isEnabled());
        assertFalse(((android.view.MenuItem) menu.getAdapter().getItem(1)).isEnabled());

        menu = openMenu(list, 0);
        // Picks the second menu entry of the text row. It opens the Notes app's details and shows
        // a toast.
        menu.performItemClick(null, 1, 0);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.notes", details.getDataString());
        assertEquals(host.getString(R.string.find_default_action), ShadowToast.getTextOfLatestToast());

        // With no default but compatible apps, the tap starts a plain ACTION_VIEW typed
        // image/jpeg. setUp enabled the system chooser, so that intent resolves.
        row(list, 2).performClick();
        Intent choose = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, choose.getAction());
        assertEquals("image/jpeg", choose.getType());

        // As on the category screen, a click on a row held from before the data change produces no
        // snackbar.
        View csv = row(list, 1);
        list.getAdapter().notifyDataSetChanged();
        csv.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(host.findViewById(com.google.android.material.R.id.snackbar_text));

        // Fresh CSV row: with no compatible app, the tap reports that in a snackbar.
        row(list, 1).performClick();
        assertEquals(host.getString(R.string.not_find_app_compatible), snackbarText());
    }
}
