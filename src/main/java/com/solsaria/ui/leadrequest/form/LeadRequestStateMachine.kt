/*
 * Drives a lead request form through loading, editing, sending and release as a state machine,
 * with the current state held in one mutable field. Public calls (submit, cancel, reload, release)
 * and the results of the RxJava singles are both sent to that state object, which decides whether
 * to act, updates the view and replaces itself. A single shared subscription means only one load
 * or send runs at a time, because starting another disposes the previous one. Work starts with
 * reload, since the initial state ignores submit and cancel.
 */
package com.solsaria.ui.leadrequest.form

import com.solsaria.model.repository.lead.LeadRequestFormData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.Logger

class LeadRequestStateMachine(
    private val sendRequestFactory: (String?) -> Single<Boolean>,
    private val sendTourRequestFactory: (String?) -> Single<Boolean>,
    private val sendAddressRequestFactory: (String?) -> Single<Boolean>,
    private val sendProjectRequestFactory: (String?) -> Single<Boolean>,
    private val dataFromServerFactory: () -> Single<LeadRequestFormData>,
    private val dataFromLocalFactory: () -> Single<LeadRequestFormData>,
    private val viewController: LeadRequestView
) {
    /**
     * Begins as EMPTY, where only reload and release do anything, so nothing is loaded until the
     * caller calls reload.
     */
    private var state: State = EMPTY()
    /**
     * Holds the one in-flight load or send. Disposing it stops its callbacks, so a stale result
     * cannot reach a state entered later.
     */
    private var subscription: Disposable? = null

    /**
     * Subscribes without choosing a scheduler, so the callbacks run wherever the factory's Single
     * emits. They are routed through the current state rather than a captured one.
     */
    private fun loadLocalData() {
        this.subscription?.dispose()
        this.subscription = dataFromLocalFactory().subscribe( { state.onDataLoaded(it) }, { state.onLoadError(it) })
    }

    private fun loadServerData() {
        this.subscription?.dispose()
        this.subscription = dataFromServerFactory().subscribe( { state.onDataLoaded(it) }, { state.onLoadError(it) })
    }

    /**
     * Checks the flags in a fixed priority of tour, then address, then project, and only then the
     * generic request. For example, isAddressReq=true and isProjectLead=true uses only the address
     * factory. A null flag counts as false because of the == true checks. Only the tour branch
     * passes true to sendSuccess; the other branches leave the default null.
     */
    private fun sendRequest(isTourLead: Boolean?, isAddressReq: Boolean?, phone: String?, isProjectLead: Boolean?) {
        this.subscription?.dispose()
        if (isTourLead == true) {
            this.subscription = sendTourRequestFactory(phone).subscribe( { state.sendSuccess(true) }, { state.onSendError(it) })
        } else if (isAddressReq == true) {
            this.subscription = sendAddressRequestFactory(phone).subscribe( { state.sendSuccess() }, { state.onSendError(it) })
        } else if (isProjectLead == true) {
            this.subscription = sendProjectRequestFactory(phone).subscribe({ state.sendSuccess() }, { state.onSendError(it) })
        } else {
            this.subscription = sendRequestFactory(phone).subscribe( { state.sendSuccess() }, { state.onSendError(it) })
        }
    }

    /**
     * Does nothing unless the current state is DATA_EDIT; every other state inherits the no-op
     * submit.
     */
    fun submit(isTourLead: Boolean? = false, isAddressReq: Boolean? = false, phone: String? = null, isProjectLead: Boolean? = false) {
        state.submit(isTourLead, isAddressReq, phone, isProjectLead)
    }

    fun cancel() {
        state.cancel()
    }

    fun reload() {
        state.reload()
    }

    fun release() {
        state.release()
    }

    // Each state reacts only to the events it cares about; all other events are ignored.
    private interface State {
        fun submit(isTourLead: Boolean?, isAddressReq: Boolean?, phone: String?, isProjectLead: Boolean?) {
            // NOOP
        }

        fun cancel() {
            // NOOP
        }

        fun reload() {
            // NOOP
        }

        fun onDataLoaded(newData: LeadRequestFormData) {
            // NOOP
        }

        fun onLoadError(error: Throwable) {
            // NOOP
        }

        fun sendSuccess(isTourLead: Boolean? = null) {
            // NOOP
        }

        fun onSendError(error: Throwable) {
            // NOOP
        }

        fun release() {
            // NOOP
        }
    }

    /**
     * Each state object is created on every transition, so the init log line records the sequence
     * of states entered.
     */
    private inner class EMPTY: State {
        init {
            Logger.forObject(this).log(EMPTY::class.java.simpleName)
        }

        /**
         * The state is switched before the load starts, so a Single that emits synchronously
         * delivers its result to the new state's onDataLoaded. This is the only reload that also
         * hides a previous error message.
         */
        override fun reload() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.showErrorMessage(false)
            viewController.showLoading(true)
            loadServerData()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class LOADING_DATA_FROM_SERVER: State {
        init {
            Logger.forObject(this).log(LOADING_DATA_FROM_SERVER::class.java.simpleName)
        }

        // Cancelling the server load falls back to the locally stored data.
        override fun cancel() {
            state = LOADING_DATA_FROM_LOCAL()
            subscription?.dispose()
            viewController.showLoading(true)
            loadLocalData()
        }

        override fun reload() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.showLoading(true)
            loadServerData()
        }

        /**
         * Moves to DATA_EDIT only after the view has the data, which makes the form ready for
         * submit.
         */
        override fun onDataLoaded(newData: LeadRequestFormData) {
            viewController.showData(newData)
            viewController.showLoading(false)
            state = DATA_EDIT()
        }

        /**
         * A server failure is not shown to the user; loading falls back to local data and the
         * loading indicator stays on.
         */
        override fun onLoadError(error: Throwable) {
            state = LOADING_DATA_FROM_LOCAL()
            viewController.showLoading(true)
            loadLocalData()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class LOADING_DATA_FROM_LOCAL: State {
        init {
            Logger.forObject(this).log(LOADING_DATA_FROM_LOCAL::class.java.simpleName)
        }

        override fun cancel() {
            state = DATA_EDIT()
            subscription?.dispose()
            viewController.showLoading(false)
        }

        override fun reload() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.showLoading(true)
            loadServerData()
        }

        override fun onDataLoaded(newData: LeadRequestFormData) {
            viewController.showData(newData)
            viewController.showLoading(false)
            state = DATA_EDIT()
        }

        /**
         * A local load failure also ends in DATA_EDIT, without showData, so the view keeps
         * whatever it displayed before.
         */
        override fun onLoadError(error: Throwable) {
            state = DATA_EDIT()
            viewController.showLoading(false)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class DATA_EDIT: State {
        init {
            Logger.forObject(this).log(DATA_EDIT::class.java.simpleName)
        }

        /**
         * The send state is entered before the request starts, so a synchronous success or error
         * is handled by SEND_PROGRESS.
         */
        override fun submit(isTourLead: Boolean?, isAddressReq: Boolean?, phone: String?, isProjectLead: Boolean?) {
            state = SEND_PROGRESS()
            viewController.showErrorMessage(false)
            viewController.showSendProgress(true)
            sendRequest(isTourLead, isAddressReq, phone, isProjectLead)
        }

        override fun reload() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.showLoading(true)
            loadServerData()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class SEND_PROGRESS: State {
        init {
            Logger.forObject(this).log(SEND_PROGRESS::class.java.simpleName)
        }

        /**
         * The switch to DATA_EDIT and the dispose mean that a late send result is ignored, and no
         * error or tour flag is passed to the view.
         */
        override fun cancel() {
            viewController.showSendProgress(false)
            state = DATA_EDIT()
            subscription?.dispose()
        }

        override fun reload() {
            state = LOADING_DATA_FROM_SERVER()
            viewController.showSendProgress(false)
            viewController.showLoading(true)
            loadServerData()
        }

        /**
         * Receives true only from a tour send and null from the other sends. That value goes
         * straight to setTourLead.
         */
        override fun sendSuccess(isTourLead: Boolean?) {
            state = DATA_EDIT()
            viewController.showSendProgress(false)
            viewController.setTourLead(isTourLead)
        }

        /**
         * This is the only path that passes an error to the view; load failures never reach
         * showErrorMessage.
         */
        override fun onSendError(error: Throwable) {
            state = DATA_EDIT()
            viewController.showSendProgress(false)
            viewController.showErrorMessage(true, error)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /**
     * Overrides nothing, so every later event is ignored and the machine cannot leave this state.
     */
    private inner class RELEASED: State

    /**
     * These are the view callbacks the states drive. Loading and send progress have separate
     * indicators, and each transition turns the right one off.
     */
    interface LeadRequestView {
        fun showErrorMessage(show: Boolean, error: Throwable? = null)
        fun showSendProgress(show: Boolean)
        fun setTourLead(isTourLead: Boolean?)
        fun showLoading(show: Boolean)
        fun showData(data: LeadRequestFormData)
    }
}
