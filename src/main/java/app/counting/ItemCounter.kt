/*
 * Contract for anything that reports a single integer count.
 */
package app.counting

interface ItemCounter {
    fun count(): Int
}
