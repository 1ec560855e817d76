/*
 * Keeps the second chart data set in step with the user's selection, holding only the tapped point
 * or nothing, then redraws. A null entry is ignored, so the previous highlight stays.
 */
package com.solsaria.features.estimate.ui.result

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

internal class ChartSelectionListener(private val set: LineDataSet, private val chart: LineChart) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e ?: return

        set.clear()
        set.addEntry(e)
        // Both the data and the chart are told about the change so bounds are recomputed before
        // the redraw.
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    override fun onNothingSelected() {
        set.clear()
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
    }
}
