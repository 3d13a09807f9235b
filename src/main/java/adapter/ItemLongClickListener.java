package adapter;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment;
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment;

import app.defaultappmanager.pro.R;
import app.ui.listeners.DispatchClickListener;

/**
* Long press on a row: offers to open the default app's settings, where its defaults are cleared.
* Kind 0 serves category rows (CategoryFragment, AppDefaultUI), kind 1 file-type rows
* (FileTypeFragment, FileTypeDefaultUI).
*/
public final class ItemLongClickListener implements View.OnLongClickListener {
  public final Object clickListener;
  public final int kind;
  public final Object item;

  public ItemLongClickListener(Object clickListener, int kind, Object item) {
    this.clickListener = clickListener;
    this.kind = kind;
    this.item = item;
  }

  @Override
  public boolean onLongClick(View view) {
    DispatchClickListener action = kind == 0
        ? new DispatchClickListener((CategoryFragment) clickListener, 1, item)
        : new DispatchClickListener((FileTypeFragment) clickListener, 3, item);
    Snackbar.make(view, R.string.need_remove_default_app, Snackbar.LENGTH_LONG)
        .setAction(R.string.action_remove, action)
        .show();
    return true;
  }
}
