/*
 * Holds the views of the what's-new card: the card itself, its dismiss button, its icon and its
 * text, all fixed at construction.
 */
package cardbinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_whats_new.
 */
public final class WhatsNewBinding {
  public final MaterialCardView root;
  public final MaterialButton dismiss;
  public final ImageView icon;
  public final TextView whatsNew;

  public WhatsNewBinding(MaterialCardView root, MaterialButton dismiss, ImageView icon, TextView whatsNew) {
    this.root = root;
    this.dismiss = dismiss;
    this.icon = icon;
    this.whatsNew = whatsNew;
  }
}
