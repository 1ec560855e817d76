// Stand-in for MPAndroidChart (no registry serves it): what every chart component shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float dp) { mXOffset = dp; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float dp) { mYOffset = dp; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }

    /** Text size in pixels. */
    public float getTextSize() { return Utils.convertDpToPixel(mTextSize); }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }
}
