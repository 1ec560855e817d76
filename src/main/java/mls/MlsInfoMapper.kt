/*
 * Copies a listing's optional mls id, name and number into MlsInfo, all null when mls is absent.
 */
package mls

import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.model.common.DtoMapper
import com.solsaria.ui.details.mls.MlsInfo

fun DtoMapper.toMlsInfo(listing: ListingDto): MlsInfo {
    return MlsInfo(
        listing.mls?.id,
        listing.mls?.name,
        listing.mls?.number
    )
}
