/*
 * Runs ProjectDetailsStateMachine over plain strings and records each view call as text, so the
 * order of calls is what the cases compare. The remote source reads a var that the cases swap
 * between calls. The details cache always returns nothing, and the search card cache is returned
 * only when one is given.
 */
package com.solsaria.features.projects.base

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The project screen's loading rules: the search card first, then the full project; errors keep what is shown. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailsStateMachineTest {

    private val calls = mutableListOf<String>()
    /**
     * The lambda reads this field on each request, so changing it affects only later requests.
     */
    private var remote: Single<String> = Single.just("full")

    private fun machine(serp: String? = null) = ProjectDetailsStateMachine(
        getFromRemote = { remote },
        getFromDetailsCache = { null },
        getFromSerpCache = { serp },
        viewController = object : ProjectDetailsStateMachine.DetailsView<String> {
            override fun showProgress(show: Boolean) { calls += "progress $show" }
            override fun showEmpty() { calls += "empty" }
            // Cached and full data both record "data", so the list tells them apart only by the
            // string.
            override fun showCachedData(data: String) { calls += "data $data" }
            override fun showFullData(data: String) { calls += "data $data" }
            override fun showEmptyError(error: Throwable) { calls += "emptyError" }
            override fun showBottomProgress(show: Boolean) { calls += "bottom $show" }
            override fun showRefreshingData(data: String) { calls += "card $data" }
            override fun showError(error: Throwable) { calls += "error" }
            override fun showNotFound() { calls += "notFound" }
        })

    @Test
    fun searchCardIsReplacedByTheProjectAndAFailedRefreshKeepsIt() {
        val m = machine(serp = "card")
        m.refresh()
        remote = Single.error(Exception("500"))
        m.refresh()
        // The first refresh shows the card, brackets the remote call with the bottom progress,
        // then shows the full project. The failed second refresh uses the main progress and then
        // reports error, not emptyError, because data is already shown.
        assertEquals(listOf("card card", "bottom true", "bottom false", "data full",
            "progress true", "progress false", "error"), calls)
    }

    @Test
    fun emptyErrorIsRetriedWhenTheConnectionComesBack() {
        remote = Single.error(Exception("offline"))
        val m = machine()
        m.refresh()
        remote = Single.just("full")
        m.pause()
        // With no card, the failure leaves nothing shown, so it ends in emptyError. pause() is
        // what starts the second attempt here, and that attempt picks up the remote swapped just
        // before.
        assertEquals(listOf("empty", "emptyError", "empty", "data full"), calls)
    }
}
