package adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.defaults.AppDefaultUI;
import app.defaults.FileTypeDefaultUI;
import app.defaults.SimpleAppDTO;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 serves the category list and kind 2 the file-type list.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {

  public final int kind;

  public ItemDiffCallback(int kind) {
    super();
    this.kind = kind;
  }

  // Kind 0 compares AppDefaultUI and kind 2 FileTypeDefaultUI by uid; kind 1 compares
  // SimpleAppDTO by package name.
  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    switch (kind) {
      case 0:
        return Intrinsics.areEqual(((AppDefaultUI) oldItem).uid, ((AppDefaultUI) newItem).uid);
      case 1:
        return Intrinsics.areEqual(((SimpleAppDTO) oldItem).packageName, ((SimpleAppDTO) newItem).packageName);
      default:
        return Intrinsics.areEqual(((FileTypeDefaultUI) oldItem).uid, ((FileTypeDefaultUI) newItem).uid);
    }
  }

  // All three kinds are value classes, so equal contents means equals.
  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

}
