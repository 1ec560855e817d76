package com.solsaria.ui.search.list.recyclerview.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing around grid cells. An item's column is its adjusted position modulo spanCount, and
 * its group is that position divided by spanCount.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge:Boolean,
    private val orientation:Int,
    private val headerNum:Int = 0
) : RecyclerView.ItemDecoration() {

    private fun setVerticalOffsets(position:Int, outRect: Rect){
        val column = position % spanCount // item column

        if (includeEdge) {
            // Splits verticalSpacing across spans so neighbouring cells add up to one full gap.
            // With spanCount 3 and spacing 30, top/bottom are 30/10, 20/20 and 10/30, and 10 + 20
            // = 30. Integer division drops remainders.
            outRect.top = verticalSpacing - column * verticalSpacing / spanCount
            outRect.bottom = (column + 1) * verticalSpacing / spanCount
            // add left margin only for the first group to avoid double space between items
            if (position / spanCount == 0) outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
        } else {
            // Without edges, the outer cells get nothing on the outside. With spacing 30 and
            // spanCount 3 this gives 0/20, 10/10 and 20/0.
            outRect.top = column * verticalSpacing / spanCount
            outRect.bottom = verticalSpacing - (column + 1) * verticalSpacing / spanCount
            // add left margin to every group except the first
            if (position / spanCount != 0)
                outRect.left = horizontalSpacing
        }
    }

    private fun setHorizontalOffsets(position:Int, outRect: Rect){

        val column = position % spanCount // item column

        if (includeEdge) {
            // Same split on the other axis: column 0 gets the full horizontalSpacing on the left,
            // and the last column gets it on the right.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            // add top margin only for the first row to avoid double space between items
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount

            if (position >= spanCount)
                outRect.top = verticalSpacing // item top
        }

    }

    /**
     * @param outRect    used to specify offsets to ALL edges of the child view
     * getItemOffset of Recycler View Decorator :- Retrieve any offsets for the given item
     * Each field of <var>outRect</var> specifies the number of pixels that the item view should
     * be inset by, similar to padding or margin.
     * @param view     The ChildView to decorate
     * @param parent   RecyclerView that this decorator is attached to.
     * @param state    The current state of RecyclerView.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerNum // item position
        if (position >= 0) {

            // HORIZONTAL spreads verticalSpacing across spans; any other value spreads
            // horizontalSpacing.
            if(orientation==RecyclerView.HORIZONTAL) {
                setVerticalOffsets(position, outRect)
            }
            else {
                setHorizontalOffsets(position, outRect)
            }
        }else{
            // A negative adjusted position gets all four offsets zeroed.
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
