package adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.WhatsNewBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final WhatsNewBinding binding;

    /**
     * The binding root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public ItemViewHolder(WhatsNewBinding whatsNewBinding) {
        super((ConstraintLayout) whatsNewBinding.root);
        this.binding = whatsNewBinding;
    }
}
