package agentinfo

import com.solsaria.data.api.auth_network.UserDto
import com.solsaria.model.entity.AgentInfo
import com.solsaria.model.entity.LocalizedText
import com.solsaria.model.entity.ScoialContact

/**
 * The agent shown on an agent's page, from the user record; the account is the one the user is
 * an agent of.
 */
fun toAgentInfo(dto: UserDto): AgentInfo = AgentInfo(
    fullName = dto.fullName.orEmpty(),
    avatarUrl = dto.avatar,
    aboutText = dto.biography.orEmpty().map { LocalizedText(it.language, it.text, it.isOriginal) },
    spokenLanguages = dto.spokenLanguages.orEmpty(),
    email = dto.email,
    phone = dto.phone,
    mobile = dto.mobile,
    socialContacts = dto.socialContacts.orEmpty().map { ScoialContact(it.type, it.contact) },
    jobTitle = dto.jobTitle,
    accountId = dto.accountsRoles?.find { it.role == "Agent" }?.accountId,
    weChat = dto.weChat,
)
