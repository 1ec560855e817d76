package agencyinfo

import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.Account

/**
 * The agency shown on an agent's page: the agent's account, with its reference left unset.
 */
@Suppress("UNUSED_PARAMETER")
fun toAgancyInfo(dtoMapper: DtoMapper, account: Account): AgancyInfo = AgancyInfo(
    accountId = account.id,
    name = account.name,
    logo = account.logo,
    phone = account.phone,
    mobile = account.mobile,
    websiteUrl = account.websiteUrl,
    address = account.address,
)
