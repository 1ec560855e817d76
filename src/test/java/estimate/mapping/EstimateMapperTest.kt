/*
 * Maps property details to the properties API's DTO and back with a DtoMapper built from the
 * Robolectric application and fixed regional settings ending in CHF. A fully filled
 * PropertyDetails must keep its country and valuation currency in the DTO and map back equal. A
 * bare one must get an origin and whole bedroom and bathroom counts.
 */
package estimate.mapping

import com.google.gson.Gson
import com.solsaria.data.api.auth_network.RoomsCountDto
import com.solsaria.features.estimate.domain.models.ExpectedPrice
import com.solsaria.features.estimate.domain.models.PriceGuess
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.domain.models.RoomsCount
import com.solsaria.features.estimate.domain.models.Valuation
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The valuation wizard's property on its way to the properties API and back. */
@RunWith(RobolectricTestRunner::class)
class EstimateMapperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same three parts make the mapper in ShortInfoMapperTest, so both tests map under
     * identical regional settings.
     */
    private val mapper = DtoMapper(
        ResourceManager(ContextHolder(app)),
        RegionalSettingsHolder(RegionalSettings("en", "CH", "en-CH", "CHF")),
        DebugSettingsHolder(app, Gson()),
    )

    @Test
    fun aPropertySentToTheApiReadsBackTheSame() {
        // Every field is set so that the equality check after the round trip covers each of them,
        // including the PowerBuyerWizard origin, which must survive unchanged.
        val details = PropertyDetails(
            id = 5, location = PropertyLocation("CH", "Zurich", "Main", "1", "8000", 47.37, 8.54, false, "place-1"),
            propertyType = "Apartment", numberOf = RoomsCount(3.5, 2.0, 1.0), area = PropertyArea(80.0, null, "SquareMeter"),
            price = PriceGuess(900000, "CHF"), expectedPrice = listOf(ExpectedPrice("CHF", "Sale", 950000)),
            latestValuation = Valuation(1, 5, "model", "2024-05-31", listOf(Valuation.Companion.ValuatedPrice(1f, 2f, 1.5f, "CHF", "Sale"))),
            origin = "PowerBuyerWizard", referer = "start", notificationsEnabled = true,
        )
        val dto = EstimateMapper.propertyDtoFromDetails(mapper, details)
        assertEquals("CH", dto.location?.countryISO)
        // The single valuated price carries its currency as currencyId in the DTO.
        assertEquals("CHF", dto.latestValuation?.price?.single()?.currencyId)
        // Data class equality, so one changed field, element or number anywhere in the details
        // fails the round trip.
        assertEquals(details, EstimateMapper.propertyDetailsFromDto(mapper, dto))
    }

    @Test
    fun aNewPropertyGetsTheWizardOriginAndWholeCounts() {
        // Only the counts are set. Rooms stay 3.5, but bedrooms 2.7 and bathrooms 1.2 go out as 2
        // and 1, which means they are cut down rather than rounded.
        val dto = EstimateMapper.propertyDtoFromDetails(mapper, PropertyDetails(numberOf = RoomsCount(3.5, 2.7, 1.2)))
        // With no origin given, the DTO gets PropertyValuationWizard, while a set origin, as in
        // the first test, is kept.
        assertEquals("PropertyValuationWizard", dto.origin)
        assertEquals(RoomsCountDto(rooms = 3.5f, bedrooms = 2, bathrooms = 1), dto.numberOf)
    }
}
