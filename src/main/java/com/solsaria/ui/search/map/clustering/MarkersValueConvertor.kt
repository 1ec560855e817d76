/*
 * Shortens counts above 9999 to whole thousands, so 12345 becomes "12K".
 */
package com.solsaria.ui.search.map.clustering

class MarkersValueConvertor {

    fun formatCount(v: Int): String {
        return if (v > 9999) {
            (v / 1000).toString() + "K"
        } else {
            v.toString()
        }
    }

}
