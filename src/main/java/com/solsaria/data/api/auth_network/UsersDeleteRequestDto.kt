package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Users delete request.
 */
data class UsersDeleteRequestDto(@c_2("users") private val users: List<PatchUserId>)
