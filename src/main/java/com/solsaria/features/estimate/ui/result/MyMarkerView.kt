package com.solsaria.features.estimate.ui.result

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.solsaria.R
import com.solsaria.features.estimate.domain.models.ValuationPrice
import com.solsaria.features.localization.UiLocalizer
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class MyMarkerView(
    context: Context,
    layoutResource: Int,
    val uiLocalizer: UiLocalizer,
    val currency: String = "EUR"
) : MarkerView(context, layoutResource) {

    private val valueView: TextView = findViewById<TextView>(R.id.markerValue)
    private val detailView: TextView = findViewById<TextView>(R.id.markerDetail)
    /**
     * One shared instance, mutated and returned by both offset methods.
     */
    private lateinit var offset: MPPointF

    init {
        offset = MPPointF()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry, or entry data that is not a ValuationPrice, throws at this cast.
        val valuationPrice = e?.data as ValuationPrice
        // Parsed from the string form of e.y, so that text must be a valid decimal.
        valueView.text = uiLocalizer.formatCurrency(BigDecimal(e.y.toString()), currency)
        // With no date, detailView is left empty.
        detailView.text = ""
        valuationPrice.date?.let {
            detailView.text = uiLocalizer.formatMonthYearComma(it)
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val width = width.toFloat()
        val height = height.toFloat()

        // Without a chart view, the previous offset is returned unchanged.
        chartView?.let { chartView ->

            if (posX < chartView.width / 2) {
                offset.x = 0f // Show marker to the right of the point
            } else {
                offset.x = -width // Show marker to the left of the point
            }

            offset.y = -height / 2

            // Ensure marker does not go off the chart top or bottom
            if (posY + offset.y < 0) {
                offset.y = -posY // Adjust offset to keep it within bounds
            } else if (posY + height + offset.y > chartView.height) {
                // For a chart 500 high, posY 480 and a height of 100: 480 + 100 - 50 > 500, so v =
                // -80.
                offset.y = chartView.height - posY - height // Adjust offset
            }

        }

        return offset
    }

    override fun getOffset(): MPPointF {
        // Align vertically centered with the point
        offset.y = (-height / 2).toFloat()
        return offset
    }

}
