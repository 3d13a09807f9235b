package adapter;

import i1.u_2;

/**
 * Kind 0 serves the category list and kind 2 the file-type list.
 */
public final class ItemDiffCallback extends u_2 {

  public final int kind;

  public ItemDiffCallback(int kind) {
    super();
    this.kind = kind;
  }

}
