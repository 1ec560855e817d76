package app.agent

import app.extensions.nullIfEmpty
import com.solsaria.data.api.auth_network.ContactUserDto
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper
import com.solsaria.ui.details.agent.AgentInfo

/** The agent shown on a listing: its main agency contact, else its first contact; null without contacts. */
fun DtoMapper.toAgentInfo(listing: ListingDto): AgentInfo? = mainContact(listing.contactUsers)?.toAgentInfo()

/** The agent shown on a project, picked the same way as for a listing. */
fun DtoMapper.toProjectAgentInfo(project: ProjectDto): AgentInfo? = mainContact(project.contactUsers)?.toAgentInfo()

private fun mainContact(contacts: List<ContactUserDto>?): ContactUserDto? =
    contacts?.firstOrNull { it.type == "MainAgencyContact" } ?: contacts?.firstOrNull()

private fun ContactUserDto.toAgentInfo() = AgentInfo(
    name = listOfNotNull(firstName, lastName).joinToString(" ").trim().nullIfEmpty(),
    avatar = avatar,
    phone = phone,
    mobile = mobile,
    comment = coments,
    agentUserId = userId,
    weChat = weChat,
)
