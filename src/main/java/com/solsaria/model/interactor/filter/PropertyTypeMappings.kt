/*
 * Turns a set of PropertyType values into one PropertyTypeUi choice, then maps that choice to
 * string resources and to API strings, and maps API strings back. toPropertyTypeUi and
 * toPropertyTypeFilterInfoUi match sets the same way. The second one also limits the result to the
 * choices that PropertyTypeFilterInfoUi.forTransactionType allows. getNameResId, getShortNameResId
 * and toApiValue send EmptyTypeUi through their else branches, and fromApiValue reverses
 * toApiValue for the eight named choices.
 */
package com.solsaria.model.interactor.filter

import androidx.annotation.StringRes
import com.solsaria.R
import com.solsaria.model.entity.PropertyType

/**
 * Branches compare by set equality, so element order and the Set implementation do not matter.
 * Only the exact sets listed match: {RoomType, HouseType} or any three-element set falls to
 * EmptyTypeUi, which is also what an empty set gives.
 */
fun Set<PropertyType>.toPropertyTypeUi(): PropertyTypeUi = when (this) {
    emptySet<PropertyType>() -> PropertyTypeUi.EmptyTypeUi
    setOf(
        PropertyType.ApartmentType,
        PropertyType.HouseType,
    ) -> PropertyTypeUi.PairTypeUi

    setOf(PropertyType.ApartmentType) -> PropertyTypeUi.ApartmentTypeUi
    setOf(PropertyType.HouseType) -> PropertyTypeUi.HouseTypeUi
    setOf(PropertyType.RoomType) -> PropertyTypeUi.RoomTypeUi
    setOf(PropertyType.PlotOfLandType) -> PropertyTypeUi.PlotOfLandTypeUi
    setOf(PropertyType.ParkingPlaceType) -> PropertyTypeUi.ParkingPlaceTypeUi
    setOf(PropertyType.BuildingType) -> PropertyTypeUi.BuildingTypeUi
    setOf(PropertyType.CommercialGroundType) -> PropertyTypeUi.CommercialGroundTypeUi

    else -> PropertyTypeUi.EmptyTypeUi
}

/**
 * A null transactionTypeId returns an empty choice with no available types, and the receiver set
 * is never examined.
 */
fun Set<PropertyType>.toPropertyTypeFilterInfoUi(transactionTypeId: String?): PropertyTypeFilterInfoUi {
    if (transactionTypeId == null) {
        return PropertyTypeFilterInfoUi(
            typeUi = PropertyTypeUi.EmptyTypeUi,
            availableTypes = emptySet()
        )
    }

    // Matches sets exactly as toPropertyTypeUi does, so both must be updated together when a type
    // is added.
    val typeUi = when (this) {
        emptySet<PropertyType>() -> PropertyTypeUi.EmptyTypeUi
        setOf(
            PropertyType.ApartmentType,
            PropertyType.HouseType,
        ) -> PropertyTypeUi.PairTypeUi

        setOf(PropertyType.ApartmentType) -> PropertyTypeUi.ApartmentTypeUi
        setOf(PropertyType.HouseType) -> PropertyTypeUi.HouseTypeUi
        setOf(PropertyType.RoomType) -> PropertyTypeUi.RoomTypeUi
        setOf(PropertyType.PlotOfLandType) -> PropertyTypeUi.PlotOfLandTypeUi
        setOf(PropertyType.ParkingPlaceType) -> PropertyTypeUi.ParkingPlaceTypeUi
        setOf(PropertyType.BuildingType) -> PropertyTypeUi.BuildingTypeUi
        setOf(PropertyType.CommercialGroundType) -> PropertyTypeUi.CommercialGroundTypeUi

        else -> PropertyTypeUi.EmptyTypeUi
    }

    // The available choices depend only on the transaction type. The fallback below also replaces
    // EmptyTypeUi with PairTypeUi unless the available set contains EmptyTypeUi, so an empty
    // receiver set can come out as apartment-and-house.
    val availableTypes = PropertyTypeFilterInfoUi.forTransactionType(transactionTypeId).availableTypes

    // A type not offered for this transaction type falls back to apartment-and-house
    return PropertyTypeFilterInfoUi(
        typeUi = if (typeUi in availableTypes) typeUi else PropertyTypeUi.PairTypeUi,
        availableTypes = availableTypes
    )
}

