/*
 * Page of modules; places ids default to empty, while hint and title lists default to null.
 */
package com.solsaria.features.contentful.domain

data class MobilePage (
    val modules: List<PageModule>,
    val placesIds: List<String> = listOf(),
    val searchBarHint: List<String>? = null,
    val title: List<String>? = null
)
