/*
 * Page module holding one FAQ item as a pair of strings.
 */
package com.solsaria.features.contentful.domain

data class FaqModule(
    val title: String,
    val subtitle: String,
    val faqItem: Pair<String, String>
): PageModule()
