/*
 * On dismissal, clears the owner's dialogRef so that it no longer yields the dialog. A null
 * dialogRef is simply skipped.
 */
package app.ratethisapp;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;

public final class RateDialogDismissListener
  implements DialogInterface.OnDismissListener
{
  public final RateThisAppDialog owner;

  public RateDialogDismissListener(RateThisAppDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    RateThisAppDialog owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Reference dialogRef = owner.dialogRef;
    if (dialogRef != null)
      dialogRef.clear();
  }
}
