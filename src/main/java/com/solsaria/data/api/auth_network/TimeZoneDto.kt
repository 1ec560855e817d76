/*
 * Gson body that holds an optional time zone id under the "timezoneStringId" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class TimeZoneDto(
    @SerializedName("timezoneStringId") val timezoneStringId: String? = null
)
