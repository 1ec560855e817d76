package extensions

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable [drawableRes] drawn at the size of the dimensions [widthRes] x [heightRes], so that
 * intrinsic-bounds users (compound drawables) show it at that size; null if it can't be loaded.
 */
fun Context.loadDrawableScaledToDimens(
    @DrawableRes drawableRes: Int,
    @DimenRes widthRes: Int,
    @DimenRes heightRes: Int
): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableRes) ?: return null
    val width = resources.getDimensionPixelSize(widthRes)
    val height = resources.getDimensionPixelSize(heightRes)
    return BitmapDrawable(resources, drawable.toBitmap(width, height))
}
