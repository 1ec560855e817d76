/*
 * Turns search-result listing, project, price and location data into display models and short
 * strings for a results list and a map. Price paths always try Converted values before Original
 * ones, and a zero or missing amount counts as absent. toSerpListing and toSerpProject gather
 * titles, images, contacts, dates and prices through toDisplayPrice, buildFeaturesSummary,
 * pickLocalizedText and timeAgo. Most functions extend DtoMapper so they can reach its
 * regionalSettingsHolder and resourceManager. Date strings are read as UTC and compared with
 * Clock.System.now(), and a date that fails to parse becomes null instead of an exception.
 */
package app.locale

import app.extensions.StringsNullIfEmpty
import com.solsaria.R
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.LocationRespDto
import com.solsaria.data.api.auth_network.PriceDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.features.category.domain.Category
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.Price
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpProject
import com.solsaria.model.entity.TimeAgo
import com.solsaria.model.interactor.map.MapListingItem
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.details.areas.build as buildAreasInfo
import app.mapping.toListingDetails
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import lorvano.LorvaNo as DateLorvaNo

/** Formats a value compactly, e.g. "1.5M" or "250K"; "-" if formatting fails. */
fun DtoMapper.formatCompact(value: Float): String {
    // Formatters use the default locale, so decimal and grouping separators vary by device; f
    // keeps up to two decimals for scaled values and f2 prints whole numbers.
    try {
        val f = NumberFormat.getNumberInstance()
        f.maximumFractionDigits = 2
        f.minimumFractionDigits = 0

        val f2 = NumberFormat.getNumberInstance()
        f2.maximumFractionDigits = 0
        f2.minimumFractionDigits = 0

        // 1_500_000 becomes 1.5 and prints "1.5M"; 250_000 becomes 250 and prints "250K"; values
        // under 1000, including negatives, fall through to f2 and are rounded to a whole number.
        return if (value >= 1_000_000f) {
            "${f.format(BigDecimal.valueOf(value / 1_000_000f.toDouble()))}M"
        } else if (value >= 1_000f) {
            "${f.format(BigDecimal.valueOf(value / 1_000f.toDouble()))}K"
        } else {
            f2.format(value)
        }
    } catch (e: Exception) {
        // Any formatting exception yields the same "-" placeholder used for a missing price.
        return "-"
    }
}

/**
 * Produces a compact price string such as the one used for map markers, returning "-" whenever
 * nothing suitable is found.
 */
fun DtoMapper.formatListingPrice(listing: ListingDto): String {
    val p = listing.price
    if (p == null || p.show == false) return "-"

    // A present display text also gives "-" here, while toDisplayPrice returns that text as a
    // PriceString.
    if (p.display != null) return "-"

    // A single amount needs a non-null, non-zero value and a currency; Converted is searched
    // before Original.
    val price =
        p.values?.firstOrNull { it.type == "Converted" && it.value != null && it.value != 0f && it.currencyId != null }
            ?: p.values?.firstOrNull { it.type == "Original" && it.value != null && it.value != 0f && it.currencyId != null }

    price?.value?.let { return formatCompact(it) }

    // Reached only when no single amount exists; both range bounds must be non-null and non-zero.
    var valueRange =
        p.values?.firstOrNull { it.type == "Converted" && it.min != null && it.min != 0f && it.max != null && it.max != 0f && it.currencyId != null }
            ?: p.values?.firstOrNull { it.type == "Original" && it.min != null && it.min != 0f && it.max != null && it.max != 0f && it.currencyId != null }

    // A range with equal bounds is shown as a single value
    valueRange = valueRange?.copy(
        max = if (valueRange.min == valueRange.max) null else valueRange.max
    )

    if (valueRange?.max != null) {
        return "${formatCompact(valueRange.min ?: 0f)} - ${formatCompact(valueRange.max!!)}"
    }

    return valueRange?.min?.let { formatCompact(it) } ?: "-"
}

