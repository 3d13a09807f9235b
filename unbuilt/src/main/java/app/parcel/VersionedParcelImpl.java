/*
 * Reads and writes fields in an Android Parcel where each field starts with an int length followed
 * by an int field id. When writing, startField reserves that header and back-fills the previous
 * field's length once the next field begins. When reading, seekToField walks from position toward
 * endPosition one header at a time until it meets the requested id. createChild opens a nested
 * instance on the same parcel and caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class VersionedParcelImpl extends VersionedParcel {

    public final Parcel parcel;
    public final int endPosition;
    public final int startPosition;
    public final String prefix;
    /**
     * Maps each started field id to the position of its length slot; a repeated id overwrites the
     * earlier entry.
     */
    public final SparseIntArray offsets;
    public int openFieldId;
    public int position;
    public int currentFieldId;
    public VersionedParcelImpl(Parcel parcel, int startPosition, int endPosition, String prefix, q.b_2 readCache, q.b_2 writeCache, q.b_2 parcelableCache) {
        super(readCache, writeCache, parcelableCache);
        this.offsets = new SparseIntArray();
        this.openFieldId = -1;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    public VersionedParcelImpl(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new q.b_2(), new q.b_2(), new q.b_2());
    }

    @Override
    public final boolean seekToField(int fieldId) {
        while (this.position < this.endPosition) {
            int current = this.currentFieldId;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as strings; once past the requested id, stop searching.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            int readInt = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            // The stored length includes the header, so a field whose header is at 100 and whose
            // next field starts at 120 has length 20, and position moves to 120.
            this.position += readInt;
        }
        boolean found = false;
        if (this.currentFieldId == fieldId) {
            found = true;
        }
        return found;
    }

    @Override
    public final void startField(int fieldId) {
        int previousFieldId = this.openFieldId;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // Write the length of the previously opened field at its start.
        if (previousFieldId >= 0) {
            int fieldStart = sparseIntArray.get(previousFieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.openFieldId = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        // The zero is a placeholder that the next startField call overwrites with the real length.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public final VersionedParcelImpl createChild() {
        Parcel parcel = this.parcel;
        // The child ends where the parent ends while the parent has not moved from its start, and
        // otherwise at the parent's current position.
        return new VersionedParcelImpl(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.prefix + "  ", this.readCache, this.writeCache, this.parcelableCache);
    }
}
