/*
 * Builds the short info of listings and a project with a DtoMapper for fixed en-CH regional
 * settings. It checks the facts line joined with bullets, the shorter unit line, the labelled list
 * of string ids to values, and the two address strings. A location geocoded only to the city hides
 * the street, and a project's quarter without a year shows on its own.
 */
package lorvano

import com.google.gson.Gson
import com.solsaria.R
import com.solsaria.data.api.auth_network.ConstructionDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.LocationRespDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.data.api.auth_network.RepoValueDto
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The short info block of a listing's details: its facts in one line, its address and the labelled list. */
@RunWith(RobolectricTestRunner::class)
class ShortInfoMapperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = ResourceManager(ContextHolder(app))
    private val settings = RegionalSettingsHolder(RegionalSettings("en", "CH", "en-CH", "CHF"))
    private val mapper = DtoMapper(resources, settings, DebugSettingsHolder(app, Gson()))

    @Test
    fun aListingsFactsComeInDisplayOrder() {
        val listing = ListingDto(
            id = 1, automaticName = null, subType = RepoValueDto("Flat", "Flat"), transactionType = RepoValueDto("Rent", "Rent"),
            numberOf = mapOf("rooms" to 3.5, "bedrooms" to 2.0, "bathrooms" to 1.0), floor = RepoValueDto("3", "3"),
            location = LocationRespDto(city = "Zurich", address1 = "Main 1", geocodeLevel = "Address"),
            availabilityDate = "2001-01-01T00:00:00",
        )
        val info = mapper.toShortInfo(listing, settings, resources)
        val past = app.getString(R.string.startpage_status_transfer_date_past)
        // Order: subtype, rooms, bedrooms, bathrooms, floor, availability. A double without a
        // fraction loses it (2.0 shows as 2, 3.5 stays), one bathroom stays singular, and floor
        // "3" becomes "3rd Floor".
        assertEquals("Flat • 3.5 Rooms • 2 Bedrooms • 1 Bathroom • 3rd Floor • $past", info.infoString)
        // The unit line keeps only the subtype, bedrooms and bathrooms.
        assertEquals("Flat • 2 Bedrooms • 1 Bathroom", info.unitSerpInfoString)
        // The labelled list holds the transaction type as well, which the facts line leaves out,
        // and its floor keeps the ordinal without the word Floor.
        assertEquals(
            listOf(R.string.shortinfo_type to "Flat", R.string.shortinfo_transaction_type to "Rent", R.string.details_rooms to "3.5",
                R.string.details_bedrooms to "2", R.string.details_bathrooms to "1", R.string.shortinfo_floor to "3rd"),
            info.shortInfoMap,
        )
        assertEquals("Main 1", info.addressFirstLine)
        // The city comes before the street.
        assertEquals("Zurich, Main 1", info.locationString)
        assertFalse(info.notFullAddress)
    }

    @Test
    fun anApproximateLocationHidesTheStreetAndANamedFloorShowsAsItIs() {
        val listing = ListingDto(
            id = 2, automaticName = null, floor = RepoValueDto("G", "Ground"),
            location = LocationRespDto(city = "Zurich", address1 = "Main 1", geocodeLevel = "City"),
        )
        val info = mapper.toShortInfo(listing, settings, resources)
        assertTrue(info.notFullAddress)
        // At city level the street line is empty and the location is the city alone, though
        // address1 is set.
        assertEquals("", info.addressFirstLine)
        assertEquals("Zurich", info.locationString)
        // A floor that is not a number shows its display value with no ordinal, and with no other
        // facts the line is just that.
        assertEquals("Ground", info.infoString)
    }

    @Test
    fun aProjectsQuarterWithoutAYearShowsAlone() {
        val project = ProjectDto(id = 3, reference = "P3", construction = ConstructionDto(quarter = RepoValueDto("Q2", "Q2")))
        // With a quarter and no year, the construction date is just the quarter's display value.
        assertEquals("Q2", mapper.toProjectShortInfo(project, settings, resources).constructionDate)
    }
}
