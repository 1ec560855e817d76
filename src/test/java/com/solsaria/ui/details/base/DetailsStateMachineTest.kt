/*
 * Drives DetailsStateMachine with String data and lambdas for the remote call and the two caches.
 * Every view callback appends a line to calls, so each test can compare the exact order of
 * callbacks, while remoteCalls counts how often the remote source was asked. The caches default to
 * null, which stands for a miss.
 */
package com.solsaria.ui.details.base

import com.solsaria.data.api.errors.ApiException
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The details screen's loading rules: caches first, then the remote; a 404 is "not found". */
@RunWith(RobolectricTestRunner::class)
class DetailsStateMachineTest {

    private val calls = mutableListOf<String>()
    private var remoteCalls = 0

    /**
     * The remote lambda counts each call and returns the given Single unchanged, so a test picks
     * success or failure by what it passes.
     */
    private fun machine(remote: Single<String>, details: String? = null, serp: String? = null) =
        DetailsStateMachine(
            getFromRemote = { remoteCalls++; remote },
            getFromDetailsCache = { details },
            getFromSerpCache = { serp },
            viewController = object : DetailsStateMachine.DetailsView<String> {
                override fun setLoading(show: Boolean) { calls += "loading $show" }
                override fun showCached(data: String) { calls += "cached $data" }
                override fun showEmpty() { calls += "empty" }
                override fun showError(error: Throwable) { calls += "error" }
                override fun showPreview(data: String) { calls += "preview $data" }
                override fun showData(data: String) { calls += "data $data" }
                override fun showNotFound() { calls += "notFound" }
                override fun showEmptyError(error: Throwable) { calls += "emptyError" }
                override fun setBottomProgress(show: Boolean) { calls += "bottom $show" }
            })

    @Test
    fun detailsCacheHitShowsItWithoutLoading() {
        // A details cache hit is shown as cached data alone: no loading callbacks, and the remote
        // source is never asked.
        machine(Single.just("remote"), details = "cached").refresh()
        assertEquals(listOf("cached cached"), calls)
        assertEquals(0, remoteCalls)
    }

    @Test
    fun serpPreviewIsReplacedByTheRemoteDetails() {
        machine(Single.just("full"), serp = "card").refresh()
        // The search-card preview shows first, bottom progress is on while the remote call runs,
        // and the remote result then arrives through showCached, not showData.
        assertEquals(listOf("preview card", "bottom true", "bottom false", "cached full"), calls)
    }

    @Test
    fun remote404IsNotFoundAndOtherErrorsShowTheEmptyError() {
        machine(Single.error(ApiException("gone", 404))).refresh()
        machine(Single.error(ApiException("boom", 500))).refresh()
        // Both machines append to the same list: each run starts with empty, then a 404 ends in
        // notFound and a 500 in emptyError.
        assertEquals(listOf("empty", "notFound", "empty", "emptyError"), calls)
    }
}
