package com.solsaria.features.localepicker

import s4.c_2

/**
 * One continent's entry from repo.loadContinents(); its cultures feed both pickers.
 */
data class ContinentDto(
    @c_2("continent_id")
    val continentId: String,

    @c_2("cultures")
    val cultures: List<CultureDto>
)
