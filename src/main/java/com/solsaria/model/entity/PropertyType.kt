/*
 * Maps property categories to string ids and back: seven fixed singletons cover the known ids,
 * Other wraps any other string, and toPropertyType resolves an id to one of them.
 */
package com.solsaria.model.entity

sealed class PropertyType(val typeId: String) {
    object ApartmentType : PropertyType("Apartment")
    object HouseType : PropertyType("House")
    object BuildingType : PropertyType("Building")
    object RoomType : PropertyType("Room")
    object PlotOfLandType : PropertyType("PlotOfLand")
    object CommercialGroundType : PropertyType("CommercialGround")
    object ParkingPlaceType : PropertyType("ParkingPlace")
    /**
     * A plain class, so two Other instances with the same id are not equal.
     */
    class Other(id: String) : PropertyType(id)
}

/**
 * Yields the seven known ids in this list's order, not declaration order; Other never appears.
 */
fun allTypeNames(): List<String> = listOf(
        PropertyType.ApartmentType,
        PropertyType.HouseType,
        PropertyType.RoomType,
        PropertyType.PlotOfLandType,
        PropertyType.ParkingPlaceType,
        PropertyType.BuildingType,
        PropertyType.CommercialGroundType
).map { it.typeId }

fun String.toPropertyType(): PropertyType {
    return when(this) {
        "Apartment" -> PropertyType.ApartmentType
        "House" -> PropertyType.HouseType
        "PlotOfLand" -> PropertyType.PlotOfLandType
        "CommercialGround" -> PropertyType.CommercialGroundType
        "Building" -> PropertyType.BuildingType
        "Room" -> PropertyType.RoomType
        "ParkingPlace" -> PropertyType.ParkingPlaceType
        else -> PropertyType.Other(this)
    }

}
