/*
 * Resolves theme color attributes to colors or color state lists, and applies color state list
 * resources as background or image tints.
 */
package app.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun Context.getThemeColor(colorAttr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(colorAttr, typedValue, true)
    // Reads resourceId, so the attribute must reference a color resource rather than hold a
    // literal color.
    return ContextCompat.getColor(this, typedValue.resourceId)
}
fun Context.getThemeColorStateList(colorAttr: Int): ColorStateList {
    val typedValue = TypedValue()
    theme.resolveAttribute(colorAttr, typedValue, true)
    return ContextCompat.getColorStateList(this, typedValue.resourceId)!!
}

/**
 * Does nothing when context is null; res is a color state list resource id.
 */
fun View.setBackgroundTint(res: Int) {
    context?.let {
        backgroundTintList = ContextCompat.getColorStateList(it, res)
    }
}
fun ImageView.setImageTint(res: Int) {
    context?.let {
        imageTintList = ContextCompat.getColorStateList(it, res)
    }
}
