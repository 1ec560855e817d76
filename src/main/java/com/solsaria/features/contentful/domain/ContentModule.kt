/*
 * Page module with titles, button text, HTML content and an optional image list.
 */
package com.solsaria.features.contentful.domain

data class ContentModule(
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val contentHtml: String,
    val imagesList: List<String>? = null
): PageModule()
