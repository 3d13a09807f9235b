/*
 * On each animation frame, sets one horizontal margin of a view, computed from startMargin, the
 * animated fraction and an end value of 0. The behavior's edge helper chooses the side: edge 0
 * updates leftMargin and any other edge updates rightMargin. Each update then calls requestLayout
 * so the changed margin takes effect.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import animation.Interpolation;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;

    public final ViewGroup.MarginLayoutParams params;

    public final int startMargin;

    public final View view;

    public MarginAnimatorListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetEdgeHelper edgeHelper = this.behavior.a;
        // lerp gets startMargin as the start value, the animated fraction, and 0 as the end value.
        int margin = Interpolation.lerp(this.startMargin, valueAnimator.getAnimatedFraction(), 0);
        switch (edgeHelper.edge) {
            case 0:
                this.params.leftMargin = margin;
                break;
            default:
                this.params.rightMargin = margin;
                break;
        }
        this.view.requestLayout();
    }
}
