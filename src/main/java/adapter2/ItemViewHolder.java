/*
 * Holds a row's WhatsNewBinding so that binding code can reach the row's views directly; the
 * binding's root becomes the item view.
 */
package adapter2;

import androidx.recyclerview.widget.RecyclerView;

import bindings.WhatsNewBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final WhatsNewBinding binding;

    public ItemViewHolder(WhatsNewBinding whatsNewBinding) {
        super(whatsNewBinding.root);
        this.binding = whatsNewBinding;
    }
}
