/*
 * Computes item offsets for a RecyclerView according to its layout manager, and writes the four
 * insets into the supplied Rect. Grid and staggered grid layouts go through applyGridOffsets, and
 * plain linear layouts go through applyLinearOffsets. size is the gap between items, and
 * edgeEnabled decides whether the outer edges receive size or zero. Reverse layouts swap the
 * leading and trailing insets along the scrolling axis, and an unmatched layout manager leaves the
 * Rect untouched.
 */
package com.solsaria.utilities.ui.recyclers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class AdaptiveSpacingItemDecoration(
    private val size: Int,
    private val edgeEnabled: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager the method returns before writing anything to outRect.
        val lm = parent.layoutManager ?: return

        // GridLayoutManager extends LinearLayoutManager, so its branch must come first or grids
        // would get linear offsets.
        when (lm) {
            is GridLayoutManager -> {
                val pos = parent.getChildAdapterPosition(view)
                val count = state.itemCount
                applyGridOffsets(
                    outRect, pos, count,
                    lm.orientation,
                    lm.spanCount,
                    lm.reverseLayout
                )
            }

            is LinearLayoutManager -> {
                val orientation = lm.orientation
                // Only reverseLayout reverses item order; stackFromEnd does not.
                val reverse = lm.reverseLayout
                applyLinearOffsets(
                    outRect,
                    parent.getChildAdapterPosition(view),
                    state.itemCount,
                    orientation,
                    reverse
                )
            }

            is StaggeredGridLayoutManager -> {
                val pos = parent.getChildAdapterPosition(view)
                val count = state.itemCount
                applyGridOffsets(
                    outRect, pos, count,
                    lm.orientation,
                    lm.spanCount,
                    lm.reverseLayout
                )
            }
        }
    }

    private fun applyGridOffsets(
        outRect: Rect,
        pos: Int,
        itemCount: Int,
        orientation: Int,
        spanCount: Int,
        reverseLayout: Boolean,
    ) {
        val isLast = pos == itemCount - 1
        val edgeSpacing = if (edgeEnabled) size else 0

        // This is the ceiling of itemCount / spanCount: 7 items over 3 spans give 3 lines, and 6
        // items give 2.
        val lineCount = if (itemCount % spanCount == 0) {
            itemCount / spanCount
        } else {
            itemCount / spanCount + 1
        }

        // For horizontal grids, line is pos / spanCount and spanIndex is pos % spanCount; vertical
        // grids swap the two formulas.
        val line = if (orientation == RecyclerView.HORIZONTAL) {
            pos / spanCount
        } else {
            pos % spanCount
        }
        val spanIndex = if (orientation == RecyclerView.HORIZONTAL) {
            pos % spanCount
        } else {
            pos / spanCount
        }

        val firstLine = spanIndex == 0
        val lastLine = if (orientation == RecyclerView.HORIZONTAL) {
            line == lineCount - 1
        } else {
            line == spanCount - 1
        }
        val firstSpan = line == 0
        val lastSpan = if (orientation == RecyclerView.HORIZONTAL) {
            spanIndex == spanCount - 1
        } else {
            spanIndex == lineCount - 1
        }

        val startSpacing = if (firstSpan) edgeSpacing else 0
        // Items flagged as last get the edge spacing here, and every other item gets size.
        val endSpacing = if (isLast || lastLine) edgeSpacing else size
        val topSpacing = if (firstLine) edgeSpacing else 0
        val bottomSpacing = if (lastSpan) edgeSpacing else size

        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                val left = if (reverseLayout) endSpacing else startSpacing
                // With size 12, 3 spans and edges off, spanIndex 0, 1 and 2 get top 0, 4, 8 and
                // bottom 8, 4, 0, so each adjacent pair sums to 12. With edges on they get top 12,
                // 8, 4 and bottom 4, 8, 12. Integer division can drop a pixel when size is not a
                // multiple of spanCount.
                val top = size * (if (edgeEnabled) {
                    spanCount - spanIndex
                } else {
                    spanIndex
                }) / spanCount
                val right = if (reverseLayout) startSpacing else endSpacing
                val bottom = if (edgeEnabled) {
                    size * (spanIndex + 1) / spanCount
                } else {
                    size * (spanCount - (spanIndex + 1)) / spanCount
                }
                outRect.set(left, top, right, bottom)
            }

            RecyclerView.VERTICAL -> {
                // This is the same split as the horizontal top and bottom, applied to left and
                // right with line as the index.
                val left = size * (if (edgeEnabled) {
                    spanCount - line
                } else {
                    line
                }) / spanCount
                val top = if (reverseLayout) bottomSpacing else topSpacing
                val right = if (edgeEnabled) {
                    size * (line + 1) / spanCount
                } else {
                    size * (spanCount - (line + 1)) / spanCount
                }
                val bottom = if (reverseLayout) topSpacing else bottomSpacing
                outRect.set(left, top, right, bottom)
            }
        }
    }

    /**
     * Only non-first items get a leading gap of size, and only the last item gets a trailing edge.
     * With size 8 and edges off, items 0, 1 and 2 get leading insets 0, 8, 8 and trailing insets
     * 0. The cross-axis sides get edgeSpacing on every item.
     */
    private fun applyLinearOffsets(
        outRect: Rect,
        pos: Int,
        itemCount: Int,
        orientation: Int,
        reverseLayout: Boolean,
    ) {
        val isLast = pos == itemCount - 1
        val isFirst = pos == 0
        val edgeSpacing = if (edgeEnabled) size else 0
        val startSpacing = if (isFirst) edgeSpacing else size
        val endSpacing = if (isLast) edgeSpacing else 0

        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                // reverseLayout starts items from the far end, so the leading and trailing insets
                // trade sides.
                val left = if (reverseLayout) endSpacing else startSpacing
                val right = if (reverseLayout) startSpacing else endSpacing
                outRect.set(left, edgeSpacing, right, edgeSpacing)
            }

            RecyclerView.VERTICAL -> {
                val top = if (reverseLayout) endSpacing else startSpacing
                val bottom = if (reverseLayout) startSpacing else endSpacing
                outRect.set(edgeSpacing, top, edgeSpacing, bottom)
            }
        }
    }

    companion object
}
