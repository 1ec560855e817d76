/*
 * Helpers that judge a search Filter: whether it holds no criteria, whether two filters differ
 * only in their price and area bounds, and two different ways of counting the criteria applied.
 * Each reads the Filter's fields directly and they share no state, so a new Filter field must be
 * added to each helper separately before it is checked or counted.
 */
package search.filters

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.getKey
import com.solsaria.model.entity.Filter

/**
 * A filter is empty only when every criterion is unset, but a Sell transaction type is treated
 * like none, so a Sell-only filter is still empty. luxury must equal false. Some lists count as
 * unset when null or empty, others only when null, so an empty amenities list makes the filter
 * non-empty.
 */
fun Filter.isEmpty(): Boolean {
    return propertyTypes.isEmpty() &&
            (transactionTypeId == null || transactionTypeId == TransactionType.Sell.getKey())
            && accountId == null &&
            agentUserId == null &&
            priceMin == null &&
            priceMax == null &&
            areaMin == null &&
            areaMax == null &&
            bedrooms == null &&
            bathrooms == null &&
            rooms == null &&
            floors == null &&
            amenities == null &&
            proximities == null &&
            views == null &&
            polygon == null &&
            classes == null &&
            luxury == false &&
            orientations.isNullOrEmpty() &&
            subTypes.isNullOrEmpty() &&
            preferredAmenities == null &&
            preferredProximities == null &&
            preferredViews == null
            && polygons.isNullOrEmpty() &&
            viewTypes.isNullOrEmpty() &&
            preferredViewTypes.isNullOrEmpty()
}

/**
 * Copies both filters with the four price and area bounds cleared and compares them with
 * data-class equality, so filters that differ only in those bounds are equivalent.
 */
fun Filter.equivalentTo(other: Filter): Boolean =
    this.copy(priceMin = null, priceMax = null, areaMin = null, areaMax = null) ==
            other.copy(priceMin = null, priceMax = null, areaMin = null, areaMax = null)

/**
 * Each criterion counts as one: the seven bound and count fields when non-null, each list when
 * non-empty, classes when it contains ProjectListing, and luxury when true. Example: priceMin and
 * priceMax set plus three amenities gives 2 + 1 = 3.
 */
fun Filter.countActiveFilters(): Int =
    (if (priceMin != null) 1 else 0) +
            (if (priceMax != null) 1 else 0) +
            (if (areaMin != null) 1 else 0) +
            (if (areaMax != null) 1 else 0) +
            (if (bedrooms != null) 1 else 0) +
            (if (bathrooms != null) 1 else 0) +
            (if (rooms != null) 1 else 0) +
            (if ((floors?.size ?: 0) > 0) 1 else 0) +
            (if ((amenities?.size ?: 0) > 0) 1 else 0) +
            (if ((proximities?.size ?: 0) > 0) 1 else 0) +
            (if ((views?.size ?: 0) > 0) 1 else 0) +
            (if (classes?.firstOrNull { it == "ProjectListing" } != null) 1 else 0) +
            (if (luxury == true) 1 else 0) +
            (if ((subTypes?.size ?: 0) > 0) 1 else 0) +
            (if ((orientations?.size ?: 0) > 0) 1 else 0) +
            (if ((preferredAmenities?.size ?: 0) > 0) 1 else 0) +
            (if ((preferredProximities?.size ?: 0) > 0) 1 else 0) +
            (if ((preferredViews?.size ?: 0) > 0) 1 else 0) +
            (if ((viewTypes?.size ?: 0) > 0) 1 else 0) +
            (if ((preferredViewTypes?.size ?: 0) > 0) 1 else 0)

/**
 * A price or area range counts once however many bounds are set, bedrooms, bathrooms and rooms
 * count once together, and floors counts once, but most lists add their full size. Example:
 * priceMin and priceMax plus three amenities gives 1 + 3 = 4.
 */
fun Filter.countFilterTypes(): Int =
    (if ((priceMin == null) && (priceMax == null)) 0 else 1) +
            (if ((areaMin == null) && (areaMax == null)) 0 else 1) +
            (if (bedrooms == null && bathrooms == null && rooms == null) 0 else 1) +
            (if ((floors?.size ?: 0) > 0) 1 else 0) +
            (amenities?.size ?: 0) +
            (proximities?.size ?: 0) +
            (views?.size ?: 0) +
            (if (classes?.firstOrNull { it == "ProjectListing" } != null) 1 else 0) +
            (if (luxury == true) 1 else 0) +
            (subTypes?.size ?: 0) +
            (orientations?.size ?: 0) +
            ((preferredAmenities?.size ?: 0)) +
            ((preferredProximities?.size ?: 0)) +
            ((preferredViews?.size ?: 0)) +
            ((viewTypes?.size ?: 0)) +
            ((preferredViewTypes?.size ?: 0))
