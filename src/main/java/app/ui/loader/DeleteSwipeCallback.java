package app.ui.loader;

import app.defaultappmanager.pro.R;

import b4.f_2;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;
import databinding.MineTypeCrudBinding;
import s4.v_2;
import app.ui.listeners.p_2;

/**
 * On swipe, removes the row from both the view model and the adapter, then offers an undo that
 * restores it at the same position.
 */
public final class DeleteSwipeCallback extends SwipeCallback {
    final MineTypeCrudActivity activity;

    public DeleteSwipeCallback(MineTypeCrudActivity mineTypeCrudActivity) {
        super(mineTypeCrudActivity);
        this.activity = mineTypeCrudActivity;
    }

    @Override
    public final void deleteItem(androidx.recyclerview.widget.i_2 viewHolder) {
        f_2.t(viewHolder, "viewHolder");
        int position = viewHolder.e();
        CheckListAdapter adapter = MineTypeCrudActivity.adapterOf(this.activity);
        if (adapter == null) {
            f_2.k2("mAdapter");
            throw null;
        }
        // Read before either removal so the undo listener holds the swiped item.
        MineTypeDto item = adapter.getItem(position);
        this.activity.getViewModel().removeItemAt(position);
        CheckListAdapter adapter2 = MineTypeCrudActivity.adapterOf(this.activity);
        if (adapter2 == null) {
            f_2.k2("mAdapter");
            throw null;
        }
        adapter2.removeItem(position);
        MineTypeCrudBinding binding = MineTypeCrudActivity.bindingOf(this.activity);
        if (binding == null) {
            f_2.k2("binding");
            throw null;
        }
        p_2 snackbar = p_2.f(binding.root, this.activity.getString(R.string.item_deleted));
        MineTypeCrudActivity mineTypeCrudActivity = this.activity;
        f_2.t(mineTypeCrudActivity, "<this>");
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(v_2.C(mineTypeCrudActivity, R.color.secondaryColor));
        // The position captured here is reused unchanged on undo.
        snackbar.g(this.activity.getString(R.string.action_undo), new UndoClickListener(this.activity, item, position));
        snackbar.h();
    }
}
