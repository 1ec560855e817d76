/*
 * Copies a mutable rectangle's four edges into an immutable Compose Rect.
 */
package geometry.utils

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Rect

fun MutableRect.toRect(): Rect {
    return Rect(left = left, top = top, right = right, bottom = bottom)
}
