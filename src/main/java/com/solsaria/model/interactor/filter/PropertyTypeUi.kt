/*
 * Groups property types into the selections the UI offers, each a singleton object holding the set
 * of types it stands for. PairTypeUi covers apartments and houses together, and EmptyTypeUi holds
 * none.
 */
package com.solsaria.model.interactor.filter

import com.solsaria.model.entity.PropertyType

sealed class PropertyTypeUi(val types: Set<PropertyType>) {
  object FirstTypeUi : PropertyTypeUi(setOf(PropertyType.ApartmentType))
  object PairTypeUi : PropertyTypeUi(setOf(PropertyType.ApartmentType, PropertyType.HouseType))
  object SecondTypeUi : PropertyTypeUi(setOf(PropertyType.BuildingType))
  object ThirdTypeUi : PropertyTypeUi(setOf(PropertyType.CommercialGroundType))
  object FourthTypeUi : PropertyTypeUi(setOf(PropertyType.HouseType))
  object EmptyTypeUi : PropertyTypeUi(emptySet())
  object FifthTypeUi : PropertyTypeUi(setOf(PropertyType.ParkingPlaceType))
  object SixthTypeUi : PropertyTypeUi(setOf(PropertyType.PlotOfLandType))
  object SeventhTypeUi : PropertyTypeUi(setOf(PropertyType.RoomType))

  // The same values under the names of the types they hold.
  companion object {
    /**
     * The getters return the existing objects, so ApartmentTypeUi === FirstTypeUi and
     * when-branches match under either name; PairTypeUi and EmptyTypeUi have no alias.
     */
    val ApartmentTypeUi: PropertyTypeUi get() = FirstTypeUi
    val BuildingTypeUi: PropertyTypeUi get() = SecondTypeUi
    val CommercialGroundTypeUi: PropertyTypeUi get() = ThirdTypeUi
    val HouseTypeUi: PropertyTypeUi get() = FourthTypeUi
    val ParkingPlaceTypeUi: PropertyTypeUi get() = FifthTypeUi
    val PlotOfLandTypeUi: PropertyTypeUi get() = SixthTypeUi
    val RoomTypeUi: PropertyTypeUi get() = SeventhTypeUi
  }
}
