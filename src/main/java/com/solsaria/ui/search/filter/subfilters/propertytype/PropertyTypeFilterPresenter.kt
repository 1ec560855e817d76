/*
 * Drives the property-type sub-filter screen. The injected filter is pushed into the interactor's
 * shared filter subject. Later changes to that subject are saved on the view and fed to a
 * results-count state machine, which shows progress or the count, or forwards errors. A
 * property-type tap writes a new filter into the subject and then emits a copy to the filter
 * change controller under this search id. A regained connection or a regional settings change
 * re-feeds the current filter so the count is recomputed, and onDestroy releases the state
 * machine, subscriptions and plugin observations.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype

import schedulers.SchedulerProvider
import filter.toFilterUi
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.getPropertyTypes
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.SearchId
import com.solsaria.ui.search.filter.flow.FilterResultsCountStateMachine
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class PropertyTypeFilterPresenter @Inject constructor(private val router: FlowRouter,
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
                                                      private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin)
    : MvpPresenter<FilterPropertyTypeView>() {

    /**
     * The interactor's own subject: it is read for the current filter and written by
     * onPropertyTypeSelected, and its later emissions drive applyFilter.
     */
    private val filterSubject = filterInteractor.filterSubject
    /**
     * Collects the plugin observations added in onFirstViewAttach so that onDestroy can dispose
     * them together.
     */
    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null
    /**
     * Unwrapped once at construction; it keys both the stored result count and the emitted filter
     * changes.
     */
    private val searchId: Long = searchIdWrapper.value
    private var resultsCount : Int? = null
    /**
     * Built with initFilter as its starting filter, a supplier of the stored count for this
     * search, a function that requests a count for a given filter, and callbacks that render its
     * states.
     */
    private val resultsCountStateMachine = FilterResultsCountStateMachine(initFilter,
            { countResults() },
            { filter -> requestFilteredResults(filter) },
            object : FilterResultsCountStateMachine.ResultsCountView {
                // The shown flag is not consulted. A non-null error goes to the error handler, and
                // ignoreMessage discards the resulting user message.
                override fun showError(shown: Boolean, error: Throwable?) {
                    error?.let {
                        errorHandler.handleError(it, ::ignoreMessage)
                    }
                }

                override fun showResultsCount(shown: Boolean, count: Int?) {
                    // Only a shown result updates the stored count and the view; a hidden result
                    // leaves both unchanged.
                    if (shown) {
                        resultsCount = count
                        viewState.showCountResult(count!!)
                    }
                }

                override fun showProgress() {
                    viewState.showCountLoading()
                }
            })

    private fun handleConnectionChange(isConnected: Boolean) {
        // Only a regained connection triggers a recount; losing the connection does nothing here.
        if (isConnected) {
            refreshResults()
        }
    }

    private fun applyFilter(filter: Filter) {
        // Each change is stored on the view first and then handed to the state machine.
        viewState.saveFilterToInstanceState(filter)
        resultsCountStateMachine.onFilterChanged(filter)
    }

    /**
     *   Plugin callbacks
     */
    private fun onConnectionChangedCallback(connected: Boolean) {
        handleConnectionChange(connected)
    }

    private fun onRegionalSettingsChangedCallback() {
        // Re-feeds the unchanged current filter so the state machine requests a fresh count; if
        // the subject holds no value, nothing happens.
        applyCurrentFilter()
    }

    private fun applyCurrentFilter() {
        filterSubject.value?.let {
            resultsCountStateMachine.onFilterChanged(it)
        }
    }

    private fun countResults(): Int? = filterInteractor.getResultCount(searchId)

    private fun requestFilteredResults(filter: Filter) =
            filterInteractor.countResults(SearchRequest(filter = filter.copy()))

    /**
     * Later values are handled on the UI scheduler. Dropping the first emission avoids re-applying
     * the filter the state machine was constructed with.
     */
    private fun subscribeToFilterChanges() {
        // The current value is skipped; only later changes are applied
        subscription = filterSubject.observeOn(schedulers.ui())
                .skip(1)
                .subscribe(this::onFilterChanged)
    }

    private fun onFilterChanged(filter: Filter) {
        applyFilter(filter)
    }

    private fun unsubscribeAll() {
        subscription?.dispose()
        disposables.dispose()
    }

    fun applyFilterChanges() {
        // Without a current filter, nothing is emitted.
        filterSubject.value?.let {
            filterChangeController.emitChange(searchId, it.copy())
        }
    }

    fun goBack() {
        router.exit()
    }

    fun onPropertyTypeSelected(propertyType: PropertyTypeUi) {
        with (filterSubject) {
            // Only the property types are replaced; every other field is carried over from the
            // current value.
            val filter = value?.copy(propertyTypes = getPropertyTypes(propertyType))
            if (filter != null) {
                // Accepting reaches onFilterChanged through the subscription, which saves the
                // filter and recounts.
                accept(filter)
            }
        }
        // Runs after accept so that the emitted copy already holds the new property types.
        applyFilterChanges()
    }

    override fun onDestroy() {
        // After this, the presenter stops reacting to filter, connection and settings changes.
        resultsCountStateMachine.release()
        unsubscribeAll()
        disposables.dispose()
    }

    private fun ignoreMessage(message : UserErrorMessage) {
        //ignore
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Seeds the shared subject with initFilter before subscribing, so the read below returns
        // it.
        filterInteractor.filterSubject.accept(initFilter)
        subscribeToFilterChanges()
        // If the subject still holds no value, the view is not set up, the plugins are not
        // observed and counting never starts.
        val filter = filterSubject.value ?: return
        viewState.setupFilter(filter.toFilterUi())
        // Both plugins register into disposables, which ties their lifetime to onDestroy.
        changeInternetAccessPlugin.observeConnection(disposables, ::onConnectionChangedCallback)
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables, ::onRegionalSettingsChangedCallback)
        resultsCountStateMachine.start()
    }

    /**
     * Recounts for the current filter without saving it to the view; handleConnectionChange also
     * uses it.
     */
    fun refreshResults() {
        filterSubject.value?.let {
            resultsCountStateMachine.onFilterChanged(it)
        }
    }
}