/** Street address only, and only when the location is precise. */
fun DtoMapper.formatStreetAddress(locationDto: LocationRespDto?): String {
    // Only Street, Address and Coordinates count as precise; any other level, or a null address1,
    // gives an empty string, as does a null location.
    return locationDto?.
        let { l ->
            val isApproximate = !(l.geocodeLevel == "Street" || l.geocodeLevel == "Address" || l.geocodeLevel == "Coordinates")
            listOfNotNull(
                if (!isApproximate) l.address1 else null,
            ).joinToString(", ")
        } ?: ""
}

/**
 * Locality wins over city; address1 is appended after a comma only for precise geocode levels, so
 * a null locality, city "X" and level "City" give just "X".
 */
fun DtoMapper.formatAddress(locationDto: LocationRespDto?): String {
    return locationDto?.
        let { location ->
            location.
                let { l->
                    val isApproximate = !(l.geocodeLevel == "Street" || l.geocodeLevel == "Address" || l.geocodeLevel == "Coordinates")
                    listOfNotNull(
                        if (l.locality == null) l.city else l.locality,
                        if (!isApproximate) l.address1 else null,
                    ).joinToString(", ")
            }
        } ?: ""
}

/**
 * Builds the same string as formatAddress with the same precision rule.
 */
fun DtoMapper.formatAddressWithArea(locationDto: LocationRespDto?): String {
    return locationDto?.
        let { location ->
            location.
                let { l->
                    val isApproximate = !(l.geocodeLevel == "Street" || l.geocodeLevel == "Address" || l.geocodeLevel == "Coordinates")
                    listOfNotNull(
                        if (l.locality == null) l.city else l.locality,
                        if (!isApproximate) l.address1 else null,
                    ).joinToString(", ")
                }
        } ?: ""
}

/**
 * Builds the same string as formatAddress with the same precision rule.
 */
fun DtoMapper.formatAddressLine(locationDto: LocationRespDto?): String {
    return locationDto?.
    let { location ->
        location.
        let { l->
            val isApproximate = !(l.geocodeLevel == "Street" || l.geocodeLevel == "Address" || l.geocodeLevel == "Coordinates")
            listOfNotNull(
                if (l.locality == null) l.city else l.locality,
                if (!isApproximate) l.address1 else null,
            ).joinToString(", ")
        }
    } ?: ""
}

/** Map marker for a listing, or null when the listing has no coordinates. */
fun DtoMapper.toMapListingItem(listing: ListingDto): MapListingItem? {
    val id = listing.id
    // The price is formatted before the coordinate checks, so it is computed even when the marker
    // is dropped.
    val price = formatListingPrice(listing)
    val isFavourite = listing.favorite ?: false
    // A missing location, latitude or longitude returns null, so callers must skip the listing on
    // the map.
    val latitude = listing.location?.latitude ?: return null
    val longitude = listing.location?.longitude ?: return null
    // A null geocodeLevel differs from all three precise levels, so it is marked approximate.
    val isApproximate = listing.location?.geocodeLevel.let { it != "Street" && it != "Address" && it != "Coordinates" }
    return MapListingItem(id, price, isFavourite, latitude, longitude, isApproximate)
}

