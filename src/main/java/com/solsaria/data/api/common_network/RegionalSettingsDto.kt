/*
 * Holds a user's regional formatting preferences as read from JSON by Gson, with each property
 * bound to its serialized key name.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the payload leaves that
 * property null instead of failing.
 */
data class RegionalSettingsDto(
		@SerializedName("numberFormat") val numberFormat: String? = null,
		@SerializedName("countryISO") val countryISO: String? = null,
		@SerializedName("timezoneOffset") val timezoneOffset: Int? = null,
		@SerializedName("dateFormat") val dateFormat: String? = null,
		@SerializedName("culture") val culture: String? = null,
		@SerializedName("timeFormat") val timeFormat: String? = null,
		@SerializedName("timezoneName") val timezoneName: String? = null,
		@SerializedName("language") val language: String? = null,
		@SerializedName("currencyId") val currencyId: String? = null,
		@SerializedName("measurementUnit") val measurementUnit: String? = null,
		@SerializedName("isMetric") val isMetric: Boolean? = null
)
