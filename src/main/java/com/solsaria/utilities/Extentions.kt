@file:JvmName("ExtentionsKt")

package com.solsaria.utilities

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Random

import kotlin.ranges.ClosedRange
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

// Shortens the string to about n characters by replacing its middle part with "..."
fun String?.truncateMiddle(n: Int): String? {
    if (this == null) return null
    if (length <= n) return this
    // Keeps mid characters from each end around "...": "abcdefghij".truncateMiddle(4) gives
    // "ab...ij", so the result is up to three characters longer than n.
    val mid = n / 2
    return replaceRange(mid, length - mid, "...")
}

// Helper to convert dp to Pixel
// Usage: val padding = dpToPx(16)
fun dpToPx(dp: Int): Int {
    // Uses the system display density rather than a Context, and truncates toward zero: 3 dp at
    // density 2.625 is 7.875, which becomes 7.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Negative values never reach the M or K branches, so -2_500 is printed in full. Grouping
 * separators follow the default locale.
 */
fun Int.formatCount(): String {
    return try {
        // Define formatters for whole numbers and decimals
        val decimalFormat =
            NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 2 // Show up to 2 decimals
                minimumFractionDigits = 0 // Hide trailing .00
            }

        val wholeFormat =
            NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 0 // NO decimals for values below a thousand
                minimumFractionDigits = 0
            }

        when {
            // Case 1: Millions
            this >= 1_000_000 -> {
                val num = BigDecimal.valueOf(this.toLong(), 6)
                "${decimalFormat.format(num)}M"
            }

            // Case 2: Thousands
            this >= 1_000 -> {
                val num = BigDecimal.valueOf(this.toLong(), 3)
                "${decimalFormat.format(num)}K"
            }

            // Case 3: Hundreds and below
            else -> wholeFormat.format(this) // Uses integer format (no decimals)
        }
    } catch (e: Exception) {
        "-"
    }
}

/**
 * Any failure from ContextCompat.getDrawable, such as an unknown resource id, becomes null instead
 * of an exception.
 */
fun Context.getDrawableSafe(drawableRes: Int): Drawable? =
    runCatching { ContextCompat.getDrawable(this, drawableRes) }.getOrNull()

@JvmName("getDrawableSafeOf")
fun getDrawableSafe(context: Context, drawableRes: Int): Drawable? = context.getDrawableSafe(drawableRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = getDrawableSafe(drawableRes)

@Suppress("DEPRECATION")
fun hideKeyboardForActivity(activity: Activity?) {
    // Does nothing when the activity is null or no view in it has focus.
    val view = activity?.currentFocus
    if (view != null) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

@Suppress("DEPRECATION")
fun hideKeyboardForView(
    context: Context,
    view: View,
) {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun ViewGroup.inflateView(
    layoutResId: Int,
    root: ViewGroup = this,
    attachToRoot: Boolean = false,
): View = LayoutInflater.from(context).inflate(layoutResId, root, attachToRoot)

/**
 * Parses the date string with the given pattern and formats it back with the same pattern.
 *
 * Usage example:
 *
 * ```kotlin
 * val formattedDate = "2024-11-14T09:40:31Z".formatDate() // "2024-11-14"
 * ```
 *
 * @param pattern The date format used for parsing and output (default is "yyyy-MM-dd")
 * @return The formatted date string, or null if the receiver is null or parsing fails
 */
fun String?.formatDate(pattern: String = "yyyy-MM-dd"): String? {
    if (this == null) return null
    // A new instance per call, since SimpleDateFormat keeps mutable state. It uses the default
    // locale and is lenient, so "2024-13-01" rolls over to "2025-01-01".
    val fmt = SimpleDateFormat(pattern)
    return try {
        // parse reads only as much as the pattern matches. Trailing text such as "T09:40:31Z" is
        // ignored, and only the date part is formatted back.
        fmt.format(fmt.parse(this))
    } catch (e: ParseException) {
        null
    }
}

// Parses range string like {"min":0.01} or {"max":10} or {}
// Usage: """{"min":10, "max":20}""".parseRange() -> Pair(10.0, 20.0)
// Usage: """{"min":0.1}""".parseRange() -> Pair(0.1, null)
fun String.parseRange(): Pair<Double?, Double?> {
    if (isBlank()) return Pair(null, null)

    // Malformed JSON, or a non-numeric "min" or "max", throws here instead of giving nulls.
    val json = Gson().fromJson(this, JsonObject::class.java)
    // An explicit JSON null counts as absent. A numeric string such as "5" still reads as 5.0.
    val min = if (json.has("min") && !json.get("min").isJsonNull) json.get("min").asDouble else null
    val max = if (json.has("max") && !json.get("max").isJsonNull) json.get("max").asDouble else null

    return Pair(min, max)
}

// Generate random number in range
// Usage: (1..10).randomInRange() -> Returns a random Int between 1 and 10
fun ClosedRange<Int>.randomInRange(): Int = Random().nextInt((endInclusive + 1) - start) + start

/**
 * Suspend version of removeAllCookies() that returns whether cookies were removed.
 *
 * Usage
 * ```kotlin
 * scope.launch {
 *     val removed = CookieManager.getInstance().removeAllCookiesSuspend()
 * }
 * ```
 *
 * @return true if there were any cookies to remove, false otherwise.
 */
suspend fun CookieManager.removeAllCookiesSuspend(): Boolean =
    suspendCancellableCoroutine { cont ->
        removeAllCookies { result: Boolean ->
            // Resume only if the coroutine is still active
            if (cont.isActive) cont.resume(result)
        }
    }

/**
 * Removes the underline from all URL spans in this TextView.
 *
 * Usage
 * ```kotlin
 * textView.stripUnderlines()
 * ```
 *
 * This function processes the text of the TextView and removes any URL underline formatting,
 * ensuring that all links are displayed without underlines.
 *
 */
fun TextView.stripUnderlines() {
    // The copy lets setSpan work even when the current text is an immutable Spanned.
    val spanned = SpannableString(this.text)
    val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)

    for (span in spans) {
        val url = span.url

        val customSpan =
            object : URLSpan(url) {
                override fun updateDrawState(ds: TextPaint) {
                    // super applies URLSpan's link colour and underline first, so the underline
                    // must be cleared after it.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

        spanned.setSpan(
            customSpan,
            spanned.getSpanStart(span),
            spanned.getSpanEnd(span),
            0,
        )
    }

    // The spans were changed on a copy, so the TextView only shows them once the copy is assigned
    // back.
    this.text = spanned
}

/**
 * Sets the bias of a view within a ConstraintLayout.
 *
 * Usage
 * ```kotlin
 * layout.setBias(R.id.view_id, 0.25f)
 * ```
 *
 * @param targetViewId The ID of the view for which to set the bias.
 * @param bias The bias value, ranging from 0.0f to 1.0f.
 */
fun ConstraintLayout.setBias(
    targetViewId: Int,
    bias: Float,
) = ConstraintSet()
    .apply {
        // Copying the current constraints of every child means applyTo changes only what is set
        // after this call.
        clone(this@setBias)
        setHorizontalBias(targetViewId, bias)
    }.applyTo(this)

/**
 * Extension property that converts any object to its JSON string representation using Gson.
 *
 * Usage
 * ```kotlin
 * val jsonString = myObject.toJson
 * ```
 *
 * @receiver The object to be converted to JSON. Can be null.
 * @return JSON string representation of the receiver object. Returns "null" if the receiver is null.
 */
val Any?.toJson: String get() = Gson().toJson(this)
