/*
 * Value object around an optional uid: equals and hashCode depend only on uid, and toString
 * renders it as Params(uid=...).
 */
package app.filetypes;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeParams {

    public final String uid;

    public FileTypeParams(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FileTypeParams)) {
            return false;
        }

        FileTypeParams otherParams = (FileTypeParams) other;

        // Intrinsics.areEqual tolerates null on either side, so two instances whose uid is null
        // compare equal.
        if (!Intrinsics.areEqual(this.uid, otherParams.uid)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.uid;
        // A null uid hashes to 0, keeping hashCode consistent with equals.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(uid=" + this.uid + ')';
    }

}
