/*
 * Pairs an app name with a package name, both nullable, and gives the pair value equality over
 * those two fields.
 */
package app.defaults;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleAppDTO {
    public final String name;
    public final String packageName;

    public SimpleAppDTO(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleAppDTO)) {
            return false;
        }
        SimpleAppDTO other = (SimpleAppDTO) o;
        // Both fields use the null-aware comparison, so two DTOs with null names are equal when
        // their package names match.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return Intrinsics.areEqual(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        // A null name or package contributes 0. For example, a null name and packageName "a" give
        // 0 * 31 + 97 = 97.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        return result + (packageName != null ? packageName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SimpleAppDTO(name=" + name + ", packageName=" + packageName + ")";
    }
}
