/*
 * Groups an id with an ordered list of PageModule entries, without extending PageModule itself.
 */
package com.solsaria.features.contentful.domain

data class ValuationLandingModule(
        val id: String,
        val content: List<PageModule>
)
