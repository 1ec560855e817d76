/*
 * Builds the location section of listing and project detail screens from API data, plus icon
 * lookups for its entries. A fixed catalogue of proximity items and two string-to-drawable lookups
 * serve the UI, and two DtoMapper extensions turn a ListingDto or ProjectDto into a LocationInfo.
 * Each mapper merges manual proximities, views and orientations with extracted ones whose
 * validation state is AcceptedByHuman or PendingOfHumanValidation, then sorts them. It also picks
 * either the full address or the locality and builds a map marker whose missing coordinates
 * default to 0.0.
 */
package com.solsaria.ui.details.location

import com.solsaria.R
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper
import app.locale.formatListingPrice
import app.locale.formatProjectPrice

/**
 * Returns a new list of 32 items on each call. Every id here has its own case in
 * getProximityIconRes, so none of them falls back to the generic icon. The id "TownCentre" keeps
 * that spelling while its display name reads "Town Center".
 */
@Suppress("LongMethod")
fun defaultProximityItems(): List<ProximityItem> = listOf(
    ProximityItem("Airport",          "Airport"),
    ProximityItem("Beach",            "Beach"),
    ProximityItem("Bus",              "Bus"),
    ProximityItem("BusHub",           "Bus Hub"),
    ProximityItem("ConventionCenter", "Convention Center"),
    ProximityItem("DayCare",          "Day Care"),
    ProximityItem("Doctor",           "Doctor"),
    ProximityItem("Golf",             "Golf"),
    ProximityItem("Highway",          "Highway"),
    ProximityItem("HospitalClinic",   "Hospital Clinic"),
    ProximityItem("Lake",             "Lake"),
    ProximityItem("Metro",            "Metro"),
    ProximityItem("MiddleSchool",     "Middle School"),
    ProximityItem("Movies",           "Movies"),
    ProximityItem("Park",             "Park"),
    ProximityItem("PrimarySchool",    "Primary School"),
    ProximityItem("PublicParking",    "Public Parking"),
    ProximityItem("PublicPool",       "Public Pool"),
    ProximityItem("PublicTransport",  "Public Transport"),
    ProximityItem("Sea",              "Sea"),
    ProximityItem("SeaPort",          "Sea Port"),
    ProximityItem("Shops",            "Shops"),
    ProximityItem("SkiSlope",         "Ski Slope"),
    ProximityItem("SportCenter",      "Sport Center"),
    ProximityItem("Station",          "Station"),
    ProximityItem("Supermarket",      "Supermarket"),
    ProximityItem("TGVStation",       "TGV Station"),
    ProximityItem("Taxi",             "Taxi"),
    ProximityItem("Tennis",           "Tennis"),
    ProximityItem("TownCentre",       "Town Center"),
    ProximityItem("Tram",             "Tram"),
    ProximityItem("University",       "University")
)

/**
 * Matching is exact and case-sensitive, so "airport" or an unknown id such as "Pharmacy" falls
 * through to ic_info. Both "TownCentre" and "TownCenter" resolve to the same drawable, so either
 * spelling coming from the API shows the town icon.
 */
fun getProximityIconRes(id: String): Int = when (id) {
    "Airport"          -> R.drawable.ic_prox_airport
    "Beach"            -> R.drawable.ic_prox_beach
    "Bus"              -> R.drawable.ic_prox_bus
    "BusHub"           -> R.drawable.ic_prox_bushub
    "ConventionCenter" -> R.drawable.ic_prox_conventioncenter
    "DayCare"          -> R.drawable.ic_prox_daycare
    "Doctor"           -> R.drawable.ic_prox_doctor
    "Golf"             -> R.drawable.ic_prox_golf
    "Highway"          -> R.drawable.ic_prox_highway
    "HospitalClinic"   -> R.drawable.ic_prox_hospitalclinic
    "Lake"             -> R.drawable.ic_prox_lake
    "Metro"            -> R.drawable.ic_prox_metro
    "MiddleSchool"     -> R.drawable.ic_prox_middleschool
    "Movies"           -> R.drawable.ic_prox_movies
    "Park"             -> R.drawable.ic_prox_park
    "PrimarySchool"    -> R.drawable.ic_prox_primaryschool
    "PublicParking"    -> R.drawable.ic_prox_publicparking
    "PublicPool"       -> R.drawable.ic_prox_publicpool
    "PublicTransport"  -> R.drawable.ic_prox_publictransport
    "Sea"              -> R.drawable.ic_prox_sea
    "SeaPort"          -> R.drawable.ic_prox_seaport
    "Shops"            -> R.drawable.ic_prox_shops
    "SkiSlope"         -> R.drawable.ic_prox_skislope
    "SportCenter"      -> R.drawable.ic_prox_sportcenter
    "Station"          -> R.drawable.ic_prox_station
    "Supermarket"      -> R.drawable.ic_prox_supermarket
    "TGVStation"       -> R.drawable.ic_prox_tgvstation
    "Taxi"             -> R.drawable.ic_prox_taxi
    "Tennis"           -> R.drawable.ic_prox_tennis
    "TownCentre",
    "TownCenter"       -> R.drawable.ic_prox_towncenter
    "Tram"             -> R.drawable.ic_prox_tram
    "University"       -> R.drawable.ic_prox_university
    else               -> R.drawable.ic_info
}

