/*
 * Turns listing and project DTOs into short-info display models, as extensions on DtoMapper.
 * Project data goes through toProjectShortInfo. It picks an area entry in the user's unit system
 * and pairs it with a counterpart in the other system, rendering both through formatAreaRange,
 * formatArea and localizeUnit. Counts become localized strings through a one-decimal, round-up
 * format. toShortInfo collects listing facts into a bullet-joined line, a shorter variant and
 * label/value pairs, and uses formatDate (built on parseDate) for availability. LorvaNo exposes
 * formatDate as a plain call that takes the mapper explicitly.
 */
package lorvano

import app.locale.formatAddress
import app.locale.formatAddressLine
import app.locale.formatAddressWithArea
import app.locale.formatStreetAddress
import com.solsaria.R
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectAreaDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.DtoMapper
import com.solsaria.system.ResourceManager
import com.solsaria.ui.details.areas.build
import com.solsaria.ui.details.shortinfo.ProjectShortInfo
import com.solsaria.ui.details.shortinfo.ShortInfo
import com.solsaria.utilities.toDisplayDate
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import logging.Logger
import app.details.areas.UnitConversionTable

/**
 * Parses a zoneless, fractionless timestamp in the default time zone and builds a new
 * SimpleDateFormat on each call. Text after the seconds field is not rejected, but a string that
 * does not match the pattern is logged and yields null instead of throwing.
 */
fun DtoMapper.parseDate(sateStr: String): Date? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    return try {
        format.parse(sateStr)
    } catch (e: ParseException) {
        Logger.getInstance().e(e.message)
        null
    }
}

/**
 * Returns null for unparseable input. Any moment already passed gives the fixed past-date string;
 * otherwise the date, in the locale's medium style, is inserted into the future-date template.
 */
fun DtoMapper.formatDate(dateString: String): String? {
    val date = parseDate(dateString) ?: return null
    // A date equal to the current instant is not "after", so it takes the future branch.
    return if (Calendar.getInstance().time.after(date)) {
        resourceManager.getString(R.string.startpage_status_transfer_date_past)
    } else {
        val value = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        resourceManager.getFormattedString(R.string.startpage_status_transfer_date_future, value)
    }
}

/**
 * Builds the project summary from address variants, an approximate-location flag, transaction
 * types, counts, a one- or two-line area range and construction timing. All strings come from the
 * passed resourceManager.
 */
