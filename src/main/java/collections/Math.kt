/*
 * Float helpers for a fast approximate cube root and for linear interpolation.
 */
package collections

inline public fun cubeRoot(x: Float): Float {
	// Initial estimate from the float bits, refined by two Newton iterations
	val r = java.lang.Float.intBitsToFloat(((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 0x2a510554)
	// Each Newton step computes r - (r - x/r²)/3.
	val r2 = r - (r - x / (r * r)) * 0.33333334f
	return r2 - (r2 - x / (r2 * r2)) * 0.33333334f
}

inline public fun lerp(start: Float, stop: Float, fraction: Float): Float =
	(1 - fraction) * start + fraction * stop

/**
 * For example, 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
 */
inline public fun lerpInt(start: Int, stop: Int, fraction: Float): Int =
	start + Math.round((stop - start).toDouble() * fraction).toInt()
