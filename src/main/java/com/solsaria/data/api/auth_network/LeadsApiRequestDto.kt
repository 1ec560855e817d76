package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * listing and data are required, and every tour field defaults to null. portalId is a var and can
 * be assigned later.
 */
data class LeadsApiRequestDto(
    @c_2("listing") val listing: LeadsListingDto,
    @c_2("data") val data: LeadsDataDto,
    @c_2("formSubmitTime") val formSubmitTime: Int? = null,
    @c_2("tourDateLocal") val tourDateLocal: String? = null,
    @c_2("tourDateUTC") val tourDateUTC: String? = null,
    @c_2("tourDate") val tourDate: String? = null,
    @c_2("tourTime") val tourTime: List<TourTimeDto>? = null,
    @c_2("portalId") var portalId: Long? = null,
)
