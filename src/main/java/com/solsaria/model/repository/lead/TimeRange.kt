package com.solsaria.model.repository.lead

/**
 * One time slot of a tour request, each end as a local time such as "09:00".
 */
data class TimeRange(
    val startTime: String?,
    val endTime: String?
)
