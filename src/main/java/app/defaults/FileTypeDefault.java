/*
 * Describes a default handler for one mineType as public final fields, with value-based equals,
 * hashCode and toString. The category is not a constructor argument. Every instance is given
 * DOCUMENT_FILE_TYPE, so two instances are told apart by uid, mineType, name, package, intent and
 * compatible-app list.
 */
package app.defaults;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeDefault {
    public final String uid;
    public final FileTypeCategory category;
    public final String mineType;
    public final String name;
    public final String packageName;
    public final Intent intent;
    public final List compatAppList;

    /**
     * Rejects a null uid or mineType with a NullPointerException before any field is set; name,
     * packageName, intent and compatAppList may be null.
     */
    public FileTypeDefault(String uid, String mineType, String name, String packageName, Intent intent,
            ArrayList compatAppList) {
        Intrinsics.checkNotNull(uid, "uid");
        Intrinsics.checkNotNull(mineType, "mineType");
        this.uid = uid;
        // All instances take this same value, so the category check in equals and the category
        // term in hashCode do not separate two instances.
        this.category = FileTypeCategory.DOCUMENT_FILE_TYPE;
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
        if (!(o instanceof FileTypeDefault)) {
            return false;
        }
        FileTypeDefault other = (FileTypeDefault) o;
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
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
        int result = uid.hashCode() * 31;
        result = (category.hashCode() + result) * 31;
        // mineType is hashed with no null check and relies on the constructor's check. The fields
        // after it count as 0 when null.
        result = (mineType.hashCode() + result) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (packageName == null ? 0 : packageName.hashCode())) * 31;
        result = (result + (intent == null ? 0 : intent.hashCode())) * 31;
        return result + (compatAppList != null ? compatAppList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FileTypeDefault(uid=" + uid + ", category=" + category + ", mineType=" + mineType + ", name=" + name
                + ", packageName=" + packageName + ", intent=" + intent + ", compatAppList=" + compatAppList + ")";
    }
}
