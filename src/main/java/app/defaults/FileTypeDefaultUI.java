/*
 * Holds the same data as the file-type default, but takes the category from the caller instead of
 * fixing it. uid, category and mineType are checked to be non-null at construction, and they are
 * the fields hashCode dereferences directly. The other four may be null and hash as 0. equals
 * compares all seven fields in declaration order and returns at the first mismatch.
 */
package app.defaults;

import android.content.Intent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeDefaultUI {
    public final String uid;
    public final FileTypeCategory category;
    public final String mineType;
    public final String name;
    public final String packageName;
    public final Intent intent;
    public final List compatAppList;

    public FileTypeDefaultUI(String uid, FileTypeCategory category, String mineType, String name, String packageName,
            Intent intent, List compatAppList) {
        // Checks run in the order uid, category, mineType, so when several are null the exception
        // names uid first.
        Intrinsics.checkNotNull(uid, "uid");
        Intrinsics.checkNotNull(category, "category");
        Intrinsics.checkNotNull(mineType, "mineType");
        this.uid = uid;
        this.category = category;
        this.mineType = mineType;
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
        if (!(o instanceof FileTypeDefaultUI)) {
            return false;
        }
        FileTypeDefaultUI other = (FileTypeDefaultUI) o;
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        // Category is compared by identity, not through the null-aware areEqual used for the other
        // fields.
        if (category != other.category) {
            return false;
        }
        if (!Intrinsics.areEqual(mineType, other.mineType)) {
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
        // Each term is added and then multiplied by 31, so the same values in a different field
        // order give a different hash. Overflow wraps silently.
        int result = uid.hashCode() * 31;
        result = (category.hashCode() + result) * 31;
        result = (mineType.hashCode() + result) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (packageName == null ? 0 : packageName.hashCode())) * 31;
        result = (result + (intent == null ? 0 : intent.hashCode())) * 31;
        return result + (compatAppList != null ? compatAppList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FileTypeDefaultUI(uid=" + uid + ", category=" + category + ", mineType=" + mineType + ", name=" + name
                + ", packageName=" + packageName + ", intent=" + intent + ", compatAppList=" + compatAppList + ")";
    }
}
