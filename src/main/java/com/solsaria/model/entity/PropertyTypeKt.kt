package com.solsaria.model.entity

/**
 * Lists the typeId of the seven known types only, never Other, in an order that differs from
 * toPropertyType.
 */
fun allTypeNames(): List<String> = listOf(
        PropertyType.ApartmentType.instance,
        PropertyType.HouseType.instance,
        PropertyType.RoomType.instance,
        PropertyType.PlotOfLandType.instance,
        PropertyType.ParkingPlaceType.instance,
        PropertyType.BuildingType.instance,
        PropertyType.CommercialGroundType.instance
).map { it.typeId }

/**
 * Matching is exact and case-sensitive; any other string, including empty, becomes Other holding
 * the raw text.
 */
fun String.toPropertyType(): PropertyType {
    return when(this) {
        "Apartment" -> PropertyType.ApartmentType.instance
        "House" -> PropertyType.HouseType.instance
        "PlotOfLand" -> PropertyType.PlotOfLandType.instance
        "CommercialGround" -> PropertyType.CommercialGroundType.instance
        "Building" -> PropertyType.BuildingType.instance
        "Room" -> PropertyType.RoomType.instance
        "ParkingPlace" -> PropertyType.ParkingPlaceType.instance
        else -> PropertyType.Other(this)
    }

}
