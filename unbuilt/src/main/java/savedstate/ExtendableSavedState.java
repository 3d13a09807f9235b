/*
 * Parcelable that carries named Bundles in states. writeToParcel writes this.c as a parcelable,
 * then a count, then the keys and bundles as two parallel arrays. The Parcel constructor reads
 * them back in the same order and pairs keys with bundles by index.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.m3_2;

import q.j_2;

import t0.b_2;

public final class ExtendableSavedState extends b_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new m3_2(11);
    public final j_2 states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // readStringArray and readTypedArray expect arrays of exactly the written length, which is
        // why both arrays are sized from this count. A count of zero leaves states with no
        // entries.
        int size = parcel.readInt();
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new j_2(size);
        for (int index = 0; index < size; index++) {
            this.states.put(keys[index], bundles[index]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.c, flags);
        j_2 states = this.states;
        int size = states.e;
        parcel.writeInt(size);
        // Keys and bundles are written as two parallel arrays
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for (int index = 0; index < size; index++) {
            keys[index] = (String) states.h(index);
            bundles[index] = (Bundle) states.j(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

    /**
     * Wraps the given parcelable and creates states with no arguments, unlike the Parcel
     * constructor, which passes the count to j_2.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new j_2();
    }
}
