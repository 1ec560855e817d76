/*
 * Spaces and divides a section grid. getItemOffsets looks up each child's column and row in the
 * map set by updateGridInfo and turns them into side gaps and a top gap, while onDraw paints a
 * thin divider under each key-value row. The previous map is kept so views that have lost their
 * adapter position can still be placed by their old one.
 */
package com.solsaria.ui.details.tools

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.logError
import com.solsaria.utilities.dpToPx
import java.util.Locale

class ListSectionGridDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val deviderColor: ColorDrawable = ColorDrawable(Color.rgb(240, 240, 240)),
    private val deviderSize: Int = dpToPx(1)
) : RecyclerView.ItemDecoration() {
    private var previousGridInfo: Map<Int, PosInfo> = mapOf()
    private var gridInfo: Map<Int, PosInfo> = mapOf()

    private fun isRtl() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val viewHolder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
        val adapterPosition: Int = viewHolder.adapterPosition
        val oldPosition: Int = viewHolder.oldPosition
        // A view being removed has no adapter position, so its old position is looked up in the
        // map that was current before the last update.
        val posInfo = if (adapterPosition == RecyclerView.NO_POSITION) previousGridInfo[oldPosition] else gridInfo[adapterPosition]

        if (posInfo == null) {
            logError("ListSectionGridDecoration posInfo = null (adapterPos = $adapterPosition, oldPos=${oldPosition})")
            return
        }

        val column = posInfo.col
        val row = posInfo.row

        // Splits horizontalSpacing so facing offsets of neighbours add up to it and the outer
        // edges get 0; with spacing 48 and spanCount 3, column 0 gets 0/32, column 1 16/16, column
        // 2 32/0.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (isRtl()) {
            val tmp = outRect.left
            outRect.left = outRect.right
            outRect.right = tmp
        }
        // Rows restart after each header, so only later rows of a section get the vertical gap.
        if (row > 0) {
            outRect.top = verticalSpacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            if (parent.getChildViewHolder(child) is KeyValueDelegate.ViewHolder) {
                val params = child.layoutParams as GridLayoutManager.LayoutParams
                params.spanIndex
                // The divider sits inside the bottom edge of the child, deviderSize tall and as
                // wide as the child.
                val top = child.bottom + params.bottomMargin - deviderSize

                deviderColor.setBounds(
                    child.left, top,
                    child.right, top + deviderSize
                )
                deviderColor.draw(canvas)
            }
        }
    }

    fun updateGridInfo(newgridInfo: Map<Int, PosInfo>) {
        previousGridInfo = gridInfo
        gridInfo = newgridInfo
    }
}
