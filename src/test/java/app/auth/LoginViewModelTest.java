/*
 * Tests LoginViewModel under Robolectric with a fake package manager that has one browser app
 * installed. Before each test, the process-wide singletons are cleared, the app is installed and a
 * new view model is built. awaitResult waits until the state LiveData holds a value of an expected
 * class. The test checks that loading categories by uid keeps only the matching row and that an
 * unknown uid fails with NoDataError.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.List;

import app.data.repository.AppDefaultSource;
import app.data.repository.DefaultAppRepository;
import app.data.repository.DefaultAppRepositoryFactory;
import app.defaults.AppDefaultUI;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesSuccess;
import errors.NoDataError;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private Application app;
    private LoginViewModel viewModel;

    /** Installs an app whose activity's filter answers the action, with an optional scheme or type. */
    public static void installApp(Application app, String pkg, String label, String action, String scheme, String type)
            throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // CATEGORY_DEFAULT is needed because lookups with MATCH_DEFAULT_ONLY skip activities whose
        // filter lacks it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (type != null) {
            filter.addDataType(type);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    /**
     * The process-wide source and repository are built once per process, and androidx keeps the
     * first test's Application in its AndroidViewModelFactory: start each test fresh.
     */
    public static void resetSingletons() throws ReflectiveOperationException {
        // The factory's static instance field is cleared by reflection, so the next one is created
        // afresh.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AppDefaultSource.instance = null;
        DefaultAppRepository.repositoryProvider.cachedRepository = null;
        // Restores the default factory and clears the cached repository, so the next repository is
        // built anew.
        DefaultAppRepository.repositoryProvider.factory = DefaultAppRepositoryFactory.INSTANCE;
    }

    /** Idles the main looper until the background load has posted its result. */
    public static Object awaitResult(MutableLiveData state, Class<?>... done) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, so about five seconds pass before giving up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Class<?> c : done) {
                // The first value that matches any of the given classes is returned, so listing
                // both outcomes waits for whichever one arrives.
                if (c.isInstance(state.getValue())) {
                    return state.getValue();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result: " + state.getValue());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetSingletons();
        // The only installed app answers ACTION_VIEW for https, which the browser category is
        // expected to resolve to.
        installApp(app, "com.example.browser", "Browser", Intent.ACTION_VIEW, "https", null);
        viewModel = new LoginViewModel(app);
    }

    @Test
    public void loginFiltersByUidAndFailsForAnUnknownOne() throws Exception {
        viewModel.loadCategories("app_web_browser");
        List<?> rows = ((FileTypesSuccess) awaitResult(viewModel.categoryState, FileTypesSuccess.class, FileTypesFailure.class)).data;
        assertEquals(1, rows.size());
        assertEquals("com.example.browser", ((AppDefaultUI) rows.get(0)).packageName);

        viewModel.loadCategories("app_unknown");
        // Only failure is awaited, because the state still holds the earlier success, which would
        // otherwise match at once.
        FileTypesFailure failure = (FileTypesFailure) awaitResult(viewModel.categoryState, FileTypesFailure.class);
        // assertSame works because NoDataError is a single shared instance.
        assertSame(NoDataError.INSTANCE, failure.error);
    }
}
