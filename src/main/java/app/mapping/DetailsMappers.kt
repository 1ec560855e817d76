/*
 * Turns network DTOs for a single listing or project into the detail models that the details
 * screens read. Listings go through toListingDetails or toListingDetailsWithAccounts, and projects
 * through toProjectDetails or toProjectDetailsWithAccounts. Each of these fills its result by
 * calling this file's helpers (construction text, energy costs and ratings, display price) and
 * imported builders for amenities, location, media, documents and descriptions. The DtoMapper
 * receiver supplies regionalSettingsHolder and resourceManager, which are passed on to the
 * short-info and areas builders. The "WithAccounts" variants also read the response's accounts, so
 * they can fill agency, developer and contact data that the plain variants leave unset.
 */
package app.mapping

import app.agency.toAgencyInfo
import app.agency.toProjectAgencyInfo
import app.agent.toAgentInfo
import app.agent.toProjectAgentInfo
import app.desc.listingFeaturesDesc
import app.desc.listingLocalizedDesc
import app.desc.listingPaymentTermsDesc
import app.desc.listingIncentivesDesc
import app.desc.projectFeaturesDesc
import app.desc.projectLocalizedDesc
import app.desc.projectPaymentTermsDesc
import app.desc.projectIncentivesDesc
import app.extensions.nullIfEmpty
import app.locale.pickLocalizedText
import lorvano.toProjectShortInfo
import lorvano.toShortInfo
import com.solsaria.data.api.auth_network.CostsDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ListingResponseDto
import com.solsaria.data.api.auth_network.PriceDto
import com.solsaria.data.api.auth_network.PriceProjectDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.data.api.auth_network.ProjectResponseDto
import com.solsaria.features.category.domain.Category
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.ConstructionInfo
import com.solsaria.model.entity.Costs
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.model.entity.EnergyCosts
import com.solsaria.model.entity.EnergyRating
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.entity.Price
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.ui.details.amenities.listingAmenities
import com.solsaria.ui.details.amenities.projectAmenities
import com.solsaria.ui.details.areas.build as buildAreasInfo
import com.solsaria.ui.details.desc.AuctionInfo
import com.solsaria.ui.details.desc.DateInfo
import com.solsaria.ui.details.documents.toDocumentsFromListing
import com.solsaria.ui.details.documents.toDocumentsFromProject
import com.solsaria.ui.details.documents.toTypedDocumentsFromListing
import com.solsaria.ui.details.documents.toTypedDocumentsFromProject
import com.solsaria.ui.details.documents.toVideoAndTourUrlsFromListing
import com.solsaria.ui.details.documents.toVideoAndTourUrlsFromProject
import com.solsaria.ui.details.images.getListingImageUrls
import com.solsaria.ui.details.images.getProjectImageUrls
import com.solsaria.ui.details.location.listingToLocationInfo
import com.solsaria.ui.details.location.projectToLocationInfo
import com.solsaria.utilities.localizeDate
import kotlinx.datetime.TimeZone
import mls.toMlsInfo


/**
 * Finds the entry in resp.places whose placeId equals the listing location's placeId and returns
 * that entry's isEu. The result is false in every other case: no location, no placeId, a null
 * places list, no matching entry, or an isEu value that is null.
 */
private fun hasMatchingPlaceFlag(resp: ListingResponseDto): Boolean {
    // When several places share the same id, find returns the first one, so only that entry's flag
    // is used.
    return resp.listing.location?.placeId
        ?.let { id -> resp.places?.find { it.placeId == id } }
        ?.isEu
        ?: false
}

/**
 * Builds the readable construction block. Each multi-part line keeps only the non-null texts,
 * lowercases every part after the first, joins them with ", " and passes the result through
 * nullIfEmpty. For example, heating texts "Boiler", "Individual", "Gas" become "Boiler,
 * individual, gas". The schedule line instead joins "Start <date>" and "release <date>" with
 * ",\n", so that the two parts appear on separate lines.
 */
