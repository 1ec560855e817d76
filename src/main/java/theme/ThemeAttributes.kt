package theme

import android.content.Context
import android.util.TypedValue

/**
 * The resolved value (a colour, for colour attributes) of a theme attribute of this context's
 * theme, or 0 when the theme does not define it.
 */
fun Context.getThemeAttributeValue(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}

@JvmName("themeAttributeValueOf")
fun getThemeAttributeValue(context: Context, attr: Int): Int = context.getThemeAttributeValue(attr)
