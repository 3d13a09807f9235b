package app.ui.loader;

import b4.f_2;
import databinding.MineTypeItemBinding;

public final class MineTypeViewHolder extends androidx.recyclerview.widget.i_2 {
    public static final int TYPE_ITEM = 0;
    final CheckListAdapter adapter;
    private final MineTypeItemBinding binding;

    public MineTypeViewHolder(CheckListAdapter checkListAdapter, MineTypeItemBinding binding) {
        super(binding.root);
        this.adapter = checkListAdapter;
        this.binding = binding;
    }

    public final void bind(MineTypeDto mineTypeDto, MineTypeActionListener mineTypeActionListener) {
        f_2.t(mineTypeDto, "item");
        f_2.t(mineTypeActionListener, "listener");
        this.binding.root.getContext();
        // Mark the adapter as binding so checked-change callbacks are ignored
        CheckListAdapter.setOnBind(this.adapter, true);
        MineTypeItemBinding itemBinding = this.binding;
        itemBinding.label.setText(mineTypeDto.getContentType());
        itemBinding.checkBox.setChecked(mineTypeDto.isChecked());
        // Cleared before the new listener is attached; during setChecked a recycled row still
        // holds its previous listener, which the flag silences.
        CheckListAdapter.setOnBind(this.adapter, false);
        this.binding.root.setOnClickListener(new x2.o_2(mineTypeActionListener, 5, mineTypeDto));
        // A new listener on each bind replaces the one left from the row's previous item.
        this.binding.checkBox.setOnCheckedChangeListener(new MineTypeCheckedListener(this.adapter, this, mineTypeActionListener, mineTypeDto));
    }
}
