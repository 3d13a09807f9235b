/*
 * Stores a selected page index in a view's saved state. writeToParcel writes the base state first
 * and then the index. The parcel constructor reads them in the same order, so the two methods must
 * stay in step.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import runtime.NullChecks;

public final class SelectedPageState extends View.BaseSavedState {

    public static final Parcelable.Creator<SelectedPageState> CREATOR = new android.support.v4.media.a_2(29);

    public final int selectedPage;

    public SelectedPageState(Parcel parcel) {
        super(parcel);
        NullChecks.checkNotNullParameter(parcel, "source");
        // Read after super(parcel) has consumed the base state, which matches the write order.
        this.selectedPage = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkNotNullParameter(parcel, "out");
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectedPage);
    }

    public SelectedPageState(Parcelable parcelable, int i) {
        super(parcelable);
        this.selectedPage = i;
    }
}
