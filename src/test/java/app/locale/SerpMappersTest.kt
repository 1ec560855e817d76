/*
 * Runs the search-list mapper under Robolectric, with a real application and German-Swiss regional
 * settings in CHF. It checks three things: a listing DTO becoming a list tile, the compact price
 * text on map markers, and the relative-age badge. One mapper is shared by all tests. One test
 * changes the JVM default locale, and the After hook puts the original back so later tests are
 * unaffected.
 */
package app.locale

import com.google.gson.Gson
import com.solsaria.data.api.auth_network.CategoryDto
import com.solsaria.data.api.auth_network.ContactUserDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.LocationRespDto
import com.solsaria.data.api.auth_network.PicturesDto
import com.solsaria.data.api.auth_network.PriceDto
import com.solsaria.data.api.auth_network.PriceValueDto
import com.solsaria.data.api.auth_network.RepoValueDto
import com.solsaria.data.api.auth_network.ResourceItemDto
import com.solsaria.data.api.auth_network.ResourcesDto
import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.features.category.domain.Category
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.Price
import com.solsaria.model.entity.TimeAgo
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/** The search list's DTO -> tile mapping, its compact map-marker prices and the "time ago" badge. */
@RunWith(RobolectricTestRunner::class)
class SerpMappersTest {

    /**
     * Captured when the test instance is built, so restoreLocale can undo the Locale.US set by the
     * marker test.
     */
    private val defaultLocale = Locale.getDefault()
    private val app = RuntimeEnvironment.getApplication()
    private val mapper = DtoMapper(
        ResourceManager(ContextHolder(app)),
        RegionalSettingsHolder(RegionalSettings("de", "CH", "de-CH", "CHF")),
        DebugSettingsHolder(app, Gson()),
    )

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * The fixture is shaped to exercise tile choices. It has an English title flagged true and a
     * German one. It lists two pictures numbered 2 and 1, in that order. It has a Sell transaction
     * type and two contacts, of which only the second is the MainAgencyContact.
     */
    private fun listing(price: PriceDto? = null, location: LocationRespDto? = null) = ListingDto(
        id = 5, automaticName = null, automaticTitle = "Auto", price = price, location = location,
        title = listOf(LocalizedTextDto("en", "Nice flat", true), LocalizedTextDto("de", "Schöne Wohnung", false)),
        category = CategoryDto("x"), transactionType = RepoValueDto("Sell", "Buy"), isArchived = true,
        resources = ResourcesDto(pictures = PicturesDto(3, listOf(ResourceItemDto("a", 2), ResourceItemDto("cover", 1)))),
        contactUsers = listOf(ContactUserDto(firstName = "Bob"), ContactUserDto(type = "MainAgencyContact", firstName = "Ann", avatar = "ann.png")),
    )

    @Test
    fun listingTileTakesTheUsersLanguageCoverPictureAndMainContact() {
        // The German title wins because the settings language is "de", even though the English
        // entry carries the true flag. photoUrl picks the picture numbered 1, while photoUrls
        // keeps the DTO's order. imageCount comes from the DTO's 3, not the two items listed.
        // Agent name and avatar come from the MainAgencyContact, not the first contact.
        val tile = mapper.toSerpListing(listing(PriceDto(values = listOf(PriceValueDto(currencyId = "CHF", type = "Converted", value = 500f)))))
        assertEquals(5L, tile.listingId)
        assertEquals("Schöne Wohnung", tile.title)
        assertEquals("cover", tile.photoUrl)
        assertEquals(listOf("a", "cover"), tile.photoUrls)
        assertEquals(3, tile.imageCount)
        assertEquals("Ann", tile.agentName)
        assertEquals("ann.png", tile.agentAvatarUrl)
        // The category id "x" comes out as ClassicCategory, and the "Sell" transaction value sets
        // isSellListing.
        assertEquals(Category.ClassicCategory, tile.category)
        assertTrue(tile.isArchived)
        assertTrue(tile.isSellListing)
        // A single Converted value of 500 in CHF becomes the tile's PriceAmount.
        assertEquals(DisplayPriceSerp.PriceAmount(Price(500f, "CHF")), tile.displayPrice)
        // Half rooms stay in the card's short info.
        assertEquals("2.5 Rooms", mapper.toSerpListing(listing().copy(numberOf = mapOf("rooms" to 2.5))).shortInfo)
    }

    @Test
    fun mapMarkersShowCompactPricesAndNeedCoordinates() {
        // Locale.US fixes the decimal separator, so 1,500,000 prints as "1.5M" with a dot.
        Locale.setDefault(Locale.US)
        val here = LocationRespDto(latitude = 47.0, longitude = 8.0, geocodeLevel = "Street")
        // The !! makes a missing marker fail the test at once instead of later on a null.
        fun marker(vararg v: PriceValueDto) = mapper.toMapListingItem(listing(PriceDto(values = v.toList()), here))!!
        assertEquals("1.5M", marker(PriceValueDto(currencyId = "EUR", type = "Original", value = 1_500_000f)).price)
        assertEquals("250K", marker(PriceValueDto(currencyId = "EUR", type = "Converted", value = 250_000f)).price)
        // A min/max range is shown as two compact amounts joined by " - ", while equal bounds
        // collapse to one, as the next line shows.
        assertEquals("100K - 250K", marker(PriceValueDto(currencyId = "EUR", type = "Original", min = 100_000f, max = 250_000f)).price)
        assertEquals("100K", marker(PriceValueDto(currencyId = "EUR", type = "Original", min = 100_000f, max = 100_000f)).price)
        // With no price values at all, the marker is not approximate and shows "-".
        assertEquals(false, marker().isApproximate)
        assertEquals("-", marker().price)
        // A location without a longitude yields no marker at all.
        assertNull(mapper.toMapListingItem(listing(location = LocationRespDto(latitude = 47.0))))
    }

    @Test
    fun timeAgoRoundsByUnitAndDropsOldReadItems() {
        // Builds a UTC local time d before now; unread and priceChange default to false.
        fun ago(d: Duration, unread: Boolean = false, priceChange: Boolean = false) =
            timeAgo(unread, (Clock.System.now() - d).toLocalDateTime(TimeZone.UTC), priceChange)
        // 30 seconds still shows as 1 minute, and 5 h 30 min shows as 6 hours. A 20-day-old item
        // is dropped only when it is read and has no price change.
        assertEquals(TimeAgo(1, TimeUnit.MINUTES), ago(30.minutes / 60))
        assertEquals(TimeAgo(45, TimeUnit.MINUTES), ago(45.minutes))
        assertEquals(TimeAgo(6, TimeUnit.HOURS), ago(5.hours + 30.minutes))
        assertEquals(TimeAgo(3, TimeUnit.DAYS), ago(3.days))
        assertNull(ago(20.days))
        assertEquals(TimeAgo(20, TimeUnit.DAYS), ago(20.days, unread = true))
        assertEquals(TimeAgo(20, TimeUnit.DAYS), ago(20.days, priceChange = true))
    }
}
