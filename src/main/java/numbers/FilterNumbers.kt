package numbers

import kotlin.math.roundToInt

/**
 * The value a metric filter field shows for a stored area bound: square metres, as stored.
 */
fun getAreaFilter(area: Double): Int = area.roundToInt()

/**
 * The value a filter field shows for a stored price bound: prices are kept as entered.
 */
fun getPriceFilter(price: Int): Int = price

fun Int.convertPrice(): Int = getPriceFilter(this)
