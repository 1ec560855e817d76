/*
 * Drives a search box's suggestion list: each text change goes to the current state object, which
 * picks what the view shows next and whether to load recent searches (for empty text) or place
 * suggestions (for any other text). Loads run as RxJava Singles held in one CompositeDisposable,
 * which is cleared before each new load and on release, so only the latest request can deliver a
 * result. Results and errors return through private callbacks that go to whichever state is
 * current when they arrive. The last place-suggestion list is kept in a shared field and
 * redisplayed as a cached list while a refined query loads.
 */
package com.solsaria.features.startpage.domain

import com.solsaria.features.startpage.domain.interactors.PredictionUI
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import logging.Logger

/**
 * The two loader functions are called anew for every fetch. The view is called from inside the
 * state handlers, always after the state has been switched.
 */
class PlaceSuggestionsStateMachine(
    private val getRecentSearches: () -> Single<List<String>>,
    private val getPlaceSuggestons: (String) -> Single<List<PredictionUI>>,
    private val viewController: PlaceSuggestionsView,
    private val isDebug: Boolean = false
) {
    interface PlaceSuggestionsView {
        fun showProgress()
        fun showPlaceSuggestions(data: List<PredictionUI>)
        fun showCachedPlaceSuggestions(data: List<PredictionUI>)
        fun showRecentSearches(data: List<String>)
        fun showError(error: Throwable)
        fun showEmpty()
    }

    /**
     * Every handler defaults to doing nothing, so any event a state does not override is dropped.
     * For example, SHOW_ERROR ignores late results and RELEASED ignores everything.
     */
    private interface PlaceSuggestionsState {
        fun onTextChanged(text: String) {}
        fun onPlaceSuggestions(data: List<PredictionUI>) {}
        fun onRecentSearches(data: List<String>) {}
        fun onError(error: Throwable) {}
        fun release() {}
    }

    /**
     * Last place-suggestion list received. Only the onPlaceSuggestions handlers write it, this
     * class never resets it to null, and an empty list still counts as a non-null cache.
     */
    private var suggestions: List<PredictionUI>? = null

    /**
     * Holds the single in-flight load. Every fetch clears it first, which disposes the older
     * request so its result cannot overwrite the newer one.
     */
    private val disposables = CompositeDisposable()

    // In debug builds every state entered is logged by its class name
    private var state: PlaceSuggestionsState = SHOW_RECENT_SEARCHES()
        set(value) {
            if (isDebug) Logger.of(value).log(value.javaClass.simpleName)
            field = value
        }

    /**
     * The property initializer sets the backing field directly and skips the custom setter, so the
     * initial state has to be logged here.
     */
    init {
        if (isDebug) Logger.of(state).log(state.javaClass.simpleName)
    }

    fun onTextChanged(text: String) {
        state.onTextChanged(text)
    }

    fun release() {
        state.release()
    }

    /**
     * Without the clear, a late result from the superseded query would reach the new state.
     * Callers switch state before calling this, so a Single that emits synchronously inside
     * subscribe still lands in the intended state.
     */
    private fun fetchRecentSearches() {
        disposables.clear()
        disposables.add(
            getRecentSearches()
                .subscribe(::onRecentSearchesLoaded, ::onRecentSearchesFailed)
        )
    }

    private fun onRecentSearchesLoaded(data: List<String>) {
        state.onRecentSearches(data)
    }

    private fun onRecentSearchesFailed(error: Throwable) {
        state.onError(error)
    }

    /**
     * Called with the raw text. For example, typing "Ber" and then "Berl" disposes the "Ber"
     * request before the "Berl" request starts.
     */
    private fun fetchPlaceSuggestions(text: String) {
        disposables.clear()
        disposables.add(
            getPlaceSuggestons(text)
                .subscribe(::onPlaceSuggestionsLoaded, ::onPlaceSuggestionsFailed)
        )
    }

    private fun onPlaceSuggestionsLoaded(data: List<PredictionUI>) {
        state.onPlaceSuggestions(data)
    }

    private fun onPlaceSuggestionsFailed(error: Throwable) {
        state.onError(error)
    }

    /**
     * Any text change shows progress and starts the matching load; results arriving while in this
     * state are ignored.
     */
    private inner class EMPTY : PlaceSuggestionsState {
        override fun onTextChanged(text: String) {
            state = PROGRESS_EMPTY()
            viewController.showProgress()

            when (text.isEmpty()) {
                true -> fetchRecentSearches()
                false -> fetchPlaceSuggestions(text)
            }
        }

        /**
         * The state switches first, and RELEASED ignores every event, so nothing further reaches
         * the view.
         */
        override fun release() {
            state = RELEASED()
            disposables.clear()
        }
    }

    /**
     * Waiting for a load with no list on screen. The first result decides which showing state
     * follows, and a new keystroke restarts the load while staying in this state.
     */
    private inner class PROGRESS_EMPTY : PlaceSuggestionsState {
        override fun onRecentSearches(data: List<String>) {
            state = SHOW_RECENT_SEARCHES()
            viewController.showRecentSearches(data)
        }

        /**
         * The state moves to SHOW_PLACE_SUGGESTIONS even when the list is empty. After showEmpty,
         * the next non-empty keystroke therefore shows the cached empty list instead of the
         * progress view.
         */
        override fun onPlaceSuggestions(data: List<PredictionUI>) {
            state = SHOW_PLACE_SUGGESTIONS()

            suggestions = data
            when {
                suggestions.isNullOrEmpty() -> viewController.showEmpty()
                else -> viewController.showPlaceSuggestions(data)
            }
        }

        /**
         * A failed load of either kind ends in SHOW_ERROR, and the cached suggestions are kept.
         */
        override fun onError(error: Throwable) {
            state = SHOW_ERROR()
            viewController.showError(error)
        }

        override fun onTextChanged(text: String) {
            state = PROGRESS_EMPTY()
            viewController.showProgress()

            when (text.isEmpty()) {
                true -> fetchRecentSearches()
                false -> fetchPlaceSuggestions(text)
            }
        }

        override fun release() {
            state = RELEASED()
            disposables.clear()
        }
    }

    /**
     * Also the initial state, before any load has run.
     */
    private inner class SHOW_RECENT_SEARCHES : PlaceSuggestionsState {
        override fun onTextChanged(text: String) {
            state = PROGRESS_EMPTY()
            viewController.showProgress()

            when (text.isEmpty()) {
                true -> fetchRecentSearches()
                false -> fetchPlaceSuggestions(text)
            }
        }

        override fun onRecentSearches(data: List<String>) {
            state = SHOW_RECENT_SEARCHES()
            viewController.showRecentSearches(data)
        }

        /**
         * A place-suggestion result here is cached and shown but does not leave this state, so the
         * next keystroke still goes through the progress view.
         */
        override fun onPlaceSuggestions(data: List<PredictionUI>) {
            suggestions = data
            when {
                suggestions.isNullOrEmpty() -> viewController.showEmpty()
                else -> viewController.showPlaceSuggestions(data)
            }
        }

        override fun onError(error: Throwable) {
            state = SHOW_ERROR()
            viewController.showError(error)
        }

        override fun release() {
            state = RELEASED()
            disposables.clear()
        }
    }

    /**
     * Text changes here keep the last list visible while the refined query loads. Clearing the
     * text drops back to progress and recent searches.
     */
    private inner class SHOW_PLACE_SUGGESTIONS : PlaceSuggestionsState {
        override fun onTextChanged(text: String) {
            when (text.isEmpty()) {
                true -> {
                    state = PROGRESS_EMPTY()
                    viewController.showProgress()
                    fetchRecentSearches()
                }
                false -> {
                    // Worked case: with [A, B] cached, typing "Berl" moves to
                    // PROGRESS_PLACE_SUGGESTIONS, redisplays [A, B] through
                    // showCachedPlaceSuggestions, and then fetches "Berl".
                    if (suggestions != null) {
                        state = PROGRESS_PLACE_SUGGESTIONS()
                        viewController.showCachedPlaceSuggestions(suggestions!!)
                    } else{
                        state = PROGRESS_EMPTY()
                        viewController.showProgress()
                    }
                    fetchPlaceSuggestions(text)
                }
            }
        }

        /**
         * The state stays the same on a new result; only the cache and the view change.
         */
        override fun onPlaceSuggestions(data: List<PredictionUI>) {
            suggestions = data
            when {
                suggestions.isNullOrEmpty() -> viewController.showEmpty()
                else -> viewController.showPlaceSuggestions(data)
            }
        }

        override fun onRecentSearches(data: List<String>) {
            state = SHOW_RECENT_SEARCHES()
            viewController.showRecentSearches(data)
        }

        override fun onError(error: Throwable) {
            state = SHOW_ERROR()
            viewController.showError(error)
        }

        override fun release() {
            state = RELEASED()
            disposables.clear()
        }
    }

    /**
     * Handles every event exactly as SHOW_PLACE_SUGGESTIONS does. A result arriving here leaves
     * the machine in this state, but later behaviour is the same.
     */
    private inner class PROGRESS_PLACE_SUGGESTIONS : PlaceSuggestionsState {
        override fun onTextChanged(text: String) {
            when (text.isEmpty()) {
                true -> {
                    state = PROGRESS_EMPTY()
                    viewController.showProgress()
                    fetchRecentSearches()
                }
                false -> {
                    if (suggestions != null) {
                        state = PROGRESS_PLACE_SUGGESTIONS()
                        viewController.showCachedPlaceSuggestions(suggestions!!)
                    } else {
                        state = PROGRESS_EMPTY()
                        viewController.showProgress()
                    }
                    fetchPlaceSuggestions(text)
                }
            }
        }

        override fun onPlaceSuggestions(data: List<PredictionUI>) {
            suggestions = data
            when {
                suggestions.isNullOrEmpty() -> viewController.showEmpty()
                else -> viewController.showPlaceSuggestions(data)
            }
        }

        override fun onRecentSearches(data: List<String>) {
            state = SHOW_RECENT_SEARCHES()
            viewController.showRecentSearches(data)
        }

        override fun onError(error: Throwable) {
            state = SHOW_ERROR()
            viewController.showError(error)
        }

        override fun release() {
            state = RELEASED()
            disposables.clear()
        }
    }

    /**
     * Only text changes and release do anything here. Each text change starts over through
     * PROGRESS_EMPTY, whatever is cached.
     */
    private inner class SHOW_ERROR : PlaceSuggestionsState {
        override fun onTextChanged(text: String) {
            state = PROGRESS_EMPTY()
            viewController.showProgress()

            when (text.isEmpty()) {
                true -> fetchRecentSearches()
                false -> fetchPlaceSuggestions(text)
            }
        }

        override fun release() {
            state = RELEASED()
            disposables.clear()
        }
    }

    /**
     * Terminal: no handler is overridden and nothing leaves this state, so calls made after
     * release have no effect.
     */
    private inner class RELEASED : PlaceSuggestionsState
}
