package com.solsaria.model.interactor.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.solsaria.model.entity.PropertyType
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The property type chosen in a filter (typeUi) and the types its transaction type offers, in the
 * order the spinners list them. The screens read them under several names: selected, selectedType
 * and selectedTypes are the choice; types and propertyTypes the offered list.
 */
@Parcelize
data class PropertyTypeFilterInfoUi(
    val typeUi: PropertyTypeUi,
    val availableTypes: Set<PropertyTypeUi>
) : Parcelable {
    val selected: PropertyTypeUi get() = typeUi
    val selectedType: PropertyTypeUi get() = typeUi
    val selectedTypes: PropertyTypeUi get() = typeUi
    val types: List<PropertyTypeUi> get() = availableTypes.toList()
    val propertyTypes: List<PropertyTypeUi> get() = availableTypes.toList()

    // The types are kept by their API values, which map back to the same objects.
    companion object : Parceler<PropertyTypeFilterInfoUi> {
        private val SALE_TYPES = listOf(
            PropertyTypeUi.PairTypeUi,
            PropertyTypeUi.ApartmentTypeUi,
            PropertyTypeUi.HouseTypeUi,
            PropertyTypeUi.PlotOfLandTypeUi,
            PropertyTypeUi.BuildingTypeUi,
            PropertyTypeUi.ParkingPlaceTypeUi,
            PropertyTypeUi.CommercialGroundTypeUi,
        )

        /**
         * Every transaction type offers the sale types, a rent also rooms; none offers nothing.
         * The choice starts at apartment-and-house.
         */
        fun forTransactionType(trId: String?): PropertyTypeFilterInfoUi {
            val available = when (trId) {
                null -> emptyList()
                "Rent" -> SALE_TYPES + PropertyTypeUi.RoomTypeUi
                else -> SALE_TYPES
            }
            val typeUi = if (available.isEmpty()) PropertyTypeUi.EmptyTypeUi else PropertyTypeUi.PairTypeUi
            return PropertyTypeFilterInfoUi(typeUi, available.toSet())
        }

        override fun create(parcel: Parcel): PropertyTypeFilterInfoUi = PropertyTypeFilterInfoUi(
            parcel.readString().orEmpty().fromApiValue(),
            parcel.createStringArrayList().orEmpty().map { it.fromApiValue() }.toSet()
        )

        override fun PropertyTypeFilterInfoUi.write(parcel: Parcel, flags: Int) {
            parcel.writeString(typeUi.toApiValue())
            parcel.writeStringList(availableTypes.map { it.toApiValue() })
        }
    }
}

fun PropertyTypeUi.getPropertyTypes(): Set<PropertyType> = types

@JvmName("propertyTypesOf")
fun getPropertyTypes(typeUi: PropertyTypeUi): Set<PropertyType> = typeUi.types

val PropertyTypeUi.nameRes: Int
    @StringRes get() = getNameResId()
