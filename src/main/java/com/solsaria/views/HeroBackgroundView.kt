/*
 * Fills a four-sided shape with a sloped bottom edge, using a diagonal gradient from white into a
 * configurable colour. Every constructor calls readAttributes, which creates the paint and path
 * and reads the XML attributes. onSizeChanged builds the gradient, and onDraw rebuilds the path
 * each frame. Right-to-left layouts mirror both the slope and the gradient.
 */
package com.solsaria.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.solsaria.R
import kotlin.properties.Delegates
import units.DpConverter

class HeroBackgroundView : View {
    /**
     * Delegates.notNull throws if this is read before readAttributes sets it, which every
     * constructor does.
     */
    private var minWidth by Delegates.notNull<Int>()
    private var backgroundColor = 0
    private var gradient: LinearGradient? = null
    private lateinit var paint: Paint
    private lateinit var path: Path

    constructor(context: Context) : super(context) { readAttributes(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { readAttributes(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { readAttributes(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { readAttributes(attrs) }

    private fun readAttributes(attrs: AttributeSet?) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        path = Path()
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HeroBackgroundView, 0, 0)
        try {
            backgroundColor = typedArray.getColor(
                R.styleable.HeroBackgroundView_heroBackgroundColor,
                Color.parseColor("#ECF0F2")
            )
            minWidth = typedArray.getDimensionPixelSize(R.styleable.HeroBackgroundView_heroMinWidth,
                DpConverter.dpToPx(70f, context).toInt()
            )
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val sx = measuredHeight.toFloat()
        // The gradient ends 80 px across (negative in right-to-left layouts) and measuredHeight
        // down. White holds to 35 % and blends into backgroundColor by 70 %, and CLAMP keeps that
        // colour beyond.
        val sy = if (layoutDirection == LAYOUT_DIRECTION_RTL) -1f * 80f else 80f

        gradient = LinearGradient(
            0f, 0f, sy, sx,
            intArrayOf(
                Color.WHITE,
                Color.WHITE,
                backgroundColor,
            ),
            floatArrayOf(0f, .35f, .7f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val isRTL = layoutDirection == LAYOUT_DIRECTION_RTL

        val w = width * 1f
        val h = height * 1f - DpConverter.dpToPx(1f, context)
        // With width 1000 and h 400, the sloped side sits at 294.9; wider views can push this
        // below minWidth, which then replaces it.
        var min = h - .1051f * w

        min = if (min < minWidth) minWidth.toFloat() else min


        if (!isRTL) {
            path.reset()
            path.moveTo(0f, 0f) // Top left
            path.lineTo(0f, h) // Bottom left
            path.lineTo(w, min) // Bottom right
            path.lineTo(w, 0f) // Top right
            path.close()
        } else {
            path.reset()
            path.moveTo(0f, 0f) // Top left
            path.lineTo(0f, min) // Bottom left
            path.lineTo(w, h) // Bottom right
            path.lineTo(w, 0f) // Top right
            path.close()
        }

        // gradient stays null until onSizeChanged runs, so no shader is set before then.
        gradient?.let { paint.shader = it }
        canvas.drawPath(path, paint)


    }
}
