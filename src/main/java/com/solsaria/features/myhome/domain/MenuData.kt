/*
 * Holds the items of the search menu, which are empty by default.
 */
package com.solsaria.features.myhome.domain

data class MenuData(
    val list: List<SearchMenuItem> = listOf()
)
