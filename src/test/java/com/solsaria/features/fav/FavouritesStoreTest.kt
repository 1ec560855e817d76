package com.solsaria.features.fav

import com.solsaria.features.fav.domain.FavProcessor
import com.solsaria.features.fav.domain.FavProcessor.Action
import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.valsarex.system.rx.RxSchedulers
import jobs.JobState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Favourites: the store behind the heart on every card. A toggle shows at once, one request a
 * listing runs in the background, and the server's list settles what stays.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesStoreTest {
    private val a = ListingIdWithClass(1L, "Listing")
    private val b = ListingIdWithClass(2L, "Listing")
    private val c = ListingIdWithClass(3L, "ProjectListing")

    private fun store() = FavProcessor.Store(RxSchedulers()).apply {
        dispatch(Action.UpdateFullRemoteList(listOf(a, b)))
    }

    @Test
    fun savedFavouriteShowsFirstAtOnceAndStaysOnceTheServerHasIt() {
        val store = store()
        store.dispatch(Action.Add(c))
        assertEquals(listOf(c, a, b), store.state.localList)

        store.dispatch(Action.JobChange(c, JobState.RUNNING))
        store.dispatch(Action.JobChange(c, JobState.DONE))
        store.dispatch(Action.UpdateFullRemoteList(listOf(c, a, b)))

        assertEquals(listOf(c, a, b), store.state.localList)
        assertTrue(store.state.add.isEmpty() && store.state.queueJob.isEmpty())
    }

    @Test
    fun failedRequestFallsBackToTheServerList() {
        val store = store()
        store.dispatch(Action.Del(a))
        assertEquals(listOf(b), store.state.localList)

        store.dispatch(Action.JobChange(a, JobState.ERROR))
        assertEquals(listOf(a, b), store.state.localList)
    }

    @Test
    fun undoingAPendingAddLeavesOneJobHeadingBackAndServerChangesWaitForIt() {
        val store = store()
        store.dispatch(Action.Add(c))
        store.dispatch(Action.Del(c))
        assertEquals(listOf(a, b), store.state.localList)
        assertEquals(listOf(false), store.state.queueJob.map { it.toState })

        // The server still reports c as a favourite while the delete runs: c stays hidden; a server-side
        // unfavourite of b removes it at once.
        store.dispatch(Action.UpdateSomeRemoteItems(listOf(FavState(c, true), FavState(b, false))))
        assertEquals(listOf(a), store.state.localList)
    }
}
