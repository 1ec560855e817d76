package colors

import androidx.core.graphics.ColorUtils

/**
 * Mixes two ARGB colours; ratio 0 gives [from], 1 gives [to].
 */
object ColorMixer {
    fun blend(from: Int, to: Int, ratio: Float): Int = ColorUtils.blendARGB(from, to, ratio)
}
