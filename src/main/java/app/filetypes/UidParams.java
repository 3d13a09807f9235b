/*
 * Input read by FileTypesUseCase.run: a nullable uid where null means no filtering; equality and
 * hash rest on uid alone.
 */
package app.filetypes;

import kotlin.jvm.internal.Intrinsics;

public final class UidParams {

    public final String uid;

    public UidParams(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UidParams)) {
            return false;
        }

        UidParams otherParams = (UidParams) other;

        // Null-safe comparison, so two null uids are equal.
        if (!Intrinsics.areEqual(this.uid, otherParams.uid)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.uid;
        // Null maps to 0, keeping hashCode consistent with equals.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(uid=" + this.uid + ')';
    }

}
