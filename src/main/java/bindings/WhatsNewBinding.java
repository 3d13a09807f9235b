package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the layout draw_simple_item_list (one compatible app: icon and name), written by hand
 * the way AppListAdapter constructs it.
 */
public final class WhatsNewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final ImageView imgAvatar;
    public final TextView tvTitle;

    public WhatsNewBinding(ConstraintLayout rootView, ConstraintLayout root, ImageView imgAvatar, TextView tvTitle) {
        this.rootView = rootView;
        this.root = root;
        this.imgAvatar = imgAvatar;
        this.tvTitle = tvTitle;
    }
}