fun DtoMapper.toConstructionInfo(listing: ListingDto): ConstructionInfo {
    // Schedule
    val scheduleLine = listOf(
        listing.constructionSchedule?.startDate?.let { localizeDate(it) }?.let { "Start $it" },
        listing.constructionSchedule?.releaseDate?.let { localizeDate(it) }?.let { "release $it" }
    ).filterNotNull().joinToString(",\n").nullIfEmpty()

    // Heating
    val heatingLine = listOf(
        listing.heating?.heatingDevice?.text,
        listing.heating?.heatingAccess?.text,
        listing.heating?.heatingType?.text,
    )
        .filterNotNull()
        .mapIndexed { index, s -> if (index > 0) s.lowercase() else s }
        .joinToString(", ")
        .nullIfEmpty()

    // Water
    val waterLine = listOf(
        listing.hotWater?.hotWaterDevice?.text,
        listing.hotWater?.hotWaterAccess?.text
    )
        .filterNotNull()
        .mapIndexed { index, s -> if (index > 0) s.lowercase() else s }
        .joinToString(", ")
        .nullIfEmpty()

    // Orientation
    val orientationLine = listing.orientation
        ?.map { it.text }
        ?.mapIndexed { index, s -> if (index > 0) s.lowercase() else s }
        ?.joinToString(", ") { it }   // redundant
        ?.nullIfEmpty()

    // Environment
    val environmentLine = listing.environment
        ?.map { it.text }
        ?.mapIndexed { index, s -> if (index > 0) s.lowercase() else s }
        ?.joinToString(", ") { it }
        ?.nullIfEmpty()

    // Views + landscapes
    val viewsLines = listing.views
        ?.mapNotNull { v ->
            val line = v.landscapes
                ?.map { it.text }
                ?.mapIndexed { index, s -> if (index > 0) s.lowercase() else s }
                ?.joinToString(", ") { it }   // redundant
                ?.nullIfEmpty()
            // A view is kept only when it has a name and its landscapes produce a non-empty line.
            // It becomes a name-to-line pair, and views that fail either check are dropped.
            if (line != null && v.name != null) v.name to line else null
        }

    // If no view survives, the empty list is turned into null by takeIf, so an absent views field
    // and a list with nothing usable look the same to the caller.
    return ConstructionInfo(
        type = listing.type?.text,
        condition = listing.condition?.text,
        standing = listing.standing?.text,
        constructionYear = listing.constructionYear?.toString(),
        renovationYear = listing.renovationYear?.toString(),
        constructionType = listing.constructionType?.text,
        constructionSchedule = scheduleLine,
        heating = heatingLine,
        hotWater = waterLine,
        hotWaterWaste = listing.hotWater?.wasteWater?.text,
        orientation = orientationLine,
        environment = environmentLine,
        views = viewsLines?.takeIf { it.isNotEmpty() },
    )
}

/**
 * Builds ListingDetails from a bare ListingDto, without the surrounding response. Compared with
 * toListingDetailsWithAccounts, it sets contactAccountId to null and leaves agency, isEu, auction
 * and open-house fields unset. It also takes the timezone only from location.timeZone.
 */
