package app.ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.defaultappmanager.pro.R;

/**
 * Asks the user to rate the app once enough days and launches have passed since install (or since
 * "later"). The state is kept in the "RateThisApp" preferences.
 */
public final class RateThisAppDialog
{
  public final Context context;
  public final Config config;
  public boolean dismissed;
  public WeakReference<AlertDialog> dialogRef;

  public RateThisAppDialog(Context context, Config config)
  {
    this.context = context;
    this.config = config;
  }

  /** Called on each start: records the install date once, counts the launch and asks when due. */
  public void onStart()
  {
    SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    long now = System.currentTimeMillis();
    SharedPreferences.Editor editor = prefs.edit();
    if (!prefs.contains("rta_install_date"))
      editor.putLong("rta_install_date", now);
    int launchTimes = prefs.getInt("rta_launch_times", 0) + 1;
    editor.putInt("rta_launch_times", launchTimes);
    editor.apply();
    long since = Math.max(prefs.getLong("rta_install_date", now), prefs.getLong("rta_ask_later_date", 0));
    if (dismissed || prefs.getBoolean("rta_opt_out", false) || launchTimes < config.criteriaLaunchTimes
        || now - since < TimeUnit.DAYS.toMillis(config.criteriaInstallDays)
        || (dialogRef != null && dialogRef.get() != null))
      return;
    AlertDialog dialog = new MaterialAlertDialogBuilder(context)
      .setTitle(R.string.rta_dialog_title)
      .setMessage(R.string.rta_dialog_message)
      .setPositiveButton(R.string.rta_dialog_ok, new RateDialogButtonListener(this, 0))
      .setNeutralButton(R.string.rta_dialog_cancel, new RateDialogButtonListener(this, 1))
      .setNegativeButton(R.string.rta_dialog_no, new RateDialogButtonListener(this, 2))
      .setOnCancelListener(new RateDialogCancelListener(this))
      .setOnDismissListener(new RateDialogDismissListener(this))
      .create();
    dialogRef = new WeakReference<>(dialog);
    dialog.show();
  }

  /** When to ask: days and launches after install (or after "later"). */
  public static final class Config
  {
    public final int criteriaInstallDays;
    public final int criteriaLaunchTimes;

    public Config(int criteriaInstallDays, int criteriaLaunchTimes)
    {
      this.criteriaInstallDays = criteriaInstallDays;
      this.criteriaLaunchTimes = criteriaLaunchTimes;
    }
  }
}
