package com.solsaria.data.api.auth_network

import com.solsaria.data.api.common_network.RegionalSettingsDto
import com.solsaria.data.api.dto.LocalizedTextDto
import s4.c_2

/**
 * Only id is required and non-null. Every other field defaults to null, or to false for isArchived
 * and isDeleted. weChat is annotated "weChatId" rather than its own name.
 */
data class UserDto(
    @c_2("id")
    val id: Long,
    @c_2("fullName")
    val fullName: String? = null,
    @c_2("email")
    val email: String? = null,
    @c_2("phone")
    val phone: String? = null,
    @c_2("mobile")
    val mobile: String? = null,
    @c_2("avatar")
    val avatar: String? = null,
    @c_2("mainLanguage")
    val mainLanguage: String? = null,
    @c_2("spokenLanguages")
    val spokenLanguages: List<String>? = null,
    @c_2("biography")
    val biography: List<LocalizedTextDto>? = null,
    @c_2("regionalSettings")
    val regionalSettings: RegionalSettingsDto? = null,
    @c_2("jobTitle")
    val jobTitle: String? = null,
    @c_2("socialContacts")
    val socialContacts: List<SocialContactDto>? = null,
    @c_2("accountsRoles")
    val accountsRoles: List<AccountRole>? = null,
    @c_2("isArchived")
    val isArchived: Boolean = false,
    @c_2("isDeleted")
    val isDeleted: Boolean = false,
    @c_2("weChatId")
    val weChat: String? = null
)
