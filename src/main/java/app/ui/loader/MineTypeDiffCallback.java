/*
 * Compares an old and a new list of MineTypeDto for DiffUtil. Rows count as the same item when
 * their uid matches, and as unchanged only when every field compared by MineTypeDto.equals
 * matches.
 */
package app.ui.loader;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MineTypeDiffCallback extends DiffUtil.Callback {
    private final List<MineTypeDto> newItems;
    private final List<MineTypeDto> oldItems;

    public MineTypeDiffCallback(List<MineTypeDto> oldItems, List<MineTypeDto> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Because equals includes isChecked, toggling a checkbox counts as a content change for a
        // row whose uid stays the same.
        return Intrinsics.areEqual(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldPosition).getUid(), this.newItems.get(newPosition).getUid());
    }
}
