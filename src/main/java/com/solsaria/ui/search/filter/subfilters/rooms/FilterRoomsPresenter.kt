/*
 * Edits the rooms, bedrooms and bathrooms counts of a search filter held in the interactor's
 * shared relay, and keeps a results count on screen in step with them. onFirstViewAttach seeds the
 * relay with initFilter, subscribes to it, shows the current filter, starts watching connection
 * and regional settings, and then starts the state machine. Each counter tap accepts a modified
 * copy into the relay. The subscription delivers that copy on the main scheduler to
 * onFilterLoaded, which saves it, hands it to the state machine and refreshes the counters. The
 * state machine reports loading, counts and errors back through the anonymous ResultsCountView;
 * saveFilter publishes the result and onDestroy tears everything down.
 */
package com.solsaria.ui.search.filter.subfilters.rooms

import schedulers.SchedulerProvider
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.SearchId
import com.solsaria.ui.search.filter.flow.FilterResultsCountStateMachine
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import filter.toFilterUi
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.errorlog.logDebug
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * A [moxy.MvpPresenter] for the [FilterRoomsView]: keeps the rooms, bedrooms and
 * bathrooms counters of the current filter and shows the results count.
 */
@InjectViewState
class FilterRoomsPresenter @Inject constructor(
    private val router: FlowRouter,
    private val filterInteractor: FilterInteractor,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val localeSettingsHolder: LocaleSettingsHolder,
    @SearchId searchIdWrapper: PrimitiveWrapper<Long>,
    private val initFilter: Filter,
    private val filterChangeController: FilterChangeController,
    private val errorHandler: ErrorHandler,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin
) : MvpPresenter<FilterRoomsView>() {

    /**
     * Filter-change subscription from observeFilterChanges, kept apart from the plugins'
     * disposables.
     */
    private var subscription: Disposable? = null

    /**
     * Holds the last shown results count.
     */
    private var resultsCount: Int? = null

    /**
     * Shared current-filter relay: value is read as the current filter and accept pushes edits,
     * and a null value makes every method here do nothing.
     */
    private val filterRelay = filterInteractor.filterSubject

    /**
     * Container handed to both plugins so that their observers end when the presenter is
     * destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keys both the synchronous initial count lookup and the change emitted by saveFilter.
     */
    private val searchId: Long = searchIdWrapper.value

    /**
     * Built from initFilter, a synchronous initial-count lookup and a Single-based recount; the
     * view callbacks below only take effect after start() is called in onFirstViewAttach.
     */
    private val stateMachine = FilterResultsCountStateMachine(
        initFilter,
        ::getInitialResultsCount,
        ::getFilterResultCount,
        object : FilterResultsCountStateMachine.ResultsCountView {
            // A hidden count leaves the screen untouched; a shown count is cached in resultsCount
            // and must be non-null at this point.
            override fun showResultsCount(shown: Boolean, count: Int?) {
                if (shown) {
                    resultsCount = count
                    viewState.showCountResult(count!!)
                }
            }

            override fun showProgress() {
                viewState.showCountLoading()
            }

            // The shown flag is not checked: any non-null error goes to errorHandler, and its
            // user-message callback does nothing.
            override fun showError(shown: Boolean, error: Throwable?) {
                error?.let {
                    errorHandler.handleError(error) { handleDefaultErrors(it) }
                }
            }

            private fun handleDefaultErrors(errorStub: UserErrorMessage) {
                // User error messages are ignored here.
            }
        }
    )

    private fun releaseSubscriptions() {
        subscription?.dispose()
        disposables.dispose()
    }

    /**
     * Regaining a connection recounts the current filter, while losing one is ignored.
     */
    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            applyCurrentFilter()
        }
    }

    /**
     * Order: save the filter for instance state, let the state machine recount, then redraw the
     * counters.
     */
    private fun onFilterLoaded(filter: Filter) {
        viewState.saveFilterToInstanceState(filter)
        stateMachine.onFilterChanged(filter)
        viewState.updateRoomsCounters(filter)
    }

    /**
     * The filter itself is unchanged, so it is fed again only to get a recount under the new
     * settings.
     */
    private fun onSettingsChanged() {
        filterRelay.value?.also { filter ->
            stateMachine.onFilterChanged(filter)
        }
    }

    /**
     * Cached count for this search; it may be null.
     */
    private fun getInitialResultsCount(): Int? {
        return filterInteractor.getResultCount(searchId)
    }

    /**
     * The request gets its own Filter instance instead of the one held by the relay.
     */
    private fun getFilterResultCount(filter: Filter): Single<Int> {
        return filterInteractor.countResults(SearchRequest(filter = filter.copy()))
    }

    /**
     * Drops the first emission, because onFirstViewAttach passes the initial filter to
     * onFilterLoaded itself.
     */
    private fun observeFilterChanges() {
        subscription = filterRelay
            .observeOn(schedulers.main())
            .skip(1L)
            .subscribe(::onFilterLoaded)
    }

    /**
     * Passes a copy of the current [filterRelay] value to the [filterChangeController].
     */
    fun saveFilter() {
        // No-op when the relay holds no filter.
        filterRelay.value?.let { filter ->
            filterChangeController.emitChange(searchId, filter.copy())
        }
    }

    /**
     * Leaves the whole flow without saving; call saveFilter first to keep the edits.
     */
    fun close() {
        router.exitFlow()
    }

    /**
     * Increase/decrease bathrooms count.
     */
    fun updateBathrooms(isAdded: Boolean) {
        // Adding treats null as 0 (null becomes 1, 2 becomes 3); removing from null keeps null,
        // and 2 becomes 1.
        filterRelay.value?.also { currentFilter ->
            val bathrooms = if (isAdded) {
                (currentFilter.bathrooms ?: 0) + 1
            } else {
                currentFilter.bathrooms?.minus(1)
            }
            // The new copy reaches onFilterLoaded through the subscription, which redraws the
            // counters and recounts.
            filterRelay.accept(currentFilter.copy(bathrooms = bathrooms))
        }
    }

    /**
     * Increase/decrease bedrooms count.
     */
    fun updateBedrooms(isAdded: Boolean) {
        // Same counting rules as updateBathrooms, applied to bedrooms.
        filterRelay.value?.also { currentFilter ->
            val bedrooms = if (isAdded) {
                (currentFilter.bedrooms ?: 0) + 1
            } else {
                currentFilter.bedrooms?.minus(1)
            }
            filterRelay.accept(currentFilter.copy(bedrooms = bedrooms))
        }
    }

    /**
     * Increase/decrease rooms count.
     */
    fun updateRooms(isAdded: Boolean) {
        // Same counting rules as updateBathrooms, applied to rooms.
        filterRelay.value?.also { currentFilter ->
            val rooms = if (isAdded) {
                (currentFilter.rooms ?: 0) + 1
            } else {
                currentFilter.rooms?.minus(1)
            }
            filterRelay.accept(currentFilter.copy(rooms = rooms))
        }
    }

    /**
     * Stops the state machine before its callbacks lose their subscriptions.
     */
    override fun onDestroy() {
        stateMachine.release()
        releaseSubscriptions()
        disposables.dispose()
    }

    /**
     * Runs once per presenter, so later view reattachments rely on the view state replaying
     * commands.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Need to initialize state with default value
        filterInteractor.filterSubject.accept(initFilter)

        observeFilterChanges()

        // If the relay is still empty, nothing below runs: no UI setup, no observers, and the
        // state machine is not started.
        val filter = filterRelay.value ?: return
        viewState.setupFilter(filter.toFilterUi())

        onFilterLoaded(filter)

        changeInternetAccessPlugin.observeConnection(disposables, this::onConnectionChanged)

        changeRegionalSettingsPlugin.observeSettingsChanges(disposables, ::onSettingsChanged)
        // Started last, after the state machine has already received the initial filter through
        // onFilterLoaded.
        stateMachine.start()
    }

    /**
     * Resets the rooms, bedrooms and bathrooms counters.
     */
    fun resetRoomsFilter() {
        logDebug(message = "resetRoomsFilter")
        val filter = filterRelay.value ?: return

        // Clears all three counts to null; the relay then drives onFilterLoaded, and setupFilter
        // rebuilds the UI from the cleared filter.
        filter.copy(bedrooms = null, bathrooms = null, rooms = null).also { f ->
            filterRelay.accept(f)
            viewState.setupFilter(f.toFilterUi())
        }
    }

    /**
     * Also used by onConnectionChanged to force a recount of the unchanged filter.
     */
    fun applyCurrentFilter() {
        filterRelay.value?.also { filter ->
            stateMachine.onFilterChanged(filter)
        }
    }
}