fun DtoMapper.toSerpListing(listing: ListingDto): SerpListing {
    val address = formatAddress(listing.location)
    // Title precedence is automaticName, then the localized title, then automaticTitle; an empty
    // title list makes pickLocalizedText return null.
    val title = listing.automaticName ?: pickLocalizedText(listing.title ?: emptyList()) ?: listing.automaticTitle
    val imageDtos = listing.resources?.pictures?.items
    // Prefers the picture with displayOrder 1, else the first picture in the list.
    val imageUrl = imageDtos?.firstOrNull { it.displayOrder == 1 }?.url ?: imageDtos?.firstOrNull()?.url
    // Pictures without a URL are left out of the gallery list.
    val imageUrls = imageDtos?.mapNotNull { it.url } ?: emptyList()
    val contacts = listing.contactUsers
    // The MainAgencyContact is preferred; otherwise the first contact is used.
    val contact = contacts?.firstOrNull{ it.type == "MainAgencyContact"} ?: contacts?.firstOrNull()
    val contactName = contact?.let {
        // With both names null, the joined string is empty before it reaches
        // StringsNullIfEmpty.nullIfEmpty.
        StringsNullIfEmpty.nullIfEmpty(
            listOfNotNull(it.firstName, it.lastName).joinToString(" ")
        )
    }

    val avatar = contact?.avatar
    // A missing category, a non-numeric id or a null from Category.fromId all fall back to
    // ClassicCategory.
    val category = listing.category?.let {
        val catNum = it.id.toIntOrNull()
        catNum?.let { n -> Category.fromId(n) } ?: Category.ClassicCategory
    } ?: Category.ClassicCategory
    val isUnread = listing.isUnread ?: false

    // A publication date that fails to parse becomes null instead of failing the whole mapping.
    val notActualPubDate =
        try {
            listing.publicationDate?.toLocalDateTime()
        } catch (ExceptionProguard: Exception) {
            null
        }

    // The last price change date is parsed the same way and feeds the timeAgo choice below.
    val notActualOrLastTimeDate =
        try {
            listing.price?.lastChange?.date?.toLocalDateTime()
        } catch (e: Exception) {
            null
        }

    // The stored time is treated as UTC; a future date yields a negative duration.
    val elapsedDuration = notActualPubDate?.let{ p ->
        Clock.System.now() - p.toInstant(TimeZone.UTC)
    }

    // publicationDuration is the ISO-8601 text of the elapsed Duration; timeAgo passes
    // isForPriceChange true for price changes, so they keep a value after ten days.
    return SerpListing(
        listingId = listing.id,
        displayPrice = listing.price.toDisplayPrice(),
        isFavorite = listing.favorite ?: false,
        shortInfo = buildFeaturesSummary(listing),
        photoUrl = imageUrl,
        photoUrls = imageUrls,
        imageCount = listing.resources?.pictures?.number ?: 0,
        title = title,
        location = address,
        contactAccountId = listing.contactAccountId,
        isArchived = (listing.isArchived == true) ,
        category = category,
        agentName = contactName,
        agentAvatarUrl = avatar,
        agentIsGlobalAgent = listing.contactUserIsGlobalAgent ?: false,
        agencyName = listing.contactAgencyName,
        agencyLogoUrl = listing.contactAgencyLogo,
        publicationDate = notActualPubDate,
        publicationDuration = elapsedDuration?.toIsoString(),
        isNew = isUnread,
        // The last price change takes precedence over the publication date
        timeAgo = notActualOrLastTimeDate?.let { p -> timeAgo(isUnread, p, true) }
            ?: notActualPubDate?.let { p -> timeAgo(isUnread, p) },
        listingClass = listing.listingClass,
        projectId = listing.projectId,
        developerAccountId = listing.relatedAccounts?.find { d -> d.itemType == "Developer"}?.relatedAccountId,
        developerLogo = listing.developerAccountLogo,
        projectLogo = listing.logo?.url,
        units = listing.units,
        missingAmenities = listing.missingAmenities?.map { RepoValue(it, (listing.repoAmenitiesMap ?: emptyMap())[it] ?: it) },
        missingViews = listing.missingViewLandscapes?.map { RepoValue(it, (listing.repoViewsMap ?: emptyMap())[it] ?: it) },
        missingViewTypes = listing.missingViewTypes?.map { RepoValue(it, it) },
        isSellListing = listing.transactionType?.id == "Sell",
    )
}

