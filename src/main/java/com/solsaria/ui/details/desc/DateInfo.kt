/*
 * Holds a date range whose start and end may each be null.
 */
package com.solsaria.ui.details.desc

data class DateInfo(
    val from: String?,
    val to: String?
)
