/*
 * A closed set of transaction types, parsed by exact, case-sensitive name, where null or any other
 * string gives Unknown.
 */
package com.solsaria.features.startpage.domain

sealed class TransactionType {
    object Sell : TransactionType()
    object Rent : TransactionType()
    object Agents : TransactionType()
    object Unknown : TransactionType()

    companion object {
        fun fromName(name: String?): TransactionType = when (name) {
            "Sell" -> Sell
            "Rent" -> Rent
            "Agents" -> Agents
            else -> Unknown
        }
    }
}
