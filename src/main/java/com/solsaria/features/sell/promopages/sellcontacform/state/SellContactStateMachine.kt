/*
 * Drives a phone-contact form through explicit states. Form data is fetched from the server and
 * falls back to local data on failure or cancel, and a phone number can be sent only once the form
 * is editable. Each state is an inner class whose overridden handlers swap the shared state field,
 * update the SellContactView and start the next request; events a state does not override are
 * ignored. All requests share one disposable, so starting any request disposes the previous one.
 * Results go to whatever state is current when they arrive, and release moves to a state that
 * ignores everything.
 */
package com.solsaria.features.sell.promopages.sellcontacform.state

import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.model.repository.lead.LeadRequestFormData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.loggerFor

/**
 * Each factory is invoked anew for every request, so a retry gets a fresh Single. The view
 * controller receives all UI updates.
 */
class SellContactStateMachine(
    private val sendRequestFactory: (phone: String) -> Single<PropertyDetails>,
    private val dataFromServerFactory: () -> Single<LeadRequestFormData>,
    private val dataFromLocalFactory: () -> Single<LeadRequestFormData>,
    private val viewController: SellContactView
) {

    interface SellContactView {
        fun showErrorMessage(show: Boolean, error: Throwable? = null)
        fun setSendInProgress(show: Boolean)
        fun showSendSuccess()
        fun setLoading(show: Boolean)
        fun setFormData(data: LeadRequestFormData)
    }

    /**
     * Every handler defaults to a no-op, so a state reacts only to the events it overrides.
     */
    private interface SellContactState {
        fun send(phone: String) {}
        fun onDetailsLoaded() {}
        fun onError(error: Throwable) {}
        fun onDataLoaded(newData: LeadRequestFormData) {}
        fun onLoadError(error: Throwable) {}
        fun release() {}
        fun cancel() {}
        fun startLoading() {}
    }

    private inner class EMPTY : SellContactState {

        init {
            loggerFor(this).log(this.javaClass.simpleName)
        }

        /**
         * The state is switched before the request is subscribed, so a Single that emits during
         * subscribe reaches LOADING_DATA_FROM_SERVER rather than EMPTY.
         */
        override fun startLoading() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.showErrorMessage(false)
            viewController.setLoading(true)
            loadServerData()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    // sending phone to server
    private inner class SEND_PROGRESS : SellContactState {

        init {
            loggerFor(this).log(this.javaClass.simpleName)
        }

        /**
         * Both outcomes return to DATA_EDIT, where send is accepted again, so a failed send can be
         * retried.
         */
        override fun onError(error: Throwable) {
            state = DATA_EDIT()

            viewController.setSendInProgress(false)
            viewController.showErrorMessage(true, error)
        }

        override fun onDetailsLoaded() {
            state = DATA_EDIT()

            viewController.setSendInProgress(false)
            viewController.showSendSuccess()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }

        /**
         * Disposing drops the pending callbacks, so cancel returns the form to editing without
         * showing success or error.
         */
        override fun cancel() {
            viewController.setSendInProgress(false)
            state = DATA_EDIT()
            disposable?.dispose()
        }

        override fun startLoading() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.setSendInProgress(false)
            viewController.setLoading(true)
            loadServerData()
        }
    }

    // in edit mode
    private inner class DATA_EDIT : SellContactState {

        init {
            loggerFor(this).log(this.javaClass.simpleName)
        }

        override fun startLoading() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.setLoading(true)
            loadServerData()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }

        override fun send(phone: String) {
            state = SEND_PROGRESS()

            viewController.showErrorMessage(false)
            viewController.setSendInProgress(true)
            fetchPropertyDetails(phone)
        }
    }

    // loading form data from server, falling back to local data on error or cancel
    private inner class LOADING_DATA_FROM_SERVER : SellContactState {

        init {
            loggerFor(this).log(this.javaClass.simpleName)
        }

        override fun startLoading() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.setLoading(true)
            loadServerData()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }

        /**
         * A server failure keeps the loading indicator on and switches to the local source. The
         * error itself is not shown.
         */
        override fun onLoadError(error: Throwable) {
            state = LOADING_DATA_FROM_LOCAL()
            viewController.setLoading(true)
            loadLocalData()
        }

        /**
         * Cancelling the server load does not leave the form empty, because it still falls back to
         * local data.
         */
        override fun cancel() {
            state = LOADING_DATA_FROM_LOCAL()
            disposable?.dispose()
            viewController.setLoading(true)

            loadLocalData()
        }

        override fun onDataLoaded(newData: LeadRequestFormData) {
            viewController.setFormData(newData)
            viewController.setLoading(false)

            state = DATA_EDIT()
        }
    }

    // loading form data from local storage
    private inner class LOADING_DATA_FROM_LOCAL : SellContactState {

        init {
            loggerFor(this).log(this.javaClass.simpleName)
        }

        override fun startLoading() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.setLoading(true)
            loadServerData()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }

        override fun cancel() {
            state = DATA_EDIT()
            disposable?.dispose()
            viewController.setLoading(false)
        }

        override fun onDataLoaded(newData: LeadRequestFormData) {
            viewController.setFormData(newData)
            viewController.setLoading(false)

            state = DATA_EDIT()
        }

        /**
         * A local failure ends loading in DATA_EDIT without calling setFormData, so the form keeps
         * whatever data it had and no error is shown.
         */
        override fun onLoadError(error: Throwable) {
            state = DATA_EDIT()
            viewController.setLoading(false)
        }
    }

    // released
    private inner class RELEASED : SellContactState

    /**
     * Starts in EMPTY, which accepts only startLoading and release, so sendPhone and cancel do
     * nothing until loading begins.
     */
    private var state: SellContactState = EMPTY()

    /**
     * Holds the one in-flight request of any kind. Each loader disposes it before replacing it,
     * and release disposes it.
     */
    private var disposable: Disposable? = null

    private fun fetchPropertyDetails(phone: String) {
        disposable?.dispose()
        // The callbacks read state when they fire, not when they are subscribed. A result that
        // arrives after a state change is therefore handled, or ignored, by the newer state.
        disposable = sendRequestFactory.invoke(phone).subscribe(
            { state.onDetailsLoaded() },
            { state.onError(it) }
        )
    }

    private fun loadLocalData() {
        disposable?.dispose()
        disposable = dataFromLocalFactory.invoke().subscribe(
            { state.onDataLoaded(it) },
            { state.onLoadError(it) }
        )
    }

    private fun loadServerData() {
        disposable?.dispose()
        disposable = dataFromServerFactory.invoke().subscribe(
            { state.onDataLoaded(it) },
            { state.onLoadError(it) }
        )
    }

    /**
     * After release the state is RELEASED, which overrides nothing, so every later call, including
     * startLoading, is ignored and the machine cannot be reused.
     */
    fun release() {
        state.release()
    }

    fun sendPhone(phone: String) {
        state.send(phone)
    }

    fun cancel() {
        state.cancel()
    }

    fun startLoading() {
        state.startLoading()
    }
}
