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
     * Plain class, not data class, so two Other instances with the same id never compare equal.
     */
    class Other(id: String) : PropertyType(id)
}
