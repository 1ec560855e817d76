/*
 * Carries a user record that Gson reads from or writes to JSON, with each property bound to its
 * JSON key by @SerializedName.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.common_network.RegionalSettingsDto
import com.solsaria.data.api.dto.LocalizedTextDto
import com.google.gson.annotations.SerializedName

/**
 * Only id is required; every other property is either nullable with a null default or a Boolean
 * defaulting to false, so an instance can be built from an id alone. The Kotlin name weChat maps
 * to the JSON key weChatId, so renaming the property leaves the wire format unchanged.
 */
data class UserDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("mainLanguage")
    val mainLanguage: String? = null,
    @SerializedName("spokenLanguages")
    val spokenLanguages: List<String>? = null,
    @SerializedName("biography")
    val biography: List<LocalizedTextDto>? = null,
    @SerializedName("regionalSettings")
    val regionalSettings: RegionalSettingsDto? = null,
    @SerializedName("jobTitle")
    val jobTitle: String? = null,
    @SerializedName("socialContacts")
    val socialContacts: List<SocialContactDto>? = null,
    @SerializedName("accountsRoles")
    val accountsRoles: List<AccountRole>? = null,
    @SerializedName("isArchived")
    val isArchived: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("weChatId")
    val weChat: String? = null
)
