/*
 * Copies a Compose SpanStyle onto an Android text paint and returns whatever the paint cannot
 * hold. applySpanStyle sets size, typeface, locale, font features, geometric transform, color,
 * brush, shadow, decoration, draw style and letter spacing in that order. It then passes letter
 * spacing, background and baseline shift to buildExtraSpanStyle, which keeps only the non-default
 * ones for the caller to apply as spans. applyTextMotion sets subpixel and hinting state
 * separately, and safeBlurRadius keeps a blur radius above zero. The file-level suppression lets
 * this code reach Compose's internal AndroidTextPaint and LocaleListHelperMethods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.ui.text.platform.extensions.LocaleListHelperMethods
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Size and transform must be set before letter spacing, because sp letter spacing is divided by
 * the final textSize times textScaleX. The lint suppression covers the API 24 locale call, which
 * the SDK check guards. requiresLetterSpacing decides whether sp letter spacing is also returned
 * to the caller.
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
        // Sp sizes become pixels through the density, so at density 2 and font scale 1, 14.sp
        // becomes 28px.
        style.fontSize.type == TextUnitType.Sp -> {
            val fontSize = with(density) { style.fontSize.toPx() }
            setTextSize(fontSize)
        }
        // Em sizes scale the paint's current size, so 1.5.em on a 20px paint gives 30px. An
        // unspecified size matches neither branch and leaves the size unchanged.
        style.fontSize.type == TextUnitType.Em -> {
            val fontSize = textSize * style.fontSize.value
            setTextSize(fontSize)
        }
    }
    // A typeface is resolved only when family, weight or style is set. A missing weight or style
    // falls back to Normal, and synthesis falls back to All.
    if (style.needsTypeface()) {
        setTypeface(
            resolveTypeface(
                style.fontFamily,
                style.fontWeight ?: FontWeight.Normal,
                style.fontStyle ?: FontStyle.Normal,
                style.fontSynthesis ?: FontSynthesis.All
            )
        )
    }
    // Nothing is done when the style has no locales or already uses the current ones.
    if (style.localeList != null && style.localeList != LocaleList.current) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListHelperMethods.setTextLocales(this, style.localeList!!)
        } else {
            // Before API 24 the paint holds a single locale, so the first entry is used, or the
            // current locale when the list is empty.
            setTextLocale(
                style.localeList!!.let {
                    return@let if (it.isEmpty()) Locale.current else it[0]
                }.platformLocale
            )
        }
    }
    // An empty settings string is skipped rather than set.
    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        setFontFeatureSettings(style.fontFeatureSettings)
    }
    if (style.textGeometricTransform != null &&
        style.textGeometricTransform != TextGeometricTransform.None
    ) {
        // Scale multiplies and skew adds onto the paint's existing values, so a scaleX of 0.5 on a
        // paint already at 2.0 gives 1.0.
        setTextScaleX(textScaleX * style.textGeometricTransform!!.scaleX)
        setTextSkewX(textSkewX + style.textGeometricTransform!!.skewX)
    }
    setColor(style.color)
    setBrush(style.brush, Size.Unspecified, style.alpha)
    setShadow(style.shadow)
    setTextDecoration(style.textDecoration)
    setDrawStyle(style.drawStyle)

    // Apply letter spacing
    if (style.letterSpacing.type == TextUnitType.Sp &&
        style.letterSpacing.value != 0.0f
    ) {
        // Paint letter spacing is in ems, so pixels are divided by textSize times textScaleX. For
        // example, 2.sp at density 2 is 4px, which with textSize 20 and textScaleX 1 is 0.2 em.
        // The zero check keeps this from dividing by zero.
        val letterSpacingPx = with(density) { style.letterSpacing.toPx() }
        if (textSize * textScaleX != 0.0f) {
            setLetterSpacing(letterSpacingPx / (textSize * textScaleX))
        }
    } else if (style.letterSpacing.type == TextUnitType.Em) {
        // Em spacing is already in the unit the paint expects.
        setLetterSpacing(style.letterSpacing.value)
    }

    // Background and baseline shift are never set on the paint here, so they reach the returned
    // style whenever they are non-default.
    return buildExtraSpanStyle(style.letterSpacing, requiresLetterSpacing, style.background, style.baselineShift)
}

/** Returns a [SpanStyle] with what could not be applied to the paint, or null if there is nothing left. */
private fun buildExtraSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?,
): SpanStyle? {
    // Em spacing is dropped because the paint already holds it, and zero spacing is dropped
    // because it changes nothing.
    @Suppress("NAME_SHADOWING")
    // letter spacing in sp is only kept when the caller requires it
    val letterSpacing =
        if (
            requiresLetterSpacing && letterSpacing.type == TextUnitType.Sp &&
            letterSpacing.value != 0.0f
        ) {
            letterSpacing
        } else {
            TextUnit.Unspecified
        }
    // Transparent counts as no background, so it never forces a span on its own.
    val background = if (background == Color.Unspecified || background == Color.Transparent) {
        Color.Unspecified
    } else {
        background
    }

    // A shift equal to BaselineShift.None counts as none.
    val baselineShift = if (
        baselineShift == null || baselineShift == BaselineShift.None
    ) {
        null
    } else {
        baselineShift
    }

    // Null comes back only when all three are at their defaults, which lets callers skip adding a
    // span.
    return if (
        letterSpacing != TextUnit.Unspecified ||
        background != Color.Unspecified ||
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

/**
 * True when family, style or weight is set. Synthesis alone does not count, so a style with only
 * synthesis keeps the paint's current typeface.
 */
internal fun SpanStyle.needsTypeface() =
    this.fontFamily != null || this.fontStyle != null || this.fontWeight != null

/**
 * A null motion is treated as TextMotion.Static. The subpixel flag is either set or cleared, so an
 * earlier setting on a reused paint does not carry over.
 */
internal fun AndroidTextPaint.applyTextMotion(textMotion: TextMotion?) {
    val resolvedTextMotion = textMotion ?: TextMotion.Static

    // apply subpixelText
    if (resolvedTextMotion.subpixelTextPositioning) {
        flags = flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags = flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // apply linearity; only the linear mode changes the flags, the others only read them
    val linearity = resolvedTextMotion.linearity
    // Linear mode adds the linear flag and turns hinting off. FontHinting turns hinting on, and
    // None turns it off.
    if (linearity == TextMotion.Linearity.Linear) {
        flags = flags or Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    } else if (linearity == TextMotion.Linearity.FontHinting) {
        flags
        hinting = Paint.HINTING_ON
    } else if (linearity == TextMotion.Linearity.None) {
        flags
        hinting = Paint.HINTING_OFF
    } else {
        flags
    }
}

/** A blur radius of 0 is replaced by [Float.MIN_VALUE]. */
internal fun safeBlurRadius(blurRadius: Float) =
    if (blurRadius == 0f) {
        // A radius of 0 would make Paint.setShadowLayer remove the shadow. The smallest positive
        // float keeps the shadow while drawing it unblurred.
        Float.MIN_VALUE
    } else {
        blurRadius
    }
