/*
 * Chooses which unit variant of an area value to show and turns it into display text. The
 * constructor resolves a unit system from the regional settings and fetches that system's ordered
 * unit ids for each key. displayValue walks those ids against the supplied variants and falls back
 * to the original variant when none match. When a different unit wins, it appends the original
 * reading in parentheses. The shared format rounds half-up to a per-unit decimal count and then
 * strips trailing zeros.
 */
package com.solsaria.ui.details.areas

import app.details.areas.UnitConversionTable
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import java.math.BigDecimal
import java.math.RoundingMode

class AreaDisplayHelper(
    private val variants: List<AreaVariantUi>,
    private val original: AreaVariantUi,
    unitSystemHolder: RegionalSettingsHolder
) {
    companion object {
        private val factorMap: Map<String, Int> =
            UnitConversionTable.areaFactors

        fun format(value: Number, unitId: String): String {
            // The decimal count comes from the unit's own entry, else the "*" entry, else 0. For
            // example, with 2 decimals, 12.345 becomes "12.35" and 12.0 becomes "12". With 0
            // decimals, 10 strips to 1E+1, which toPlainString prints as "10".
            val decimals = factorMap[unitId]
                ?: factorMap["*"]
                ?: 0
            return BigDecimal(value.toString())
                .setScale(decimals, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        }
    }

    private val unitSystem = UnitSystem.fromSettings(unitSystemHolder)
    /**
     * Throws a NullPointerException if the conversion table has no entry for the resolved system.
     */
    private val unitsByKey = UnitConversionTable.unitsBySystem[unitSystem]!!
    private val areaFactors = UnitConversionTable.areaFactors

    /**
     * Formats the value for [key] in the first preferred unit that has a variant,
     * appending the original value in parentheses when the units differ.
     */
    fun displayValue(
        key: String
    ): String? {

        // Keys missing from the table use the "*" list, and the call throws if that list is
        // missing too.
        val units = unitsByKey[key] ?: unitsByKey["*"]!!

        // Table order sets preference, and ids are compared ignoring case.
        val unit = units
            .mapNotNull { unitId ->
                variants.find {
                    it.unitId.equals(unitId, ignoreCase = true)
                }
            }
            .firstOrNull()
            ?: original

        // surfaces is checked before onlyAreas, and the result is null when neither map has the
        // key.
        val value =
            unit.surfaces[key]
            ?: unit.onlyAreas[key]
            ?: return null

        val main =
            formatValue(value, unit.unitId) + " " + unit.unitName

        // If the original lacks the key, only the chosen unit's text is returned, with no
        // parentheses.
        if (unit.unitId != original.unitId) {

            val origValue =
                original.surfaces[key]
                ?: original.onlyAreas[key]
                ?: return main

            val origStr =
                formatValue(origValue, original.unitId) + " " + original.unitName

            return "$main ($origStr)"
        }

        return main
    }

    private fun formatValue(value: Double, unitId: String): String {
        return format(value, unitId)
    }

}
