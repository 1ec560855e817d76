/*
 * Converts listing filters between the server's DTO shape and the app's Filter entity, in both
 * directions. toFilter reads a filters response into a Filter, and toSearchRequest builds a nested
 * search request from a Filter plus currency and portal ids. The two functions share no state and
 * can be called in any order. Each copies fields one by one, and most null values pass straight
 * through.
 */
package app.locale

import com.solsaria.data.api.auth_network.LocationDto
import com.solsaria.data.api.auth_network.MinMaxFloatDto
import com.solsaria.data.api.auth_network.MinMaxIntDto
import com.solsaria.data.api.auth_network.ReqAreaFilterDto
import com.solsaria.data.api.auth_network.ReqFiltersDto
import com.solsaria.data.api.auth_network.ReqListingsFilterDto
import com.solsaria.data.api.auth_network.ReqNumberOfFilterDto
import com.solsaria.data.api.auth_network.ReqSearchDto
import com.solsaria.data.api.auth_network.ResFiltersDto
import com.solsaria.data.api.auth_network.SearchRequestBaseDto
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.toPropertyType
import com.solsaria.model.interactor.search.RepoValue
import kotlin.math.roundToInt

/**
 * If res or its listings is null, every mapped field is null except propertyTypes, which is an
 * empty set, and exact, which is false. Prices are rounded to Int, so a price of 1499.6 becomes
 * 1500. For bedrooms, bathrooms and rooms only the minimum is kept and any maximum is dropped.
 */
fun toFilter(res: ResFiltersDto?): Filter {
    val resFilter = res?.listings
    val filter = Filter().apply {
        priceMin = resFilter?.price?.min?.roundToInt()
        priceMax = resFilter?.price?.max?.roundToInt()
        areaMin = resFilter?.area?.living?.min?.toDouble()
        areaMax = resFilter?.area?.living?.max?.toDouble()
        bedrooms = resFilter?.numberOf?.bedrooms?.min
        bathrooms = resFilter?.numberOf?.bathrooms?.min
        rooms = resFilter?.numberOf?.rooms?.min
        floors = resFilter?.floors?.map { it.id }
        placeId = resFilter?.location?.placeId
        transactionTypeId = resFilter?.transactionType?.id
        // Each type id is converted with toPropertyType and collected into a set, so repeated ids
        // collapse into a single entry.
        propertyTypes = resFilter?.types?.map { it.id.toPropertyType() }?.toSet() ?: emptySet()
        accountId = resFilter?.accountId
        agentUserId = resFilter?.agentUserId
        amenities = resFilter?.amenities?.map { RepoValue(it.id, it.name) }
        proximities = resFilter?.proximities?.map { RepoValue(it.id, it.name) }
        subTypes = resFilter?.subTypes?.map { RepoValue(it.id, it.name) }
        views = resFilter?.viewLandscapes?.map { RepoValue(it.id, it.name) }
        luxury = resFilter?.luxury
        classes = resFilter?.classes
        orientations = resFilter?.orientations?.map { RepoValue(it.id, it.name) }

        preferredAmenities = resFilter?.preferredAmenities?.map { RepoValue(it.id, it.name) }
        preferredProximities = resFilter?.preferredProximities?.map { RepoValue(it.id, it.name) }
        preferredViews = resFilter?.preferredViewLandscapes?.map { RepoValue(it.id, it.name) }


        // Defaults to false when the response has no location.
        exact = resFilter?.location?.exact ?: false
        polygons = resFilter?.location?.polygons

        viewTypes = resFilter?.viewTypes?.map { RepoValue(it.id, it.name) }
        preferredViewTypes = resFilter?.preferredViewTypes?.map { RepoValue(it.id, it.name) }

    }
    return filter
}

fun toSearchRequest(filter: Filter, currencyId: String?, portalId: Long?): SearchRequestBaseDto {

    // Location is left out only when both placeId and polygon are null. Each polygon point is
    // written as "y x" and the points are joined with ", ". For example, points (x=2, y=1) and
    // (x=4, y=3) give "1 2, 3 4".
    val location = if (filter.placeId == null && filter.polygon == null) null
    else LocationDto(
        placeId = filter.placeId,
        // The polygon string is only sent when polygons are present
        polygon = if (filter.polygons.isNullOrEmpty()) "" else filter.polygon?.points?.map { point ->
            "${point.y} ${point.x}"
        }?.joinToString(", "),
        exact = filter.exact,
        polygons = filter.polygons
    )
    val transactionTypeId = filter.transactionTypeId
    val accountId = filter.accountId
    val agentUserId = filter.agentUserId
    // The list follows the iteration order of the propertyTypes set.
    val types = filter.propertyTypes.toList().map { it.typeId }

    // A null or empty classes value falls back to both listing classes.
    val classes = filter.classes?.takeIf { it.isNotEmpty() } ?: listOf(
        "PropertyListing", "UnitListing"
    )

    val rFilter = ReqListingsFilterDto(
        location = location,
        transactionType = transactionTypeId,
        types = types,
        accountId = accountId,
        agentUserId = agentUserId,
        classes = classes,
        luxury = filter.luxury,
        subTypes = filter.subTypes?.map { it.repoId },
        views = filter.views?.map { it.repoId },
        orientations = filter.orientations?.map { it.repoId }
    ).apply {
        // Non-positive prices count as unset, so 0 or -5 becomes null while 100 is kept. A price
        // object is still sent even when both bounds are null.
        val priceMin = if (filter.priceMin?.let { it <= 0 } ?: false) null else filter.priceMin
        val priceMax = if (filter.priceMax?.let { it <= 0 } ?: false) null else filter.priceMax
        price = MinMaxFloatDto(
            min = priceMin?.toFloat(),
            max = priceMax?.toFloat()
        )
        area = ReqAreaFilterDto(
            MinMaxFloatDto(
                min = filter.areaMin?.toFloat(),
                max = filter.areaMax?.toFloat()
            )
        )
        // Counts are sent only as minimums with max null, which matches toFilter reading only min.
        numberOf = ReqNumberOfFilterDto(
            bedrooms = MinMaxIntDto(
                min = filter.bedrooms, max = null
            ),
            bathrooms = MinMaxIntDto(
                min = filter.bathrooms, max = null
            ),
            rooms = MinMaxIntDto(
                min = filter.rooms, max = null
            )
        )
        // Only non-null lists overwrite these DTO properties; a null list leaves the DTO's own
        // default value.
        filter.floors?.let {
            floors = it
        }
        filter.amenities?.let {
            amenities = it.map { it.repoId }
        }
        filter.proximities?.let {
            proximities = it.map { it.repoId }
        }
        filter.preferredAmenities?.let {
            preferredAmenities = it.map { it.repoId }
        }
        filter.preferredProximities?.let {
            preferredProximities = it.map { it.repoId }
        }
        filter.preferredViews?.let {
            preferredViewLandscapes = it.map { it.repoId }
        }
        filter.viewTypes?.let {
            viewTypes = it.map { it.repoId }
        }
        filter.preferredViewTypes?.let {
            preferredViewTypes = it.map { it.repoId }
        }

    }
    // The listings filter is wrapped as search.filters.listings, next to the currency and portal
    // ids.
    return SearchRequestBaseDto(
        search = ReqSearchDto(
            filters = ReqFiltersDto(
                listings = rFilter
            ),
            currencyId = currencyId,
            portalId = portalId
        )
    )
}
