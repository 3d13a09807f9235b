/*
 * Holds the views of one checkable row, a check box beside a label, under its root; the
 * constructor only stores them, and this class inflates nothing.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of draw_item_one_line_check: a check box and a label.
 */
public final class DrawItemOneLineCheckBinding {
  public final ConstraintLayout root;
  public final MaterialCheckBox checkBox;
  public final TextView label;

  public DrawItemOneLineCheckBinding(ConstraintLayout root, MaterialCheckBox checkBox, TextView label) {
    this.root = root;
    this.checkBox = checkBox;
    this.label = label;
  }
}
