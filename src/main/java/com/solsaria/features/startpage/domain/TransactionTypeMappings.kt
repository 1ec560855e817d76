/*
 * Extension helpers that map a TransactionType to string resources, keys and analytics names, and
 * that parse API names and lowercase slugs back into a type.
 */
package com.solsaria.features.startpage.domain

import androidx.annotation.StringRes
import com.solsaria.R

/**
 * Agents and Unknown fall to the else branch and get the sale label.
 */
@StringRes
fun TransactionType.getListingLabelRes(): Int = when (this) {
    TransactionType.Sell -> R.string.RESULTS_SALE_IN_PROGRESS
    TransactionType.Rent -> R.string.RESULTS_RENT_IN_PROGRESS
    else -> R.string.RESULTS_SALE_IN_PROGRESS
}

/**
 * Returns null only for Unknown.
 */
@StringRes
fun TransactionType.getTitleRes(): Int? = when (this) {
    TransactionType.Sell -> R.string.TAB_SALE
    TransactionType.Rent -> R.string.TAB_RENT
    TransactionType.Agents -> R.string.TAB_AGENTS
    else -> null
}

/**
 * These keys match the names fromApiName accepts, so Sell, Rent and Agents round-trip, while
 * Unknown has no key.
 */
fun TransactionType.getKey(): String? = when (this) {
    TransactionType.Sell -> "Sell"
    TransactionType.Rent -> "Rent"
    TransactionType.Agents -> "Agents"
    else -> null
}

/**
 * Matches the key except for Sell, which is reported as "Sale".
 */
fun TransactionType.getAnalyticsName(): String? = when (this) {
    TransactionType.Sell -> "Sale"
    TransactionType.Rent -> "Rent"
    TransactionType.Agents -> "Agents"
    else -> null
}

/**
 * Maps capitalized transaction type names to TransactionType.
 */
fun String?.fromApiName(): TransactionType = when (this) {
    "Sell" -> TransactionType.Sell
    "Rent" -> TransactionType.Rent
    "Agents" -> TransactionType.Agents
    else -> TransactionType.Unknown
}

/**
 * Maps lowercase slugs to TransactionType.
 */
fun String?.fromSlug(): TransactionType = when (this) {
    "sell" -> TransactionType.Sell
    "rent" -> TransactionType.Rent
    "agents" -> TransactionType.Agents
    else -> TransactionType.Unknown
}

/**
 * The getter would otherwise compile to getKey(TransactionType), which clashes on the JVM with the
 * getKey extension function.
 */
val TransactionType.key: String?
    @JvmName("keyOf") get() = getKey()

/**
 * Types without a tab title (Unknown) fall back to their listing label.
 */
@get:StringRes
val TransactionType.titleRes: Int
    get() = getTitleRes() ?: getListingLabelRes()

/**
 * The filter's transactionTypeId is the type's key.
 */
fun TransactionType.toTransactionTypeId(): String? = getKey()

/**
 * Without these JvmName annotations, these functions would have the same JVM signatures as the
 * String? extensions they call.
 */
@JvmName("fromApiNameOf")
fun fromApiName(name: String?): TransactionType = name.fromApiName()

@JvmName("fromSlugOf")
fun fromSlug(slug: String?): TransactionType = slug.fromSlug()