fun DtoMapper.toSerpProject(project: ProjectDto, listingSearch: List<ListingDto>?) : SerpProject {
    val address = formatAddress(project.location)
    // Units are only those listings in listingSearch whose projectId matches this project; a null
    // search gives none.
    val projectListings = listingSearch?.filter { it.projectId == project.id } ?: emptyList()
    val imageDtos = project.resources?.pictures?.items
    // The project is marked new when any of its matched listings is unread.
    val isUnread = projectListings.any { it.isUnread == true }
    val publicationDate =
        try {
            // The creation date stands in as the publication date and becomes null if it fails to
            // parse.
            project.creationDate?.toLocalDateTime()
        } catch (e: Exception) {
            null
        }
    // Title precedence is the localized name, then automaticName, then automaticTitle.
    return SerpProject(
        projectId = project.id,
        isFavorite = project.favorite ?: false,
        photoUrl = imageDtos?.firstOrNull { it.displayOrder == 1 }?.url ?: imageDtos?.firstOrNull()?.url,
        photoUrls = imageDtos?.mapNotNull { it.url } ?: emptyList(),
        imageCount = project.resources?.pictures?.number ?: 0,
        title = project.name?.let { pickLocalizedText(it) } ?: project.automaticName ?: project.automaticTitle,
        location = address,
        developerAccountId = project.relatedAccounts?.find { d -> d.itemType == "Developer"}?.relatedAccountId,
        developerLogo = project.developerAccountLogo,
        projectLogo = project.logo?.url,
        isArchived = (project.isArchived == true),
        publicationDate = publicationDate,
        publicationDuration = publicationDate?.let{ p ->
            Clock.System.now() - p.toInstant(TimeZone.UTC)
        }?.toIsoString(),
        isNew = isUnread,
        timeAgo = publicationDate?.let { p -> timeAgo(isUnread, p) },
        listingClass = project.listingClass,
        units = projectListings.map { toListingDetails(it) },
        missingAmenities = project.missingAmenities?.map { RepoValue(it, (project.repoAmenitiesMap ?: emptyMap())[it] ?: it) },
        missingViews = project.missingViewLandscapes?.map { RepoValue(it, (project.repoViewsMap ?: emptyMap())[it] ?: it) },
        missingViewTypes = project.missingViewTypes?.map { RepoValue(it, it) },
    )
}

fun DtoMapper.buildFeaturesSummary(listing: ListingDto): String {
    // CEILING with one decimal turns 2.25 rooms into "2.3".
    val df = DecimalFormat("#.#").apply { roundingMode = RoundingMode.CEILING }
    val parts = mutableListOf<String?>()

    listing.subType?.name?.let { parts.add(it) }
    // Rooms keep a fraction in the number, while the plural form uses the ceiling: 2.5 prints
    // "2.5" with the form for 3.
    listing.numberOf?.get("rooms")?.takeIf { it > 0 }?.let { n ->
        parts.add("${df.format(n)} ${resourceManager.getQuantityString(R.plurals.serp_rooms, ceil(n).toInt())}")
    }
    // Bedrooms and bathrooms are truncated to whole numbers, so 2.9 prints "2" and picks the
    // plural for 2.
    listing.numberOf?.get("bedrooms")?.takeIf { it > 0 }?.let { n ->
        parts.add("${df.format(n.toInt())} ${resourceManager.getQuantityString(R.plurals.serp_bedrooms, n.toInt())}")
    }
    listing.numberOf?.get("bathrooms")?.takeIf { it > 0 }?.let { n ->
        parts.add("${df.format(n.toInt())} ${resourceManager.getQuantityString(R.plurals.serp_bathrooms, n.toInt())}")
    }

    // The returned surfaces carry an id and a formatted value, and the area choice below picks one
    // of them.
    val areas = buildAreasInfo(listing, regionalSettingsHolder, resourceManager)
    // Living area first; a present total area is used even without a value before falling back to land
    val areaValue = areas.surfaces.find { it.id == "living" }?.value
        ?: areas.surfaces.find { it.id == "total" }.let { total ->
            if (total != null) total.value else areas.surfaces.find { it.id == "land" }?.value
        }
    // At most one area string is added, after the room counts.
    if (areaValue != null) parts.add(areaValue)

    // The availability date is appended only when DateLorvaNo.formatDate returns non-null.
    listing.availabilityDate?.let { availDto ->
        DateLorvaNo.formatDate(this, availDto)?.let { parts.add(it) }
    }

    // Parts appear in fixed order joined by " • "; no parts gives an empty string.
    return parts.filterNotNull().joinToString(" • ")
}

