/*
 * Drives ValuationInteractor from the environment scope with no UI. The tests set the current
 * property details, save them, reload them to read the valuation and price history, and query
 * per-country and per-type step rules. The interactor holds the current details as shared state,
 * so each test sets them before saving or querying.
 */
package com.solsaria.features.estimate

import com.solsaria.BackendAppTest
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The valuation wizard's data side, as the app's environment scope provides it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ValuationFlowTest : BackendAppTest() {
    /**
     * Both streams are subscribed with no handlers when the test instance is built, before any
     * test step runs.
     */
    private val valuation = env<ValuationInteractor>().apply {
        getPropertyDetailsStream().subscribe()
        getPropertyListStream().subscribe()
    }

    @Test
    fun aValuedPropertyHasAPriceRangeAndAHistoryEntry() {
        valuation.setCurrentDetails(PropertyDetails(
            location = PropertyLocation(countryISO = "CH", city = "Geneva"), propertyType = "Apartment", area = PropertyArea(living = 80.0)
        ))
        // saveCurrentDetails gives back the saved details with their id. Setting them back makes
        // the id-less loadPropertyDetailsById and loadPriceHistory calls below work on that saved
        // property.
        valuation.setCurrentDetails(valuation.saveCurrentDetails().await())
        // The valuation's price is a list, and only its first entry is checked.
        val price = valuation.loadPropertyDetailsById()!!.await().latestValuation!!.price!!.first()
        assertTrue(price.min!! < price.avg!! && price.avg!! < price.max!!)
        // The history is expected to hold exactly one item, priced at the valuation's average.
        assertEquals(listOf(price.avg), valuation.loadPriceHistory()!!.await().items!!.map { it.price })
    }

    @Test
    fun stepRulesFollowTheCountryAndTypeOfTheProperty() {
        // A French house: four subtypes, a rooms counter with a maximum of 20, and no bathrooms
        // counter.
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "FR"), propertyType = "House"))
        assertEquals(listOf("Detached", "SemiDetached", "Terraced", "Villa"), valuation.getSubtypeOptions())
        assertTrue("the rooms count is off in France", valuation.hasRooms())
        assertFalse(valuation.hasBathrooms())
        assertEquals(20f, valuation.getRoomsValidation()!!.max)

        // A Swiss apartment gives a different subtype list, a bathrooms counter and a 10 m²
        // minimum living area.
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH"), propertyType = "Apartment"))
        assertEquals(listOf("Flat", "Penthouse", "Duplex", "Studio"), valuation.getSubtypeOptions())
        assertTrue("the bathrooms count is off in Switzerland", valuation.hasBathrooms())
        assertEquals(10f, valuation.getLivingAreaValidation().min)
        assertTrue(valuation.getSellingIntentValidation().oneOf!!.contains("SellAsap"))
        // The year field's maxLength is 4, so a four-digit year fits.
        assertEquals("a year's four digits can be typed", 4, valuation.getYearValidation().maxLength)
    }
}
