/*
 * Text in one language, flagged when it is the original.
 */
package com.solsaria.model.entity

data class LocalizedText(
    val language: String,
    val text: String,
    val isOriginal: Boolean,
)
