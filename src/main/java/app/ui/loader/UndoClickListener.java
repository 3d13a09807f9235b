/*
 * Undo action for a swipe deletion. It reinserts the captured item at its old position through the
 * activity's view model, then scrolls the list to that position.
 */
package app.ui.loader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;
import databinding.MineTypeCrudBinding;

public final class UndoClickListener implements View.OnClickListener {
    public final MineTypeCrudActivity activity;
    public final MineTypeDto item;
    public final int position;

    public UndoClickListener(MineTypeCrudActivity mineTypeCrudActivity, MineTypeDto mineTypeDto, int position) {
        this.activity = mineTypeCrudActivity;
        this.item = mineTypeDto;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MineTypeCrudActivity mineTypeCrudActivity = this.activity;
        Intrinsics.checkNotNullParameter(mineTypeCrudActivity, "this$0");
        MineTypeDto mineTypeDto = this.item;
        Intrinsics.checkNotNullParameter(mineTypeDto, "$item");
        // Only the view model is updated here and the adapter is not touched, whereas deleteItem
        // removes the item from both.
        mineTypeCrudActivity.getViewModel().insertItem(mineTypeDto, this.position);
        // The position is the one read when the row was swiped. If the list changed in between,
        // the item still goes back at that index.
        MineTypeCrudBinding binding = MineTypeCrudActivity.bindingOf(mineTypeCrudActivity);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Bring the restored item back into view
        binding.content.recyclerView.scrollToPosition(this.position);
    }
}
