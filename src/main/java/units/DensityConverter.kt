/*
 * Converts sp and dp values into pixels as floats.
 */
package units

interface DensityConverter {
    fun spToPx(sp: Float): Float
    fun dpToPx(dp: Float): Float
}
