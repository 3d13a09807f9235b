/*
 * Wraps one description string with value equality, hashing and a readable toString.
 */
package app.defaults;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNew {
    public final String description;

    public WhatsNew(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhatsNew)) {
            return false;
        }
        WhatsNew other = (WhatsNew) o;
        return Intrinsics.areEqual(description, other.description);
    }

    @Override
    public int hashCode() {
        // Requires a non-null description: equals accepts nulls through areEqual, but this call
        // would throw a NullPointerException.
        return description.hashCode();
    }

    @Override
    public String toString() {
        return "WhatsNew(description=" + description + ")";
    }
}
