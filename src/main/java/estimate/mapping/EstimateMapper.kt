/*
 * Converts property estimate data between network DTOs and domain models in both directions, as
 * extension functions on DtoMapper, plus a helper that looks up a local IPv4 address.
 * propertyDetailsFromDto and propertyDtoFromDetails build the whole object by calling the smaller
 * location, rooms, area, expected-price and valuation mappers, and each of those returns null when
 * given null. Some conversions lose data, so a round trip does not always give back the same
 * value: room counts and prices are truncated or widened, and some fields are dropped on the way
 * to the DTO. The EstimateMapper object wraps the main entry points for callers that pass the
 * DtoMapper as an argument.
 */
package estimate.mapping

import com.solsaria.data.api.auth_network.ExpectedPriceDto
import com.solsaria.data.api.auth_network.PriceGuessDto
import com.solsaria.data.api.auth_network.PropertyAreaDto
import com.solsaria.data.api.auth_network.PropertyDto
import com.solsaria.data.api.auth_network.PropertyLocationRespDto
import com.solsaria.data.api.auth_network.RoomsCountDto
import com.solsaria.data.api.auth_network.ValuationDto
import com.solsaria.features.estimate.domain.models.ExpectedPrice
import com.solsaria.features.estimate.domain.models.PriceGuess
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.domain.models.RoomsCount
import com.solsaria.features.estimate.domain.models.Valuation
import com.solsaria.model.common.DtoMapper
import java.net.NetworkInterface
import java.util.Collections

/**
 * Walks every network interface and each of its addresses, and returns the first non-loopback
 * address whose text form has no colon. IPv6 text always contains colons, so the result is an IPv4
 * address. It returns an empty string when none is found or an exception is thrown.
 */
fun localIpAddress(): String {
    try {
        // Collections.list turns the Enumeration returned by the network API into a List so it can
        // be iterated with for.
        val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress

                    val delim = sAddr?.indexOf(':') ?: -1
                    // check if ip4 from ip6
                    if (delim < 0) {
                        return sAddr
                    }
                }
            }
        }
    } catch (ignored: java.lang.Exception) {
    } // eat exceptions
    // Reached when no IPv4 address was found or when enumeration threw and the exception was
    // swallowed.
    return ""
}

/**
 * A null list maps to null and an empty list to an empty list. toInt drops the fractional part of
 * value, so 249999.9 becomes 249999.
 */
fun DtoMapper.expectedPricesFromDto(
    price: kotlin.collections.List<com.solsaria.data.api.auth_network.ExpectedPriceDto>?,
): kotlin.collections.List<com.solsaria.features.estimate.domain.models.ExpectedPrice>? {
    return price?.map {
        ExpectedPrice(
            currencyId = it.currencyId,
            type = it.type,
            value = it.value?.toInt()
        )
    }
}

/**
 * Widening the Int value back to Double is exact, but a fraction lost in expectedPricesFromDto is
 * not restored.
 */
fun DtoMapper.expectedPricesToDto(
    price: kotlin.collections.List<com.solsaria.features.estimate.domain.models.ExpectedPrice>?,
): kotlin.collections.List<com.solsaria.data.api.auth_network.ExpectedPriceDto>? {
    return price?.map {
        ExpectedPriceDto(
            currencyId = it.currencyId ,
            type = it.type,
            value = it.value?.toDouble()
        )
    }
}

/**
 * Copies the three fields unchanged. A null area stays null.
 */
fun DtoMapper.areaFromDto(
    area: com.solsaria.data.api.auth_network.PropertyAreaDto?,
): com.solsaria.features.estimate.domain.models.PropertyArea? {
    if (area == null) return null

    return PropertyArea(
        living = area.living,
        land = area.land,
        unit = area.unit
    )
}

/**
 * Mirror of areaFromDto with the same field-by-field copy and the same null handling.
 */
fun DtoMapper.areaToDto(
    area: com.solsaria.features.estimate.domain.models.PropertyArea?,
): com.solsaria.data.api.auth_network.PropertyAreaDto? {
    if (area == null) return null

    return PropertyAreaDto(
        living = area.living,
        land = area.land,
        unit = area.unit
    )
}

/**
 * price is always a non-null PriceGuess: when resp.price is null, both of its fields are null.
 * productOfferings keeps only each offering's id, so other offering data does not reach the domain
 * model.
 */
