/*
 * Draws Compose Outline shapes onto a platform Canvas, and applies Compose Brush and DrawStyle
 * values to an android.graphics.Paint. The internal functions only forward to private
 * implementations. drawWithBrush changes the color, shader or alpha only while its draw lambda
 * runs, so an outline drawn inside that lambda uses them. applyDrawStyle changes the paint and
 * leaves the change in place.
 */
package app.compose.drawing

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import kotlin.math.round

internal fun Outline.drawOutline(canvas: Canvas, paint: Paint, xStart: Float, yCenter: Float, dir: Int) {
    drawOutlineShape(canvas, paint, xStart, yCenter, dir)
}

internal fun Paint.drawWithBrush(brush: Brush?, alpha: Float, size: Size, draw: () -> Unit) {
    applyBrush(brush, alpha, size, draw)
}

internal fun Paint.applyDrawStyle(style: DrawStyle) {
    applyStyle(style)
}

// Draws the outline from xStart, vertically centred on yCenter; dir sets the horizontal direction of the extent.
private fun Outline.drawOutlineShape(canvas: Canvas, paint: Paint, xStart: Float, yCenter: Float, dir: Int) {
    val x = xStart
    val t = yCenter
    return when (val o = this) {
        is Outline.Generic -> {
            canvas.save()
            // A generic path is drawn from its own origin, so the canvas is shifted to put its top
            // at yCenter minus half the bounds height. dir is not applied in this branch.
            canvas.translate(x, t - o.bounds.height / 2)
            val path = o.path
            // Canvas.drawPath needs the internalPath that only AndroidPath exposes, so any other
            // Path implementation throws.
            if (path !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            canvas.drawPath(path.internalPath, paint)
            canvas.restore()
        }
        is Outline.Rounded -> {
            val round = o.roundRect
            // A simple round rect has the same radius at every corner, so passing the top-left
            // radius to drawRoundRect reproduces the shape.
            if (round.isSimple) {
                val radius = round.topLeftCornerRadius.x
                // The right edge is x plus dir times the width. With x 10, width 40 and dir -1,
                // the right edge is -30, so the shape extends to the left.
                canvas.drawRoundRect(
                    x,
                    t - round.height / 2,
                    x + dir * round.width,
                    t + round.height / 2,
                    radius,
                    radius,
                    paint
                )
            } else {
                // Uneven corners need a path. The path is built at the origin and then placed by
                // translating the canvas, and as in the Generic branch, dir is ignored.
                val path = Path().apply { addRoundRect(round) }
                canvas.save()
                canvas.translate(x, t - round.height / 2)
                if (path !is AndroidPath) {
                    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                }
                canvas.drawPath(path.internalPath, paint)
                canvas.restore()
            }
        }
        is Outline.Rectangle -> {
            canvas.drawRect(x, t - o.rect.height / 2, x + dir * o.rect.width, t + o.rect.height / 2, paint)
        }
    }
}

/**
 * Takes alpha in the range 0 to 1 and scales it to 0–255 with round, so 0.5 becomes 128. A NaN
 * alpha leaves the paint's alpha as it is. Each branch saves what it changes, runs draw, and then
 * restores those values.
 */
private fun Paint.applyBrush(brush: Brush?, alpha: Float, size: Size, draw: () -> Unit) {
    when (brush) {
        null -> {
            val prevAlpha = alpha.takeIf { !it.isNaN() }?.let {
                val a = this.alpha
                this.alpha = round(it * 255.0f).toInt()
                a
            }
            draw()
            prevAlpha?.let { this.alpha = it }
        }
        is SolidColor -> {
            val prevColor = color
            color = brush.value.toArgb()
            val prevAlpha = alpha.takeIf { !it.isNaN() }?.let {
                // The saved alpha is read from prevColor, because assigning color on the line
                // above has already replaced the paint's alpha.
                val a = Color.alpha(prevColor)
                this.alpha = round(it * 255.0f).toInt()
                a
            }
            draw()
            color = prevColor
            prevAlpha?.let { this.alpha = it }
        }
        is ShaderBrush -> {
            val prevShader = shader
            val prevAlpha = alpha.takeIf { !it.isNaN() }?.let {
                val a = this.alpha
                this.alpha = round(it * 255.0f).toInt()
                a
            }
            // The shader is rebuilt from size on every call, so it matches the area being drawn.
            shader = brush.createShader(size)
            draw()
            shader = prevShader
            prevAlpha?.let { this.alpha = it }
        }
    }
}

/**
 * Fill sets only the style, so the width, miter, cap, join and path effect from an earlier Stroke
 * stay on the paint.
 */
private fun Paint.applyStyle(value: DrawStyle) {
    when (value) {
        Fill -> {
            style = Paint.Style.FILL
        }
        is Stroke -> {
            style = Paint.Style.STROKE
            strokeWidth = value.width
            strokeMiter = value.miter
            strokeCap = value.cap.toPaintCap()
            strokeJoin = value.join.toPaintJoin()
            pathEffect = value.pathEffect?.asAndroidPathEffect()
        }
    }
}
