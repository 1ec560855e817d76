/*
 * Holds an optional auction date and an optional presence flag.
 */
package com.solsaria.ui.details.desc

data class AuctionInfo(
    val date: String? = null,
    val isPresent: Boolean? = null
)
