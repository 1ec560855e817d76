/*
 * Pairs a group identifier with the locales listed under it.
 */
package com.solsaria.features.localepicker

data class LocalesGroup(
    val groupId: String,
    val locales: List<LocaleInfo>
)
