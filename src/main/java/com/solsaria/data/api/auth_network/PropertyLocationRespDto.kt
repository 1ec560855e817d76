package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * fields. Callers must handle a missing latitude or longitude.
 */
data class PropertyLocationRespDto(
  @c_2("countryISO") val countryISO: String? = null,
  @c_2("city") val city: String? = null,
  @c_2("street") val street: String? = null,
  @c_2("houseNumber") val houseNumber: String? = null,
  @c_2("postCode") val postCode: String? = null,
  @c_2("latitude") val latitude: Double? = null,
  @c_2("longitude") val longitude: Double? = null,
  @c_2("partialMatch") val partialMatch: Boolean? = null, @c_2("placeId") val placeId: String? = null,
)
