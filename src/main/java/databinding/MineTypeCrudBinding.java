/*
 * Holds the views of the MIME-type screen: the coordinator root, the list area bound as a
 * ContentBinding, and the add button.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.defaultappmanager.pro.R;
import app.zalteria.statelayout.StateLayout;

/**
 * View binding of activity_mine_type_crud: the list (an included content layout) and the add
 * button.
 */
public final class MineTypeCrudBinding {
  public final CoordinatorLayout root;
  public final ContentBinding content;
  public final ExtendedFloatingActionButton fab;

  public MineTypeCrudBinding(CoordinatorLayout root, ContentBinding content, ExtendedFloatingActionButton fab) {
    this.root = root;
    this.content = content;
    this.fab = fab;
  }

  public static MineTypeCrudBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the activity attaches root through setContentView. The view with
    // id content must be a StateLayout, because ContentBinding.bind takes one.
    CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.activity_mine_type_crud, null, false);
    return new MineTypeCrudBinding(root, ContentBinding.bind((StateLayout) root.findViewById(R.id.content)),
        root.findViewById(R.id.fab));
  }
}
