/*
 * Holds a title, a logo and card text as a PageModule.
 */
package com.solsaria.features.contentful.domain

data class SellStepsModule(
        val title: String,
        val logo: String,
        val cardTitle: String,
        val cardText: String) : PageModule()
