/*
 * Handles a swipe-to-delete on the entry list of MineTypeCrudActivity. deleteItem removes the
 * swiped row from both the activity's view model and its CheckListAdapter, then shows a long
 * Snackbar with an undo action. The removed item and its position are captured before removal and
 * handed to UndoClickListener, which reinserts them through the same view model.
 */
package app.ui.loader;

import app.defaultappmanager.pro.R;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;
import databinding.MineTypeCrudBinding;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteSwipeCallback extends SwipeCallback {
    final MineTypeCrudActivity activity;

    public DeleteSwipeCallback(MineTypeCrudActivity mineTypeCrudActivity) {
        super(mineTypeCrudActivity);
        this.activity = mineTypeCrudActivity;
    }

    @Override
    public final void deleteItem(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The adapter position is read once and used as the index for both the view model and the
        // adapter, so the two must hold entries in the same order.
        int position = viewHolder.getAdapterPosition();
        CheckListAdapter adapter = MineTypeCrudActivity.adapterOf(this.activity);
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The item is fetched before removal so that the undo action can restore this exact object
        // at the same index.
        MineTypeDto item = adapter.getItem(position);
        this.activity.getViewModel().removeItemAt(position);
        adapter.removeItem(position);
        MineTypeCrudBinding binding = MineTypeCrudActivity.bindingOf(this.activity);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Snackbar snackbar = Snackbar.make(binding.root, this.activity.getString(R.string.item_deleted), Snackbar.LENGTH_LONG);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(ContextCompat.getColor(this.activity, R.color.secondaryColor));
        snackbar.setAction(this.activity.getString(R.string.action_undo), new UndoClickListener(this.activity, item, position));
        snackbar.show();
    }
}
