package adapter;

import androidx.recyclerview.widget.DiffUtil;

/**
 * TEMPORARY local version; the detail-screen branch fills it in.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {

  public final int kind;

  public ItemDiffCallback(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    return oldItem.equals(newItem);
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return oldItem.equals(newItem);
  }
}
