/*
 * Carries a side sheet's state through view state saving. The constructor that takes the behavior
 * copies its current state value, writeToParcel writes the super state and then that int, and the
 * parcel constructor reads the int back after the superclass reads its part. Both sides must keep
 * this order.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.m3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.ParcelableState;

public final class SideSheetSavedState extends ParcelableState {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new m3_2(10);
    public final int activeState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.activeState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.activeState);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior behavior) {
        super(absSavedState);
        this.activeState = behavior.h;
    }
}
