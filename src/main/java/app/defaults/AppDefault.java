/*
 * Holds one default-app entry as a set of public final fields, with value-based equals, hashCode
 * and toString. equals and hashCode use the same six fields, so two entries built from equal
 * values match each other in hash-based collections.
 */
package app.defaults;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppDefault {
    public final String uid;
    public final ShortcutType category;
    public final String name;
    public final String packageName;
    public final Intent intent;
    /**
     * Kept as passed in; the constructor takes an ArrayList but the field is typed as List, and
     * equality follows that list's own equals.
     */
    public final List compatAppList;

    public AppDefault(String uid, ShortcutType category, String name, String packageName, Intent intent,
            ArrayList compatAppList) {
        this.uid = uid;
        this.category = category;
        this.name = name;
        this.packageName = packageName;
        this.intent = intent;
        this.compatAppList = compatAppList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppDefault)) {
            return false;
        }
        AppDefault other = (AppDefault) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // nullable string, intent and list fields compare without a null check here.
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        // Category is compared by reference with !=, not through Intrinsics.areEqual.
        if (category != other.category) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(intent, other.intent)) {
            return false;
        }
        return Intrinsics.areEqual(compatAppList, other.compatAppList);
    }

    @Override
    public int hashCode() {
        // Needs non-null uid and category, since both are dereferenced here even though the
        // constructor does not check them. The other four fields count as 0 when null.
        int result = uid.hashCode() * 31;
        result = (category.hashCode() + result) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (packageName == null ? 0 : packageName.hashCode())) * 31;
        result = (result + (intent == null ? 0 : intent.hashCode())) * 31;
        return result + (compatAppList != null ? compatAppList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppDefault(uid=" + uid + ", category=" + category + ", name=" + name + ", packageName=" + packageName
                + ", intent=" + intent + ", compatAppList=" + compatAppList + ")";
    }
}
