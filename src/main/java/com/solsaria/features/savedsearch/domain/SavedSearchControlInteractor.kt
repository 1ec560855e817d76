/*
 * Keeps a map of full SearchInfo records by search id and turns save, unsave, notification and
 * remote-list changes into actions on a Store, which tracks only ids. At construction, two
 * coroutines are launched in the environment scope. One collects the store's state and writes the
 * localSet entries from the map to the local repository. The other collects side effects and hands
 * enqueue and cancel requests to SavedSearchJobManager. The job manager's running, done and error
 * events return to the store as JobChange actions, which closes the loop.
 */
package com.solsaria.features.savedsearch.domain

import com.solsaria.data.cache.SavedSearchesCache
import rx.DisposableUtils
import app.errorlog.Logger
import com.solsaria.features.fav.domain.common.JobManager
import com.solsaria.features.savedsearch.domain.SaveSearchProcessor.Action
import com.solsaria.features.savedsearch.domain.SaveSearchProcessor.SideEffect
import com.solsaria.features.savedsearch.domain.SaveSearchProcessor.State
import com.solsaria.features.savedsearch.domain.SaveSearchProcessor.Store
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.utilities.notifier.Notifier
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import search.data.SearchInfoSetStore
import jobs.JobState

class SavedSearchControlInteractor @Inject constructor(
    private val jobManager: SavedSearchJobManager,
    private val localRepository: SearchInfoSetStore,
    private val authInteractor: AuthInteractor,
    private val envScopeInteractor: EnvScopeInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val notifier: Notifier,
    private val savedSearchesCache: SavedSearchesCache
) : CoroutineScope {

    /**
     * The coroutineContext below delegates to this scope, so the launches inside the store's apply
     * block run in the environment scope.
     */
    private val scope: CloseableCoroutineScope = envScopeInteractor.scope
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The store holds ids only, so StateCollector builds repository records from this map; ids
     * with no entry here are left out of what is saved.
     */
    val searchInfoMap = HashMap<Long, SearchInfo>()

    /**
     * The store is wired up as it is built: it starts both flow collectors and subscribes to job
     * manager events, and that Rx subscription is handed to DisposableUtils.
     */
    private val store = Store().apply {
        launch {
            getStateFlow().collect(StateCollector())
        }
        launch {
            getSideEffectFlow().collect(SideEffectCollector())
        }
        DisposableUtils.addDisposable(
            jobManager.observeSideEffects().subscribe { changeJobState(it) }
        )
    }

    /**
     * Only the id and a JobState reach the store; the throwable carried by JobError is not
     * forwarded.
     */
    private fun changeJobState(sideEffect: JobManager.SideEffect<Long>) {
        when (sideEffect) {
            is JobManager.SideEffect.JobRunning -> store.dispatch(
                Action.JobChange(sideEffect.id, JobState.RUNNING)
            )

            is JobManager.SideEffect.JobDone -> store.dispatch(
                Action.JobChange(sideEffect.id, JobState.DONE)
            )

            is JobManager.SideEffect.JobError -> store.dispatch(
                Action.JobChange(sideEffect.id, JobState.ERROR)
            )
        }
    }

    /**
     * EnqueueJob's state goes straight to updateState, which reads it as a pair of save flag and
     * origin.
     */
    inner class SideEffectCollector : FlowCollector<SideEffect> {
        override suspend fun emit(value: SideEffect) {
            when (value) {
                is SideEffect.EnqueueJob -> jobManager.updateState(value.id, value.state)
                is SideEffect.CancelJob -> jobManager.cancelJob(value.id)
            }
        }
    }

    private fun logInteractorState(state: State) {
        Logger.logDebug(this, "================")
        Logger.logDebug(this, "remote:${state.remoteSet}")
        Logger.logDebug(this, "local:${state.localSet}")
        // The state is destructured through its first two component functions into the add and del
        // values that are logged.
        val (add, del) = state
        Logger.logDebug(this, "diff: $add $del ")
        Logger.logDebug(this, "jobs:${state.queueJob.joinToString(", ", "(", ")") { "${it.id}->${it.toState}[${it.status}]" }}",)
    }

    /**
     * Email and push are always set to the same value, and only when the map has the id; the Add
     * action with a null origin is dispatched either way.
     */
    fun setNotificationEnabled(id: Long, notificationEnabled: Boolean) {
        searchInfoMap[id]?.let {
            searchInfoMap[id] = it.copy(
                emailNotification = notificationEnabled,
                pushNotification = notificationEnabled
            )
        }
        store.dispatch(Action.Add(id, origin = null))
    }

    /**
     * On unsave the map entry is left as it is. On save it gets both notification channels and the
     * current time as sortDate, matching the two channels the job manager sends with a save.
     */
    fun setSaved(id: Long, newIsSaved: Boolean, origin: String?) {

        val action = if (newIsSaved) Action.Add(id, origin) else Action.Del(id, origin)
        store.dispatch(action)

        if (newIsSaved) {
            searchInfoMap[id]?.let {
                searchInfoMap[id] = it.copy(
                    isSaved = newIsSaved,
                    emailNotification = true,
                    pushNotification = true,
                    sortDate = System.currentTimeMillis()
                )
            }
        }
    }

    inner class StateCollector : FlowCollector<State> {
        /**
         * This flag lets the transition to an empty localSet still save once. For example, {5}
         * saves {info5}, then {} saves an empty set, and a second {} skips the repository.
         */
        private var hadLocalItems = false

        override suspend fun emit(value: State) {
            logInteractorState(value)
            // The repository is not called for an empty localSet unless the previous one had
            // items. Ids without a map entry are dropped, and every stored copy has isSaved set
            // to true.
            val shouldSave = value.localSet.isNotEmpty() || hadLocalItems
            hadLocalItems = value.localSet.isNotEmpty()
            if (shouldSave) {
                localRepository.save(
                    value.localSet.mapNotNull { id ->
                        searchInfoMap[id]?.copy(isSaved = true)
                    }.toSet()
                )
            }
        }

    }

    /**
     * This touches only the store and the map; savedSearchesCache is cleared separately through
     * clearCache, and StateCollector keeps its hadLocalItems flag.
     */
    fun clearAll() {
        store.resetState()
        searchInfoMap.clear()
    }

    fun clearCache() {
        savedSearchesCache.clear()
    }

    /**
     * An id counts as pending while it is in the store's localSet.
     */
    fun isSearchPending(id: Long): Boolean {
        return id in store.getState().localSet
    }

    /**
     * Remote fields replace the map entry, but the later sortDate wins: a local 2000 and a remote
     * 1500 give 2000. Ids missing from the list stay in the map; only the store receives the full
     * id list.
     */
    fun mergeFullRemoteList(list: List<SearchInfo>) {
        list.forEach { searchInfo ->
            val itemInMap = searchInfoMap[searchInfo.searchId]
            val newSearchInfo = if (itemInMap == null) {
                searchInfo
            } else {
                searchInfo.copy(sortDate = maxOf(itemInMap.sortDate, searchInfo.sortDate))
            }

            searchInfoMap[searchInfo.searchId] = newSearchInfo
        }
        store.dispatch(
            Action.UpdateFullRemoteList(list.map { it.searchId })
        )
    }

    /**
     * Only sortDate changes, and no action is dispatched, so neither the store nor the repository
     * hears of it.
     */
    fun touchSearch(id: Long) {
        searchInfoMap[id]?.let {
            searchInfoMap[id] = it.copy(sortDate = System.currentTimeMillis())
        }
    }

    /**
     * The merge matches mergeFullRemoteList, but the store receives each item's id with its
     * isSaved flag instead of a full id list.
     */
    fun mergeRemoteItems(actualList: List<SearchInfo>) {
        actualList.forEach { searchInfo ->
            val itemInMap = searchInfoMap[searchInfo.searchId]
            val newSearchInfo = if (itemInMap == null) {
                searchInfo
            } else {
                searchInfo.copy(sortDate = maxOf(itemInMap.sortDate, searchInfo.sortDate))
            }

            searchInfoMap[searchInfo.searchId] = newSearchInfo
        }

        store.dispatch(
            Action.UpdateSomeRemoteItems(
                actualList.map {
                    SavedSearchState(it.searchId, it.isSaved)
                }
            )
        )
    }

}
