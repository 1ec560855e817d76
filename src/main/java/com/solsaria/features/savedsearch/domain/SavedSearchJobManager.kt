/*
 * Sends a PATCH per search id that marks it saved or unsaved and reports progress as JobManager
 * side effects. updateState cancels the id's current job, builds the request, emits JobRunning and
 * keeps the subscription in mapDisposable under that id. Success or failure emits JobDone or
 * JobError and removes the entry. Subscribers receive events on the main scheduler, and cleanup of
 * the environment scope removes all entries.
 */
package com.solsaria.features.savedsearch.domain

import envscope.EnvScopeLifecycle
import relay.EventSubject
import schedulers.SchedulerProvider
import app.config.AppConfig
import app.errorlog.Logger
import app.extensions.ThrowableUtils
import com.solsaria.data.api.auth_network.PatchSavedSearchDto
import com.solsaria.data.api.auth_network.PatchSearchSaveBaseDto
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.data.api.auth_network.SearchResponseBaseDto
import com.solsaria.features.fav.domain.common.JobManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import jobs.DisposableMap

/**
 * Runs at most one PATCH per search id. The state pair is (save or unsave, origin).
 */
class SavedSearchJobManager @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val mapDisposable: DisposableMap<Long>,
    private val searchApi: SearchApi,
    private val configHolder: AppConfig,
    envScopeLifecycle: EnvScopeLifecycle
) : JobManager<Long, Pair<Boolean, String?>> {
    init {
        // This registers removal of every tracked request for when the environment scope is
        // cleaned up.
        envScopeLifecycle.addCleanupAction(::clearDisposables)
    }

    private val sideEffectRelay = EventSubject.create<JobManager.SideEffect<Long>>()
    /**
     * This is a function, so it reads sideEffects only after construction, when the property
     * declared below is already initialized.
     */
    override fun observeSideEffects(): Observable<JobManager.SideEffect<Long>> = sideEffects

    private fun clearDisposables() {
        mapDisposable.removeAll()
    }
    /**
     * The hidden relay stops callers from pushing events, and observeOn makes even the JobRunning
     * accepted synchronously in updateState reach subscribers on the main scheduler.
     */
    private val sideEffects = sideEffectRelay
        .hide()
        .observeOn(schedulers.main())

    override fun updateState(id: Long, newState: Pair<Boolean, String?>) {
        // Cancelling first lets a newer request for the id supersede one still in flight.
        cancelJob(id)
        // A save turns on both Email and PushNotification delivery, while an unsave deactivates
        // with an empty list. The origin is sent in both cases.
        val call: Single<SearchResponseBaseDto> = if (newState.first) {
            searchApi.patchSearchSave(
                id, PatchSearchSaveBaseDto(
                    search = PatchSavedSearchDto(
                        saved = true,
                        notifications = listOf("Email", "PushNotification")
                    ),
                    portalId = configHolder.portalId,
                    saveSearchOrigin = newState.second
                )
            )
        } else {
            searchApi.patchSearchSave(
                id, PatchSearchSaveBaseDto(
                    search = PatchSavedSearchDto(
                        saved = false,
                        notifications = emptyList()
                    ),
                    portalId = configHolder.portalId,
                    saveSearchOrigin = newState.second
                )
            )
        }

        // JobRunning goes out before the Single is subscribed in subscribeSave.
        sideEffectRelay.accept(JobManager.SideEffect.JobRunning(id))
        // The subscription is stored under the id, which is the key cancelJob and both completion
        // handlers remove.
        mapDisposable.add(id) {
            subscribeSave(call, id)
        }
    }

    override fun cancelJob(id: Long) {
        mapDisposable.remove(id)
    }

    private fun subscribeSave(
        call: Single<SearchResponseBaseDto>,
        id: Long
    ): Disposable {
        // The request runs on the io scheduler and its results come back on main, where the relay
        // and mapDisposable are touched.
        return call
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnDispose { logCancel(id) }
            .subscribe(
                { onSaveDone(id, it) },
                { onSaveError(id, it) }
            )
    }

    private fun logCancel(id: Long) {
        Logger.logCancel(this, "SaveSearch $id -> CANCEL")
    }

    private fun onSaveDone(id: Long, saveResponse: SearchResponseBaseDto) {
        Logger.logDebug(this, "SaveSearch $id -> DONE")
        // Done is emitted before the entry is dropped from the map.
        sideEffectRelay.accept(JobManager.SideEffect.JobDone(id))
        mapDisposable.remove(id)
    }

    private fun onSaveError(id: Long, error: Throwable) {
        // The description is only for the log; the raw throwable travels with JobError.
        val description = ThrowableUtils.describeThrowable(error)
        Logger.logError(this, "SaveSearch $id -> ERROR $description")
        sideEffectRelay.accept(JobManager.SideEffect.JobError(id, error))
        mapDisposable.remove(id)
    }

}
