/*
 * Drives the saved-search Store with actions and reads getState after each step. localSet is the
 * set the user sees. queueJob holds the saves and unsaves still to reach the server, and JobChange
 * feeds a job's outcome back into the store.
 */
package com.solsaria.features.savedsearch

import com.solsaria.features.fav.domain.common.Job
import com.solsaria.features.savedsearch.domain.SaveSearchProcessor.Action
import com.solsaria.features.savedsearch.domain.SaveSearchProcessor.Store
import jobs.JobState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Saving a search: each save or unsave shows at once and is queued for the server, one job a search. */
class SavedSearchStoreTest {

    @Test
    fun lastChangeWinsAndAFailedJobIsUndone() {
        val store = Store()
        store.dispatch(Action.UpdateFullRemoteList(listOf(1L)))
        store.dispatch(Action.Add(7L, "SERP"))
        assertEquals(setOf(1L, 7L), store.getState().localSet)

        // Deleting 7 after adding it leaves a single job for 7, now false and still ENQUEUED, not
        // one job per action.
        store.dispatch(Action.Del(7L, null))
        assertEquals(setOf(1L), store.getState().localSet)
        assertEquals(listOf(Job(7L, false, JobState.ENQUEUED)), store.getState().queueJob)

        store.dispatch(Action.Del(1L, null))
        assertEquals(emptySet<Long>(), store.getState().localSet)
        // The ERROR outcome of 1's unsave puts 1 back into localSet.
        store.dispatch(Action.JobChange(1L, JobState.ERROR))
        assertEquals(setOf(1L), store.getState().localSet)
    }

    @Test
    fun serverListKeepsASaveInFlightAndDropsItOnceDoneButAbsent() {
        val store = Store()
        store.dispatch(Action.Add(5L, null))
        store.dispatch(Action.UpdateFullRemoteList(listOf(1L)))
        assertEquals(setOf(1L, 5L), store.getState().localSet)

        // Once 5's job is DONE, a server list without 5 removes it from localSet, and the queue is
        // left empty.
        store.dispatch(Action.JobChange(5L, JobState.DONE))
        store.dispatch(Action.UpdateFullRemoteList(listOf(1L)))
        assertEquals(setOf(1L), store.getState().localSet)
        assertEquals(emptyList<Job<Long, Boolean>>(), store.getState().queueJob)
    }
}
