package com.solsaria.data.api.common_network

import serialization.JsonKey

/**
 * Every field is nullable with a null default, so callers must handle any setting being absent,
 * including the isMetric flag.
 */
data class RegionalSettingsDto(
		@JsonKey("numberFormat") val numberFormat: String? = null,
		@JsonKey("countryISO") val countryISO: String? = null,
		@JsonKey("timezoneOffset") val timezoneOffset: Int? = null,
		@JsonKey("dateFormat") val dateFormat: String? = null,
		@JsonKey("culture") val culture: String? = null,
		@JsonKey("timeFormat") val timeFormat: String? = null,
		@JsonKey("timezoneName") val timezoneName: String? = null,
		@JsonKey("language") val language: String? = null,
		@JsonKey("currencyId") val currencyId: String? = null,
		@JsonKey("measurementUnit") val measurementUnit: String? = null,
		@JsonKey("isMetric") val isMetric: Boolean? = null
)
