/*
 * Records the target state for an id, with status starting ENQUEUED.
 */
package com.solsaria.features.fav.domain.common

import jobs.JobState

data class Job<Id, State>(
    val id: Id,
    val toState: State,
    val status: JobState = JobState.ENQUEUED,
)
