/*
 * Pairs a Long count with a TimeUnit, such as 3 with HOURS.
 */
package com.solsaria.model.entity

import java.util.concurrent.TimeUnit

data class TimeAgo(
        val count: Long,
        val timeUnit: TimeUnit
)
