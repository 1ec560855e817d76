/*
 * Extends the chart library's x-axis renderer to stack multi-word labels vertically. Each word is
 * passed back to the base drawLabel at a growing y offset, with the same anchor and angle.
 */
package com.solsaria.features.estimate.ui.result

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    // Draws each space-separated word of the label on its own line
    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // A null label draws nothing. Two spaces in a row yield an empty word that still takes up
        // a line.
        val lines: List<String> = formattedLabel?.split(" ") ?: emptyList()
        // The line step is the paint's text size plus 2dp, so a 30px text size at density 2 gives
        // 34px, and the third word is drawn at y + 68.
        val textHeight: Float = mAxisLabelPaint.textSize + Utils.convertDpToPixel(2f)
        val length: Int = lines.size

        for (i in 0 until length) {
            super.drawLabel(
                c,
                lines[i],
                x,
                y + i * textHeight,
                anchor,
                angleDegrees
            )
        }
    }
}
