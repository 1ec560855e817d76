/*
 * Declares per-id jobs that move an id to a requested state, with cancellation and a stream of
 * running, error and done side effects.
 */
package com.solsaria.features.fav.domain.common

import io.reactivex.Observable

interface JobManager<Id, State> {
    fun updateState(id: Id, newState: State)
    fun cancelJob(id: Id)

    fun observeSideEffects(): Observable<SideEffect<Id>>

    sealed class SideEffect<Id> {
        data class JobRunning<Id>(val id: Id) : SideEffect<Id>()
        data class JobError<Id>(val id: Id, val error: Throwable) : SideEffect<Id>()
        data class JobDone<Id>(val id: Id) : SideEffect<Id>()
    }
}
