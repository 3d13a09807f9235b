package adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import itembinding.ItemBinding;

public final class CategoryViewHolder extends androidx.recyclerview.widget.i_2 {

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
