// Stand-in for MPAndroidChart (no registry serves it): range, labels, grid and line of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    protected float mSpaceMin;
    protected float mSpaceMax;

    /** The label values computed for the current range. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;

    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public float getSpaceMin() { return mSpaceMin; }
    public void setSpaceMin(float space) { mSpaceMin = space; }
    public float getSpaceMax() { return mSpaceMax; }
    public void setSpaceMax(float space) { mSpaceMax = space; }
    public int getLabelCount() { return mLabelCount; }
    public boolean isForceLabelsEnabled() { return mForceLabels; }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() { return mGranularity; }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            // A fixed default: whole values print without decimals and others with two.
            // MPAndroidChart's default formatter instead takes its number of decimals from the
            // label interval.
            mAxisValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntryCount ? "" : getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    /** Sets the axis range from the data's range plus the spaces, and computes the label values. */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = dataMin - mSpaceMin;
        mAxisMaximum = dataMax + mSpaceMax;
        if (mAxisMaximum - mAxisMinimum == 0f) {
            mAxisMaximum += 1f;
            mAxisMinimum -= 1f;
        }
        mAxisRange = mAxisMaximum - mAxisMinimum;
        // Computes the label values here as well, whereas in MPAndroidChart calculate only sets
        // the range and the axis renderer computes the entries.
        computeEntries();
    }

    private void computeEntries() {
        double range = mAxisRange;
        if (mForceLabels) {
            mEntryCount = mLabelCount;
            mEntries = new float[mEntryCount];
            double step = range / (mLabelCount - 1);
            for (int i = 0; i < mEntryCount; i++) mEntries[i] = (float) (mAxisMinimum + i * step);
            return;
        }
        // A simpler version of MPAndroidChart's interval choice: it has no centered labels and
        // computes no count of decimals for the formatter.
        double interval = niceNumber(range / mLabelCount);
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int count = 0;
        for (double v = first; v <= mAxisMaximum + interval * 1e-6; v += interval) count++;
        mEntryCount = count;
        mEntries = new float[count];
        for (int i = 0; i < count; i++) mEntries[i] = (float) (first + i * interval);
    }

    private static double niceNumber(double raw) {
        if (raw <= 0 || Double.isInfinite(raw) || Double.isNaN(raw)) return 1;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double rounded = Math.ceil(raw / magnitude) * magnitude;
        return rounded > 5 * magnitude ? 10 * magnitude : rounded;
    }
}
