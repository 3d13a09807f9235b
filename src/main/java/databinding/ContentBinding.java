package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.defaultappmanager.pro.R;
import app.zalteria.statelayout.StateLayout;

/**
 * View binding of layout content: a StateLayout holding the list (state 0), a progress bar (1) and
 * the error or empty view (2).
 */
public final class ContentBinding {
  public final StateLayout root;
  public final StateLayout layoutState;
  public final RecyclerView recyclerView;

  public ContentBinding(StateLayout root, StateLayout layoutState, RecyclerView recyclerView) {
    this.root = root;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
  }

  public static ContentBinding bind(StateLayout root) {
    return new ContentBinding(root, root, root.findViewById(R.id.recycler_view));
  }

  public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind((StateLayout) inflater.inflate(R.layout.content, parent, false));
  }
}
