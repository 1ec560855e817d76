/*
 * Sealed base for page modules, so a when over its subtypes can be exhaustive.
 */
package com.solsaria.features.contentful.domain

sealed class PageModule {

}
