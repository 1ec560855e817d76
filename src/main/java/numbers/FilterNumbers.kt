package numbers

import units.ftFromM

/**
 * The value a filter field shows for a stored area bound (square metres), in square feet.
 */
fun getAreaFilter(area: Double): Int = area.ftFromM()

/**
 * The value a filter field shows for a stored price bound: prices are kept as entered.
 */
fun getPriceFilter(price: Int): Int = price

fun Int.convertPrice(): Int = getPriceFilter(this)
