package com.solsaria.utilities.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import kotlin.math.max

class DrawableAlignedButton : MaterialButton {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, style: Int) : super(context, attrs, style)

  /**
   * Uses the system display density, not this view's context.
   */
  fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

  private var iconPadding = 8.dpToPx()
  private var icon: Drawable? = null

  override fun onDraw(canvas: Canvas) {
    if (icon == null) return super.onDraw(canvas)
    // Shift the text right to make room for the icon, then draw the icon just left of the centered text.
    canvas.save()
    // Example: a 24px icon and 16px padding shift the text 20px right.
    canvas.translate(((iconPadding + icon!!.intrinsicWidth) / 2).toFloat(), 0f)
    super.onDraw(canvas)
    canvas.restore()

    canvas.save()
    val width = paint.measureText(text.toString()).toInt()
    val centeredTextStart = (this.width - width) / 2
    // Centers the icon vertically; the horizontal offset is measured from the shifted centered
    // text.
    canvas.translate((centeredTextStart + (iconPadding + icon!!.intrinsicWidth) / 2 - icon!!.intrinsicWidth - iconPadding).toFloat(), ((height - icon!!.intrinsicHeight) / 2).toFloat())
    icon!!.draw(canvas)
    canvas.restore()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Without a left drawable, the icon counts as zero height.
    // Height grows to fit the icon plus vertical padding.
    val height = max(measuredHeight, (icon?.intrinsicHeight ?: 0) + paddingTop + paddingBottom)
    setMeasuredDimension(measuredWidth, height)
  }

  override fun setCompoundDrawablesWithIntrinsicBounds(
    left: Drawable?,
    top: Drawable?,
    right: Drawable?,
    bottom: Drawable?
  ) {
    // Only the left drawable is kept. A null left leaves the current icon unchanged, and the other
    // three are ignored.
    if (left == null) return

    // Bounds start at the origin because onDraw places the icon by translating the canvas.
    left.setBounds(0, 0, left.intrinsicWidth, left.intrinsicHeight)
    icon = left
  }
}
