/*
 * Swaps two entries of an int list or a generic list in place through a temporary value. Both
 * indices must lie within the list, and equal indices leave it unchanged.
 */
package app.compose.internal

import androidx.collection.MutableIntList

/*
 * Swap the elements at index1 and index2 of the given list.
 */

internal fun swap(list: MutableIntList, index1: Int, index2: Int) {
    list.swapIntListElements(index1, index2)
}

internal fun <T> swap(list: MutableList<T>, index1: Int, index2: Int) {
    list.swapElements(index1, index2)
}

private fun MutableIntList.swapIntListElements(a: Int, b: Int) {
    val tmp = this[a]
    this[a] = this[b]
    this[b] = tmp
}

private fun <T> MutableList<T>.swapElements(a: Int, b: Int) {
    val tmp = this[a]
    this[a] = this[b]
    this[b] = tmp
}