fun DtoMapper.propertyDetailsFromDto(
    resp: PropertyDto,
): PropertyDetails {
    return PropertyDetails( // id, creationDate, createdByProfileId, updatedByProfileId, updateDate, createdByAccountId, updatedByAccountId, isArchived
        id = resp.id,
        creationDate = resp.creationDate,
        createdByProfileId = resp.createdByProfileId,
        updatedByProfileId = resp.updatedByProfileId,
        updateDate = resp.updateDate,
        createdByAccountId = resp.createdByAccountId,
        updatedByAccountId = resp.updatedByAccountId,
        isArchived = resp.isArchived,
        location = locationFromDto(resp.location),
        propertyType = resp.propertyType,
        propertySubType = resp.propertySubType,
        numberOf = roomsCountFromDto(resp.numberOf),
        area = areaFromDto(resp.area),
        constructionYear = resp.constructionYear,
        condition = resp.condition,
        sellingIntent = resp.sellingIntent,
        price = PriceGuess(expected = resp.price?.expected, currency = resp.price?.currency),
        expectedPrice = expectedPricesFromDto(resp.expectedPrice),
        amenities = resp.amenities,
        portalId = resp.portalId,
        sellingMode = resp.sellingMode,
        qualificationStatus = resp.qualificationStatus,
        origin = resp.origin,
        referer = resp.referer,
        latestValuation = valuationFromDto(resp.latestValuation),
        firstValuation = valuationFromDto(resp.firstValuation),
        productOfferings = resp.productOfferings?.map { it.productOfferingId },
        nextValuationDate = resp.nextValuationDate,
        notificationsEnabled = resp.notificationsEnabled
    )
}

/**
 * firstValuation, productOfferings and nextValuationDate are not passed to PropertyDto. price is
 * always built, even when both of its fields are null.
 */
fun DtoMapper.propertyDtoFromDetails(
    resp: PropertyDetails,
): PropertyDto {
    // When origin or referer is null in the domain model, a fixed default string is used, so the
    // DTO never carries null for either field.
    return PropertyDto(
        id = resp.id,
        creationDate = resp.creationDate,
        createdByProfileId = resp.createdByProfileId,
        updatedByProfileId = resp.updatedByProfileId,
        updateDate = resp.updateDate,
        createdByAccountId = resp.createdByAccountId,
        updatedByAccountId = resp.updatedByAccountId,
        isArchived = resp.isArchived,
        location = locationToDto(resp.location),
        propertyType = resp.propertyType,
        propertySubType = resp.propertySubType,
        numberOf = roomsCountToDto(resp.numberOf),
        area = areaToDto(resp.area),
        constructionYear = resp.constructionYear,
        condition = resp.condition,
        sellingIntent = resp.sellingIntent,
        price = (PriceGuessDto(expected = resp.price?.expected, currency = resp.price?.currency)),
        expectedPrice = expectedPricesToDto(resp.expectedPrice),
        amenities = resp.amenities,
        portalId = resp.portalId,
        sellingMode = resp.sellingMode,
        qualificationStatus = resp.qualificationStatus,
        origin = resp.origin ?: "PropertyValuationWizard",
        referer = resp.referer ?: "Examplesoft Android v2.33.00/EstimateYourHome",
        latestValuation = valuationToDto(resp.latestValuation),
        notificationsEnabled = resp.notificationsEnabled
    )
}

/**
 * A null location maps to null. Otherwise all nine fields are copied unchanged.
 */
fun DtoMapper.locationFromDto(
    propertyLocation: com.solsaria.data.api.auth_network.PropertyLocationRespDto?,
): PropertyLocation? {
    // Both types name the fields alike.
    if (propertyLocation == null) return null

    return PropertyLocation(
        countryISO = propertyLocation.countryISO,
        city = propertyLocation.city,
        street = propertyLocation.street,
        houseNumber = propertyLocation.houseNumber,
        postCode = propertyLocation.postCode,
        latitude = propertyLocation.latitude,
        longitude = propertyLocation.longitude,
        partialMatch = propertyLocation.partialMatch,
        placeId = propertyLocation.placeId
    )
}
/**
 * Reverse of locationFromDto. It builds the same DTO type that locationFromDto reads, so a
 * location survives a round trip unchanged.
 */
fun DtoMapper.locationToDto(
    propertyLocation: com.solsaria.features.estimate.domain.models.PropertyLocation?,
): com.solsaria.data.api.auth_network.PropertyLocationRespDto? {
    if (propertyLocation == null) return null

    return PropertyLocationRespDto(
        countryISO = propertyLocation.countryISO,
        city = propertyLocation.city,
        street = propertyLocation.street,
        houseNumber = propertyLocation.houseNumber,
        postCode = propertyLocation.postCode,
        latitude = propertyLocation.latitude,
        longitude = propertyLocation.longitude,
        partialMatch = propertyLocation.partialMatch,
        placeId = propertyLocation.placeId
    )
}

