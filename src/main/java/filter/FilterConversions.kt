/*
 * Converts search filters between the UI form FilterUi and the entity Filter, in both directions.
 * Nearly every field is copied unchanged under the same name. Only the property type changes
 * shape. FilterUi keeps it as filter info with selectedTypes, which toFilter flattens with
 * getPropertyTypes. Filter keeps a plain propertyTypes value, which toFilterUi turns back into
 * filter info together with transactionTypeId. The FilterConversions object holds no state and
 * only forwards to the two extension functions.
 */
package filter

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.getPropertyTypes
import com.solsaria.model.interactor.filter.toPropertyTypeFilterInfoUi
import com.solsaria.model.interactor.search.FilterUi

/**
 * True when accountId is set. hasAgentUserId checks agentUserId the same way.
 */
val Filter.hasAccountId: Boolean
    get() = accountId != null
val Filter.hasAgentUserId: Boolean
    get() = agentUserId != null

/**
 * A field added to both types must be passed here and in toFilterUi, or the conversion will not
 * carry it across.
 */
fun FilterUi.toFilter(): Filter {
    return Filter(
        placeId = placeId,
        propertyTypes = propertyType.selectedTypes.getPropertyTypes(),
        transactionTypeId = transactionTypeId,
        accountId = accountId,
        agentUserId = agentUserId,
        priceMin = priceMin,
        priceMax = priceMax,
        areaMin = areaMin,
        areaMax = areaMax,
        bedrooms = bedrooms,
        bathrooms = bathrooms,
        rooms = rooms,
        floors = floors,
        amenities = amenities,
        proximities = proximities,
        views = views,
        polygon = polygon,
        classes = classes,
        luxury = luxury,
        subTypes = subTypes,
        orientations = orientations,
        preferredAmenities = preferredAmenities,
        preferredProximities = preferredProximities,
        preferredViews = preferredViews,
        exact = exact,
        polygons = polygons,
        viewTypes = viewTypes,
        preferredViewTypes = preferredViewTypes,
        areaMinFt2 = areaMinFt2,
        areaMaxFt2 = areaMaxFt2,
    )
}

/**
 * The property-type UI state is rebuilt from two inputs, propertyTypes and transactionTypeId. So a
 * filter whose transactionTypeId differs can give different UI state for the same types.
 */
fun Filter.toFilterUi(): FilterUi {
    return FilterUi(
        placeId = placeId,
        propertyType = toPropertyTypeFilterInfoUi(propertyTypes, transactionTypeId),
        transactionTypeId = transactionTypeId,
        accountId = accountId,
        agentUserId = agentUserId,
        priceMin = priceMin,
        priceMax = priceMax,
        areaMin = areaMin,
        areaMax = areaMax,
        bedrooms = bedrooms,
        bathrooms = bathrooms,
        rooms = rooms,
        floors = floors,
        amenities = amenities,
        proximities = proximities,
        views = views,
        polygon = polygon,
        classes = classes,
        luxury = luxury,
        subTypes = subTypes,
        orientations = orientations,
        preferredAmenities = preferredAmenities,
        preferredProximities = preferredProximities,
        preferredViews = preferredViews,
        exact = exact,
        polygons = polygons,
        viewTypes = viewTypes,
        preferredViewTypes = preferredViewTypes,
        areaMinFt2 = areaMinFt2,
        areaMaxFt2 = areaMaxFt2,
    )
}

/** The conversions above called like an object: `FilterConversions.toFilter(filterUi)`. */
object FilterConversions {
    /**
     * Both members delegate directly to the extension functions, so their results are identical.
     */
    fun toFilter(filterUi: FilterUi): Filter = filterUi.toFilter()
    fun toFilterUi(filter: Filter): FilterUi = filter.toFilterUi()
}
