/*
 * Carries prepared display strings; ShortInfoFragment.showData reads infoString, addressFirstLine
 * and notFullAddress to choose what appears.
 */
package com.solsaria.ui.details.shortinfo

data class ShortInfo(
    val locationString: String,
    val addressFirstLine: String,
    val addressString: String,
    val infoString: String,
    val notFullAddress: Boolean,
    val shortInfoMap: List<Pair<Int, String>>? = null,
    val unitSerpInfoString: String
)
