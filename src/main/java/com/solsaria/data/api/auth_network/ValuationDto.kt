package com.solsaria.data.api.auth_network

import s4.c_2

/** Valuation for a property (price list from provider). */
data class ValuationDto(
    @c_2("id") val id: Long? = null,
    @c_2("propertyId") val propertyId: Long? = null,
    @c_2("provider") val provider: String? = null,
    @c_2("valuationDate") val valuationDate: String? = null,
    @c_2("price") val price: List<Companion.ValuatedPriceDto>? = null,
    @c_2("creationDate") val creationDate: String? = null
) {
    /**
     * Nested in the companion object, so the price field refers to it as
     * Companion.ValuatedPriceDto.
     */
    companion object {
        /**
         * currencyId is annotated "currency", not its property name.
         */
        data class ValuatedPriceDto(
            @c_2("min") val min: Float? = null,
            @c_2("max") val max: Float? = null,
            @c_2("avg") val avg: Float? = null,
            @c_2("currency") val currencyId: String? = null,
            @c_2("type") val type: String? = null
        )
    }
}
