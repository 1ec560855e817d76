package app.agency

import agencyinfo.toAgancyInfo
import app.account.mapping.toAccount
import com.solsaria.data.api.auth_network.AccountDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.AgancyInfo

/** The listing's contact account among the response's accounts, with the listing's reference; null if absent. */
fun DtoMapper.toAgencyInfo(listing: ListingDto, accounts: List<AccountDto>?): AgancyInfo? =
    accountInfo(listing.contactAccountId, accounts, listing.reference)

/** The project's first "Developer" related account among the response's accounts, with the project's reference. */
fun DtoMapper.toProjectAgencyInfo(project: ProjectDto, accounts: List<AccountDto>?): AgancyInfo? =
    accountInfo(
        project.relatedAccounts?.firstOrNull { it.itemType == "Developer" }?.relatedAccountId,
        accounts,
        project.reference,
    )

private fun DtoMapper.accountInfo(accountId: Long?, accounts: List<AccountDto>?, reference: String?): AgancyInfo? {
    val account = accountId?.let { id -> accounts?.firstOrNull { it.accountId == id } } ?: return null
    return toAgancyInfo(this, account.toAccount()).apply { this.reference = reference }
}
