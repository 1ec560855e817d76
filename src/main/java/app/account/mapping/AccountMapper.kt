/*
 * Converts a network AccountDto into the Account entity in one extension function with no shared
 * state. Names are copied into LocalizedText one by one, the website passes through nullIfEmpty,
 * and a multi-line address is assembled from postcode, locality and the DTO's address. Relations
 * are mapped element by element, and listing statistics are always turned into a ListingStat.
 */
package app.account.mapping

import app.extensions.nullIfEmpty
import com.solsaria.data.api.auth_network.AccountDto
import com.solsaria.model.entity.Account
import com.solsaria.model.entity.AccoutnRelation
import com.solsaria.model.entity.ListingStat
import com.solsaria.model.entity.LocalizedText

fun AccountDto.toAccount(): Account {
    // A null name list becomes an empty list, not null.
    val localizedNames = (name ?: emptyList()).map { LocalizedText(language = it.language, text = it.text, isOriginal = it.isOriginal) }
    val websiteUrl = websiteUrl.nullIfEmpty()
    // Postcode and locality are joined with ", ", and that line is then joined with the DTO's
    // address using "\n". For example, postCode "1000", locality null and address "Main St" give
    // "1000\nMain St"; each join passes through nullIfEmpty.
    val address = listOfNotNull(postCode, locality).joinToString(", ")
        .nullIfEmpty()
        .let {
            listOfNotNull(it, address).joinToString("\n").nullIfEmpty()
        }
    // The ListingStat is built even when the DTO has no statistics, and each missing field becomes
    // an empty string.
    return Account(
        id = accountId,
        name = localizedNames,
        logo = logo,
        phone = phone,
        mobile = mobile,
        websiteUrl = websiteUrl,
        address = address,
        type = type,
        relations = relations?.map {
            // A null relations list stays null rather than becoming empty.
            AccoutnRelation(
                from = it.from,
                type = it.type
            )
        },
        isGlobalAgent = isGlobalAgent,
        listingsStatistics = listingsStatistics.let { statistics ->
            ListingStat(
                accountId = statistics?.accountId ?: "",
                numberOfListings = statistics?.numberOfListings ?: "",
                numberOfListingsRent = statistics?.numberOfListingsRent ?: "",
                numberOfListingsSell = statistics?.numberOfListingsSell ?: "",
                numberOfListingsLuxury = statistics?.numberOfListingsLuxury ?: "",
                numberOfPowerBuyerEligibleListings = statistics?.numberOfPowerBuyerEligibleListings ?: "",
                medianPrice = statistics?.medianPrice ?: ""
            )
        },
        weChat = weChatId
    )
}
