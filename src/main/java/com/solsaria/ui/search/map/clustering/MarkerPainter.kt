/*
 * Renders map marker bitmaps: a round cluster badge with a count, and a pill-shaped price tag,
 * each with a blurred drop shadow. Both public builders create a fresh anti-aliased Paint and size
 * everything in dp through the dpToPx extension. They draw onto a new Bitmap through a Canvas,
 * saving and translating it so the shadow and the fill share one shape but sit at different
 * offsets. The text helpers set paint style, typeface and size before measuring or drawing, so the
 * Paint's text state comes from them. The price tag first measures its label and then sizes the
 * bitmap, and it may paint concentric rings under the body when the price is approximate.
 */
package com.solsaria.ui.search.map.clustering

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.solsaria.R

import javax.inject.Inject

import kotlin.math.max

class MarkerPainter @Inject constructor(
        private val context: Context
) {

    /**
     * Draws text centred in a size-by-size square, where size is in px, and always uses a 14dp
     * text size whatever size is passed. The vertical position uses the height of "Ex" rather than
     * of the text, so labels with or without descenders share one baseline. With size 84, an "Ex"
     * height of 20 and a text width of 41, x = 42 - 20 = 22 and the baseline is 42 + 10 = 52.
     */
    private fun drawLabel(
            text: String,
            size: Int,
            color: Int,
            paint: Paint,
            resources: Resources,
            canvas: Canvas
    ) {
        with(paint) {
            this.color = color
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT
            textSize = resources.dpToPx(14).toFloat()
        }

        val bounds = Rect()
        paint.getTextBounds("Ex", 0, 2, bounds)
        val width = paint.measureText(text).toInt()
        canvas.drawText(
                text,
                (size / 2.0f - width / 2),
                size / 2.0f + bounds.height() / 2,
                paint
        )
    }

    /**
     * Prepares the paint for text at textSize dp without touching its colour. It returns the
     * label's advance width in px as x and the height of "Ex" as y, and the price icon sizes its
     * body and places its baseline from these two values.
     */
    private fun measureLabel(paint: Paint, textSize: Int, label: String): Point {
        with(paint) {
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT
            this.textSize = context.resources.dpToPx(textSize).toFloat()
        }

        val bounds = Rect()
        paint.getTextBounds("Ex", 0, 2, bounds)

        return Point(paint.measureText(label).toInt(), bounds.height())
    }

    /**
     * Converts dp to px with the screen density, so at density 2.0, 14dp gives 28f. As a member
     * extension it can only be called where a MarkerPainter is in scope.
     */
    fun Resources.dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                displayMetrics
        )
    }

    /**
     * Builds a square cluster badge: a 42dp circle with a 4dp pad on each side, so at density 2
     * the bitmap is 84 + 16 = 100px wide. baseColor fills the circle, and the default -1 is opaque
     * white as an ARGB int, while the label is always black.
     */
    fun createClusterIcon(
            textCount: String,
            baseColor: Int = -1
    ): Bitmap {
        val resources = context.resources
        val paint = Paint()
        paint.isAntiAlias = true

        val size = resources.dpToPx(42)
        val pad = resources.dpToPx(4)

        // ARGB_4444 keeps the transparent area around the circle while using two bytes per pixel
        // instead of the four of ARGB_8888.
        val bitmap = Bitmap.createBitmap(
                resources.displayMetrics,
                (size + 2 * pad).toInt(),
                (size + 2 * pad).toInt(),
                Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        val half = size / 2f

        // ---------- shadow ----------
        with(paint) {
            color = ContextCompat.getColor(context, R.color.marker_price_shadow_color)
        }
        canvas.save()
        // The shadow circle lands 1px right and 3px down of where the fill will sit, with a 6px
        // blur around it.
        canvas.translate(1f + pad, 3f + pad)

        paint.maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)
        canvas.drawCircle(half, half, half, paint)

        // The mask filter is cleared here so the circle and label that follow are drawn sharp.
        paint.maskFilter = null
        canvas.restore()

        // ---------- circle ----------
        canvas.save()
        canvas.translate(pad.toFloat(), pad.toFloat())

        with(paint) {
            style = Paint.Style.FILL_AND_STROKE
            color = baseColor
            strokeWidth = 0f
        }

        canvas.drawCircle(
                half,
                half,
                half,
                paint
        )

        // The canvas is still translated by pad, so centring the label in the size square puts it
        // in the middle of the circle.
        drawLabel(
                textCount,
                size.toInt(),
                Color.BLACK,
                paint,
                resources,
                canvas
        )
        canvas.restore()

        return bitmap
    }

    /**
     * Builds a pill-shaped price tag in ARGB_8888. The body is the measured text plus 6dp on each
     * side (at least 30dp wide) and 5dp above and below. The bitmap adds a 1dp margin and 2dp of
     * shadow room per side, and in each direction it is never smaller than 100dp plus the shadow
     * room.
     */
    fun createPriceIcon(
            price: String,
            baseColor: Int = -1,
            isApproximate: Boolean = false
    ): Bitmap {
        val resources = context.resources
        val paint = Paint()
        paint.isAntiAlias = true

        val pad = resources.dpToPx(6)
        val verticalPad = resources.dpToPx(5)
        val minWidth = resources.dpToPx(30)
        val shadow = resources.dpToPx(2)

        // ---------- measure text ----------
        val textPoint = measureLabel(paint, 14, price)
        // Example in dp: a label 40 wide and 10 high gives a 52x20 body, and since 52 + 2 + 4 = 58
        // and 20 + 2 + 4 = 26 are both under 100, the bitmap becomes 104x104.
        var bodyWidth = max((textPoint.x + pad * 2).toFloat(), minWidth.toFloat())
        val bodyHeight = (textPoint.y + verticalPad * 2).toFloat()

        val margin = resources.dpToPx(1)

        var bitmapWidth = bodyWidth + margin * 2 + shadow * 2
        var bitmapHeight = bodyHeight + margin * 2 + shadow * 2

        if (bitmapWidth < resources.dpToPx(100)) {
            bitmapWidth = (resources.dpToPx(100) + shadow * 2)
        }

        if (bitmapHeight < resources.dpToPx(100)) {
            bitmapHeight = (resources.dpToPx(100) + shadow * 2)
        }

        // ---------- bitmap ----------
        val bitmap = Bitmap.createBitmap(
                resources.displayMetrics,
                bitmapWidth.toInt(),
                bitmapHeight.toInt(),
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // ---------- body rect ----------
        val body = RectF(
                0f,
                0f,
                bodyWidth,
                bodyHeight
        )

        // Centres the body in the bitmap, shifted by the margin. For the 104x104 case with a 52x20
        // body, the offset is 1 + 52 - 26 = 27 across and 1 + 52 - 10 = 43 down.
        body.offset(
                margin + bitmapWidth / 2f - bodyWidth / 2f,
                margin + bitmapHeight / 2f - bodyHeight / 2f
        )

        // Using half the height as the corner radius turns the short ends into semicircles.
        val cornerRadius = body.height() / 2f

        // The rings are drawn first, so the shadow and the body paint over them. With the 100dp
        // minimum the 50dp-radius ring fits: in the example its centre is 53dp from each edge of a
        // 104dp bitmap.
        if (isApproximate) {
            drawApproximateMarker(
                    body.centerX(),
                    body.centerY(),
                    body.width(),
                    body.height(),
                    paint,
                    canvas
            )
        }

        // ---------- shadow ----------
        with(paint) {
            color = baseColor
            style = Paint.Style.FILL_AND_STROKE
            // With FILL_AND_STROKE, the margin-wide stroke grows the shadow shape by half the
            // margin beyond the body outline.
            strokeWidth = margin.toFloat()
            color = ContextCompat.getColor(context, R.color.marker_price_shadow_color)
        }

        canvas.save()
        // Because the fill is later translated by shadow alone, this shadow ends up 1px right and
        // 3px down of the body, blurred by 6px.
        canvas.translate(1f + shadow, 3f + shadow)

        paint.maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)
        canvas.drawRoundRect(
                body,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint
        )
        canvas.restore()

        // ---------- fill ----------
        paint.color = baseColor
        // Clearing the blur keeps the body and text sharp, and the canvas stays translated by
        // shadow for both.
        paint.maskFilter = null

        canvas.save()
        canvas.translate(shadow, shadow)

        canvas.drawRoundRect(
                body,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint
        )

        // ---------- text ----------
        paint.color = if (baseColor == -0x1000000) -0x1 else -0x1000000
        // FILL keeps the glyphs from being thickened by the margin stroke width still on the
        // paint, and the text size is still the 14dp set in measureLabel.
        paint.style = Paint.Style.FILL
        paint.typeface = Typeface.DEFAULT

        // Text is white only when baseColor is exactly opaque black (-0x1000000). Every other
        // colour gets black text. The baseline sits verticalPad below the text-height line from the
        // body top.
        canvas.drawText(
                price,
                body.left + (body.width() / 2f - textPoint.x / 2),
                body.top + textPoint.y + verticalPad,
                paint
        )
        canvas.restore()

        return bitmap
    }

    /**
     * Paints three filled circles of radius 18, 34 and 50dp in the premium background colour,
     * centred on the given point. It leaves that colour on the shared paint, which the price
     * icon's next block replaces.
     */
    private fun drawApproximateMarker(
            startX: Float,
            startY: Float,
            width: Float,
            height: Float,
            paint: Paint,
            canvas: Canvas
    ) {
        paint.color = ContextCompat.getColor(context, R.color.colorPremiumBackground)
        canvas.drawCircle(startX, startY, context.resources.dpToPx(18), paint)
        canvas.drawCircle(startX, startY, context.resources.dpToPx(34), paint)
        canvas.drawCircle(startX, startY, context.resources.dpToPx(50), paint)
        canvas.save()
    }
}
