/*
 * Page module listing search references under a required id and title; name is optional.
 */
package com.solsaria.features.contentful.domain

data class PlacesListModule(
    val id: String,
    val name: String? = null,
    val title: String,
    val searchReferences: List<SearchReference>
): PageModule()
