// Stand-in for the FadingEdgeLayout library (no registry serves it): a FrameLayout whose given edges
// fade out, through the View's own fading edges (vertical sizes from top/bottom, horizontal from left/right).
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    private int top, left, bottom, right;

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Fade sizes in px of each edge; 0 turns that edge's fade off. */
    public void setFadeSizes(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        setVerticalFadingEdgeEnabled(top > 0 || bottom > 0);
        setHorizontalFadingEdgeEnabled(left > 0 || right > 0);
        setFadingEdgeLength(Math.max(Math.max(top, bottom), Math.max(left, right)));
        invalidate();
    }

    @Override
    protected float getTopFadingEdgeStrength() { return top > 0 ? 1f : 0f; }

    @Override
    protected float getBottomFadingEdgeStrength() { return bottom > 0 ? 1f : 0f; }

    @Override
    protected float getLeftFadingEdgeStrength() { return left > 0 ? 1f : 0f; }

    @Override
    protected float getRightFadingEdgeStrength() { return right > 0 ? 1f : 0f; }
}