fun DtoMapper.toListingDetails(
    listing: ListingDto
): ListingDetails {
    // Energy costs and ratings are computed first and passed in as ready values. Either can be
    // null when the DTO has no data for it.
    val energy = toEnergyCosts(listing)
    val energyRatings = toEnergyRatings(listing)
    // A category id that is missing or is not numeric falls back to ClassicCategory. TimeZone.of
    // throws for an unknown zone id, so a malformed location.timeZone fails the whole mapping
    // instead of falling back to the system default. isSellListing is true only for the exact
    // transaction code "Sell".
    return ListingDetails(
        id = listing.id,
        originalUrl = listing.originalUrl,
        category = listing.category?.id?.toIntOrNull()?.let { code ->
            Category.fromId(code)
        } ?: Category.ClassicCategory,
        timezone = listing.location?.timeZone?.let { TimeZone.of(it) } ?: TimeZone.currentSystemDefault(),
        city = listing.location?.locality ?: listing.location?.city,
        title = pickLocalizedText(listing.title) ?: listing.automaticTitle,
        shortInfo = toShortInfo(listing, regionalSettingsHolder, resourceManager),
        energyCostsPerYear = energy,
        ratings = energyRatings,
        displayPrice = listing.price.toDisplayPrice(),
        amenities = listingAmenities(listing),
        construction = toConstructionInfo(listing),
        location = listingToLocationInfo(listing),
        imageUrlList = getListingImageUrls(listing),
        mediasUrlList = toVideoAndTourUrlsFromListing(listing),
        desc = listingLocalizedDesc(listing),
        areasInfo = buildAreasInfo(listing, regionalSettingsHolder, resourceManager),
        mls = toMlsInfo(listing),
        contactAccountId = null,
        agentInfo = toAgentInfo(listing),
        reference = listing.reference,
        isFavorite = listing.favorite ?: false,
        isSellListing = listing.transactionType?.code == "Sell",
        units = listing.units,
        transactionType = listing.transactionType,
        listingClass = listing.listingClass,
        documentsList = toDocumentsFromListing(listing),
        projectId = listing.projectId,
        features = listingFeaturesDesc(listing),
        incentives = listingIncentivesDesc(listing),
        paymentTerms = listingPaymentTermsDesc(listing),
        mediasList = toTypedDocumentsFromListing(listing),
    )
}

/**
 * Maps a full listing response. It adds the contact account, agency info built from resp.accounts,
 * the isEu flag, auction info and open-house dates. Apart from the timezone rule below, the
 * remaining fields are derived the same way as in toListingDetails.
 */
fun DtoMapper.toListingDetailsWithAccounts(
    resp: ListingResponseDto
): ListingDetails {
    val listing = resp.listing
    val accounts = resp.accounts

    val energy = toEnergyCosts(listing)
    val energyRatings = toEnergyRatings(listing)

    // The timezone prefers timezone.timezoneStringId over location.timeZone. The system default is
    // used only when both are null.
    return ListingDetails(
        id = listing.id,
        originalUrl = listing.originalUrl,
        category = listing.category?.id?.toIntOrNull()?.let { code ->
            Category.fromId(code)
        } ?: Category.ClassicCategory,
        timezone = listing.takeIf { it.location?.timeZone != null || it.timezone?.timezoneStringId != null }
            ?.let {
                // The takeIf above passes only when at least one of the two ids is non-null, so tz
                // cannot be null when the !! on the next line runs.
                val tz = it.timezone?.timezoneStringId
                    ?: it.location?.timeZone
                // As with TimeZone.of elsewhere in this file, an unrecognised id string throws
                // here instead of falling back to the system default.
                TimeZone.of(tz!!)
            } ?: kotlinx.datetime.TimeZone.currentSystemDefault(),
        city = listing.location?.locality ?: listing.location?.city,
        title = pickLocalizedText(listing.title) ?: listing.automaticTitle,
        shortInfo = toShortInfo(listing, regionalSettingsHolder, resourceManager),
        energyCostsPerYear = energy,
        ratings = energyRatings,
        displayPrice = listing.price.toDisplayPrice(),
        amenities = listingAmenities(listing),
        construction = toConstructionInfo(listing),
        location = listingToLocationInfo(listing),
        imageUrlList = getListingImageUrls(listing),
        mediasUrlList = toVideoAndTourUrlsFromListing(listing),
        desc = listingLocalizedDesc(listing),
        areasInfo = buildAreasInfo(listing, regionalSettingsHolder, resourceManager),
        mls = toMlsInfo(listing),
        contactAccountId = listing.contactAccountId,
        agancyInfo = toAgencyInfo(listing, accounts),
        agentInfo = toAgentInfo(listing),
        reference = listing.reference,
        isFavorite = listing.favorite ?: false,
        isSellListing = listing.transactionType?.code == "Sell",
        isEu = hasMatchingPlaceFlag(resp),
        units = resp.listing.units,
        transactionType = listing.transactionType,
        listingClass = listing.listingClass,
        documentsList = toDocumentsFromListing(listing),
        projectId = listing.projectId,
        features = listingFeaturesDesc(listing),
        incentives = listingIncentivesDesc(listing),
        paymentTerms = listingPaymentTermsDesc(listing),
        auction = listing.auction?.let {
            AuctionInfo(
                date = it.date,
                isPresent = it.isPresent
            )
        },
        openHouseDates = listing.openHouse?.map { DateInfo(it.from, it.to) },
        mediasList = toTypedDocumentsFromListing(listing),
    )
}


