/*
 * Robolectric tests that drive the rate-this-app prompt through the main screen's real startup
 * path. Each test first seeds the "RateThisApp" preferences with an install date and a launch
 * count. It then starts MainActivity and inspects the latest dialog, the stored preferences and
 * the next activity the application started. launchPastCriteria stores 9 launches dated 8 days
 * back, so the launch MainActivity counts itself makes 10. Button clicks go through click, which
 * drains the main looper so the dialog's handlers have run before anything is asserted.
 */
package app.ratethisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import java.util.concurrent.TimeUnit;
import app.auth.LoginViewModelTest;
import com.zalteria.app.defaultappmanager.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateThisAppDialogTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Opened with mode 0 (private). Tests write this store before launch, and read it back after the
   * dialog acts.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("RateThisApp", 0);

  /** Starts the main screen, which counts the launch and asks (7 days, 10 launches). */
  private void launch() {
    try {
      // resetSingletons declares a checked reflective exception; wrapping it in AssertionError
      // keeps launch free of a throws clause while still failing the test.
      LoginViewModelTest.resetSingletons();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    Robolectric.buildActivity(MainActivity.class).setup();
    // Drains work posted during startup, so a prompt shown that way exists before any test calls
    // getLatestDialog.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Installed 8 days ago and launched 9 times: the next launch is past the criteria. */
  private AlertDialog launchPastCriteria() {
    // commit() writes synchronously, so both values are in place before MainActivity reads them in
    // the next call.
    prefs.edit().putLong("rta_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        .putInt("rta_launch_times", 9).commit();
    launch();
    // Yields null when no dialog was shown, since a cast of null succeeds.
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private void click(AlertDialog dialog, int button) {
    // getButton returns the shown dialog's button for DialogInterface.BUTTON_* constants; the idle
    // that follows lets listeners posted by the click finish.
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void installActivity(String uri) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    // The name only has to be non-empty and differ between URIs. The market prefix is 20
    // characters and the web prefix 45, so the two URIs used here get different names.
    info.activityInfo.packageName = "store." + uri.length();
    info.activityInfo.name = "Viewer";
    // The resolve entry matches only an ACTION_VIEW intent with exactly this data URI, so any
    // other URI stays unresolvable.
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
  }

  @Test
  public void belowCriteriaNoDialog() {
    // No install date is stored, so this launch should record one.
    prefs.edit().putInt("rta_launch_times", 20).commit();
    launch(); // enough launches, but installed today
    assertNull(ShadowDialog.getLatestDialog());
    // The stored 20 plus the launch MainActivity just counted.
    assertEquals(21, prefs.getInt("rta_launch_times", 0));
    assertTrue(prefs.getLong("rta_install_date", 0) > 0);
  }

  @Test
  public void pastCriteriaDialogAppears() {
    assertTrue(launchPastCriteria().isShowing());
  }

  @Test
  public void rateOpensMarketAndOptsOut() {
    String market = "market://details?id=" + app.getPackageName();
    installActivity(market);
    // With checking on, starting an intent that nothing resolves throws instead of being recorded.
    // Only the market URI registered above can start.
    shadowOf(app).checkActivities(true);
    click(launchPastCriteria(), DialogInterface.BUTTON_POSITIVE);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(market, started.getDataString());
    assertTrue(prefs.getBoolean("rta_opt_out", false));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void rateWithoutStoreOpensWebPage() {
    String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
    installActivity(web);
    shadowOf(app).checkActivities(true); // market:// resolves to nothing and throws
    click(launchPastCriteria(), DialogInterface.BUTTON_POSITIVE);
    // Only the web intent was recorded. The failed market attempt threw before it was queued, so
    // the next read is null.
    assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    assertNull(shadowOf(app).getNextStartedActivity());
    assertTrue(prefs.getBoolean("rta_opt_out", false));
  }

  @Test
  public void laterResetsCountersAndStoresTime() {
    long before = System.currentTimeMillis();
    click(launchPastCriteria(), DialogInterface.BUTTON_NEUTRAL);
    // Later removes both counters rather than zeroing them, so counting begins afresh on the next
    // launch.
    assertFalse(prefs.contains("rta_install_date"));
    assertFalse(prefs.contains("rta_launch_times"));
    assertTrue(prefs.getLong("rta_ask_later_date", 0) >= before);
    assertFalse(prefs.getBoolean("rta_opt_out", false));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void cancelCountsAsLater() {
    long before = System.currentTimeMillis();
    // cancel() fires the dialog's cancel listener, which should act like Later; the idle lets it
    // finish.
    launchPastCriteria().cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(prefs.contains("rta_launch_times"));
    assertTrue(prefs.getLong("rta_ask_later_date", 0) >= before);
    assertFalse(prefs.getBoolean("rta_opt_out", false));
  }

  @Test
  public void neverOptsOutAndNoDialogAgain() {
    AlertDialog first = launchPastCriteria();
    click(first, DialogInterface.BUTTON_NEGATIVE);
    assertTrue(prefs.getBoolean("rta_opt_out", false));
    assertNull(shadowOf(app).getNextStartedActivity());
    // Same past-criteria state as before. The opt-out flag should now stop the prompt, so the
    // count of shown dialogs stays at one for the whole test.
    launchPastCriteria();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }
}
