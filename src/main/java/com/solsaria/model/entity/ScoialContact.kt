/*
 * Pairs a contact kind string with its contact value.
 */
package com.solsaria.model.entity

data class ScoialContact(val type: String, val  contact: String)
