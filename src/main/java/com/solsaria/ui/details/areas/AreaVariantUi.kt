/*
 * One unit's area values, keyed by area name, with onlyAreas empty by default.
 */
package com.solsaria.ui.details.areas

data class AreaVariantUi(
    val unitId: String,
    val unitName: String,
    val surfaces: Map<String, Double>,
    val onlyAreas: Map<String, Double> = emptyMap()
)
