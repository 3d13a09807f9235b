package app.ui.loader;

import b4.f_2;
import java.util.List;
import s4.v_2;

public final class MineTypeDiffCallback extends v_2 {
    private final List<MineTypeDto> newItems;
    private final List<MineTypeDto> oldItems;

    public MineTypeDiffCallback(List<MineTypeDto> oldItems, List<MineTypeDto> newItems) {
        f_2.t(oldItems, "oldItems");
        f_2.t(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int I() {
        return this.newItems.size();
    }

    @Override
    public final int J() {
        return this.oldItems.size();
    }

    /**
     * Compares whole items, so a changed isChecked or contentType at matching positions gives
     * false.
     */
    @Override
    public final boolean b(int oldPosition, int newPosition) {
        return f_2.d(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    /**
     * Compares uid only; items with the same uid match here even when other fields differ.
     */
    @Override
    public final boolean c(int oldPosition, int newPosition) {
        return f_2.d(this.oldItems.get(oldPosition).getUid(), this.newItems.get(newPosition).getUid());
    }
}
