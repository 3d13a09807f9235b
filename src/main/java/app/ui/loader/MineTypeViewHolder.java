/*
 * Holds one checkbox row and fills it from a MineTypeDto. bind sets the label to the content type
 * and the checkbox to the checked flag, then wires a row click and a checkbox listener for the
 * given action listener.
 */
package app.ui.loader;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.DispatchClickListener;
import databinding.DrawItemOneLineCheckBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MineTypeViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    final CheckListAdapter adapter;
    private final DrawItemOneLineCheckBinding binding;

    public MineTypeViewHolder(CheckListAdapter checkListAdapter, DrawItemOneLineCheckBinding binding) {
        super(binding.root);
        this.adapter = checkListAdapter;
        this.binding = binding;
    }

    public final void bind(MineTypeDto mineTypeDto, MineTypeActionListener mineTypeActionListener) {
        Intrinsics.checkNotNullParameter(mineTypeDto, "item");
        Intrinsics.checkNotNullParameter(mineTypeActionListener, "listener");
        // Mark the adapter as binding so checked-change callbacks are ignored
        CheckListAdapter.setOnBind(this.adapter, true);
        DrawItemOneLineCheckBinding itemBinding = this.binding;
        itemBinding.label.setText(mineTypeDto.getContentType());
        itemBinding.checkBox.setChecked(mineTypeDto.isChecked());
        // The flag is cleared before the new checkbox listener is attached. The setChecked call
        // above can therefore still reach a listener left from an earlier bind, and that listener
        // returns early because the flag is still set.
        CheckListAdapter.setOnBind(this.adapter, false);
        this.binding.root.setOnClickListener(new DispatchClickListener(mineTypeActionListener, 5, mineTypeDto));
        this.binding.checkBox.setOnCheckedChangeListener(new MineTypeCheckedListener(this.adapter, this, mineTypeActionListener, mineTypeDto));
    }
}