/**
 * An unrecognised view id falls back to ic_view_exposure, the same drawable used for "Exposure".
 * On screen an unknown view type therefore cannot be told apart from a real Exposure entry.
 */
fun getViewIconRes(id: String): Int = when (id) {
    "City"         -> R.drawable.ic_view_city
    "Countryside"  -> R.drawable.ic_view_countryside
    "Courtyard"    -> R.drawable.ic_view_courtyard
    "Exposure"     -> R.drawable.ic_view_exposure
    "Forest"       -> R.drawable.ic_view_forest
    "Garden"       -> R.drawable.ic_view_garden
    "Greenery"     -> R.drawable.ic_view_greenery
    "Harbor"       -> R.drawable.ic_view_harbor
    "Hills"        -> R.drawable.ic_view_hills
    "Lake"         -> R.drawable.ic_view_lake
    "Monument"     -> R.drawable.ic_view_monument
    "Mountains"    -> R.drawable.ic_view_mountains
    "Park"         -> R.drawable.ic_view_park
    "Sea"          -> R.drawable.ic_view_sea
    "SkiSlopes"    -> R.drawable.ic_view_skislopes
    "Sky"          -> R.drawable.ic_view_sky
    "Street"       -> R.drawable.ic_view_street
    "SwimmingPool" -> R.drawable.ic_view_swimmingpool
    "Village"      -> R.drawable.ic_view_village
    else           -> R.drawable.ic_view_exposure
}

/**
 * The result holds proximities sorted by name, an address string, an optional map marker and views
 * sorted by landscape name. Duplicates are never removed, so a proximity both entered manually and
 * extracted appears twice.
 */
