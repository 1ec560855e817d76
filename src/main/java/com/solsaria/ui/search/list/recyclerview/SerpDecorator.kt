package com.solsaria.ui.search.list.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a listDivider-themed line after each child, except for certain view types.
 */
class SerpDecorator(
    context: Context,
    orientation: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private var divider: Drawable? = null
    private var orientation = 0
    private val tempBounds = Rect()

    /**
     * If the theme has no listDivider, divider stays null. The row then gets zero offsets and
     * nothing is drawn.
     */
    init {
        val array = context.obtainStyledAttributes(ATTRS)
        divider = array.getDrawable(0)
        if (divider == null) {
            Log.w(
                "DividerItem",
                "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        // Read the drawable before recycle; the TypedArray must not be used afterwards.
        array.recycle()
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation [LinearLayout.HORIZONTAL] or [LinearLayout.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        // Any value other than HORIZONTAL or VERTICAL throws IllegalArgumentException.
        require(!(orientation != LinearLayout.HORIZONTAL
                && orientation != LinearLayout.VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, child: View) {
        // save/restore keeps the clipRect below from affecting later drawing on this canvas.
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        parent.layoutManager!!.getDecoratedBoundsWithMargins(child, tempBounds)
        // Adds the rounded translation so the divider follows a child while it animates.
        val right = tempBounds.right + Math.round(child.translationX)
        val left = right - divider!!.intrinsicWidth
        divider!!.setBounds(left, top, right, bottom)
        divider!!.draw(canvas)
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView, child: View) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        parent.getDecoratedBoundsWithMargins(child, tempBounds)
        // Example: decorated bottom 200 and translationY 10.4 give bottom 210. With
        // intrinsicHeight 2, the divider spans 208 to 210.
        val bottom = tempBounds.bottom + Math.round(child.translationY)
        val top = bottom - divider!!.intrinsicHeight
        divider!!.setBounds(left, top, right, bottom)
        divider!!.draw(canvas)
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
           // Space is reserved after each item: below it when VERTICAL, to its right otherwise.
           if (orientation == LinearLayout.VERTICAL) {
               outRect.set(0, 0, 0, divider!!.intrinsicHeight)
           } else {
               outRect.set(0, 0, divider!!.intrinsicWidth, 0)
           }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A negative position ends the whole pass, so no later child gets a divider either.
            if (position < 0) {
                return
            }

            when (adapter.getItemViewType(position)) {
                // view types drawn without a divider
                100, 101, 102, 103, 104, 105, 106, 107, 108 -> {
                }
                else -> {
                    // A VERTICAL list stacks items, so it needs horizontal dividers between them.
                    if (orientation == LinearLayout.VERTICAL) {
                        drawHorizontal(c, parent, child)
                    } else {
                        drawVertical(c, parent, child)
                    }
                }
            }
        }
    }
}
