/*
 * Turns a listing's area data into the AreasInfo shown on a details screen: room counts, detailed
 * per-room rows, and one key-value row per surface. It returns AreasInfo.EMPTY early when no
 * surfaces exist. Otherwise it builds one AreaVariantUi per supplied area variant plus a main
 * variant, and passes them to an AreaDisplayHelper, whose displayValue supplies each surface row's
 * text. Regional settings choose a fallback unit label and are also passed to the helper.
 */
package com.solsaria.ui.details.areas

import com.solsaria.R
import com.solsaria.data.api.auth_network.AreaDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.system.ResourceManager
import com.solsaria.ui.details.tools.KeyValueItem
import java.math.BigDecimal
import java.math.RoundingMode

internal fun DtoMapper.build(
    listing: ListingDto,
    regionalSettingsHolder: RegionalSettingsHolder,
    resourceManager: ResourceManager,
): AreasInfo {
    val areaListing = listing.area

    // This label is used only in detailed rows. It is the listing's own unit value, or else square
    // feet for US settings and square metres otherwise.
    val areaUnitName = areaListing?.surfacesDto?.unit?.value
        ?: if (regionalSettingsHolder.settings.isUs) {
            resourceManager.getString(R.string.common_areaUnit_value_sqft)
        } else {
            resourceManager.getString(R.string.common_areaUnit_value_m2)
        }

    // Nothing to show when neither the listing nor any of its area variants has surfaces
    if (areaListing == null
        || areaListing.surfacesDto?.items?.isNotEmpty() != true
        && areaListing.values?.takeIf { it.isNotEmpty() }?.none {
            it.surfacesDto?.items?.isNotEmpty() == true
        } != false
    ) {
        // Because && binds tighter than ||, this runs when area is null, or when the top-level
        // items are null or empty and the variant list is null, empty, or has no entry with items.
        // A null list makes none() yield null, and null != false is true.
        return AreasInfo.EMPTY
    }

    // Only finite, positive counts are kept, and each is rounded half-up to a whole number, so 2.5
    // becomes "3" and 1.4 becomes "1". Building the BigDecimal from the decimal string avoids the
    // double's binary expansion.
    val numberOfItems = listing.numberOf.orEmpty()
        .filterValues { it.isFinite() && it > 0.0 }
        .map { (name, count) ->
            KeyValueItem(
                id = name,
                value = BigDecimal(count.toString())
                    .setScale(0, RoundingMode.HALF_UP)
                    .toPlainString(),
            )
        }

    val detailedAreaItems = mutableListOf<DetailedAreaItem>()

    areaListing.areas
        ?.takeIf { it.isNotEmpty() }
        ?.forEach { areaType ->
            val typeId: String = areaType.type.id
            // Each item becomes one row whose id is the type id plus its index, so type id "Bed"
            // yields "Bed0" and "Bed1". The name joins the type label and the area, e.g. "Bedroom,
            // 12.0 m2", and allCount is "x" plus the type's number.
            areaType.items
                .forEachIndexed { index, item ->
                    detailedAreaItems.add(
                        DetailedAreaItem(
                            id = typeId + index,
                            name = listOfNotNull(
                                areaType.type.value,
                                item.area?.let {
                                    "${it.toDouble()} $areaUnitName"
                                },
                            ).joinToString(", "),
                            allCount = "x${areaType.number}",
                            info = listOfNotNull(
                                item.floor?.let { "${it.value} floor" },
                                item.orientation?.let { "${it.value} orientation" },
                            ).joinToString(" • "),
                            flooring = item.flooring?.let { "${it.value} flooring" } ?: "",
                            comment = item.comments
                                ?.map {
                                    CommentItem(
                                        language = it.language,
                                        text = it.text,
                                        isOriginal = it.isOriginal,
                                    )
                                }
                                .orEmpty(),
                        )
                    )
                }
        }

    // One variant is built per supplied area entry. Known unit ids map to localized labels, other
    // ids keep the raw unit value, and zero or negative surfaces are dropped.
    val supportingAreas = areaListing.values.orEmpty()
        .map { area ->
            val areaUnitId = area.surfacesDto?.unit?.id.orEmpty()
            AreaVariantUi(
                unitId = areaUnitId,
                unitName = when (areaUnitId) {
                    "Hectare" -> resourceManager.getString(R.string.common_areaUnit_value_hectare)
                    "SquareFoot" -> resourceManager.getString(R.string.common_areaUnit_value_sqft)
                    "Acre" -> resourceManager.getString(R.string.common_areaUnit_value_acre)
                    "SquareMeter" -> resourceManager.getString(R.string.common_areaUnit_value_m2)
                    else -> area.surfacesDto?.unit?.value.orEmpty()
                },
                surfaces = area.surfacesDto?.items
                    .orEmpty()
                    .filterValues { it > 0.0 }
                    .mapValues { it.value.toDouble() },
                onlyAreas = emptyMap(),
            )
        }

    // The first entry flagged original is the main variant. Without one, the top-level surfaces
    // are wrapped as an original AreaDto.
    val mainAreaDto = areaListing.values.orEmpty()
        .firstOrNull { it.original }
        ?: AreaDto(surfacesDto = areaListing.surfacesDto, original = true)

    val mainAreaUnitId = mainAreaDto.surfacesDto?.unit?.id.orEmpty()
    val mainAreaUnitName = when (mainAreaUnitId) {
        "Hectare" -> resourceManager.getString(R.string.common_areaUnit_value_hectare)
        "SquareFoot" -> resourceManager.getString(R.string.common_areaUnit_value_sqft)
        "Acre" -> resourceManager.getString(R.string.common_areaUnit_value_acre)
        "SquareMeter" -> resourceManager.getString(R.string.common_areaUnit_value_m2)
        else -> mainAreaDto.surfacesDto?.unit?.value.orEmpty()
    }

    val mainAreaItems = mainAreaDto.surfacesDto?.items
        .orEmpty()
        .filterValues { it > 0.0 }
        .mapValues { it.value.toDouble() }

    // The first check only needed some items to exist, but dropping non-positive values can still
    // leave nothing, e.g. when every surface is 0.0.
    if (supportingAreas.isEmpty() && mainAreaItems.isEmpty()) {
        return AreasInfo.EMPTY
    }

    val areaDisplayHelper = AreaDisplayHelper(
        variants = supportingAreas,
        original = AreaVariantUi(
            unitId = mainAreaUnitId,
            unitName = mainAreaUnitName,
            surfaces = mainAreaItems,
        ),
        unitSystemHolder = regionalSettingsHolder,
    )

    // Each supporting variant's main is an empty map, so keys come from supporting items, with the
    // main surfaces' keys added after them.
    val areaList = supportingAreas.flatMap { areaVariant ->
        areaVariant.surfaces.keys + areaVariant.onlyAreas.keys
    } + mainAreaItems.keys

    // distinct keeps each key at its first position, and a key for which displayValue returns null
    // produces no row.
    val areaItems = areaList
        .distinct()
        .mapNotNull { item ->
            areaDisplayHelper.displayValue(item)
                ?.let { KeyValueItem(id = item, value = it) }
        }

    // variants holds only the supplied entries, never the main variant built from top-level
    // surfaces.
    return AreasInfo(
        spaces = numberOfItems,
        detailedAreas = detailedAreaItems,
        surfaces = areaItems,
        variants = supportingAreas,
    )
}
