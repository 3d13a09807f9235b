/*
 * Holds the edge-dependent geometry of a side sheet. Each method branches on edge, where 0 means
 * the left edge, and reads offsets from the owning SideSheetBehavior. getMinPosition and
 * getMaxPosition bound the sheet's travel, calculateProgress maps a position into that span, and
 * the boolean helpers judge direction, speed and halfway points.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import delegate.DelegateBase;

public final class SideSheetEdgeHelper extends DelegateBase {
    // 0 for a sheet on the left edge, anything else for the right edge
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetEdgeHelper(SideSheetBehavior behavior, int i) {
        super();
        this.edge = i;
        this.behavior = behavior;
    }

    public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    public final float calculateProgress(int currentPosition) {
        switch (this.edge) {
            case 0:

                float minPosition = getMinPosition();
                // Progress is the share of the span covered: min -300, max 0 and position -150
                // give 150/300 = 0.5. If min equals max, the float division gives NaN or infinity.
                return (currentPosition - minPosition) / (getMaxPosition() - minPosition);

            default:
                float minPosition2 = getMinPosition();
                // This is the mirror for the right edge: min 1000, max 700 and position 850 give
                // (1000-850)/(1000-700) = 0.5.
                return (minPosition2 - currentPosition) / (minPosition2 - getMaxPosition());
        }
    }

    /**
     * For a given edge this reads the same margin as getStartMargin.
     */
    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    public final int getMaxPosition() {
        switch (this.edge) {
            case 0:
                // Clamped at 0, so a negative sum yields 0.
                return Math.max(0, behavior.n + behavior.o);
            default:
                // The right-edge maximum is derived from the minimum by subtracting two offsets:
                // min 1000 less 300 and 20 gives 680, and any negative result clamps to 0.
                return Math.max(0, getMinPosition() - behavior.l - behavior.o);
        }
    }

    public final int getMinPosition() {
        switch (this.edge) {
            case 0:
                return (-behavior.l) - behavior.o;
            default:
                return behavior.m;
        }
    }

    public final int getInnerEdge(View view) {
        switch (this.edge) {
            case 0:
                // For the left edge the offset is added past the right side; for the right edge it
                // is subtracted from the left side.
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
    }

    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    public final boolean isSwipeDirection(float f) {
        switch (this.edge) {
            case 0:
                // A positive value counts only for the left edge and a negative value only for the
                // right edge; zero counts for neither.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    public final boolean isPastHalfway(View view) {
        switch (this.edge) {
            case 0:
                // The threshold is half the span: min -300 and max 0 give 300/2 = 150. Integer
                // division drops any remainder.
                return view.getRight() < (getMaxPosition() - getMinPosition()) / 2;
            default:
                int left = view.getLeft();
                int minPosition = getMinPosition();
                // The threshold is the midpoint of max and min: 700 and 1000 give 850.
                return left > (getMaxPosition() + minPosition) / 2;
        }
    }

    public final boolean isSwipeDismissing(float f, float f2) {
        switch (this.edge) {
            case 0:
                break;
            default:
                break;
        }
        // Both edges share one test: the first value must exceed the second in absolute value and
        // also exceed 500. For example, (-600, 100) passes and (400, 100) fails.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
    }

    public final boolean isSettleThresholdReached(View view, float f) {
        switch (this.edge) {
            case 0:
                // Moves the position ahead by f times behavior.k and checks whether the result
                // lies more than 0.5 away from 0.
                return Math.abs(((float) view.getLeft()) + (f * behavior.k)) > 0.5f;
            default:
                return Math.abs(((float) view.getRight()) + (f * behavior.k)) > 0.5f;
        }
    }
}