/**
 * The extension above compiles to a static method taking (Set, String), which is the same JVM
 * signature as this function. The separate JVM name keeps the two from clashing, while Kotlin
 * callers still use one name for both.
 */
@JvmName("filterInfoUiOf")
fun toPropertyTypeFilterInfoUi(set: Set<PropertyType>, trId: String?): PropertyTypeFilterInfoUi =
    set.toPropertyTypeFilterInfoUi(trId)

val PropertyTypeUi.propertyTypes: Set<PropertyType>
    get() = types

/**
 * EmptyTypeUi, and any value not listed, gets the generic "any" label through the else branch.
 */
@StringRes
fun PropertyTypeUi.getNameResId(): Int =
    when(this) {
        PropertyTypeUi.PairTypeUi -> R.string.property_type_flat_and_house
        PropertyTypeUi.ApartmentTypeUi -> R.string.property_type_flat
        PropertyTypeUi.HouseTypeUi -> R.string.property_type_house
        PropertyTypeUi.RoomTypeUi -> R.string.property_type_room
        PropertyTypeUi.PlotOfLandTypeUi -> R.string.property_type_plot_of_land
        PropertyTypeUi.ParkingPlaceTypeUi -> R.string.property_type_parking_place
        PropertyTypeUi.BuildingTypeUi -> R.string.property_type_building
        PropertyTypeUi.CommercialGroundTypeUi -> R.string.property_type_commercial_ground
        else -> R.string.property_type_any
    }

/**
 * Only the apartment-and-house, apartment, house and fallback entries have short variants; the
 * other five reuse their full-name resources.
 */
@StringRes
fun PropertyTypeUi.getShortNameResId(): Int =
    when(this) {
        PropertyTypeUi.PairTypeUi -> R.string.property_type_short_flat_and_house
        PropertyTypeUi.ApartmentTypeUi -> R.string.property_type_short_flat
        PropertyTypeUi.HouseTypeUi -> R.string.property_type_short_house
        PropertyTypeUi.RoomTypeUi -> R.string.property_type_room
        PropertyTypeUi.PlotOfLandTypeUi -> R.string.property_type_plot_of_land
        PropertyTypeUi.ParkingPlaceTypeUi -> R.string.property_type_parking_place
        PropertyTypeUi.BuildingTypeUi -> R.string.property_type_building
        PropertyTypeUi.CommercialGroundTypeUi -> R.string.property_type_commercial_ground
        else -> R.string.property_type_short_any
    }

/**
 * These strings are the wire form of each choice. Any value not listed, including EmptyTypeUi, is
 * sent as "None".
 */
fun PropertyTypeUi.toApiValue(): String =
    when (this) {
        PropertyTypeUi.PairTypeUi -> "ApartmentAndHouse"
        PropertyTypeUi.ApartmentTypeUi -> "Apartment"
        PropertyTypeUi.HouseTypeUi -> "House"
        PropertyTypeUi.RoomTypeUi -> "Room"
        PropertyTypeUi.PlotOfLandTypeUi -> "PlotOfLand"
        PropertyTypeUi.ParkingPlaceTypeUi -> "ParkingPlace"
        PropertyTypeUi.BuildingTypeUi -> "Building"
        PropertyTypeUi.CommercialGroundTypeUi -> "CommercialGround"
        else -> "None"
    }

/**
 * Matching is exact and case-sensitive, so "None", "apartment" or any unknown string becomes
 * EmptyTypeUi. For each listed choice, toApiValue followed by fromApiValue gives back the same
 * value.
 */
fun String.fromApiValue(): PropertyTypeUi =
    when (this) {
        "Apartment" -> PropertyTypeUi.ApartmentTypeUi
        "Building" -> PropertyTypeUi.BuildingTypeUi
        "CommercialGround" -> PropertyTypeUi.CommercialGroundTypeUi
        "House" -> PropertyTypeUi.HouseTypeUi
        "ParkingPlace" -> PropertyTypeUi.ParkingPlaceTypeUi
        "PlotOfLand" -> PropertyTypeUi.PlotOfLandTypeUi
        "Room" -> PropertyTypeUi.RoomTypeUi
        "ApartmentAndHouse" -> PropertyTypeUi.PairTypeUi
        else -> PropertyTypeUi.EmptyTypeUi
    }