fun DtoMapper.roomsCountFromDto(
    rooms: com.solsaria.data.api.auth_network.RoomsCountDto?,
): com.solsaria.features.estimate.domain.models.RoomsCount? {
    if (rooms == null) return null

    return RoomsCount(
        rooms = rooms.rooms?.toDouble(),
        bedrooms = rooms.bedrooms?.toDouble(),
        bathrooms = rooms.bathrooms?.toDouble()
    )
}

/**
 * rooms narrows to Float, while bedrooms and bathrooms go through toInt, which truncates toward
 * zero. For example, 2.5 bathrooms becomes 2 and 1.9 bedrooms becomes 1.
 */
fun DtoMapper.roomsCountToDto(
    rooms: com.solsaria.features.estimate.domain.models.RoomsCount?,
): com.solsaria.data.api.auth_network.RoomsCountDto? {
    if (rooms == null) return null

    return RoomsCountDto(
        rooms = rooms.rooms?.toFloat(),
        bedrooms = rooms.bedrooms?.toInt(),
        bathrooms = rooms.bathrooms?.toInt()
    )
}
/**
 * Copies min, max, avg, currencyId and type unchanged for each entry. A null list stays null.
 */
fun DtoMapper.valuatedPricesFromDto(
    valPrice: kotlin.collections.List<com.solsaria.data.api.auth_network.ValuationDto.Companion.ValuatedPriceDto>?,
): kotlin.collections.List<com.solsaria.features.estimate.domain.models.Valuation.Companion.ValuatedPrice>? {

    return valPrice?.map {
        Valuation.Companion.ValuatedPrice(
            min = it.min,
            max = it.max,
            avg = it.avg,
            currencyId = it.currencyId,
            type = it.type,
        )
    }
}

/**
 * Mirror of valuatedPricesFromDto with the same per-entry copy and the same null handling.
 */
fun DtoMapper.valuatedPricesToDto(
    valPrice: kotlin.collections.List<Valuation.Companion.ValuatedPrice>?,
): kotlin.collections.List<com.solsaria.data.api.auth_network.ValuationDto.Companion.ValuatedPriceDto>? {
    return valPrice?.map {
        ValuationDto.Companion.ValuatedPriceDto(
            min = it.min,
            max = it.max,
            avg = it.avg,
            currencyId = it.currencyId,
            type = it.type,
        )
    }
}

/**
 * Nested prices go through valuatedPricesFromDto. creationDate is copied from the DTO here, but
 * valuationToDto does not pass it back.
 */
fun DtoMapper.valuationFromDto(
    valuation: com.solsaria.data.api.auth_network.ValuationDto?,
): com.solsaria.features.estimate.domain.models.Valuation? {
    if (valuation == null) return null

    return Valuation(
        id = valuation.id,
        propertyId = valuation.propertyId,
        provider = valuation.provider,
        valuationDate = valuation.valuationDate,
        price = valuatedPricesFromDto(valuation.price),
        creationDate = valuation.creationDate
    )
}
/**
 * creationDate is not passed to ValuationDto, so whatever the DTO uses when that argument is
 * omitted replaces the domain value.
 */
fun DtoMapper.valuationToDto(
    valuation: com.solsaria.features.estimate.domain.models.Valuation?,
): com.solsaria.data.api.auth_network.ValuationDto? {
    if (valuation == null) return null

    return ValuationDto(
        id = valuation.id,
        propertyId = valuation.propertyId,
        provider = valuation.provider,
        valuationDate = valuation.valuationDate,
        price = valuatedPricesToDto(valuation.price)
    )
}

/** The mappers above called like an object: `EstimateMapper.propertyDetailsFromDto(dtoMapper, dto)`. */
object EstimateMapper {
    /**
     * The fully qualified name is needed: an unqualified localIpAddress() inside this object would
     * resolve to this member and call itself forever.
     */
    fun localIpAddress(): String = estimate.mapping.localIpAddress()
    /**
     * Same result as localIpAddress, exposed under a getter-style name.
     */
    fun getLocalIpAddress(): String = localIpAddress()
    /**
     * Calls the extension function with mapper as its receiver, so callers do not need the
     * extension in scope.
     */
    fun propertyDetailsFromDto(mapper: DtoMapper, resp: PropertyDto): PropertyDetails = mapper.propertyDetailsFromDto(resp)
    fun propertyDtoFromDetails(mapper: DtoMapper, resp: PropertyDetails): PropertyDto = mapper.propertyDtoFromDetails(resp)
}
