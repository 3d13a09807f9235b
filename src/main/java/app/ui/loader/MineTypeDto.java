/*
 * Holds one list entry: an immutable uid, an editable content type and checked flag, plus
 * extension, category and isFixed. The only constructor sets those last three to an empty string,
 * "custom" and false. equals and hashCode cover all six fields, so changing the content type or
 * checked state makes an instance unequal to another that still holds the old values.
 */
package app.ui.loader;

import kotlin.jvm.internal.Intrinsics;

public final class MineTypeDto {
    private final String category;
    private String contentType;
    private final String extension;
    private final boolean isFixed;
    private boolean isChecked;
    private final String uid;

    /**
     * uid is rejected if null. Every entry made here starts checked, not fixed, and in the custom
     * category.
     */
    public MineTypeDto(String uid, String contentType) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.contentType = contentType;
        this.extension = "";
        this.category = "custom";
        this.isChecked = true;
        this.isFixed = false;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isFixed() {
        return this.isFixed;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MineTypeDto)) {
            return false;
        }
        MineTypeDto mineTypeDto = (MineTypeDto) obj;
        // uid is compared first, so entries with different uids fail before any other field is
        // examined.
        if (!Intrinsics.areEqual(this.uid, mineTypeDto.uid)) {
            return false;
        }
        if (Intrinsics.areEqual(this.contentType, mineTypeDto.contentType) && Intrinsics.areEqual(this.extension, mineTypeDto.extension) && Intrinsics.areEqual(this.category, mineTypeDto.category) && this.isChecked == mineTypeDto.isChecked && this.isFixed == mineTypeDto.isFixed) {
            return true;
        }
        return false;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public final int hashCode() {
        // Chains the same six fields that equals compares with a multiplier of 31, uid first and
        // isFixed last. A null extension or category counts as 0, and each boolean counts as 1 or
        // 0.
        int uidHash = this.uid.hashCode() * 31;
        int contentTypeHash = (this.contentType.hashCode() + uidHash) * 31;
        int extensionHash = (contentTypeHash + (this.extension == null ? 0 : this.extension.hashCode())) * 31;
        int categoryHash = (extensionHash + (this.category != null ? this.category.hashCode() : 0)) * 31;
        int checkedHash = (categoryHash + (this.isChecked ? 1 : 0)) * 31;
        return checkedHash + (this.isFixed ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "MineTypeDTO(uid=" + this.uid + ", contentType=" + this.contentType + ", extension=" + this.extension
                + ", category=" + this.category + ", isChecked=" + this.isChecked + ", isFixed=" + this.isFixed + ")";
    }
}
