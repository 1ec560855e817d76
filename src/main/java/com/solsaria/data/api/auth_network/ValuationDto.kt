/*
 * Models a property valuation and its priced results, with every value nullable so that partial
 * JSON still maps.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/** Valuation for a property (price list from provider). */
data class ValuationDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("propertyId") val propertyId: Long? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("valuationDate") val valuationDate: String? = null,
    @SerializedName("price") val price: List<Companion.ValuatedPriceDto>? = null,
    @SerializedName("creationDate") val creationDate: String? = null
) {
    /**
     * The companion object is used only as a namespace for the nested price type, which is why the
     * price list above names it Companion.ValuatedPriceDto.
     */
    companion object {
        /**
         * The Kotlin property currencyId is bound to the JSON key currency, and min, max and avg
         * are held as Float values.
         */
        data class ValuatedPriceDto(
            @SerializedName("min") val min: Float? = null,
            @SerializedName("max") val max: Float? = null,
            @SerializedName("avg") val avg: Float? = null,
            @SerializedName("currency") val currencyId: String? = null,
            @SerializedName("type") val type: String? = null
        )
    }
}
