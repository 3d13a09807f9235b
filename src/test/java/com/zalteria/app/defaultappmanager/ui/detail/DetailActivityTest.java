/*
 * Tests DetailActivity, which shows one default-app item chosen by a uid extra. The item is a
 * category unless the ARG_APP_TYPE flag marks it as a file type. start builds the activity and
 * waits until the LoginViewModel of the fragment in content posts a success or failure result.
 * Each test then reads the default app's name, the compatible-app rows, and the intents from the
 * open and app-settings buttons. Apps are installed through LoginViewModelTest.installApp. rows
 * polls because the list fills only after work off the main thread.
 */
package com.zalteria.app.defaultappmanager.ui.detail;

import static app.auth.LoginViewModelTest.awaitResult;
import static app.auth.LoginViewModelTest.installApp;
import static app.auth.LoginViewModelTest.resetSingletons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.auth.LoginViewModel;
import app.defaultappmanager.pro.R;
import app.defaults.FileTypeDefaultUI;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesSuccess;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeSuccess;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetSingletons();
    }

    /** Starts the screen as DispatchLambda.putLaunchArgs would and waits for the item. */
    private ActivityController<DetailActivity> start(String uid, boolean fileType) throws Exception {
        // The uid extra alone selects a category item. A file-type item also needs the
        // ARG_APP_TYPE flag.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("ARG_APP_DEFAULT_UID", uid);
        if (fileType) {
            intent.putExtra("ARG_APP_TYPE", true);
        }
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        awaitItem(controller.get(), fileType);
        return controller;
    }

    private static void awaitItem(DetailActivity activity, boolean fileType) throws Exception {
        // Gets the LoginViewModel from the store of the fragment in content. Which state to await
        // depends on the item kind: fileTypeState with Outcome classes, or categoryState with
        // FileTypes classes.
        LoginViewModel vm = new ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).get(LoginViewModel.class);
        if (fileType) {
            awaitResult(vm.fileTypeState, OutcomeSuccess.class, OutcomeFailure.class);
        } else {
            awaitResult(vm.categoryState, FileTypesSuccess.class, FileTypesFailure.class);
        }
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows shown; a list that replaces an earlier one is diffed in the background first. */
    private static List<String> rows(DetailActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_compat_apps);
        // Up to 500 rounds. Each sleeps 10 ms of real time so the background diff can finish, then
        // advances the main looper 20 ms to deliver the result. It gives up after about 5 seconds
        // and returns whatever rows are attached.
        for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached child views are read, in layout order, so the list holds just the rows
            // currently laid out.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void categoryListsBothBrowsersNamesTheDefaultAndOpensIt() throws Exception {
        // Two apps handle https view intents. The test expects the first one, "Browser", to be
        // named as the default while both are listed.
        installApp(app, "com.example.browser", "Browser", Intent.ACTION_VIEW, "https", null);
        installApp(app, "com.example.other", "Other Browser", Intent.ACTION_VIEW, "https", null);
        DetailActivity activity = start("app_web_browser", false).get();

        assertEquals("Browser", text(activity, R.id.tv_default_name));
        assertEquals(Arrays.asList("Browser", "Other Browser"), rows(activity));

        activity.findViewById(R.id.btn_open).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The open button starts a plain https view intent with no host.
        assertEquals(Uri.parse("https://"), opened.getData());

        activity.findViewById(R.id.btn_app_settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", "com.example.browser", null), settings.getData());
    }

    @Test
    public void fileTypeShowsThatTypesAppsAndOpensIt() throws Exception {
        installApp(app, "com.example.pdf", "PDF Viewer", Intent.ACTION_VIEW, null, "application/pdf");
        installApp(app, "com.example.browser", "Browser", Intent.ACTION_VIEW, "https", null);
        // A separate view model loads every file type (argument null) so the test can find the uid
        // of the PDF row. If several rows had that type, the last one would win; if none did, uid
        // stays null.
        LoginViewModel vm = new LoginViewModel(app);
        vm.loadFileTypes(null);
        String uid = null;
        for (Object o : ((OutcomeSuccess) awaitResult(vm.fileTypeState, OutcomeSuccess.class, OutcomeFailure.class)).data) {
            if (((FileTypeDefaultUI) o).mineType.equals("application/pdf")) {
                uid = ((FileTypeDefaultUI) o).uid;
            }
        }
        DetailActivity activity = start(uid, true).get();

        assertEquals("PDF Viewer", text(activity, R.id.tv_default_name));
        // The browser handles https but not PDF, so it is not listed for this file type.
        assertEquals(Arrays.asList("PDF Viewer"), rows(activity));

        activity.findViewById(R.id.btn_open).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());

        activity.findViewById(R.id.btn_app_settings).performClick();
        assertEquals(Uri.fromParts("package", "com.example.pdf", null),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void itemWithoutIntentOpensNothing() throws Exception {
        DetailActivity activity = start("app_home_launcher", false).get();
        assertEquals(activity.getString(R.string.detail_no_default), text(activity, R.id.tv_default_name));

        activity.findViewById(R.id.btn_open).performClick();
        // Both the activity's and the application's shadows are checked, so a start through either
        // context would fail the test.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void comingBackFromSettingsReloadsTheChangedDefault() throws Exception {
        ActivityController<DetailActivity> controller = start("app_web_browser", false);
        DetailActivity activity = controller.get();
        assertEquals(activity.getString(R.string.detail_no_default), text(activity, R.id.tv_default_name));

        activity.findViewById(R.id.btn_app_settings).performClick();
        // Stopping the activity stands for leaving to the settings screen. The browser is
        // installed while it is stopped, and the test expects resuming to reload the item.
        controller.pause().stop();
        installApp(app, "com.example.browser", "Browser", Intent.ACTION_VIEW, "https", null);
        controller.restart().resume();
        // Waits again on the same activity's view model for the reload's result before reading the
        // views.
        awaitItem(activity, false);

        assertEquals("Browser", text(activity, R.id.tv_default_name));
        assertEquals(Arrays.asList("Browser"), rows(activity));
    }
}