fun DtoMapper.listingToLocationInfo(listing: ListingDto): LocationInfo {
    // Only extracted proximities in the "AcceptedByHuman" or "PendingOfHumanValidation" states are
    // kept. Entries with a null proximity are dropped first, so the `!!` in the map below cannot
    // throw. isAiGenerated is true only for the pending state.
    val extractedProximities = listing.extractedData?.proximities
        ?.filter { (it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation") && it.proximity != null }
        ?.map { ProximityItem(id = it.proximity!!.id, name = it.proximity!!.name, isAiGenerated = it.validationState == "PendingOfHumanValidation") }

    // Manual proximities come first and extracted ones after. A null list on either side counts as
    // empty, so the result is empty rather than null when both are missing.
    val allProximities = (listing.proximities?.map { ProximityItem(id = it.id, name = it.name) } ?: emptyList()) +
        (extractedProximities ?: emptyList())

    // Unlike proximities, nothing here drops entries with a null type or landscape. Such an entry
    // still yields a ViewLandItem, with a null pair in place of the missing part.
    val extractedViews = listing.extractedData?.views
        ?.filter { it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation" }
        ?.map { ViewLandItem(
            view      = it.type?.let { v -> v.id to v.name },
            landscape = it.landscape?.let { l -> l.id to l.name },
            isAiGenerated = it.validationState == "PendingOfHumanValidation"
        ) }

    // Emits one item per landscape of each manual view. A view whose landscapes are null or empty
    // contributes nothing. The view pair falls back to the type for its label, e.g. type "Sea"
    // with a null name gives ("Sea", "Sea").
    val manualViews = run {
        val list = mutableListOf<ViewLandItem>()
        listing.views?.forEach { view ->
            view.landscapes?.forEach { landscape ->
                list.add(ViewLandItem(
                    view      = view.type?.let { v -> v to (view.name ?: v) },
                    landscape = landscape.id to landscape.name
                ))
            }
        }
        list
    }

    // Orientations reuse ViewLandItem with null view and landscape. Only the orientation pair is
    // set, or null when the extracted entry has no orientation.
    val extractedOrientations = listing.extractedData?.orientations
        ?.filter { it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation" }
        ?.map { ViewLandItem(
            view        = null,
            landscape   = null,
            orientation = it.orientation?.let { o -> o.id to o.name },
            isAiGenerated   = it.validationState == "PendingOfHumanValidation"
        ) }

    val manualOrientations = listing.orientation?.map { ViewLandItem(view = null, landscape = null, orientation = it.id to it.name) }

    // The concatenation order is manual views, extracted views, manual orientations, then
    // extracted orientations. Because the later sortedBy is stable, this order decides how items
    // with equal sort keys stay arranged.
    val allView = manualViews +
        (extractedViews ?: emptyList()) +
        (manualOrientations ?: emptyList()) +
        (extractedOrientations ?: emptyList())

    val location = listing.location
    val geocodeLevel = location?.geocodeLevel
    // Without a street, address or coordinate geocode the exact position is hidden and only the locality is shown
    val isProtected = geocodeLevel != "Street" && geocodeLevel != "Address" && geocodeLevel != "Coordinates"
    // The result is null when location itself is null. Otherwise a protected listing shows only
    // the locality and an exact one shows address1.
    val address = if (isProtected) location?.locality else location?.address1

    // A marker is built only when location is non-null. Missing latitude, longitude or viewport
    // corners become 0.0 instead of suppressing the marker, and a null favorite flag becomes
    // false.
    val listingMinimal = location?.let {
        MapListingItemWithViewPort(
            id             = listing.id,
            price          = formatListingPrice(listing),
            isFavorite     = listing.favorite ?: false,
            lat    = it.latitude ?: 0.0,
            lng    = it.longitude ?: 0.0,
            viewPortSwlng   = it.viewPort?.southwest?.lng ?: 0.0,
            viewPortSwlat  = it.viewPort?.southwest?.lat ?: 0.0,
            viewPortNelng   = it.viewPort?.northeast?.lng ?: 0.0,
            viewPortNelat  = it.viewPort?.northeast?.lat ?: 0.0,
            isApproximate    = isProtected
        )
    }

    // sortedBy compares nullable keys with null first. All orientation items, plus any view
    // without a landscape, therefore come before named landscapes while keeping their
    // concatenation order.
    return LocationInfo(
        proximities  = allProximities.sortedBy { it.name },
        locationString      = address,
        markerInfo = listingMinimal,
        views    = allView.sortedBy { it.landscape?.second }
    )
}


/**
 * Mirrors listingToLocationInfo for a ProjectDto, with three differences: the price comes from
 * formatProjectPrice, isFavorite is always false, and the address choice depends on showAddress
 * rather than the geocode level.
 */
fun DtoMapper.projectToLocationInfo(listing: ProjectDto): LocationInfo {
    val extractedProximities = listing.extractedData?.proximities
        ?.filter { (it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation") && it.proximity != null }
        ?.map { ProximityItem(id = it.proximity!!.id, name = it.proximity!!.name, isAiGenerated = it.validationState == "PendingOfHumanValidation") }

    val allProximities = (listing.proximities?.map { ProximityItem(id = it.id, name = it.name) } ?: emptyList()) +
        (extractedProximities ?: emptyList())

    val extractedViews = listing.extractedData?.views
        ?.filter { it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation" }
        ?.map { ViewLandItem(
            view      = it.type?.let { v -> v.id to v.name },
            landscape = it.landscape?.let { l -> l.id to l.name },
            isAiGenerated = it.validationState == "PendingOfHumanValidation"
        ) }

    val manualViews = run {
        val list = mutableListOf<ViewLandItem>()
        listing.views?.forEach { view ->
            view.landscapes?.forEach { landscape ->
                list.add(ViewLandItem(
                    view      = view.type?.let { v -> v to (view.name ?: v) },
                    landscape = landscape.id to landscape.name
                ))
            }
        }
        list
    }

    val extractedOrientations = listing.extractedData?.orientations
        ?.filter { it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation" }
        ?.map { ViewLandItem(
            view        = null,
            landscape   = null,
            orientation = it.orientation?.let { o -> o.id to o.name },
            isAiGenerated   = it.validationState == "PendingOfHumanValidation"
        ) }

    val manualOrientations = listing.orientation?.map { ViewLandItem(view = null, landscape = null, orientation = it.id to it.name) }

    val allViewLand = manualViews +
        (extractedViews ?: emptyList()) +
        (manualOrientations ?: emptyList()) +
        (extractedOrientations ?: emptyList())

    val location = listing.location
    // Only an explicit true for showAddress reveals address1, while null or false gives the
    // locality. This choice is independent of isApproximate below, so a project can show its full
    // address while its marker is flagged approximate.
    val address = if (location?.showAddress == true) location.address1 else location?.locality

    val minimal = location?.let {
        MapListingItemWithViewPort(
            id               = listing.id,
            price            = formatProjectPrice(listing),
            isFavorite       = false,
            lat      = it.latitude ?: 0.0,
            lng      = it.longitude ?: 0.0,
            viewPortSwlng  = it.viewPort?.southwest?.lng ?: 0.0,
            viewPortSwlat = it.viewPort?.southwest?.lat ?: 0.0,
            viewPortNelng  = it.viewPort?.northeast?.lng ?: 0.0,
            viewPortNelat = it.viewPort?.northeast?.lat ?: 0.0,
            isApproximate    = it.geocodeLevel.let { level ->
                level != "Street" && level != "Address" && level != "Coordinates"
            }
        )
    }

    // Uses the same sorting as the listing mapper, by proximity name and by landscape name with
    // null landscapes first.
    return LocationInfo(
        proximities  = allProximities.sortedBy { it.name },
        locationString      = address,
        markerInfo = minimal,
        views    = allViewLand.sortedBy { it.landscape?.second }
    )
}
