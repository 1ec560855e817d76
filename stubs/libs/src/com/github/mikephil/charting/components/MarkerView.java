// Stand-in for MPAndroidChart (no registry serves it): a layout drawn at the selected value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private MPPointF mOffset = new MPPointF();
    private final MPPointF mOffsetToDraw = new MPPointF();
    /**
     * Held as a strong reference typed LineChart, while MPAndroidChart's MarkerView keeps a weak
     * reference to any Chart.
     */
    private LineChart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) { mOffset = offset == null ? new MPPointF() : offset; }
    public MPPointF getOffset() { return mOffset; }
    public void setChartView(LineChart chart) { mChart = chart; }
    public LineChart getChartView() { return mChart; }

    /** The offset from the value's point, moved so the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mOffsetToDraw.x = offset.x;
        mOffsetToDraw.y = offset.y;
        if (mChart != null) {
            if (posX + mOffsetToDraw.x < 0) mOffsetToDraw.x = -posX;
            else if (posX + getWidth() + mOffsetToDraw.x > mChart.getWidth()) mOffsetToDraw.x = mChart.getWidth() - posX - getWidth();
            if (posY + mOffsetToDraw.y < 0) mOffsetToDraw.y = -posY;
            else if (posY + getHeight() + mOffsetToDraw.y > mChart.getHeight()) mOffsetToDraw.y = mChart.getHeight() - posY - getHeight();
        }
        return mOffsetToDraw;
    }

    /** Called with the selected entry before drawing: lays the content out again. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
