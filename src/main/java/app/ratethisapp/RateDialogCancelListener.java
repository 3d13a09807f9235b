/*
 * Treats cancelling the rating dialog like the later button of RateDialogButtonListener. It clears
 * the install date and launch count, then stores the current time under rta_ask_later_date. It
 * never sets owner.dismissed and never writes the opt-out flag.
 */
package app.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogCancelListener
  implements DialogInterface.OnCancelListener
{
  public final RateThisAppDialog owner;

  public RateDialogCancelListener(RateThisAppDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    RateThisAppDialog owner = this.owner;
    // Throws at once if the listener was built with a null owner.
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Context context = owner.context;
    SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
    editor.remove("rta_install_date");
    editor.remove("rta_launch_times");
    editor.apply();
    SharedPreferences.Editor laterEditor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
    laterEditor.putLong("rta_ask_later_date", System.currentTimeMillis());
    laterEditor.apply();
  }
}
