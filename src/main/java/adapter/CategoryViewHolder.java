package adapter;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.ItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

  public final ItemBinding binding;

  /**
   * The binding's root becomes the item view.
   */
  public CategoryViewHolder(ItemBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
