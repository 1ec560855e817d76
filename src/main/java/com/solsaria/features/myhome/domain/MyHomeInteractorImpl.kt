/*
 * Builds and keeps the state of a home screen that lists saved and recent searches, exposed as a
 * flow through observeState. At construction a collector merges the local saved and recent stores
 * into one menu: saved items first, then up to five recent ones that are not also saved. refresh
 * loads both lists from the remote repository and hands them to the saved-search interactor and
 * the recent store, while the status field moves Loading → Idle or Error. Save, rename and
 * notification toggling each run as a single job on the shared env scope. A refresh requested
 * while a save runs is remembered in refreshPending and started once the save finishes. The
 * selected search is kept valid by selectDefaultSearch and persisted through menuSelectedStore.
 */
package com.solsaria.features.myhome.domain

import myhome.MenuSelectedStore
import myhome.MyHomeInteractor
import androidx.core.app.NotificationManagerCompat
import app.config.AppConfig
import app.errorlog.Logger
import app.extensions.NotificationUtil
import com.solsaria.R
import com.solsaria.data.api.auth_network.PatchNotificationBaseDto
import com.solsaria.data.api.auth_network.PatchNotificationDto
import com.solsaria.data.api.auth_network.PatchSearchTitleBaseDto
import com.solsaria.data.api.auth_network.PatchSearchTitleDto
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.getListingLabelRes
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.interactor.filter.getNameResId
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import io.reactivex.exceptions.CompositeException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import search.data.SearchInfoDao
import search.data.SearchInfoRepository
import search.data.SearchInfoSetStore

/**
 * Also acts as a CoroutineScope by borrowing the env scope's context, so every job here lives and
 * dies with that scope.
 */
