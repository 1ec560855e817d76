// Stand-in for MPAndroidChart (no registry serves it): a selected value of a data set.
package com.github.mikephil.charting.highlight;

/**
 * equalTo checks only x and data set index; the library's Highlight also compares stack and data
 * index.
 */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public boolean equalTo(Highlight h) {
        return h != null && h.x == x && h.dataSetIndex == dataSetIndex;
    }
}