/**
 * Only the exact type "Original" maps to ORIGINAL; any other value, including null, maps to
 * CONVERTED. Missing minimum or maximum prices become 0f.
 */
fun DtoMapper.toCosts(costs: CostsDto): Costs {
    return Costs(
        currencyId = costs.currencyId ?: "",
        type = if (costs.type == "Original") Costs.Companion.PriceBasis.ORIGINAL else Costs.Companion.PriceBasis.CONVERTED,
        priceMax = costs.priceMax ?: 0f,
        priceMin = costs.priceMin ?: 0f
    )
}

/**
 * Picks how a listing price is shown. The checks run in order: a hidden price, then a ready-made
 * display string, then numeric amounts. Preference goes to the converted currency, with the
 * original amount kept beside it.
 */
fun PriceDto?.toDisplayPrice(): DisplayPriceDetails {
    // A null show flag counts as visible; only an explicit false hides the price.
    if (this == null || show == false)
        return DisplayPriceDetails.Hidden
    // A non-null display string wins over any numeric values and is shown as given.
    if (display != null)
        return DisplayPriceDetails.PriceString(display)

    // Takes the first value entry of the given type that has a non-zero amount and a currency.
    // Entries with a zero or missing amount are skipped, not shown as 0.
    val valueOriginal = values?.firstOrNull { it.type == "Original" && it.value != null && it.value != 0f && it.currencyId != null }
        ?.let { Price(it.value!!, it.currencyId!!) }

    val valueConverted = values?.firstOrNull { it.type == "Converted" && it.value != null && it.value != 0f && it.currencyId != null }
        ?.let { Price(it.value!!, it.currencyId!!) }

    // Extra costs come from the first entry that also has non-zero extraCosts. That can be a later
    // entry than the one chosen for valueConverted, when the first Converted entry has no extra
    // costs.
    val extraCostsConverted = values?.firstOrNull { it.type == "Converted" && it.value != null && it.value != 0f && it.currencyId != null && it.extraCosts != null && it.extraCosts != 0f }
        ?.let { Price(it.extraCosts!!, it.currencyId!!) }

    val extraCostsOriginal = values?.firstOrNull { it.type == "Original" && it.value != null && it.value != 0f && it.currencyId != null && it.extraCosts != null && it.extraCosts != 0f }
        ?.let { Price(it.extraCosts!!, it.currencyId!!) }

    /** when price has been changed It's true if type = drop, false if type = increase **/
    val type = lastChange?.type
    // Three-state flag copied into each old price: true for "Drop", false for "Increase", and null
    // for any other or missing change type.
    val isDropType = when(type) {
        "Drop" -> true
        "Increase" -> false
        else -> null
    }
    // Old prices are read from lastChange.amount with the same rules as current prices, and they
    // carry the drop or increase flag computed above.
    val oldPriceConverted = lastChange?.amount?.firstOrNull { it.type == "Converted" && it.value != null && it.value != 0f && it.currencyId != null }
        ?.let { Price(it.value!!, it.currencyId!!, isDropType) }
    val oldPriceOriginal = lastChange?.amount?.firstOrNull { it.type == "Original" && it.value != null && it.value != 0f && it.currencyId != null }
        ?.let { Price(it.value!!, it.currencyId!!, isDropType) }

    // Example: values Original 250000 CHF and Converted 260000 EUR. The main price is 260000 EUR,
    // exPrice is 250000 CHF, and extra charges and the price change use the Converted entries.
    return if (valueConverted != null) {
        DisplayPriceDetails.PriceAmount(
            mainPrice = valueConverted,
            exPrice = valueOriginal,
            extraCharges = extraCostsConverted,
            priceChange = oldPriceConverted
        )
    } else if (valueOriginal != null) {
        // Without a usable converted value, the original amount becomes the main price with no
        // exPrice. Its extra charges and price change then come from the Original entries.
        DisplayPriceDetails.PriceAmount(
            mainPrice = valueOriginal,
            exPrice = null,
            extraCharges = extraCostsOriginal,
            priceChange = oldPriceOriginal
        )
    } else
        DisplayPriceDetails.Hidden
}

