/*
 * Tracks the number of search results for the filter being edited and drives a ResultsCountView
 * through progress, count and error display. start uses a count from getInitialResultsCount when
 * there is one; otherwise it requests a count for initFilter. onFilterChanged then requests a
 * count for each new filter, but only after start has run and before release. Each new request
 * disposes the previous one, so at most one is subscribed at a time. Replies are applied only
 * while a request is pending.
 */
package com.solsaria.ui.search.filter.flow

import com.solsaria.model.entity.Filter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Provides the state machine to manage num of results found based on current filter.
 * @param initFilter filter passed when screen opened
 */
class FilterResultsCountStateMachine(
    private val initFilter: Filter,
    private val getInitialResultsCount: () -> Int?,
    private val getFilterResultCount: (Filter) -> Single<Int>,
    private val viewController: ResultsCountView,
) {

    interface ResultsCountView {
        fun showResultsCount(show: Boolean, count: Int?)
        fun showProgress()
        fun showError(show: Boolean, error: Throwable?)
    }

    /**
     * EMPTY -> FILTER_WITH_RESULT | FILTER_RESULTS_PROGRESS
     * FILTER_RESULTS_PROGRESS -> FILTER_WITH_RESULT | FILTER_WITH_RESULT_ERROR
     * FILTER_WITH_RESULT | FILTER_WITH_RESULT_ERROR -> FILTER_RESULTS_PROGRESS
     * any state except RELEASED -> RELEASED
     */
    private enum class State {
        EMPTY,
        FILTER_RESULTS_PROGRESS,
        FILTER_WITH_RESULT,
        FILTER_WITH_RESULT_ERROR,
        RELEASED
    }

    private var state: State = State.EMPTY
    private val disposables = CompositeDisposable()

    fun start() {
        // Makes start run once: a second call, or a call after release, does nothing.
        if (state != State.EMPTY) return

        val initialCount = getInitialResultsCount()
        // Example: an initial count of 42 goes straight to FILTER_WITH_RESULT and shows 42 with no
        // request; null leads to a request instead.
        if (initialCount != null) {
            state = State.FILTER_WITH_RESULT
            viewController.showResultsCount(show = true, initialCount)
        } else {
            state = State.FILTER_RESULTS_PROGRESS
            viewController.showProgress()
            requestResultsCount(initFilter)
        }
    }

    fun onFilterChanged(filter: Filter) {
        // Changes that arrive before start or after release are dropped without a request.
        if (state == State.EMPTY || state == State.RELEASED) return

        state = State.FILTER_RESULTS_PROGRESS
        viewController.showProgress()
        requestResultsCount(filter)
    }

    fun release() {
        if (state == State.RELEASED) return

        state = State.RELEASED
        disposables.clear()
    }

    private fun requestResultsCount(filter: Filter) {
        // Disposing the earlier subscription stops a slow reply for an older filter from
        // overwriting the count for the newer one.
        disposables.clear()
        disposables.add(getFilterResultCount(filter).subscribe(::onResultsCountReceived, ::onResultsCountError))
    }

    private fun onResultsCountReceived(count: Int) {
        onResultsCount(count)
    }

    private fun onResultsCountError(error: Throwable) {
        onError(error)
    }

    private fun onResultsCount(count: Int) {
        // The state check drops a reply that arrives when no request is pending, such as after
        // release.
        if (state == State.FILTER_RESULTS_PROGRESS) {
            state = State.FILTER_WITH_RESULT
            viewController.showResultsCount(show = true, count)
        }
    }

    private fun onError(error: Throwable) {
        if (state == State.FILTER_RESULTS_PROGRESS) {
            state = State.FILTER_WITH_RESULT_ERROR
            // A failed request hides the count and shows the error.
            viewController.showResultsCount(show = false, count = null)
            viewController.showError(show = true, error)
        }
    }
}
