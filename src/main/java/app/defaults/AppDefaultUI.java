/*
 * Carries the same six fields as the default-app entry, but uid and category are checked to be
 * non-null when it is built, which hashCode depends on. Fields are public and final, and equality
 * and hashing cover all six values.
 */
package app.defaults;

import android.content.Intent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppDefaultUI {
    public final String uid;
    public final ShortcutType category;
    public final String name;
    public final String packageName;
    public final Intent intent;
    public final List compatAppList;

    public AppDefaultUI(String uid, ShortcutType category, String name, String packageName, Intent intent,
            List compatAppList) {
        // Both checks run before any field is assigned, so a null uid or category throws a
        // NullPointerException naming that field and no object is created.
        Intrinsics.checkNotNull(uid, "uid");
        Intrinsics.checkNotNull(category, "category");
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
        if (!(o instanceof AppDefaultUI)) {
            return false;
        }
        AppDefaultUI other = (AppDefaultUI) o;
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        // Category is matched by identity with !=, unlike the null-aware areEqual used for every
        // other field.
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
        // Each step multiplies the running value by 31 before the next field is added, so field
        // order affects the result and int overflow wraps silently.
        int result = uid.hashCode() * 31;
        result = (category.hashCode() + result) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (packageName == null ? 0 : packageName.hashCode())) * 31;
        result = (result + (intent == null ? 0 : intent.hashCode())) * 31;
        return result + (compatAppList != null ? compatAppList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppDefaultUI(uid=" + uid + ", category=" + category + ", name=" + name + ", packageName=" + packageName
                + ", intent=" + intent + ", compatAppList=" + compatAppList + ")";
    }
}