/** toDisplayPrice for project detail*/
fun DtoMapper.toProjectDisplayPrice(price: PriceProjectDto?): DisplayPriceDetails {
    // With no price object at all, the project price is hidden.
    if (price == null) {
        return DisplayPriceDetails.Hidden
    }

    /** if automatic display is null, we show price (e.g from 120 000 EUR) **/
    if (price.automaticDisplay != null) {
        // An automaticDisplay object returns a PriceString even if pickLocalizedText finds no text
        // in it. Numeric sale and rent values are then never consulted.
        val display = pickLocalizedText(price.automaticDisplay)
        return DisplayPriceDetails.PriceString(display.orEmpty())
    }


    // Sale and rent values are matched on min, which must be non-null and non-zero. max passes
    // through as maxAmount, for example min 120000 and max 300000 for a range.
    val salePriceOriginal = price.sale?.value?.firstOrNull {
        it.type == "Original" && it.min != null && it.min != 0f && it.currencyId != null
    }?.let {
        // The filter above already requires min and currencyId to be non-null, so the arguments
        // take the entry's own values.
        Price(amount = it.min ?: 0f, currency = it.currencyId ?: "EUR", maxAmount = it.max)
    }

    val salePrice = price.sale?.value?.firstOrNull {
        it.type == "Converted" && it.min != null && it.min != 0f && it.currencyId != null
    }?.let {
        Price(amount = it.min ?: 0f, currency = it.currencyId ?: "EUR", maxAmount = it.max)
    }


    // Rent prices follow the same selection as sale prices: the first entry of the type with a
    // non-zero min and a currency.
    val rentPriceOriginal = price.rent?.value?.firstOrNull {
        it.type == "Original" && it.min != null && it.min != 0f && it.currencyId != null
    }?.let {
        // The !! here relies on the filter's null checks for min and currencyId.
        Price(amount = it.min!!, currency = it.currencyId!!, maxAmount = it.max)
    }

    val rentPrice = price.rent?.value?.firstOrNull {
        it.type == "Converted" && it.min != null && it.min != 0f && it.currencyId != null
    }?.let {
        Price(amount = it.min!!, currency = it.currencyId!!, maxAmount = it.max)
    }


    // The sale price decides the main price: converted first, then original. Rent prices are
    // attached as rentMainPrice and rentExPrice in every PriceAmount branch.
    return when {
        salePrice != null -> DisplayPriceDetails.PriceAmount(
            mainPrice = salePrice,
            exPrice = salePriceOriginal,
            extraCharges = null,
            priceChange = null,
            rentMainPrice = rentPrice,
            rentExPrice = rentPriceOriginal,
        )

        // Only an original sale price exists, so it becomes the main price and exPrice stays null.
        salePriceOriginal != null -> DisplayPriceDetails.PriceAmount(
            mainPrice = salePriceOriginal,
            exPrice = null,
            extraCharges = null,
            priceChange = null,
            rentMainPrice = rentPrice,
            rentExPrice = rentPriceOriginal,
        )

        // With no sale price but an original rent price, mainPrice is a zero amount in EUR and the
        // rent data sits in the rent fields. A converted rent price with no original rent price
        // and no sale price reaches the else branch and is hidden.
        rentPriceOriginal != null -> DisplayPriceDetails.PriceAmount(
            mainPrice = Price(
                amount = 0.0f,
                currency = "EUR",
            ),
            exPrice = null,
            extraCharges = null,
            priceChange = null,
            rentMainPrice = rentPrice,
            rentExPrice = rentPriceOriginal,
        )

        else -> DisplayPriceDetails.Hidden
    }
}

