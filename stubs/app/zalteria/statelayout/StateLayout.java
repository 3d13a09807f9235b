/*
 * Stand-in for the maker's own state-layout library (app.zalteria.statelayout), which no registry
 * serves. It keeps only the members the app calls: a FrameLayout whose children are registered
 * by position for the states 0 (content), 1 (loading) and 2 (error or empty), and shows the child
 * of the current state.
 */
package app.zalteria.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    /** The view registered for each state. */
    public final SparseArray<View> stateViews = new SparseArray<>();

    private int state;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            stateViews.put(i, getChildAt(i));
        }
        setState(state, false);
    }

    /** Shows the view registered for {@code newState} and hides the others. */
    public void setState(int newState, boolean animate) {
        state = newState;
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == newState ? View.VISIBLE : View.GONE);
        }
    }
}
