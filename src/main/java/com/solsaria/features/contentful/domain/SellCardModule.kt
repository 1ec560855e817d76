/*
 * Holds the text, logo and colour strings for one sell card as a PageModule.
 */
package com.solsaria.features.contentful.domain

data class SellCardModule(
        val title: String,
        val logo: String,
        val cardTitle: String,
        val cardText: String,
        val cardBgColor: String,
        val textColor: String
) : PageModule()
