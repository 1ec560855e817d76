/*
 * Spaces a grid of spanCount columns by splitting each horizontal gap between neighbours by column
 * index, and adds row gaps above rows, plus optional outer edges.
 */
package com.solsaria.utilities.ui.recyclers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The column comes from the adapter position alone, so each item is taken to fill one
        // span.
        val column = position % spanCount

        if (includeEdge) {
            // With spacing 12 over 3 columns, columns 0, 1 and 2 get left 12, 8, 4 and right 4, 8,
            // 12, so each neighbouring pair sums to 12.
            outRect.left = (spacing - column * spacing / spanCount)
            outRect.right = ((column + 1) * spacing / spanCount)
            if (position < spanCount)
                outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = (column * spacing / spanCount)
            outRect.right = (spacing - (column + 1) * spacing / spanCount)
            if (position >= spanCount)
                outRect.top = spacing
        }
    }

}
