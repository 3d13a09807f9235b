/*
 * Keeps the WhatsNewBinding so the adapter can reach the card's text and dismiss button when
 * binding.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import cardbinding.WhatsNewBinding;

public final class WhatsNewViewHolder extends RecyclerView.ViewHolder {

  public final WhatsNewBinding binding;

  /**
   * The binding's root becomes the item view.
   */
  public WhatsNewViewHolder(WhatsNewBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
