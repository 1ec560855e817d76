/*
 * Runs one add or remove favorite request per listing and reports each job's progress as
 * JobRunning, JobDone or JobError side effects. The running subscriptions are kept in a
 * DisposableMap keyed by listing, so a new request for a listing replaces the old one, and a
 * finished request removes its own entry. Side effects pass through an EventSubject and reach
 * observers on the main thread. When the environment scope closes, every remaining request is
 * removed from the map.
 */
package com.solsaria.features.fav.domain

import envscope.EnvScopeLifecycle
import relay.EventSubject
import schedulers.SchedulerProvider
import api.services.ListingsApi
import app.errorlog.logError
import app.errorlog.logInfo
import app.errorlog.logWarning
import app.extensions.describeThrowable
import com.solsaria.data.api.auth_network.SetFavoriteResponseDto
import com.solsaria.features.fav.domain.common.JobManager
import com.solsaria.features.fav.domain.common.JobManager.SideEffect
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import jobs.DisposableMap

class FavJobManager @Inject constructor(
    private val favApi: ListingsApi,
    private val schedulers: SchedulerProvider,
    private val disposableMap: DisposableMap<ListingIdWithClass>,
    envScopeLifecycle: EnvScopeLifecycle,
) : JobManager<ListingIdWithClass, Boolean> {

    private val sideEffectSubject: EventSubject<SideEffect<ListingIdWithClass>> = EventSubject.create()
    private val sideEffects: Observable<SideEffect<ListingIdWithClass>>

    init {
        envScopeLifecycle.addCleanupAction(::removeAllOnClose)
        sideEffects = sideEffectSubject.hide().observeOn(schedulers.mainThread())
    }

    private fun removeAllOnClose() {
        disposableMap.removeAll()
    }

    private fun subscribeRequest(
        single: Single<SetFavoriteResponseDto>,
        liwc: ListingIdWithClass,
    ): Disposable {
        // The request runs on the io scheduler and its results are handled on the main thread.
        // Disposing the subscription, for example through cancelJob, logs a CANCEL line.
        return single
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnDispose { logCancel(liwc) }
            .subscribe(
                { dto: SetFavoriteResponseDto -> onRequestSuccess(liwc, dto) },
                { error: Throwable -> onRequestError(liwc, error) },
            )
    }

    private fun logCancel(liwc: ListingIdWithClass) {
        logWarning("favorite $liwc -> CANCEL")
    }

    private fun onRequestSuccess(
        liwc: ListingIdWithClass,
        dto: SetFavoriteResponseDto,
    ) {
        logInfo("favorite $liwc -> DONE")
        // The outcome is published before the entry is removed from the map, and error handling
        // below follows the same order.
        sideEffectSubject.accept(SideEffect.JobDone(liwc))
        disposableMap.remove(liwc)
    }

    private fun onRequestError(
        liwc: ListingIdWithClass,
        throwable: Throwable,
    ) {
        val describeThrowable = describeThrowable(throwable)
        logError("favorite $liwc -> ERROR $describeThrowable")
        sideEffectSubject.accept(SideEffect.JobError(liwc, throwable))
        disposableMap.remove(liwc)
    }

    override fun updateState(id: ListingIdWithClass, newState: Boolean) {
        // Cancelling first means an older request for the opposite state cannot finish after this
        // one and report a stale result.
        cancelJob(id)
        val single = if (newState) {
            favApi.addFavorite(id.listingId)
        } else {
            favApi.removeFavorite(id.listingId)
        }
        // JobRunning is published before the subscription is handed to the map under this id.
        sideEffectSubject.accept(SideEffect.JobRunning(id))
        disposableMap.add(id) {
            subscribeRequest(single, id)
        }
    }

    override fun cancelJob(id: ListingIdWithClass) {
        disposableMap.remove(id)
    }

    override fun observeSideEffects(): Observable<SideEffect<ListingIdWithClass>> {
        return sideEffects
    }
}
