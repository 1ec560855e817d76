/*
 * Looks up the MPAndroidChart highlight for a pixel position on a chart.
 */
package app.chart.highlight;

import com.github.mikephil.charting.highlight.Highlight;

public interface HighlightLookup {

    Highlight highlightAt(float xPixel, float yPixel);
}
