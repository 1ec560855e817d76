package com.solsaria.ui.search.filter.selection

import android.content.Context

/**
 * Resolves color from an attribute id.
 */
fun Context.resolveColor(attributeColor: Int): Int {
    val ta = obtainStyledAttributes(intArrayOf(attributeColor))
    val color = ta.getColor(0, 0)
    // Recycled after reading; 0 is returned when the attribute is unresolved.
    ta.recycle()
    return color
}
