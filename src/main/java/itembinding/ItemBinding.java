/*
 * Holds the icon, title and summary of a default-app row and inflates that row layout.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.defaultappmanager.pro.R;

/**
 * View binding of item_default_app: one row with an icon, a title and a summary.
 */
public final class ItemBinding {
  public final ConstraintLayout root;
  public final ImageView icon;
  public final TextView title;
  public final TextView summary;

  public ItemBinding(ConstraintLayout root, ImageView icon, TextView title, TextView summary) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.summary = summary;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent supplies layout params, but attachToRoot is false because the RecyclerView adds
    // item views itself; with true, inflate would return the parent instead of the row.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_default_app, parent, false);
    return new ItemBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.title), root.findViewById(R.id.summary));
  }
}
