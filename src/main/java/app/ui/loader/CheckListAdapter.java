/*
 * Shows a list of MineTypeDto items as one-line checkbox rows in a RecyclerView. The adapter keeps
 * its own mutable list. submitList replaces that list wholesale after diffing it against the old
 * contents, and removeItem deletes a single row. Each row is inflated from
 * draw_item_one_line_check, wrapped in a DrawItemOneLineCheckBinding and given to a
 * MineTypeViewHolder, which receives the same click listener on every bind.
 */
package app.ui.loader;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.defaultappmanager.pro.R;

import app.ui.listeners.AdapterCompanion;

import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.DrawItemOneLineCheckBinding;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CheckListAdapter extends RecyclerView.Adapter<MineTypeViewHolder> {
    private final MineTypeActionListener clickListener;
    private final List<MineTypeDto> dataSource;
    private boolean onBind;

    public static final AdapterCompanion Companion = new AdapterCompanion();
    private static final String TAG = "t";

    public CheckListAdapter(MineTypeActionListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.dataSource = new ArrayList();
    }

    public static final boolean getOnBind(CheckListAdapter adapter) {
        return adapter.onBind;
    }

    public static final void setOnBind(CheckListAdapter adapter, boolean onBind) {
        adapter.onBind = onBind;
    }

    public final MineTypeDto getItem(int position) {
        return this.dataSource.get(position);
    }

    /**
     * Position must be in 0..size-1 or the list throws. The row is removed before
     * notifyItemRemoved so the RecyclerView sees the smaller count when it asks.
     */
    public final void removeItem(int position) {
        this.dataSource.remove(position);
        notifyItemRemoved(position);
    }

    public final void submitList(List<MineTypeDto> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        Log.d(TAG, "submitList: ");
        // The diff is computed before the clear so it compares old rows with new ones: old [A, B]
        // and new [B] give one removal at position 0. If newData is the dataSource itself, the
        // clear empties both lists.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MineTypeDiffCallback(this.dataSource, newData));
        this.dataSource.clear();
        this.dataSource.addAll(newData);
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataSource.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MineTypeViewHolder holder, int position) {
        holder.bind(getItem(position), this.clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MineTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_item_one_line_check, parent, false);
        // Binds the row's child views; the id of the first missing one is reported.
        int missingId = R.id.checkbox;
        MaterialCheckBox checkbox = (MaterialCheckBox) view.findViewById(R.id.checkbox);
        if (checkbox != null) {
            // The layout root must be a ConstraintLayout, otherwise this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            if (title != null) {
                DrawItemOneLineCheckBinding binding = new DrawItemOneLineCheckBinding(root, checkbox, title);
                return new MineTypeViewHolder(this, binding);
            }
            missingId = R.id.tv_title;
        }
        // A row that has the checkbox but no tv_title reports the resource name of tv_title.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
