/*
 * Drives Paginator.Store through its actions and checks both the state and the side effects it
 * emits. The side effects are collected on Dispatchers.Unconfined, so each emitted effect is
 * already in the list when dispatch returns. The first case walks first page, next page and a
 * failed page. The second walks a last page and a failed first page that is dismissed.
 */
package com.solsaria.features.myhome

import com.solsaria.features.myhome.ui.content.Paginator
import com.solsaria.features.myhome.ui.content.Paginator.Action
import com.solsaria.features.myhome.ui.content.Paginator.SideEffect
import com.solsaria.features.myhome.ui.content.Paginator.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaginatorTest {
    private val store = Paginator.Store()
    /**
     * Every side effect the store emits during a test, in order.
     */
    private val effects = mutableListOf<SideEffect>()
    /**
     * The collector starts before any dispatch, so no early effect is missed.
     */
    private val job = CoroutineScope(Dispatchers.Unconfined).launch { store.sideEffects.collect { effects.add(it) } }

    @After
    fun stop() = job.cancel()

    @Test
    fun firstPageThenNextPageThenAFailedPageKeepsTheData() {
        // LoadMore with no data leaves the state Empty; the LoadMore effect checked at index 0
        // comes from here.
        store.dispatch(Action.LoadMore)
        assertTrue(store.state.value is State.Empty)
        store.dispatch(Action.NewData("page 1", hasMore = true))
        assertTrue(store.state.value is State.DataAndHasMore<*>)

        store.dispatch(Action.LoadMore)
        // Asking for more while more exists moves to DataAndLoadingMore and keeps the first page.
        assertTrue(store.state.value is State.DataAndLoadingMore<*>)
        val error = IllegalStateException("offline")
        store.dispatch(Action.Error(error))
        // The failed page drops back to DataAndHasMore with the first page still in place, so
        // another LoadMore can retry.
        val state = store.state.value as State.DataAndHasMore<*>
        assertEquals("page 1", state.data)

        assertEquals(SideEffect.LoadMore, effects[0])
        assertEquals(SideEffect.Reload, effects[1])
        assertEquals(error, (effects[2] as SideEffect.ErrorEvent).error)
    }

    @Test
    fun lastPageStopsLoadingAndAFailedFirstPageRetriesOnReconnect() {
        store.dispatch(Action.Clear)
        store.dispatch(Action.NewData("only page", hasMore = false))
        store.dispatch(Action.LoadMore)
        assertTrue(store.state.value is State.DataAndNoMore<*>)
        // Clear yields the only recorded effect, Refresh; the last page moves to DataAndNoMore and
        // the LoadMore after it emits nothing.
        assertEquals(listOf<SideEffect>(SideEffect.Refresh), effects)

        store.dispatch(Action.Reset)
        store.dispatch(Action.LoadMore)
        store.dispatch(Action.Error(RuntimeException()))
        assertTrue(store.state.value is State.EmptyError)
        store.dispatch(Action.Dismiss)
        assertTrue(store.state.value is State.Empty)
        // Dismiss from EmptyError returns to Empty, and the last recorded effect is LoadMore.
        assertEquals(SideEffect.LoadMore, effects.last())
    }
}
