/*
 * Formats axis values: whole numbers show no decimals and others show one. For example, 3.0 gives
 * "3" and 2.46 gives "2.5".
 */
package com.solsaria.features.estimate.ui.result

import com.github.mikephil.charting.formatter.ValueFormatter

internal class DecimalValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value % 1 == 0f) {
            // No decimal places needed
            value.toInt().toString()
        } else {
            // Limit to 1 decimal place
            String.format("%.1f", value)
        }
    }
}
