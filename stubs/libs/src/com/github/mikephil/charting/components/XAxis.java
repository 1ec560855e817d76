// Stand-in for MPAndroidChart (no registry serves it): the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    /** Size of the widest and highest label, in pixels. */
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;
    protected float mLabelRotationAngle;
    private boolean mAvoidFirstLastClipping;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxis() {
        // Stored as 4 without conversion, while MPAndroidChart's XAxis converts these 4 dp to
        // pixels here.
        mYOffset = 4f;
    }

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition position) { mPosition = position; }
    public float getLabelRotationAngle() { return mLabelRotationAngle; }
    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }
    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
}
