/*
 * Click callback that moves a SideSheetBehavior to a fixed target state and always reports the
 * click as handled.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import callbacks.ClickCallback;

public final class StateClickCallback implements ClickCallback {
    public final SideSheetBehavior sheetBehavior;
    public final int targetState;

    public StateClickCallback(SideSheetBehavior behavior, int i) {
        this.sheetBehavior = behavior;
        this.targetState = i;
    }

    @Override
    public final boolean onClick(View view) {
        this.sheetBehavior.x(this.targetState);
        return true;
    }
}
