/*
 * Tabulates which area units each unit system offers and how many decimals each unit shows. The
 * three named area types list the larger unit first, then the square unit, and the "*" entry lists
 * only the square unit. Hectare and Acre get two decimals, and "*" gets zero.
 */
package app.details.areas

import com.solsaria.ui.details.areas.UnitSystem

internal object UnitConversionTable {

    // Standard area types
    private val areaTypes = listOf("land", "garden", "total")

    // Unit-system-specific units for each area type
    val unitsBySystem: Map<UnitSystem, Map<String, List<String>>> = mapOf(
        UnitSystem.Metric to (
                mapOf("*" to listOf("SquareMeter")) +
                        areaTypes.associateWith { listOf("Hectare", "SquareMeter") }
                ),
        UnitSystem.Imperial to (
                mapOf("*" to listOf("SquareFoot")) +
                        areaTypes.associateWith { listOf("Acre", "SquareFoot") }
                )
    )

    // Decimal precision per unit
    val areaFactors: Map<String, Int> = mapOf(
        "*" to 0,
        "Hectare" to 2,
        "Acre" to 2
    )

    const val MAX_DECIMALS = 8
}
