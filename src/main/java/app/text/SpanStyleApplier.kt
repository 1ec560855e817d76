package app.text

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Applies to the paint what it can hold and returns the rest (letter spacing, background, baseline
 * shift) as a SpanStyle, or null when nothing is left. The NewApi suppression relies on the
 * SDK_INT check around the locale list call.
 */
@SuppressLint("NewApi")
internal fun AndroidTextPaint.applySpanStyle(
    style: SpanStyle,
    resolveTypeface: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
    ) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean,
): SpanStyle? {
    when {
        // Only the two unit types checked here change the text size; any other type leaves the
        // paint's current size in place.
        TextUnitType.g(TextUnit.g(style.k()), TextUnitType.b.b()) -> {
            val fontSize = density.G0(style.k())
            setTextSize(fontSize)
        }
        TextUnitType.g(TextUnit.g(style.k()), TextUnitType.b.a()) -> {
            // This unit scales the size already on the paint, so 2.0 on a 14px paint gives 28px.
            val fontSize = textSize * TextUnit.h(style.k())
            setTextSize(fontSize)
        }
    }
    // Resolution runs only when needsTypeface holds; absent values are replaced with defaults, so
    // the resolver always gets non-null weight, style and synthesis.
    if (style.needsTypeface()) {
        setTypeface(
            resolveTypeface(
                style.i(),
                style.n() ?: FontWeight.e.d(),
                FontStyle.c(style.l()?.i() ?: FontStyle.b.b()),
                FontSynthesis.e(style.m()?.m() ?: FontSynthesis.b.a())
            )
        )
    }
    if (style.p() != null && style.p() != LocaleList.s.a()) {
        // A whole locale list can be set only from Android N; older versions take one locale, the
        // first in the list or a default when the list is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TextPaintLocaleHelper.INSTANCE.setLocaleList(this, style.p()!!)
        } else {
            setTextLocale(
                style.p()!!.let {
                    return@let if (it.isEmpty()) Locale.b.a() else it.c(0)
                }.a()
            )
        }
    }
    // An empty string is skipped like null, so whatever setting the paint already has stays.
    if (style.j() != null && style.j() != "") {
        setFontFeatureSettings(style.j())
    }
    if (style.u() != null &&
        style.u() != TextGeometricTransform.c.a()
    ) {
        // Scale multiplies and skew adds onto the paint's current values, so applying a scale of
        // 1.5 twice gives 2.25.
        setTextScaleX(textScaleX * style.u()!!.b())
        setTextSkewX(textSkewX + style.u()!!.c())
    }
    this.f(style.g())
    this.e(style.f(), Size.b.a(), style.c())
    this.h(style.r())
    this.i(style.s())
    this.g(style.h())

    // Apply letter spacing
    if (TextUnitType.g(TextUnit.g(style.o()), TextUnitType.b.b()) &&
        TextUnit.h(style.o()) != 0.0f
    ) {
        val letterSpacingPx = density.G0(style.o())
        // Spacing is stored relative to size times scale, e.g. 2px on a 20px paint at scale 1
        // gives 0.1; with a zero divisor the spacing is left unchanged instead of becoming
        // infinite or NaN.
        if (textSize * textScaleX != 0.0f) {
            setLetterSpacing(letterSpacingPx / (textSize * textScaleX))
        }
    } else if (TextUnitType.g(TextUnit.g(style.o()), TextUnitType.b.a())) {
        // This unit is passed through as a ratio without conversion.
        setLetterSpacing(TextUnit.h(style.o()))
    }

    return buildExtraSpanStyle(style.o(), requiresLetterSpacing, style.d(), style.e())
}

/** Returns a [SpanStyle] with what could not be applied to the paint, or null if there is nothing left. */
private fun buildExtraSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?,
): SpanStyle? {
    @Suppress("NAME_SHADOWING")
    // letter spacing in sp is only kept when the caller requires it
    val letterSpacing =
        if (
            requiresLetterSpacing && TextUnitType.g(TextUnit.g(letterSpacing), TextUnitType.b.b()) &&
            TextUnit.h(letterSpacing) != 0.0f
        ) {
            letterSpacing
        } else {
            TextUnit.b.a()
        }
    // Both colors compared here collapse to the first, so the check below needs only one value to
    // mean no background.
    val background = if (background == Color.b.f() || background == Color.b.e()) {
        Color.b.f()
    } else {
        background
    }

    // A shift equal to BaselineShift.b.a() counts as none.
    val baselineShift = if (
        baselineShift == null || BaselineShift.e(baselineShift.h(), BaselineShift.b.a())
    ) {
        null
    } else {
        baselineShift
    }

    // Any remaining letter spacing, background or baseline shift yields a style with only those
    // three fields set.
    return if (
        letterSpacing != TextUnit.b.a() ||
        background != Color.b.f() ||
        baselineShift != null
    ) {
        SpanStyle(
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            background = background,
        )
    } else {
        null
    }
}

internal fun SpanStyle.needsTypeface() =
    this.i() != null || this.l() != null || this.n() != null

internal fun AndroidTextPaint.applyTextMotion(textMotion: TextMotion?) {
    val resolvedTextMotion = textMotion ?: TextMotion.c.a()

    // apply subpixelText
    if (resolvedTextMotion.c()) {
        // The flag is either set or cleared on every call, so the paint's earlier subpixel state
        // never carries over.
        flags = flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags = flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // apply linearity; only the linear mode changes the flags, the others only read them
    val linearity = resolvedTextMotion.b()
    if (TextMotion.Linearity.g(linearity, TextMotion.Linearity.b.b())) {
        flags = flags or Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    } else if (TextMotion.Linearity.g(linearity, TextMotion.Linearity.b.a())) {
        flags
        hinting = Paint.HINTING_ON
    } else if (TextMotion.Linearity.g(linearity, TextMotion.Linearity.b.c())) {
        flags
        hinting = Paint.HINTING_OFF
    } else {
        flags
    }
}

/** A blur radius of 0 is replaced by [Float.MIN_VALUE]. */
internal fun safeBlurRadius(blurRadius: Float) =
    if (blurRadius == 0f) {
        // The result is never zero; negative values pass through unchanged.
        Float.MIN_VALUE
    } else {
        blurRadius
    }
