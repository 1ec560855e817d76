/*
 * Pairs a title with a logo string as a PageModule.
 */
package com.solsaria.features.contentful.domain

data class SellTopModule(
        val title: String,
        val logo: String
) : PageModule()
