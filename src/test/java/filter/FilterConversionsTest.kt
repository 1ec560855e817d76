package filter

import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.PropertyType
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.search.RepoValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter screens edit a FilterUi made from the search's Filter and hand a Filter back. */
class FilterConversionsTest {

    @Test
    fun aFilterComesBackFromTheFilterScreensUnchanged() {
        val lift = listOf(RepoValue("lift", "Lift"))
        val filter = Filter(
            placeId = "place-1", propertyTypes = setOf(PropertyType.RoomType), transactionTypeId = "Rent",
            accountId = 7, agentUserId = 9, priceMin = 500, priceMax = 2500, areaMin = 20.0, areaMax = 80.5,
            bedrooms = 2, bathrooms = 1, rooms = 3, floors = listOf("1", "2"), amenities = lift,
            proximities = lift, views = lift, classes = listOf("A"), luxury = true, subTypes = lift,
            orientations = lift, preferredAmenities = lift, preferredProximities = lift, preferredViews = lift,
            exact = true, polygons = listOf("poly"), viewTypes = lift, preferredViewTypes = lift,
            areaMinFt2 = 215, areaMaxFt2 = 866,
        )
        val ui = filter.toFilterUi()
        assertEquals(PropertyTypeUi.RoomTypeUi, ui.propertyType.typeUi)
        assertEquals(filter, FilterConversions.toFilter(ui))
    }

    @Test
    fun propertyTypesFollowWhatTheTransactionTypeOffers() {
        fun roundTrip(types: Set<PropertyType>, trId: String?) =
            Filter(propertyTypes = types, transactionTypeId = trId).toFilterUi().toFilter().propertyTypes
        // rooms are offered for rent only: a sale falls back to apartment-and-house
        assertEquals(setOf(PropertyType.ApartmentType, PropertyType.HouseType), roundTrip(setOf(PropertyType.RoomType), "Sell"))
        // a mix no choice stands for falls back the same way
        assertEquals(setOf(PropertyType.ApartmentType, PropertyType.HouseType), roundTrip(setOf(PropertyType.HouseType, PropertyType.RoomType), "Rent"))
        // without a transaction type nothing is chosen
        assertEquals(emptySet<PropertyType>(), roundTrip(setOf(PropertyType.HouseType), null))
    }
}