fun DtoMapper.toProjectShortInfo(
        listing: ProjectDto,
        regionalSettingsHolder: RegionalSettingsHolder,
        resourceManager: ResourceManager
): ProjectShortInfo {

    val addressLine = formatAddressLine(listing.location)
    val addressLineWithArea = formatAddressWithArea(listing.location)
    val streetAddress = formatStreetAddress(listing.location)

    // Only these three geocode levels count as exact. A null location, or any other level string,
    // marks the address as approximate.
    val isLocationApproximate = when (listing.location?.geocodeLevel) {
        "Street", "Address", "Coordinates" -> false
        else -> true
    }

    // Null when the listing has no transaction types; otherwise holds one entry per key, in order.
    val transactionTypes = listing.transactionTypes?.map {
        TransactionType.fromName(it.key)
    }

    // A null area and a null value list both become an empty list.
    val areaList = listing.area?.values.orEmpty()

    // Attempt to find the area with the preferred unit
    val sourceArea = if (areaList.isEmpty()) {
        listing.area
    } else {
        val preferredUnits = if (regionalSettingsHolder.settings.isImperial) {
            listOf("Acre", "SquareFoot")
        } else {
            listOf("SquareMeter", "Hectare")
        }
        areaList.firstOrNull { it.unit?.key in preferredUnits }
                ?: areaList.first()
    }

    val sourceUnit: String? = sourceArea?.unit?.key

    // Unit keys grouped by system. A null key, or one outside both sets, matches neither, so such
    // an area can be shown but never gets a conversion partner.
    val metricUnits: Set<String> = setOf("SquareMeter", "Hectare")
    val imperialUnits: Set<String> = setOf("SquareFoot", "Acre")

    // Check if we need to display both metric and imperial units for the same area
    val conversionTable = UnitConversionTable.areaFactors
    // Candidates are the top-level area (only when it has both min and max) followed by every
    // per-unit value. distinctBy keeps the first entry per unit key. For example, a top-level
    // SquareMeter plus values [SquareMeter, SquareFoot] yields [top-level SquareMeter,
    // SquareFoot], and all null-unit entries collapse into one.
    val displayList =  mutableListOf<ProjectAreaDto>().apply {
        listing.area?.let { area ->
            if (area.min != null && area.max != null) {
                add(area)
            }
        }
        addAll(areaList)
    }.distinctBy { it.unit?.key }


    val targetUnits = if (regionalSettingsHolder.settings.isImperial) {
        imperialUnits
    } else {
        metricUnits
    }

    // Try to find an area matching the preferred unit
    val displaySource = displayList.firstOrNull { it.unit?.key in targetUnits }
        ?: displayList.firstOrNull()

    val unit = displaySource?.unit?.key

    // Find the first area that is the interchangeable unit
    val displayConversion = displayList.firstOrNull {
        it !== displaySource &&
                ((unit in metricUnits && it.unit?.key in imperialUnits) ||
                        (unit in imperialUnits && it.unit?.key in metricUnits))
    }

    // Shared count format with at most one decimal, rounded up: 2.25 shows as 2.3 and 3.0 as 3.
    val format = DecimalFormat("#.#")
    format.roundingMode = RoundingMode.CEILING

    // A missing numberOf map or a missing "units" key leaves unitsTotal null.
    val nbrUnits = listing.numberOf?.get("units")?.let {
        resourceManager.getFormattedString(R.string.projectshortinfo_units, format.format(it))
    }
    val bedroomsMin = listing.numberOf?.get("bedroomsMin")
    val bedroomsMax = listing.numberOf?.get("bedroomsMax")
    // Both bounds must be present. Equal bounds collapse to the single-value string, so min 2 and
    // max 2 give the plain bedrooms text, while 1 and 3 give the range.
    val nbrBedrooms = if (bedroomsMin != null && bedroomsMax != null) {
        if (bedroomsMin != bedroomsMax) {
            resourceManager.getFormattedString(R.string.projectshortinfo_bedrooms_range, format.format(bedroomsMin), format.format(bedroomsMax))
        } else {
            resourceManager.getFormattedString(R.string.shortinfo_bedrooms, format.format(bedroomsMin))
        }
    } else {
        null
    }
    val roomsMin = listing.numberOf?.get("roomsMin")
    val roomsMax = listing.numberOf?.get("roomsMax")
    // Same rule as bedrooms: both bounds are required, and equal bounds use the single-value rooms
    // string.
    val nbrRooms = if (roomsMin != null && roomsMax != null) {
        if (roomsMin != roomsMax) {
            resourceManager.getFormattedString(R.string.projectshortinfo_rooms_range, format.format(roomsMin), format.format(roomsMax))
        } else {
            resourceManager.getFormattedString(R.string.shortinfo_rooms, format.format(roomsMin))
        }
    } else {
        null
    }
    // Zero or negative floor counts are dropped instead of shown.
    val nbrFloors = listing.numberOf?.get("floors")?.let {
        if (it > 0) {
            resourceManager.getFormattedString(R.string.projectshortinfo_floors, format.format(it))
        } else {
            null
        }
    }

    // The display-unit range comes first, then the conversion range on a new line. An entry
    // lacking min, max or unit drops out, and with neither present the result is an empty string,
    // not null.
    val areaRange = listOfNotNull(
        displaySource?.let { formatAreaRange(it, conversionTable, resourceManager) },
        displayConversion?.let { formatAreaRange(it, conversionTable, resourceManager) }
    ).joinToString("\n")

    val constructionStatusCode = listing.construction?.status?.value

    // Neither quarter nor year gives null, and a year alone gives just the year. Otherwise the
    // quarter value and the year are joined by a space, with the year left out when it is null.
    val constructionDateFormatted = when {
        listing.construction?.quarter == null && listing.construction?.year == null -> null
        listing.construction?.quarter == null -> listing.construction?.year.toString()
        else -> listOfNotNull(listing.construction?.quarter?.value, listing.construction?.year).joinToString(" ")
    }

    val constructionEndDateFormatted = listing.construction?.endDate?.toDisplayDate()

    return ProjectShortInfo(
        location = addressLine,
        addressLine1 = streetAddress,
        address = addressLineWithArea,
        notFullAddress = isLocationApproximate,
        unitsTotal = nbrUnits,
        bedroomsTotal = nbrBedrooms,
        area = areaRange,
        floors = nbrFloors,
        constructionStatus = constructionStatusCode,
        constructionDate = constructionDateFormatted,
        constructionDateExact = constructionEndDateFormatted,
        trTypes = transactionTypes,
        roomsTotal = nbrRooms,
    )
}

