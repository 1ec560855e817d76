/*
 * Drives AgentStateMachine with a String page and records each view call as text in calls, so a
 * test checks the whole sequence at once. The loader lambda reads the remote field on every load,
 * so reassigning remote between steps sets what the next load returns.
 */
package com.solsaria.features.agent

import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.agent.ui.base.AgentStateMachine
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The agent page's loading rules: a failed reload keeps the page, a failed first load waits for the connection. */
class AgentStateMachineTest {
    private val calls = mutableListOf<String>()
    /**
     * Read anew on each load through the lambda, not captured once.
     */
    private var remote: Single<String> = Single.just("page")

    /**
     * A field initializer, so JUnit builds a fresh machine and an empty calls list for each test.
     */
    private val machine = AgentStateMachine({ remote }, object : AgentStateMachine.ViewController<String> {
        override fun showProgress(show: Boolean) { calls += "progress $show" }
        override fun showEmpty() { calls += "empty" }
        override fun showEmptyError(error: Throwable?) { calls += "message" }
        override fun showNotFound() { calls += "notFound" }
        override fun showError(error: Throwable?) { calls += "error" }
        override fun showDataInProgress(data: String) { calls += "first $data" }
        override fun showData(data: String) { calls += "data $data" }
    })

    @Test
    fun failedReloadKeepsThePageAndAGoneAgentIsNotFound() {
        machine.start()
        remote = Single.error(Exception("500"))
        machine.reload()
        machine.showProgressState()
        // An ApiException with code 404 is the case that should end in notFound.
        remote = Single.error(ApiException("gone", 404))
        machine.reload()
        // The expected list covers every view call across all steps, in order.
        assertEquals(listOf("empty", "first page", "progress true", "progress false", "message",
            "progress true", "progress false", "notFound"), calls)
    }

    @Test
    fun failedFirstLoadIsRetriedWhenTheConnectionComesBackAndNothingRunsAfterRelease() {
        remote = Single.error(Exception("offline"))
        machine.start()
        remote = Single.just("page")
        machine.showProgressState()
        machine.releaseState()
        machine.reload()
        // Only four entries: the failed start's empty and error, then one load's empty and first
        // page, so nothing else was recorded after release.
        assertEquals(listOf("empty", "error", "empty", "first page"), calls)
    }
}
