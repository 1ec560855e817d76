package geometry.utils

import androidx.compose.ui.geometry.Offset

// x goes into the high 32 bits, y into the low 32 bits.
fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
