/*
 * Converts a places list module between its parcel form and its domain model, copying id and title
 * as they are. Each search reference is mapped in list order, one to one. Transaction types go
 * through fromApiName one way and getKey the other, and property types go through toPropertyType
 * and typeId.
 */
package contentful.mapping

import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.features.contentful.ui.PlacesListModuleParcel
import com.solsaria.features.contentful.ui.SearchRefParcel
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.getKey
import com.solsaria.model.entity.toPropertyType

fun PlacesListModuleParcel.toDomain(): PlacesListModule =
    PlacesListModule(
        id = id,
        title = title,
        searchReferences = searchRefs.map { parcel ->
            SearchReference(
                placeId = parcel.placeId,
                transactionType = parcel.transactionType.fromApiName(),
                propertyType = parcel.propertyType.map { it.toPropertyType() },
                name = parcel.name,
                imageUrl = parcel.imageUrl,
                searchTitle = parcel.searchTitle
            )
        }
    )

/**
 * When getKey returns null for a reference's transaction type, the parcel stores the literal
 * "Sell" rather than null, so a parcel produced here always carries a string.
 */
fun PlacesListModule.toParcel(): PlacesListModuleParcel =
    PlacesListModuleParcel(
        id = id,
        title = title,
        searchRefs = searchReferences.map { reference ->
            SearchRefParcel(
                placeId = reference.placeId,
                transactionType = reference.transactionType.getKey() ?: "Sell",
                propertyType = reference.propertyType.map { it.typeId },
                name = reference.name,
                imageUrl = reference.imageUrl,
                searchTitle = reference.searchTitle
            )
        }
    )
