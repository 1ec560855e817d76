/*
 * Gson-mapped JSON body that sends a lead's contact data for one listing, with optional
 * tour-scheduling fields.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Every field after listing and data defaults to null. The tour date comes in three string forms
 * (local, UTC and plain) plus a list of times, and portalId stays mutable.
 */
data class LeadsApiRequestDto(
    @SerializedName("listing") val listing: LeadsListingDto,
    @SerializedName("data") val data: LeadsDataDto,
    @SerializedName("formSubmitTime") val formSubmitTime: Int? = null,
    @SerializedName("tourDateLocal") val tourDateLocal: String? = null,
    @SerializedName("tourDateUTC") val tourDateUTC: String? = null,
    @SerializedName("tourDate") val tourDate: String? = null,
    @SerializedName("tourTime") val tourTime: List<TourTimeDto>? = null,
    @SerializedName("portalId") var portalId: Long? = null,
)
