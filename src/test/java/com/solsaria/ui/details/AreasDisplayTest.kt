/*
 * Builds AreaDisplayHelper from three unit variants, with square metres as the listing's own unit
 * and regional settings that differ only by country, and checks the string shown for each surface
 * key.
 */
package com.solsaria.ui.details

import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.ui.details.areas.AreaDisplayHelper
import com.solsaria.ui.details.areas.AreaVariantUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The details page's surfaces: shown in the region's unit, with the listing's own value beside a conversion. */
class AreasDisplayTest {
    /**
     * Each variant maps surface keys to values in its own unit; the three variants hold the same
     * two surfaces, converted.
     */
    private val m2 = AreaVariantUi("SquareMeter", "m²", mapOf("land" to 1234.0, "living" to 85.5))
    private val ha = AreaVariantUi("Hectare", "ha", mapOf("land" to 0.1234, "living" to 0.00855))
    private val sqft = AreaVariantUi("SquareFoot", "sq ft", mapOf("land" to 13282.6, "living" to 920.31))

    private fun areas(country: String) = AreaDisplayHelper(listOf(ha, sqft, m2), m2,
        RegionalSettingsHolder(RegionalSettings("en", country, "en-$country", "CHF")))

    @Test
    fun metricRegionShowsLandInHectaresAndOtherSurfacesInSquareMetres() {
        val areas = areas("CH")
        // Under CH, land is shown in hectares, with 0.1234 rounded to 0.12 and the own 1234 m²
        // beside it; living 85.5 rounds to 86 and gets no bracket, since its shown unit is already
        // m².
        assertEquals("0.12 ha (1234 m²)", areas.displayValue("land"))
        assertEquals("86 m²", areas.displayValue("living"))
        // A key that no variant holds gives null.
        assertNull(areas.displayValue("garden"))
    }

    @Test
    fun usShowsSquareFeetWithTheOriginalSquareMetres() {
        val areas = areas("US")
        // Under US, 13282.6 rounds to 13283 sq ft and 920.31 to 920, each with its square metres
        // in brackets.
        assertEquals("13283 sq ft (1234 m²)", areas.displayValue("land"))
        assertEquals("920 sq ft (86 m²)", areas.displayValue("living"))
    }
}