/**
 * Returns null when the listing has no energyCostsPerYear, so the caller can tell "no data" apart
 * from an empty list of costs.
 */
fun DtoMapper.toEnergyCosts(listing: ListingDto): EnergyCosts? {
    // The elvis return exits before any costs are mapped.
    val energy = listing.energyCostsPerYear ?: return null
    // Each cost entry goes through toCosts, and a null costs list becomes an empty list.
    val costs = energy.costs?.map { toCosts(it) } ?: emptyList()
    return EnergyCosts(
        costs = costs,
        referenceYear = energy.referenceYear,
        certificateVersion = energy.certificateVersion.orEmpty(),
        inspectionDate = localizeDate(energy.inspectionDate).orEmpty()
    )
}

/**
 * Returns null for a missing or empty ratings list. The matching is exact and case-sensitive, so a
 * grade of "a" or a rating type of "energyEu" maps to UNDEFINED.
 */
fun DtoMapper.toEnergyRatings(listing: ListingDto): List<EnergyRating>? {
    // takeIf turns an empty list into null before mapping, so the result is never an empty list.
    return listing.ratings?.takeIf { it.isNotEmpty() }?.map { dto ->
        EnergyRating(
            grade = when (dto.grade) {
                "A" -> EnergyRating.Companion.Grade.A
                "B" -> EnergyRating.Companion.Grade.B
                "C" -> EnergyRating.Companion.Grade.C
                "D" -> EnergyRating.Companion.Grade.D
                "E" -> EnergyRating.Companion.Grade.E
                "F" -> EnergyRating.Companion.Grade.F
                "G" -> EnergyRating.Companion.Grade.G
                else                       -> EnergyRating.Companion.Grade.UNDEFINED
            },
            value = dto.value,
            ratingType = when (dto.ratingType) {
                "EnergyEu" -> EnergyRating.Companion.RatingType.ENERGY_EU
                "Co2Eu" -> EnergyRating.Companion.RatingType.CO2_EU
                else       -> EnergyRating.Companion.RatingType.UNDEFINED
            }
        )
    }
}

/**
 * Builds ProjectDetails from a bare ProjectDto. Agent, agency, developer info and contact account
 * are left unset. Unlike the WithAccounts variant, the title has no automaticTitle fallback, so it
 * is null when there is no localized title.
 */
