/*
 * Makes the first grid item span every column, while each later item takes a single column.
 */
package com.solsaria.ui.leadrequest.form

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(private val spanManager: GridLayoutManager)
    : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) {
            spanManager.spanCount
        } else {
            1
        }
    }
}
