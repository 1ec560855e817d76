package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Users request body with the requested user ids.
 */
data class UsersRequestDto(@c_2("userIds") private var userIds: List<Long>)
