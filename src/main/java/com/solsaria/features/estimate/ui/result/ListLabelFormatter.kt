/*
 * Maps a chart x value to a label by truncating it to an index, so 2.0 gives labels[2].
 */
package com.solsaria.features.estimate.ui.result

import com.github.mikephil.charting.formatter.ValueFormatter

internal class ListLabelFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return labels[value.toInt()]
    }
}
