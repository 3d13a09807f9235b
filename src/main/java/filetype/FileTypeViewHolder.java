/*
 * Holds one file-type row: the ItemBinding's root becomes the item view, and binding keeps its
 * views reachable.
 */
package filetype;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.ItemBinding;

public final class FileTypeViewHolder extends RecyclerView.ViewHolder {

  public final ItemBinding binding;

  public FileTypeViewHolder(ItemBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
