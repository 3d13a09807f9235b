/*
 * Handles the three buttons of the rating prompt, and the action index fixed at construction picks
 * what a click does. Action 0 opens the app's store listing and opts out of further prompts.
 * Action 1 clears the install date and launch count and stamps the time of postponement. Any other
 * value only opts out. All writes go to the private "RateThisApp" preferences of owner.context,
 * and only the two opt-out paths set owner.dismissed.
 */
package app.ratethisapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogButtonListener
  implements DialogInterface.OnClickListener
{
  /**
   * 0 means rate now and 1 means later; every other value, such as 2 or -1, falls to the default
   * branch.
   */
  public final int action;
  public final RateThisAppDialog owner;

  public RateDialogButtonListener(RateThisAppDialog owner, int action)
  {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    int action = this.action;
    RateThisAppDialog owner = this.owner;
    switch (action)
    {
      case 0:
      {
        // Rate now: open the store page and stop asking
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Context context = owner.context;
        // The market scheme opens only in an installed store app; when none can handle it,
        // startActivity throws ActivityNotFoundException and the https-less web URL below is tried
        // instead.
        String str = "market://details?id=" + context.getPackageName();
        try
        {
          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        }
        catch (ActivityNotFoundException notFound)
        {
          // No store app installed, fall back to the web page
          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
        // The opt-out is written after the launch attempt. apply() makes it visible in memory at
        // once and writes it to disk later.
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rta_opt_out", true);
        editor.apply();
        owner.dismissed = true;
        return;
      }
      case 1:
      {
        // Ask later: reset the counters and remember when the user postponed
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Context context = owner.context;
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        // Removing the keys rather than zeroing them makes later reads return whatever default the
        // reader supplies.
        editor.remove("rta_install_date");
        editor.remove("rta_launch_times");
        editor.apply();
        // A second editor is committed after the first, so the removals are queued before the
        // timestamp is stored.
        SharedPreferences.Editor laterEditor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        // Wall-clock milliseconds since the epoch, so a change of the device clock shifts any
        // later comparison with this value.
        laterEditor.putLong("rta_ask_later_date", System.currentTimeMillis());
        laterEditor.apply();
        return;
      }
      default:
      {
        // Never: opt out of further prompts
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SharedPreferences.Editor editor = owner.context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rta_opt_out", true);
        editor.apply();
        owner.dismissed = true;
        return;
      }
    }
  }
}
