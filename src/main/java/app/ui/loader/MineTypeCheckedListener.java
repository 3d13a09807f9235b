/*
 * Reacts to a row's checkbox toggle by storing the new state on the adapter's item at the holder's
 * current position. Unless the toggle came from binding, it also redraws the row and tells the
 * action listener after a short delay.
 */
package app.ui.loader;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class MineTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckListAdapter adapter;
    public final MineTypeViewHolder viewHolder;
    public final MineTypeActionListener listener;
    public final MineTypeDto item;

    public MineTypeCheckedListener(CheckListAdapter checkListAdapter, MineTypeViewHolder mineTypeViewHolder, MineTypeActionListener mineTypeActionListener, MineTypeDto mineTypeDto) {
        this.adapter = checkListAdapter;
        this.viewHolder = mineTypeViewHolder;
        this.listener = mineTypeActionListener;
        this.item = mineTypeDto;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckListAdapter checkListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(checkListAdapter, "this$0");
        MineTypeViewHolder mineTypeViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(mineTypeViewHolder, "this$1");
        MineTypeActionListener mineTypeActionListener = this.listener;
        Intrinsics.checkNotNullParameter(mineTypeActionListener, "$listener");
        MineTypeDto mineTypeDto = this.item;
        Intrinsics.checkNotNullParameter(mineTypeDto, "$item");
        // The checked flag is written even during binding. It uses the holder's live adapter
        // position rather than the item captured in the constructor.
        checkListAdapter.getItem(mineTypeViewHolder.getAdapterPosition()).setChecked(isChecked);
        // Changes made while the row is being bound are not user input
        if (CheckListAdapter.getOnBind(checkListAdapter)) {
            return;
        }
        checkListAdapter.notifyItemChanged(mineTypeViewHolder.getAdapterPosition());
        // onItemChecked runs 350 ms later on the main thread, after the row refresh has been
        // requested. It receives the item captured at bind time, which may differ from the one
        // updated above if the row has moved since.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mineTypeActionListener.onItemChecked(mineTypeDto), 350L);
    }
}
