package geometry.utils

import kotlin.math.max
import kotlin.math.pow

/**
 * Formats the float number by using just enough decimal places for precision when needed.
 *
 * @param decimals Maximum number of decimal places allowed.
 */
fun Float.formatRounded(decimals: Int): String {
    return when {
        isNaN() -> "NaN"
        isInfinite() -> {
            if (this < 0f) {
                "-Infinity"
            } else {
                "Infinity"
            }
        }
        else -> {
            // Negative decimals are treated as zero.
            val precision = max(decimals, 0)
            val multiplier = 10.0.pow(precision).toFloat()
            var rounded = (this * multiplier).toInt()
            // toInt truncates, so a remainder of at least half rounds away from zero: 2.5 with 0 decimals
            // gives 2, then 3.
            if (this * multiplier - rounded >= 0.5f) {
                rounded++
            } else if (this * multiplier - rounded <= -0.5f) {
                rounded--
            }
            (rounded / multiplier).run {
                // With zero decimals the result prints as an integer, "3" rather than "3.0".
                if (precision > 0)
                    toString()
                else
                    toInt().toString()
            }
        }
    }
}
