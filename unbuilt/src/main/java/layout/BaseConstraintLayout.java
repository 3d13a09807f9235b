/*
 * Abstract ConstraintLayout base that also implements StateListener; it passes a null context and
 * attribute set to the superclass.
 */
package layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.StateListener;

public abstract class BaseConstraintLayout extends ConstraintLayout implements StateListener {
    public static final int DEFAULT_STATE = 0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
