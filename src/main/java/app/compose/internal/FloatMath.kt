package app.compose.internal

import java.lang.Double.doubleToRawLongBits
import java.lang.Float.floatToRawIntBits

//
// NaN checks on the raw IEEE 754 bits: with the sign bit cleared, any value above the
// infinity pattern is a NaN.
//
@Suppress("INLINE_FROM_HIGHER_PLATFORM")
@PublishedApi
internal inline val Double.isNan: Boolean
    get() = doubleToRawLongBits(this) and Long.MAX_VALUE > 0x7ff0000000000000L
/**
 * Example: 0x7fc00000, a quiet NaN, exceeds 0x7f800000; infinity equals it, so it yields false.
 */
@Suppress("INLINE_FROM_HIGHER_PLATFORM")
@PublishedApi
internal inline val Float.isNan: Boolean
    get() = (floatToRawIntBits(this) and Int.MAX_VALUE) > 0x7f800000
