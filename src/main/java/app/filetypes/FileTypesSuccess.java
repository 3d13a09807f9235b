/*
 * CategoryUiState holding a non-null list; equality and hash delegate to the list, so two
 * successes whose lists hold equal elements in the same order are equal.
 */
package app.filetypes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypesSuccess extends CategoryUiState {

    public final List data;

    public FileTypesSuccess(List data) {
        // Null is rejected here so hashCode can call data.hashCode() directly; the reference is
        // stored as passed in.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FileTypesSuccess)) {
            return false;
        }

        FileTypesSuccess otherSuccess = (FileTypesSuccess) other;

        if (!Intrinsics.areEqual(this.data, otherSuccess.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ')';
    }

}
