/*
 * Holds the three rendered sections of area details, plus variants, which only hasItems reads.
 */
package com.solsaria.ui.details.areas

import com.solsaria.ui.details.tools.KeyValueItem

data class AreasInfo(
    val spaces: List<KeyValueItem>,
    val detailedAreas: List<DetailedAreaItem>,
    val surfaces: List<KeyValueItem>,
    val variants: List<AreaVariantUi> = emptyList()
) {

    companion object {

        /**
         * A getter, so every access builds a new empty instance.
         */
        val EMPTY: AreasInfo
            get() = AreasInfo(emptyList(), emptyList(), emptyList())
    }

    fun hasItems(): Boolean {
        return spaces.isNotEmpty() ||
                detailedAreas.isNotEmpty() ||
                surfaces.isNotEmpty() ||
                variants.isNotEmpty()
    }
}
