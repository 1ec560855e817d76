/*
 * Drives a map search screen through a small state machine. The first load asks the interactor for
 * the starting bounds, moves the camera there, then fetches results for those bounds and the zoom.
 * Later bound changes fetch results directly. Each state is an inner class that replaces the
 * shared state field, so every callback goes to whichever state is current when it arrives. At
 * most one Rx subscription is held in disposable; each new request disposes the previous one, and
 * release disposes it and parks the machine in RELEASED.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.solsaria.model.interactor.map.MapResults
import app.search.map.MapBoundsProvider
import io.reactivex.disposables.Disposable

class MapScreenStateMachine(
    private val interactor: MapBoundsProvider,
    private val viewController: MapScreenView
) {

    /**
     * Holds the single in-flight request; every request path disposes it before replacing it, so
     * an older response cannot reach the state later.
     */
    private var disposable: Disposable? = null
    private var state: MachineState = EMPTY()
    /**
     * Set by onBoundsChanged or by the initial bounds fetch, and read by requestMapResults.
     */
    private var currentBounds: MapBounds? = null
    private var zoom: Float = 1F
    private var polygons: List<List<LatLng>> = emptyList()

    /**
     * Bounds and zoom are stored before loading. In EMPTY or INITIAL_ERROR the stored bounds are
     * then overwritten by the fetched initial bounds while the zoom is kept. In DATA or
     * DATA_LOADING they are used as given for the results request.
     */
    fun onBoundsChanged(bounds: MapBounds, zoom: Float) {
        currentBounds = bounds
        this.zoom = zoom
        startLoading()
    }

    fun startLoading() {
        state.beginLoading()
    }

    fun getDisposable() = disposable

    fun release() {
        state.release()
    }

    // Events a state does not handle are ignored.
    private interface MachineState {
        fun beginLoading() {}
        fun onResults(list: MapResults) {}
        fun onBounds(bounds: MapBounds) {}
        fun onFailure(it: Throwable) {}
        fun onInitialFailure(e: Throwable) {}
        fun release() {}
    }

    /**
     * Start state: the first load request begins the initial bounds fetch instead of a results
     * fetch.
     */
    private inner class EMPTY : MachineState {

        override fun beginLoading() {
            state = INITIAL_LOADING()
            viewController.setInitialProgressVisible(true)
            fetchBounds()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class INITIAL_LOADING : MachineState {

        override fun onBounds(bounds: MapBounds) {
            state = DATA_LOADING()
            viewController.setInitialProgressVisible(false)
            viewController.setProgressVisible(true)
            viewController.moveCameraToViewPort(bounds)
            currentBounds = bounds
            requestMapResults()
        }

        override fun onInitialFailure(e: Throwable) {
            state = INITIAL_ERROR()
            viewController.setInitialProgressVisible(false)
            viewController.showError(e)
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class DATA_LOADING : MachineState {

        /**
         * A new load while loading restarts the request; requestMapResults disposes the pending
         * one, so only the newest result is shown.
         */
        override fun beginLoading() {
            state = DATA_LOADING()
            viewController.setProgressVisible(true)
            requestMapResults()
        }

        override fun onResults(list: MapResults) {
            state = DATA()
            viewController.setProgressVisible(false)
            viewController.showData(list)
        }

        /**
         * A failure still ends in DATA, so the next load request retries only the results fetch
         * and not the initial bounds fetch.
         */
        override fun onFailure(it: Throwable) {
            state = DATA()
            viewController.setProgressVisible(false)
            viewController.showError(it)
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class INITIAL_ERROR : MachineState {

        /**
         * Retrying repeats the whole initial sequence, starting again with the bounds fetch.
         */
        override fun beginLoading() {
            state = INITIAL_LOADING()
            viewController.setInitialProgressVisible(true)
            fetchBounds()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class DATA : MachineState {

        override fun beginLoading() {
            state = DATA_LOADING()
            viewController.setProgressVisible(true)
            requestMapResults()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * Terminal state: every event falls to the no-op defaults, so callbacks arriving after release
     * change nothing.
     */
    private inner class RELEASED : MachineState {

        override fun release() = Unit
    }


    /**
     * Callbacks read the state field when they fire rather than capturing a state. For example,
     * EMPTY gets beginLoading, INITIAL_LOADING gets onBounds and calls here, and the result is
     * then handled by DATA_LOADING, which moves to DATA.
     */
    private fun requestMapResults() {
        disposable?.dispose()
        val bounds = currentBounds
        if (bounds != null) {
            disposable = interactor
                .fetchMapResults(bounds, zoom)
                .subscribe({ state.onResults(it) }, { state.onFailure(it) })
        } else {
            // Without bounds no request is made. The failure goes synchronously to the current
            // state, which in DATA_LOADING moves to DATA and shows the error.
            state.onFailure(IllegalStateException("currentBounds is null"))
        }
    }

    private fun fetchBounds() {
        disposable?.dispose()
        disposable = interactor.getBounds()
            .subscribe({ state.onBounds(it) }, { state.onInitialFailure(it) })
    }

    /**
     * Implemented by the screen; the machine calls it for every visible change.
     */
    interface MapScreenView {
        fun setProgressVisible(shown: Boolean)
        fun setInitialProgressVisible(shown: Boolean)
        fun showError(error: Throwable)
        fun moveCameraToViewPort(bounds: MapBounds)
        fun showData(mapResult: MapResults)
    }
}