/**
 * Goes through the float's string form so BigDecimal starts from the short decimal text, not the
 * binary expansion. It then rounds up to the unit's scale and strips trailing zeros: with scale 0,
 * 12.3 becomes 13. toPlainString keeps 100 from printing as 1E+2. A unit with no entry and no "*"
 * fallback throws.
 */
private fun formatArea(
        conversionFactors: Map<String, Int>,
        value: Float,
        unit: String
): String {
    val areaBigDecimal = BigDecimal(value.toString())
    val scale = conversionFactors[unit]
            ?: conversionFactors["*"]!!
    return areaBigDecimal.setScale(scale, RoundingMode.CEILING)
            .stripTrailingZeros().toPlainString()
}

/**
 * Known unit keys map to localized labels; any other key is returned unchanged as its own label.
 */
private fun localizeUnit(resourceManager: ResourceManager, unit: String): String {
    return when (unit) {
        "SquareMeter" -> resourceManager.getString(R.string.unit_square_meter)
        "SquareFoot" -> resourceManager.getString(R.string.unit_square_foot)
        "Acre" -> resourceManager.getString(R.string.unit_acre)
        "Hectare" -> resourceManager.getString(R.string.unit_hectare)
        else -> unit
    }
}

/**
 * Returns null unless min, max and the unit key are all present. Otherwise it yields "min label –
 * max label" with the localized unit repeated on both sides, so 50 and 80.5 square meters become
 * "50 <label> – 80.5 <label>".
 */
private fun formatAreaRange(
        project: ProjectAreaDto,
        conversionFactors: Map<String, Int>,
        resourceManager: ResourceManager
): String? {
    val atLeast = project.min
    val atMost = project.max
    if (atLeast != null && atMost != null) {
        val unit = project.unit?.key

        if (unit != null) {
            val formattedMin = formatArea(
                    conversionFactors = conversionFactors,
                    value = atLeast,
                    unit = unit
            )
            val formattedMax = formatArea(
                    conversionFactors = conversionFactors,
                    value = atMost,
                    unit = unit
            )
            return "$formattedMin ${localizeUnit(resourceManager, unit)} – $formattedMax ${localizeUnit(resourceManager, unit)}"
        }
    }
    return null
}

/**
 * Builds three views in one pass: basicInfo (every fact), basicInfoShort (type, bedrooms,
 * bathrooms and living surface only) and detailedInfo (string-resource label and value pairs). The
 * order of the blocks below is the order of the joined text.
 */
