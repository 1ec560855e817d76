/*
 * Runs the details mapper under Robolectric with English-Swiss settings in CHF and checks three
 * conversions. A listing response with its places and accounts becomes details. A listing price
 * becomes a PriceAmount, a PriceString or Hidden. A project's sale and rent ranges become one
 * display price.
 */
package app.mapping

import com.google.gson.Gson
import com.solsaria.data.api.auth_network.AccountDto
import com.solsaria.data.api.auth_network.ContactUserDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ListingResponseDto
import com.solsaria.data.api.auth_network.LocationRespDto
import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.data.api.auth_network.PriceByTypeDto
import com.solsaria.data.api.auth_network.PriceChangeDto
import com.solsaria.data.api.auth_network.PriceDto
import com.solsaria.data.api.auth_network.PriceProjectDto
import com.solsaria.data.api.auth_network.PriceValueDto
import com.solsaria.data.api.auth_network.PriceValueMinmaxDto
import com.solsaria.data.api.auth_network.RepoValueDto
import com.solsaria.data.api.auth_network.TimeZoneDto
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.DisplayPriceDetails.Hidden
import com.solsaria.model.entity.DisplayPriceDetails.PriceAmount
import com.solsaria.model.entity.DisplayPriceDetails.PriceString
import com.solsaria.model.entity.Price
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The details screens' DTO -> entity mapping: prices, agent and agency, time zone, EU flag. */
@RunWith(RobolectricTestRunner::class)
class DetailsMappersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val mapper = DtoMapper(
        ResourceManager(ContextHolder(app)),
        RegionalSettingsHolder(RegionalSettings("en", "CH", "en-CH", "CHF")),
        DebugSettingsHolder(app, Gson()),
    )

    /**
     * cur defaults to EUR and can be passed as null to build an entry with no currency. extra
     * fills extraCosts.
     */
    private fun value(type: String, v: Float?, cur: String? = "EUR", extra: Float? = null) =
        PriceValueDto(extraCosts = extra, currencyId = cur, type = type, value = v)

    @Test
    fun listingWithAccountsTakesAgentAgencyTimeZoneAndEuFlagFromTheResponse() {
        // The listing-level time zone (Zurich) and the location's time zone (Paris) differ on
        // purpose, so each variant shows which one it reads. placeId p1 and contactAccountId 3 are
        // what the response lists are matched against.
        val listing = ListingDto(
            id = 7, automaticName = null, automaticTitle = "Flat", reference = "R-1", contactAccountId = 3,
            transactionType = RepoValueDto("Sell", "Buy"), timezone = TimeZoneDto("Europe/Zurich"),
            location = LocationRespDto(placeId = "p1", timeZone = "Europe/Paris"),
            contactUsers = listOf(
                ContactUserDto(userId = 1, firstName = "Bob"),
                ContactUserDto(userId = 2, type = "MainAgencyContact", firstName = "Ann", lastName = "Lee"),
            ),
        )
        // Only the second place has the listing's placeId and is flagged EU. The single account's
        // id equals contactAccountId.
        val resp = ListingResponseDto(
            listing,
            places = listOf(PlaceInfoDto(placeId = "p0", isEu = false), PlaceInfoDto(placeId = "p1", isEu = true)),
            accounts = listOf(AccountDto(id = 3, websiteUrl = "", listingsStatistics = null, phone = "+41")),
        )

        val details = mapper.toListingDetailsWithAccounts(resp)

        assertEquals(7L, details.id)
        assertEquals("Flat", details.title)
        // The variant with accounts takes the listing-level zone. The plain variant below takes
        // the location's zone.
        assertEquals(TimeZone.of("Europe/Zurich"), details.timezone)
        // isEu is true, so the flag comes from the place whose id matches p1, not from the first
        // place.
        assertTrue(details.isEu)
        assertTrue(details.isSellListing)
        // The agent is the MainAgencyContact, with first and last name joined by a space. It is
        // not the first contact in the list.
        assertEquals("Ann Lee", details.agentInfo?.name)
        assertEquals(2L, details.agentInfo?.agentUserId)
        // The agency is the account whose id equals contactAccountId, and its reference is taken
        // from the listing.
        assertEquals(3L, details.agancyInfo?.accountId)
        assertEquals("+41", details.agancyInfo?.phone)
        assertEquals("R-1", details.agancyInfo?.reference)
        // The plain variant has no accounts: no agency, no contact account, no EU flag.
        val plain = mapper.toListingDetails(listing)
        assertNull(plain.agancyInfo)
        assertNull(plain.contactAccountId)
        assertFalse(plain.isEu)
        assertEquals(TimeZone.of("Europe/Paris"), plain.timezone)
    }

    @Test
    fun listingPricePrefersConvertedAndPairsExtrasAndOldPriceByType() {
        // The change lists an old Original 120 EUR and an old Converted 130 CHF, so each main
        // price can be paired with the old price of the same type.
        val change = PriceChangeDto(type = "Drop", amount = listOf(value("Original", 120f), value("Converted", 130f, "CHF")))
        val both = PriceDto(values = listOf(value("Original", 100f, extra = 5f), value("Converted", 110f, "CHF")), lastChange = change)
        // Converted 110 CHF becomes the main price and Original 100 EUR the secondary one. The 5
        // in extras is dropped because it belongs to the Original entry. The old price is the
        // Converted 130 CHF, flagged true.
        assertEquals(
            PriceAmount(Price(110f, "CHF"), Price(100f, "EUR"), null, Price(130f, "CHF", true)),
            both.toDisplayPrice(),
        )
        // A Converted value of 0 counts as absent, so Original 100 EUR becomes the main price with
        // no secondary. Its 5 EUR extras and the old Original 120 EUR are paired with it.
        val originalOnly = PriceDto(values = listOf(value("Original", 100f, extra = 5f), value("Converted", 0f, "CHF")), lastChange = change)
        assertEquals(
            PriceAmount(Price(100f, "EUR"), null, Price(5f, "EUR"), Price(120f, "EUR", true)),
            originalOnly.toDisplayPrice(),
        )
        // A display string wins over numeric values, while show = false hides the price even when
        // a display string is present.
        assertEquals(PriceString("On request"), PriceDto(display = "On request", values = both.values).toDisplayPrice())
        assertEquals(Hidden, PriceDto(show = false, display = "On request").toDisplayPrice())
        // A value without a currency hides the price, as does a null PriceDto.
        assertEquals(Hidden, PriceDto(values = listOf(value("Converted", 110f, cur = null))).toDisplayPrice())
        assertEquals(Hidden, (null as PriceDto?).toDisplayPrice())
    }

    @Test
    fun projectPriceGoesFromSaleToRentAndNeedsAnOriginalRent() {
        fun range(type: String, min: Float, max: Float? = null, cur: String = "EUR") =
            PriceValueMinmaxDto(currencyId = cur, type = type, min = min, max = max)
        // The first two PriceByTypeDto fields stay null; only the range list matters to these
        // cases.
        fun byType(vararg v: PriceValueMinmaxDto) = PriceByTypeDto(null, null, v.toList())
        val rent = byType(range("Original", 900f), range("Converted", 950f, cur = "CHF"))

        // The sale's Converted 100–200 CHF becomes the main price with maxAmount 200. The rent's
        // Converted 950 CHF and Original 900 EUR fill the last two slots.
        val sale = mapper.toProjectDisplayPrice(PriceProjectDto(sale = byType(range("Converted", 100f, 200f, "CHF")), rent = rent))
        assertEquals(
            PriceAmount(Price(100f, "CHF", maxAmount = 200f), null, null, null, Price(950f, "CHF"), Price(900f, "EUR")),
            sale,
        )
        // With no sale, the main price is 0 in the currency of the Original rent, and that rent is
        // kept.
        val rentOnly = mapper.toProjectDisplayPrice(PriceProjectDto(rent = rent)) as PriceAmount
        assertEquals(Price(0f, "EUR"), rentOnly.mainPrice)
        assertEquals(Price(900f, "EUR"), rentOnly.rentExPrice)
        // A rent range with only a Converted entry gives Hidden, and so does a null project price.
        assertEquals(Hidden, mapper.toProjectDisplayPrice(PriceProjectDto(rent = byType(range("Converted", 950f)))))
        assertEquals(Hidden, mapper.toProjectDisplayPrice(null))
    }
}
