package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import app.defaults.FileTypeDefaultUI;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesSuccess;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeSuccess;
import app.ratethisapp.ItemStore;
import app.ui.loader.MineTypeDto;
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
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AppDefaultSource.instance = null;
        DefaultAppRepository.repositoryProvider.cachedRepository = null;
        DefaultAppRepository.repositoryProvider.factory = DefaultAppRepositoryFactory.INSTANCE;
    }

    /** Idles the main looper until the background load has posted its result. */
    public static Object awaitResult(MutableLiveData state, Class<?>... done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Class<?> c : done) {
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
        installApp(app, "com.example.browser", "Browser", Intent.ACTION_VIEW, "https", null);
        installApp(app, "com.example.dialer", "Dialer", Intent.ACTION_DIAL, "tel", null);
        installApp(app, "com.example.pdf", "PDF Viewer", Intent.ACTION_VIEW, null, "application/pdf");
        viewModel = new LoginViewModel(app);
    }

    private static AppDefaultUI row(List<?> rows, String uid) {
        for (Object o : rows) {
            if (((AppDefaultUI) o).uid.equals(uid)) {
                return (AppDefaultUI) o;
            }
        }
        throw new AssertionError("no row " + uid);
    }

    @Test
    public void loginListsEveryCategoryWithItsDefault() throws Exception {
        viewModel.login(null);
        List<?> rows = ((FileTypesSuccess) awaitResult(viewModel.loginState, FileTypesSuccess.class, FileTypesFailure.class)).data;
        assertEquals(19, rows.size());
        AppDefaultUI browser = row(rows, "app_web_browser");
        assertEquals("Browser", browser.name);
        assertEquals("com.example.browser", browser.packageName);
        assertEquals("com.example.browser", ((app.defaults.SimpleAppDTO) browser.compatAppList.get(0)).packageName);
        assertEquals("Dialer", row(rows, "app_call_dialer").name);
        assertEquals("android", row(rows, "app_calendar").packageName);
    }

    @Test
    public void loginFiltersByUidAndFailsForAnUnknownOne() throws Exception {
        viewModel.login("app_web_browser");
        List<?> rows = ((FileTypesSuccess) awaitResult(viewModel.loginState, FileTypesSuccess.class, FileTypesFailure.class)).data;
        assertEquals(1, rows.size());
        assertEquals("com.example.browser", ((AppDefaultUI) rows.get(0)).packageName);

        viewModel.login("app_unknown");
        FileTypesFailure failure = (FileTypesFailure) awaitResult(viewModel.loginState, FileTypesFailure.class);
        assertSame(NoDataError.INSTANCE, failure.error);
    }

    @Test
    public void registerListsEveryCheckedMimeTypeWithItsDefault() throws Exception {
        int checked = 0;
        for (MineTypeDto dto : ItemStore.getInstance().getItems()) {
            checked += dto.isChecked() ? 1 : 0;
        }
        viewModel.register(null);
        List<?> rows = ((OutcomeSuccess) awaitResult(viewModel.registerState, OutcomeSuccess.class, OutcomeFailure.class)).data;
        assertEquals(checked, rows.size());
        boolean sawPdf = false;
        for (Object o : rows) {
            FileTypeDefaultUI ui = (FileTypeDefaultUI) o;
            if (ui.mineType.equals("application/pdf")) {
                sawPdf = true;
                assertEquals("PDF Viewer", ui.name);
                assertEquals("com.example.pdf", ui.packageName);
            } else {
                assertEquals("android", ui.packageName);
            }
        }
        assertTrue(sawPdf);
    }

    @Test
    public void uncheckedTypesAreStoredAndRegisterThenFindsNothing() throws Exception {
        List<MineTypeDto> items = ItemStore.getInstance().getItems();
        assertFalse(items.isEmpty());
        for (MineTypeDto dto : items) {
            dto.setChecked(false);
        }
        ItemStore.getInstance().setItems(items);
        for (MineTypeDto dto : ItemStore.getInstance().getItems()) {
            assertFalse(dto.isChecked());
        }
        viewModel.register(null);
        OutcomeFailure failure = (OutcomeFailure) awaitResult(viewModel.registerState, OutcomeFailure.class, OutcomeSuccess.class);
        assertSame(NoDataError.INSTANCE, failure.error);
    }
}
