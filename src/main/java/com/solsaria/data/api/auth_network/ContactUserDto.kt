/*
 * Holds one contact's identity, name, email, phone, mobile, weChat, avatar and localized comments,
 * mapped from JSON by Gson, plus archive and delete flags. Every property has a default, so a
 * contact can be built with no arguments.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import com.google.gson.annotations.SerializedName

/**
 * userAccountId, isArchived and isDeleted have no SerializedName, so Gson matches them by their
 * Kotlin property names; the JSON key "comments" fills coments.
 */
data class ContactUserDto(
    @SerializedName("userId")
    val userId: Long? = null,
    var userAccountId: Long? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("comments")
    var coments: List<LocalizedTextDto>? = null,
    @SerializedName("weChatId")
    var weChat: String? = null,
    var isArchived: Boolean = false,
    var isDeleted : Boolean = false
)
