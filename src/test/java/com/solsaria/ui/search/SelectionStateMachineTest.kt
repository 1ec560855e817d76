/*
 * Checks, through a view that records each callback as a string, the order in which
 * SelectionStateMachine shows progress, cached data, server data or errors. Each test builds a
 * machine from a cache lambda, a server lambda and the view, calls start, then compares the
 * recorded list.
 */
package com.solsaria.ui.search

import com.solsaria.ui.search.filter.selection.SelectionStateMachine
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loading the values a filter offers (amenities, views): cache first, then the server, once. */
@RunWith(RobolectricTestRunner::class)
class SelectionStateMachineTest {
    private class View : SelectionStateMachine.SelectionView<List<String>> {
        val shown = mutableListOf<String>()
        override fun showProgress() { shown += "progress" }
        override fun showData(data: List<String>) { shown += "data:" + data.joinToString() }
        override fun showError(error: Throwable) { shown += "error:" + error.message }
    }

    @Test
    fun cachedValuesShowWithoutAskingTheServer() {
        val view = View()
        var remoteCalls = 0
        // The cache lambda returns a value, so the server lambda's counter must stay at zero.
        SelectionStateMachine({ listOf("pool") }, { remoteCalls++; Single.just(listOf("x")) }, view).start()
        assertEquals(listOf("progress", "data:pool"), view.shown)
        assertEquals(0, remoteCalls)
    }

    @Test
    fun serverAnswerOrErrorIsShownButNotAfterRelease() {
        val view = View()
        // A null from the cache sends the machine to the server, whose failure message appears as
        // "error:offline".
        val failing = SelectionStateMachine<List<String>>({ null }, { Single.error(IllegalStateException("offline")) }, view)
        failing.start()
        assertEquals(listOf("progress", "error:offline"), view.shown)

        val late = View()
        val answer = SingleSubject.create<List<String>>()
        val machine = SelectionStateMachine({ null }, { answer }, late)
        machine.start()
        // Releasing before the subject emits means the later "sea view" answer must not reach the
        // view.
        machine.release()
        answer.onSuccess(listOf("sea view"))
        assertEquals(listOf("progress"), late.shown)
    }
}