class MyHomeInteractorImpl @Inject constructor(
    private val searchesRemoteRepository: SearchInfoRepository,
    private val savedSearchLocalRepository: SearchInfoSetStore,
    private val recentSearchLocalRepository: SearchInfoDao,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val menuSelectedStore: MenuSelectedStore,
    private val envScopeInteractor: EnvScopeInteractor,
    private val searchApi: SearchApi,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val userProfileInteractor: UserProfileInteractor,
    private val configHolder: AppConfig,
    private val contextHolder: ContextHolder,
    private val eventDispatcher: EventDispatcher
) : MyHomeInteractor, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * All jobs below are launched in this one scope, so they share its lifetime and cancellation.
     */
    private val scope: CloseableCoroutineScope = envScopeInteractor.scope
    /**
     * Job handles let each operation refuse a second call while one is still active.
     */
    private var searchesUpdateJob: Job? = null
    private var renameJob: Job? = null
    private var notificationJob: Job? = null

    private var saveJob: Job? = null
    /**
     * Set when a refresh is skipped or cancelled because of a save; cleared and acted on in the
     * save job's finally block.
     */
    private var refreshPending = false

    /**
     * Single source of truth for the screen; every write publishes a new copy, except selectedId,
     * which selectDefaultSearch sets on that copy before it is published.
     */
    private val screenState = MutableStateFlow(MyHomeScreenState())

    /**
     * Stays true until the first successful updateSearchesData and goes back to true on clear();
     * each state update copies it into the data.
     */
    private var firstLoading = true

    init {
        // This collector runs for the whole life of the scope and is the only path by which store
        // changes reach the menu list.
        scope.launch {
            // Saved entries are sorted newest sortDate first and tagged "saved"; notifications
            // count as enabled when either email or push is on.
            val savedFlow = savedSearchLocalRepository.observeAll().map { set ->
                set.toList().sortedByDescending { it.sortDate }.map { info ->
                    SearchMenuItem(
                        info.searchId,
                        info.title,
                        info.subtitle,
                        info.bageCount,
                        info.isSaved,
                        "saved",
                        false,
                        info.trType,
                        info.propertyType,
                        info.emailNotification || info.pushNotification,
                        info.placeId,
                        info.filter,
                    )
                }
            }
            // Recent entries get the same mapping with the "recent" tag, which deleteSearch later
            // relies on.
            val recentFlow = recentSearchLocalRepository.observeAll().map { list ->
                list.sortedByDescending { it.sortDate }.map { info ->
                    SearchMenuItem(
                        info.searchId,
                        info.title,
                        info.subtitle,
                        info.bageCount,
                        info.isSaved,
                        "recent",
                        false,
                        info.trType,
                        info.propertyType,
                        info.emailNotification || info.pushNotification,
                        info.placeId,
                        info.filter,
                    )
                }
            }

            // combine emits only after both flows have emitted once, then again on every change of
            // either.
            combine(savedFlow, recentFlow) { saved, recent ->
                val recentToShow = recent.filter { r -> saved.none { it.searchId == r.searchId } }.take(5)
                saved + recentToShow
            }.collect { updateMenu(MenuData(it)) }
        }
    }

    /**
     * Replaces only the list; status, selectedId and renameProgress carry over from the current
     * state.
     */
    private fun updateMenu(newData: MenuData) {
        val state = screenState.value.let {
            it.copy(
                data = it.data.copy(
                    value = newData,
                    isFirstLoading = firstLoading
                )
            )
        }

        // Must run before publishing so that observers never see a selectedId that is missing from
        // the new list.
        selectDefaultSearch(state)

        screenState.value = state
    }

    /**
     * Fixes state.selectedId in place: null for an empty list, unchanged if still present,
     * otherwise the persisted id if listed, else the first item.
     */
    private fun selectDefaultSearch(state: MyHomeScreenState) {
        val list = state.data.value.list
        when {
            list.isEmpty() -> state.selectedId = null
            state.selectedId != null && list.any { it.searchId == state.selectedId } -> {
                // already have valid selected id
            }

            else -> {
                // Example: list [7,9] with stale selection 3 picks 9 when 9 is persisted; with 4
                // persisted it picks 7 and persists 7.
                val currentPersisted = getSelectedSearchId()
                val picked = list.firstOrNull { it.searchId == currentPersisted }?.searchId
                state.selectedId = picked ?: list.first().searchId
                setSelectedSearchId(state.selectedId ?: 0)
            }
        }
    }

    /**
     * These three status setters keep the list and selection and only swap status, stamping the
     * current firstLoading.
     */
    private fun setErrorState(e: Throwable) {
        val state = screenState.value
        screenState.value = state.copy(
            data = state.data.copy(status = Status.Error(e), isFirstLoading = firstLoading)
        )
    }

    private fun setIdleState() {
        val state = screenState.value
        screenState.value = state.copy(
            data = state.data.copy(status = Status.Idle, isFirstLoading = firstLoading)
        )
    }

    private fun setUpdatingStatus() {
        val state = screenState.value
        screenState.value = state.copy(
            data = state.data.copy(status = Status.Loading, isFirstLoading = firstLoading)
        )
    }

    /**
     * coroutineScope ties the two loads together: if either fails, the other is cancelled and the
     * exception reaches the caller's catch.
     */
    private suspend fun updateSearchesData() = coroutineScope {
        Logger.logDebug(this, "Update searches data start >>")
        setUpdatingStatus()

        // Both remote requests run concurrently; the merge below waits for both.
        val savedDeferred = async { searchesRemoteRepository.loadAll() }
        val recentDeferred = async { searchesRemoteRepository.loadRecent(5) }
        val saved = savedDeferred.await()
        val recentInfo = recentDeferred.await()
        savedSearchControlInteractor.mergeFullRemoteList(saved)
        recentSearchLocalRepository.removeAll(recentInfo)
        // Cleared only after both loads and merges succeed, so a failed first refresh still
        // reports isFirstLoading.
        firstLoading = false
        setIdleState()
        Logger.logDebug(this, "Update searches data end <<<")
    }

    override fun refresh() {
        // A running save must finish first; the pending flag makes the save job call refresh again
        // afterwards.
        if (saveJob?.isActive == true) {
            // Do not cancel saveJob
            Logger.logWarning(this, "skip call searches update until save finished")
            refreshPending = true
            return
        }

        // A null job also passes this check, where cancel is a no-op; an unfinished earlier update
        // is cancelled so only one runs.
        if (searchesUpdateJob?.isCompleted != true) {
            searchesUpdateJob?.cancel()
        }
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            setErrorState(unwrapCompositeException(exception))
        }
        searchesUpdateJob = scope.launch {
            try {
                updateSearchesData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other failure becomes Status.Error, with a CompositeException reduced to its
                // first inner exception.
                setErrorState(unwrapCompositeException(e))
            }
        }
    }

    /**
     * Touches only the in-memory map held by the saved-search interactor, not the local stores.
     */
    override fun removeSearchInfo(searchId: Long) {
        if (savedSearchControlInteractor.searchInfoMap.containsKey(searchId)) {
            savedSearchControlInteractor.searchInfoMap.remove(searchId)
        }
    }

    override fun observeState(): Flow<MyHomeScreenState> {
        // Only adds debug logging; StateFlow already skips equal consecutive states.
        return screenState.onEach { state ->
            val data = state.data.value
            Logger.logDebug(
                this,
                "Update MyHomeScreenState list_size=${data.list.size} " +
                        "status=${state.data.status::class.java.simpleName}, " +
                        "selectedId=${state.selectedId}, " +
                        "isFirstLoading=${state.data.isFirstLoading}"
            )
        }
    }

    /**
     * Empties the interactor's map and both local stores; the init collector then sees empty lists
     * and clears the selection.
     */
    override fun clear() {
        firstLoading = true
        savedSearchControlInteractor.clearAll()
        savedSearchLocalRepository.save(emptySet())
        recentSearchLocalRepository.removeAll(emptyList())
    }

    /**
     * selectDefaultSearch may swap an unknown id for the persisted or first one in the state, but
     * the requested id is still what gets persisted below.
     */
    override fun selectSearch(searchId: Long) {
        screenState.run {
            val state = value.copy(selectedId = searchId)
            selectDefaultSearch(state)
            value = state
        }
        setSelectedSearchId(searchId)
    }

    override fun getSearchInfo(id: Long): SearchInfo? = savedSearchControlInteractor.searchInfoMap[id]

    override fun isSaved(id: Long): Boolean = getSearchInfo(id)?.isSaved ?: false

    override suspend fun hasSavedSearches(): Boolean {
        // Checks the local saved set first and asks the remote repository only when it is empty or
        // has not emitted.
        if (!savedSearchLocalRepository.observeAll().firstOrNull().isNullOrEmpty()) {
            return true
        }
        return searchesRemoteRepository.hasSavedSearches()
    }

    /**
     * Returns an empty string for ids not in the map.
     */
    override fun getSearchTitle(id: Long): String = savedSearchControlInteractor.searchInfoMap[id]?.title ?: ""

    override fun saveSearch(searchId: Long, saved: Boolean, source: String) {
        val currentUpdateJob = searchesUpdateJob
        // A running refresh is cancelled and flagged so it reruns after this save instead of
        // racing with it.
        if (currentUpdateJob?.isActive == true) {
            Logger.logWarning(this, "Refresh is running. Canceling and scheduling relaunch.")
            searchesUpdateJob?.cancel()
            refreshPending = true
        }
        // Only one save runs at a time; a second call is dropped even for a different searchId.
        if (saveJob?.isActive == true) {
            // Do not cancel saveJob
            Logger.logWarning(this, "skip call searches update because it already active")
            return
        }
        if (saveJob?.isCompleted != true) {
            saveJob?.cancel()
        }
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val e = unwrapCompositeException(exception)
            Logger.logThrowable(this, e)
            setErrorState(e)
        }

        saveJob = scope.launch {
            try {
                gtmTrackingRepo.trackSaveSearchButtonClicked(searchId.toString(), "SERP")
                val searchInfo = savedSearchControlInteractor.searchInfoMap[searchId]
                val isNotificationsEnabled = NotificationUtil.areNotificationsEnabled(
                    NotificationManagerCompat.from(contextHolder.getContext())
                )
                val searchTitle = savedSearchControlInteractor.searchInfoMap[searchId]?.title ?: ""
                // Summary built from the property-type and listing-type labels; empty when the
                // search is not in the map.
                val sort = searchInfo?.let { info ->
                    resourceManager.getString(
                        R.string.filter_summary,
                        info.propertyType.getNameResId().let(resourceManager::getString),
                        info.trType.getListingLabelRes().let(resourceManager::getString),
                    )
                }.orEmpty()
                // The trailing block does the actual save; whether and when it runs is decided by
                // onSaveSearchRequested.
                userProfileInteractor.onSaveSearchRequested(
                    searchId,
                    searchTitle,
                    sort,
                    source
                ) {
                    // renameProgress is the busy flag shared by save, rename and notification
                    // toggling.
                    screenState.value = screenState.value.copy(renameProgress = true)
                    savedSearchControlInteractor.setSaved(searchId, saved, source)

                    gtmTrackingRepo.trackSaveSearch(searchId.toString(), "SERP")

                    // Permission is asked only when notifications are off, the save did not come
                    // from the automatic lead-request source, and the profile can be edited.
                    val needRequestNotificationPermission =
                        !isNotificationsEnabled &&
                                source != "AutomaticallySavedSearchAfterLeadRequest" &&
                                userProfileInteractor.canEditProfile()

                    if (needRequestNotificationPermission) {
                        eventDispatcher.dispatch(
                            Event.RequestNotificationPermission(
                                NotificationsRequestTriggerType.SAVE_SEARCH
                            )
                        )
                    }
                    screenState.value = screenState.value.copy(renameProgress = false)
                }
            } catch (e: Throwable) {
                setErrorState(unwrapCompositeException(e))
            } finally {
                // Runs the deferred refresh in a new coroutine after 250 ms, so saveJob has
                // normally finished; otherwise refresh would just set refreshPending again.
                if (refreshPending) {
                    refreshPending = false
                    scope.launch {
                        delay(250)
                        refresh()
                    }
                }
            }
        }
    }

    override fun renameSearch(searchId: Long, newTitle: String) {
        // Only one rename runs at a time; extra calls are ignored.
        if (renameJob?.isActive == true) {
            Logger.logWarning(this, "skip call searches update because it already active")
            return
        }
        if (renameJob?.isCompleted != true) {
            renameJob?.cancel()
        }

        // Failures are logged and shown as an error state.
        renameJob = scope.launch(CoroutineExceptionHandler { _, exception ->
            val e = unwrapCompositeException(exception)
            Logger.logThrowable(this, e)
            setErrorState(e)
        }) {
            screenState.value = screenState.value.copy(renameProgress = true)
            // The Rx request runs on the IO dispatcher and is awaited through the rx2 bridge.
            withContext(Dispatchers.IO) {
                searchApi.renameSearch(
                    searchId,
                    PatchSearchTitleBaseDto(
                        search = PatchSearchTitleDto(newTitle),
                        portalId = configHolder.portalId
                    )
                ).await()
            }
            // Reads the state after the request so that changes made in the meantime are kept;
            // only the matching item's title is replaced.
            val st = screenState.value
            val list = st.data.value.list.map {
                if (it.searchId == searchId) it.copy(title = newTitle) else it
            }
            // The first argument of data.copy is the data's value, so the list changes while
            // status is kept.
            val newData = st.data.value.copy(list = list)

            val state = st.copy(
                data = st.data.copy(newData, isFirstLoading = firstLoading),
                renameProgress = false
            )
            selectDefaultSearch(state)
            screenState.value = state
        }
    }

    override fun toggleNotification(searchId: Long) {
        // The direction is decided before the job starts: if either channel is on, both are turned
        // off; an unknown id is treated as off, so it gets enabled.
        val isNotificationNeedEnable =
            !(savedSearchControlInteractor.searchInfoMap[searchId]?.emailNotification == true ||
                    savedSearchControlInteractor.searchInfoMap[searchId]?.pushNotification == true)

        if (notificationJob?.isActive == true) {
            Logger.logWarning(this, "skip call searches update because it already active")
            return
        }
        if (notificationJob?.isCompleted != true) {
            notificationJob?.cancel()
        }

        notificationJob = scope.launch(CoroutineExceptionHandler { _, exception ->
            val e = unwrapCompositeException(exception)
            Logger.logThrowable(this, e)
            setErrorState(e)
        }) {
            screenState.value = screenState.value.copy(renameProgress = true)

            withContext(Dispatchers.IO) {
                searchApi.patchNotification(
                    searchId,
                    PatchNotificationBaseDto(
                        search = PatchNotificationDto(if (isNotificationNeedEnable) listOf("Email", "PushNotification") else null),
                        portalId = configHolder.portalId
                    )
                ).await()
            }

            val st = screenState.value
            val updatedList = st.data.value.list.map {
                if (it.searchId == searchId) it.copy(notificationsEnabled = isNotificationNeedEnable) else it
            }
            // Keeps the interactor's map in step with the list so the next toggle reads the new
            // value.
            savedSearchControlInteractor.setNotificationEnabled(searchId, isNotificationNeedEnable)
            val newData = st.data.value.copy(list = updatedList)
            val state = st.copy(
                data = st.data.copy(newData, isFirstLoading = firstLoading),
                renameProgress = false
            )
            selectDefaultSearch(state)
            screenState.value = state
            // Enabling and disabling each post their own message; only disabling is tracked.
            if (isNotificationNeedEnable) {
                notifier.postText(resourceManager.getString(R.string.subscribe_saved_search_success))
            } else {
                notifier.postText(resourceManager.getString(R.string.unsubscribe_saved_search_success))
                gtmTrackingRepo.trackUnsubscribeSavedSearch(searchId.toString())
            }
        }
    }

    override fun deleteSearch(searchId: Long, type: String) {
        // Only "recent" items are deleted; any other type is touched and moved to the top, not
        // removed.
        if (type == "recent") {
            recentSearchLocalRepository.deleteById(searchId)
        } else {
            savedSearchControlInteractor.touchSearch(searchId)
            // Runs asynchronously: stamping the current time as sortDate makes the init collector
            // sort this item first once the store emits.
            scope.launch {
                // refresh the sort date of the saved search
                savedSearchLocalRepository.observeAll()
                    .firstOrNull()
                    ?.let {
                        val changed = it.map { info ->
                            if (info.searchId == searchId) info.copy(sortDate = System.currentTimeMillis()) else info
                        }
                        savedSearchLocalRepository.save(changed.toSet())
                    }
            }
            // Moves the item at once so the screen does not wait for the store. Example: [A,B,C]
            // with C's id becomes [C,A,B]; an unknown id leaves the list unchanged.
            screenState.value.let {
                // locally move saved item to top
                val currentList = it.data.value.list
                val newList = currentList.toMutableList()
                val idx = newList.indexOfFirst { item -> item.searchId == searchId }
                if (idx >= 0) {
                    val item = newList.removeAt(idx)
                    newList.add(0, item.copy())
                }
                val newState = it.copy(
                    data = it.data.copy(
                        value = it.data.value.copy(list = newList),
                        isFirstLoading = firstLoading
                    ),
                    renameProgress = false
                )
                selectDefaultSearch(newState)
                screenState.value = newState
            }
        }
    }

    /**
     * Returns the first inner exception of a CompositeException, or the composite itself if it has
     * none.
     */
    private fun unwrapCompositeException(e: Throwable): Throwable =
        if (e is CompositeException) e.exceptions.getOrNull(0) ?: e else e

    /**
     * The last selection is kept in menuSelectedStore so that it survives rebuilding the list.
     */
    private fun getSelectedSearchId(): Long = menuSelectedStore.lastSelected

    private fun setSelectedSearchId(searchId: Long) {
        menuSelectedStore.lastSelected = searchId
    }
}
