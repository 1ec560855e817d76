package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import s4.c_2

data class ContactUserDto(
    @c_2("userId")
    val userId: Long? = null,
    var userAccountId: Long? = null,
    @c_2("type")
    var type: String? = null,
    @c_2("email")
    var email: String? = null,
    @c_2("firstName")
    var firstName: String? = null,
    @c_2("lastName")
    var lastName: String? = null,
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("phone")
    var phone: String? = null,
    @c_2("mobile")
    var mobile: String? = null,
    @c_2("comments")
    var coments: List<LocalizedTextDto>? = null,
    @c_2("weChatId")
    var weChat: String? = null,
    var isArchived: Boolean = false,
    var isDeleted : Boolean = false
)
