package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
data class EnergyRatingDto(
    @c_2("grade")
    val grade: String,

    @c_2("value")
    val value: Int,

    @c_2("ratingType")
    val ratingType: String
)
