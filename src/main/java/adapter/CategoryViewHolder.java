package adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.ItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

  public static final int companionRef;
  public final ItemBinding binding;

  static {
    companionRef = 0;
  }

  /**
   * The binding's root must be a ConstraintLayout; it becomes the item view.
   */
  public CategoryViewHolder(ItemBinding binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }

}