/**
 * kotlin.math.round sends halves to the even neighbour, so 1.5 gives 2 and 2.5 gives 2.
 */
fun Double.roundToLong() = round(this).toLong()

/**
 * Picks the user's language, then the original text, then the first entry; a null or empty list
 * returns null.
 */
fun DtoMapper.pickLocalizedText(list: List<LocalizedTextDto>?): String? {
    if (list.isNullOrEmpty()) return null
    val userLang = regionalSettingsHolder.settings.language
    val item = list.firstOrNull { it.language == userLang }
        ?: list.firstOrNull { it.isOriginal }
        ?: list.first()
    return item.text
}

/**
 * Keeps fractional minutes: 90 seconds gives 1.5.
 */
fun Duration.toMinutes(): Double = toDouble(DurationUnit.SECONDS) / 60.0

/**
 * Fractional hours: 90 minutes gives 1.5.
 */
fun Duration.toHours(): Double = toDouble(DurationUnit.MINUTES) / 60.0

/**
 * Fractional days: 36 hours gives 1.5.
 */
fun Duration.toDays(): Double = toDouble(DurationUnit.HOURS) / 24.0

fun PriceDto?.toDisplayPrice(): DisplayPriceSerp {
    // A missing or hidden price maps to Hidden.
    if (this == null) return DisplayPriceSerp.Hidden
    if (show == false) return DisplayPriceSerp.Hidden
    // A display text is shown verbatim and skips all numeric values.
    if (display != null) return DisplayPriceSerp.PriceString(display)
    val pr = this
    val pValueOrig = pr.values?.find { pv -> pv.type == "Original" && pv.value != null && pv.value != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.value!!, currency = pv.currencyId!!) }
    val pValueConv = pr.values?.find { pv -> pv.type == "Converted" && pv.value != null && pv.value != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.value!!, currency = pv.currencyId!!) }

    // Drop maps to true, Increase to false, and any other type leaves isDropped null.
    val pChangeType = pr.lastChange?.type?.let { if (it == "Drop") true else if (it == "Increase") false else null }
    // Each change amount is paired with the main value of the same type, Converted with Converted
    // and Original with Original.
    val pChangeOrig = pr.lastChange?.amount?.find { pv -> pv.type == "Original" && pv.value != null && pv.value != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.value!!, currency = pv.currencyId!!, isDropped = pChangeType) }
    val pChangeConv = pr.lastChange?.amount?.find { pv -> pv.type == "Converted" && pv.value != null && pv.value != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.value!!, currency = pv.currencyId!!, isDropped = pChangeType) }

    // Sale and rent ranges set maxAmount only when it differs from min, so equal bounds show as
    // one amount.
    val pSaleOrig = pr?.sale?.value?.find { pv -> pv.type == "Original" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min ?: 0f, currency = pv.currencyId ?: "EUR", maxAmount = pv.max.takeIf { it != pv.min }) }
    val pSaleConv = pr?.sale?.value?.find { pv -> pv.type == "Converted" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min ?: 0f, currency = pv.currencyId ?: "EUR", maxAmount = pv.max.takeIf { it != pv.min }) }

    val pRentOrig = pr?.rent?.value?.find { pv -> pv.type == "Original" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min!!, currency = pv.currencyId!!, maxAmount = pv.max.takeIf { it != pv.min }) }
    val pRentConv = pr?.rent?.value?.find { pv -> pv.type == "Converted" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min!!, currency = pv.currencyId!!, maxAmount = pv.max.takeIf { it != pv.min }) }

    // Order is Converted value, Original value, then sale before rent; a sale of 300000 Original
    // with rent of 1200 Converted shows the sale amount with the rent attached as rentPrice.
    return when {
        pValueConv != null -> DisplayPriceSerp.PriceAmount(pValueConv, pChangeConv)
        pValueOrig != null -> DisplayPriceSerp.PriceAmount(pValueOrig, pChangeOrig)
        pSaleConv != null || pSaleOrig != null || pRentConv != null || pRentOrig != null  -> DisplayPriceSerp.PriceAmount(pSaleConv ?: pSaleOrig ?: (pRentConv ?: pRentOrig!!), rentPrice = pRentConv ?: pRentOrig)
        else -> DisplayPriceSerp.Hidden
    }
}

