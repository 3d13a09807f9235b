/*
 * FileTypeUiState carrying a non-null AppError; equality and hash depend only on that error, and
 * toString prints Failure(error=...).
 */
package app.filetypes;

import errors.AppError;
import kotlin.jvm.internal.Intrinsics;

public final class OutcomeFailure extends FileTypeUiState {

    public final AppError error;

    public OutcomeFailure(AppError error) {
        // Null is rejected up front so hashCode can dereference error without a check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OutcomeFailure)) {
            return false;
        }

        OutcomeFailure otherFailure = (OutcomeFailure) other;

        if (!Intrinsics.areEqual(this.error, otherFailure.error)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ')';
    }

}
