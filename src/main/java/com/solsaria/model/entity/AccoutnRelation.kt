/*
 * Immutable pair of a Long from value and a type string.
 */
package com.solsaria.model.entity

data class AccoutnRelation(
    val from: Long,
    val type: String
)
