package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import cardbinding.WhatsNewBinding;

public final class WhatsNewViewHolder extends RecyclerView.ViewHolder {

  public static final int companionRef;
  public final WhatsNewBinding binding;

  static {
    companionRef = 0;
  }

  /**
   * The binding's root must be a MaterialCardView; it becomes the item view.
   */
  public WhatsNewViewHolder(WhatsNewBinding binding) {
    super((MaterialCardView) binding.root);
    this.binding = binding;
  }

}