/**
 * Project prices use only sale and rent ranges, sale before rent and Converted before Original,
 * and return "-" when none qualify.
 */
fun DtoMapper.formatProjectPrice(project: ProjectDto) : String {

    if (project.price == null) { return "-" }


    val pr = project.price
    val pSaleOrig = pr?.sale?.value?.find { pv -> pv.type == "Original" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min ?: 0f, currency = pv.currencyId ?: "EUR", maxAmount = pv.max) }
    val pSaleConv = pr?.sale?.value?.find { pv -> pv.type == "Converted" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min ?: 0f, currency = pv.currencyId ?: "EUR", maxAmount = pv.max) }

    val pRentOrig = pr?.rent?.value?.find { pv -> pv.type == "Original" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min!!, currency = pv.currencyId!!, maxAmount = pv.max) }
    val pRentConv = pr?.rent?.value?.find { pv -> pv.type == "Converted" && pv.min != null && pv.min != 0f && pv.currencyId != null }?.let { pv -> Price(amount = pv.min!!, currency = pv.currencyId!!, maxAmount = pv.max) }

    val price = pSaleConv ?: pSaleOrig ?: (pRentConv ?: pRentOrig)
    val priceMain = price?.let { formatCompact(it.amount) }
    val priceMax = price?.maxAmount?.let { formatCompact(it) }

    if (price != null && priceMain != null) {
        // min 500000 and max 750000 give "500K - 750K"; equal bounds or no max give "500K".
        return if (price.amount == price.maxAmount || price.maxAmount == null) priceMain ?: "-" else "$priceMain - $priceMax"
    }

    return "-"
}

/**
 * Picks the coarsest unit that fits: under two minutes shows 1 minute, so does a future date whose
 * negative difference is below 1.
 */
fun timeAgo(isUnread: Boolean, pubDate: LocalDateTime, isForPriceChange: Boolean? = false): TimeAgo? {
    try {
        val diff = Clock.System.now() - pubDate.toInstant(TimeZone.UTC)
        return when {
            diff.inWholeMinutes <= 1 -> TimeAgo(1, TimeUnit.MINUTES)
            // Whole minutes from 2 to 59 show rounded fractional minutes.
            diff.inWholeMinutes <= 59 -> TimeAgo(diff.toMinutes().roundToLong(), TimeUnit.MINUTES)
            // 90 minutes has 1 whole hour, 1.5 hours rounds to 2 hours.
            diff.inWholeHours <= 23 -> TimeAgo(diff.toHours().roundToLong(), TimeUnit.HOURS)
            else ->
                (if(isUnread) TimeAgo(diff.toDays().roundToLong(), TimeUnit.DAYS)
                else if(diff.inWholeDays <= 10) TimeAgo(diff.toDays().roundToLong(), TimeUnit.DAYS)
                else if(isForPriceChange == true) TimeAgo(diff.toDays().roundToLong(), TimeUnit.DAYS)
                else null)

        }
    } catch (t: Exception) {
        // Any failure in the time arithmetic hides the label rather than failing the mapping.
        return null
    }
}