fun DtoMapper.toProjectDetails(
    project: ProjectDto,
): ProjectDetails {

    // developerAccountId comes from the first related account whose itemType equals "Developer".
    // The isNullOrEmpty check adds no case beyond that equality.
    return ProjectDetails(
        id = project.id,
        title = pickLocalizedText(project.title),
        automaticTitle = pickLocalizedText(project.automaticTitles) ?: project.automaticTitle,
        automaticName = pickLocalizedText(project.name) ?: project.automaticName,
        displayPrice = toProjectDisplayPrice(project.price),
        imageUrlList = getProjectImageUrls(project),
        mediasUrlList = toVideoAndTourUrlsFromProject(project),
        desc = projectLocalizedDesc(project),
        features = projectFeaturesDesc(project),
        incentives = projectIncentivesDesc(project),
        paymentTerms = projectPaymentTermsDesc(project),
        logoUrl = project.logo?.url,
        shortInfo = toProjectShortInfo(project, regionalSettingsHolder, resourceManager),
        amenities = projectAmenities(project),
        locationInfo = projectToLocationInfo(project),
        originalUrl = project.originalUrl,
        isFavorite = project.favorite ?: false,
        timezone = project.location?.timeZone?.let { TimeZone.of(it) } ?: TimeZone.currentSystemDefault(),
        city = project.location?.locality ?: project.location?.city,
        units = project.units,
        transactionTypes = project.transactionTypes,
        listingClass = project.listingClass,
        documentsList = toDocumentsFromProject(project),
        mediasList = toTypedDocumentsFromProject(project),
        saleStatus = project.saleStatus,
        rentStatus = project.rentStatus,
        ownership = project.ownership,
        unitTypes = project.unitTypes,
        websiteUrl = project.websiteUrl,
        developerAccountId = project.relatedAccounts?.firstOrNull { account ->
            !account.itemType.isNullOrEmpty() && account.itemType == "Developer"
        }?.relatedAccountId,
        addressTopLine = project.location?.addressFromPlace,
        companies = project.companies,
        reference = project.reference
    )
}


/**
 * Maps a full project response. It adds agent info, agency info, developer info and a contact
 * account on top of the fields built by toProjectDetails. The title falls back to
 * project.automaticTitle when no localized title is found.
 */
fun DtoMapper.toProjectDetailsWithAccounts(
    resp: ProjectResponseDto
): ProjectDetails {
    val project = resp.project
    val accounts = resp.accounts

    // agancyInfo and developerInfo are both built by toProjectAgencyInfo with the same project and
    // accounts, so they receive identical input.
    return ProjectDetails(
        id = project.id,
        title = pickLocalizedText(project.title) ?: project.automaticTitle,
        automaticTitle = pickLocalizedText(project.automaticTitles) ?: project.automaticTitle,
        automaticName = pickLocalizedText(project.name) ?: project.automaticName,
        displayPrice = toProjectDisplayPrice(project.price),
        imageUrlList = getProjectImageUrls(project),
        mediasUrlList = toVideoAndTourUrlsFromProject(project),
        desc = projectLocalizedDesc(project),
        features = projectFeaturesDesc(project),
        incentives = projectIncentivesDesc(project),
        paymentTerms = projectPaymentTermsDesc(project),
        logoUrl = project.logo?.url,
        shortInfo = toProjectShortInfo(project, regionalSettingsHolder, resourceManager),
        amenities = projectAmenities(project),
        locationInfo = projectToLocationInfo(project),
        agentInfo = toProjectAgentInfo(project),
        agancyInfo = toProjectAgencyInfo(project, accounts),
        originalUrl = project.originalUrl,
        isFavorite = project.favorite ?: false,
        timezone = project.location?.timeZone?.let { TimeZone.of(it) } ?: TimeZone.currentSystemDefault(),
        city = project.location?.locality ?: project.location?.city,
        units = resp.project.units,
        transactionTypes = project.transactionTypes,
        listingClass = project.listingClass,
        mediasList = toTypedDocumentsFromProject(project),
        documentsList = toDocumentsFromProject(project),
        saleStatus = project.saleStatus,
        rentStatus = project.rentStatus,
        ownership = project.ownership,
        unitTypes = project.unitTypes,
        websiteUrl = project.websiteUrl,
        developerAccountId = project.relatedAccounts?.firstOrNull {
            // contactAccountId, set further down, is taken the same way as developerAccountId:
            // from the first related account whose itemType equals "Contact", or null when there
            // is none.
            !it.itemType.isNullOrEmpty() && it.itemType == "Developer"
        }?.relatedAccountId,
        developerInfo = toProjectAgencyInfo(
            project,
            accounts,
        ),
        addressTopLine = project.location?.addressFromPlace,
        companies = project.companies,
        reference = project.reference,
        contactAccountId = project.relatedAccounts?.firstOrNull { it.itemType == "Contact" }?.relatedAccountId,
    )
}