fun DtoMapper.toShortInfo(
        listing: ListingDto,
        regionalSettingsHolder: RegionalSettingsHolder,
        resourceManager: ResourceManager
): ShortInfo {
        val format = DecimalFormat("#.#")
        format.roundingMode = RoundingMode.CEILING

        val areaUnit = listing.area?.surfacesDto?.unit?.value

        val isLocationApproximate = when (listing.location?.geocodeLevel) {
            "Street", "Address", "Coordinates" -> false
            else -> true
        }

        val addressLine = formatAddress(listing.location)
        val addressLineWithArea = formatAddressWithArea(listing.location)
        val streetAddress = formatStreetAddress(listing.location)

        val basicInfo = mutableListOf<String>()
        val basicInfoShort = mutableListOf<String>()
        // Values are nullable so a transaction type without a value can be added here and filtered
        // out when shortInfoMap is built.
        val detailedInfo = mutableListOf<Pair<Int, String?>>()

        listing.subType?.value?.also { subType ->
            basicInfo.add(subType)
            basicInfoShort.add(subType)
            detailedInfo.add(Pair(R.string.shortinfo_type, subType))
        }

        listing.transactionType?.also {
            detailedInfo.add(Pair(R.string.shortinfo_transaction_type, it.value))
        }

        // Counts of zero or less are skipped. The plural form uses the count truncated to Int, so
        // 1.5 rooms shows "1.5" with the plural chosen for 1. Rooms go only into the full line,
        // while bedrooms and bathrooms go into both lines.
        listing.numberOf?.also { numberOf ->
            numberOf["rooms"]?.also { nbrRooms ->
                if (nbrRooms > 0) {
                    basicInfo.add(
                        "${format.format(nbrRooms)} ${resourceManager.getQuantityString(
                            R.plurals.amount_room,
                            nbrRooms.toInt()
                        )}"
                    )
                    detailedInfo.add(Pair(R.string.details_rooms, format.format(nbrRooms)))
                }
            }
            numberOf["bedrooms"]?.also { nbrBedrooms ->
                if (nbrBedrooms > 0) {
                    basicInfo.add(
                        "${format.format(nbrBedrooms)} ${resourceManager.getQuantityString(
                            R.plurals.amount_bedroom,
                            nbrBedrooms.toInt()
                        )}"
                    )
                    basicInfoShort.add(
                        "${format.format(nbrBedrooms)} ${resourceManager.getQuantityString(
                            R.plurals.amount_bedroom,
                            nbrBedrooms.toInt()
                        )}"
                    )
                    detailedInfo.add(Pair(R.string.details_bedrooms, format.format(nbrBedrooms)))
                }
            }
            numberOf["bathrooms"]?.also { nbrBathrooms ->
                if (nbrBathrooms > 0) {
                    basicInfo.add(
                        "${format.format(nbrBathrooms)} ${resourceManager.getQuantityString(
                            R.plurals.amount_bathroom,
                            nbrBathrooms.toInt()
                        )}"
                    )
                    basicInfoShort.add(
                            "${format.format(nbrBathrooms)} ${resourceManager.getQuantityString(
                                    R.plurals.amount_bathroom,
                                    nbrBathrooms.toInt()
                            )}"
                    )
                    detailedInfo.add(Pair(R.string.details_bathrooms, format.format(nbrBathrooms)))
                }
            }
        }

        // Reuses the area builder's surfaces and keeps only the one with id "living"; nothing is
        // added when it is absent.
        build(listing, regionalSettingsHolder, resourceManager).surfaces.find { it.id == "living" }
                ?.also { item ->
                    basicInfo.add(item.value)
                    basicInfoShort.add(item.value)
                    detailedInfo.add(Pair(R.string.listing_info_living_surface, item.value))
                }

        // Numeric floor values become localized ordinals, and any other text is shown verbatim.
        // The floor goes into the full line and the detail pairs, but not the short line.
        listing.floor?.value?.also { floorNbr ->
            if (floorNbr.toIntOrNull() != null) {
                basicInfo.add("${resourceManager.getOrdinalString(floorNbr.toInt())} ${resourceManager.getString(R.string.floor)}")
                detailedInfo.add(Pair(R.string.shortinfo_floor, resourceManager.getOrdinalString(floorNbr.toInt())))
            } else {
                basicInfo.add(floorNbr)
                detailedInfo.add(Pair(R.string.shortinfo_floor, floorNbr))
            }
        }

        // Goes through formatDate, so a past date becomes the fixed past-date text and an
        // unparseable one adds nothing. It appears only in the full line.
        listing.availabilityDate?.also { availableDate ->
            formatDate(availableDate)?.also {
                basicInfo.add(it)
            }
        }

        // Joins entries with a spaced bullet (U+2022); an empty list gives an empty string.
        val basicInfoDisplayText = basicInfo.joinToString (" \u2022 ")
        val basicInfoDisplayTextShort = basicInfoShort.joinToString (" \u2022 ")

        // shortInfoMap drops pairs whose value is null and keeps insertion order.
        return ShortInfo(
        locationString = addressLine,
        addressFirstLine = streetAddress,
        addressString = addressLineWithArea,
        infoString = basicInfoDisplayText,
        notFullAddress = isLocationApproximate,
        shortInfoMap = detailedInfo.mapNotNull { (label, value) -> value?.let { label to it } },
        unitSerpInfoString = basicInfoDisplayTextShort,
        )
}

/** The date helpers above called like an object: `LorvaNo.formatDate(dtoMapper, date)`. */
object LorvaNo {
    /**
     * Delegates with no extra handling, so null results and the past/future choice match the
     * extension exactly.
     */
    fun formatDate(mapper: DtoMapper, dateString: String): String? = mapper.formatDate(dateString)
}
