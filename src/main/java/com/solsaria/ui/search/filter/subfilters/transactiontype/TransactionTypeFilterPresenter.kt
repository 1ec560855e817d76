/*
 * Drives the transaction-type sub-filter screen around a shared filter relay. On first attach it
 * seeds the relay with the injected filter, sets up the view, and starts a results-count state
 * machine. The machine's callbacks push counts, loading and errors to the view. Selecting a type
 * records it, writes an updated filter copy into the relay and emits the change for this search
 * id. Reconnection and regional-settings changes re-count on the current relay value, and
 * onDestroy releases the machine and disposes every subscription.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import relay.FilterRelay
import schedulers.SchedulerProvider
import filter.toFilterUi
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.getKey
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.common.ErrorHandler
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class TransactionTypeFilterPresenter @Inject constructor(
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
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val searchRequestInteractor: SearchRequestInteractor,
    ) : MvpPresenter<FilterTransactionTypeView>() {


    /**
     * Kept apart from disposables so the relay subscription can be disposed on its own; it is set
     * only in subscribeToFilterChanges.
     */
    private var filterSubscription: Disposable? = null
    /**
     * This is the same relay as filterInteractor.filterSubject, so the accept in onFirstViewAttach
     * is read back through this field.
     */
    private val filterRelay: FilterRelay<Filter> = filterInteractor.filterSubject
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val searchId: Long = searchIdWrapper.value


    /**
     * Last count passed to showResultsCount with show set to true; null until then.
     */
    private var resultsCount: Int? = null

    /**
     * let gives the lambdas and the anonymous view access to this presenter. getCurrentFilter asks
     * the interactor for this search's result count. getCountResults counts a copy of the given
     * filter wrapped in a new SearchRequest.
     */
    private val resultsCountStateMachine = let {
        val getCurrentFilter = { filterInteractor.getResultCount(searchId) }
        val getCountResults = { it: Filter ->
            filterInteractor.countResults(SearchRequest(filter = it.copy()))
        }

        FilterResultsCountStateMachine(
            initFilter, getCurrentFilter, getCountResults,
            object : FilterResultsCountStateMachine.ResultsCountView {

                override fun showResultsCount(show: Boolean, count: Int?) {
                    // Hide requests are ignored, so the last shown count stays on screen.
                    if (!show) return
                    this@TransactionTypeFilterPresenter.resultsCount = count
                    // Whenever show is true, count must be non-null.
                    viewState.showCountResult(count!!)
                }

                override fun showProgress() {
                    viewState.showCountLoading()
                }

                override fun showError(show: Boolean, error: Throwable?) {
                    // Only a non-null error reaches the handler; the show flag itself is not
                    // consulted.
                    error?.let { errorHandler.handleError(it) {} }
                }

            })

    }

    fun commitFilter() {
        // A copy of the relay value is emitted; nothing is emitted while the relay is empty.
        val filter = filterRelay.value()?.copy()

        if (filter != null) {
            filterChangeController.emitChange(searchId, filter)
        }
    }

    fun goBack() {
        router.exit()
    }

    fun selectTransactionType(transactionType: TransactionType) {
        // Recorded before the relay is touched, and recorded even when the relay holds no filter.
        searchRequestInteractor.pushType(transactionType)
        // Only the transaction type key changes; all other filter fields are carried over by copy.
        // This is skipped when the relay is empty.
        filterRelay.value()?.let { original ->
            filterRelay.accept(original.copy(transactionTypeId = transactionType.getKey()))
        }
        // Called even when the relay is empty, in which case commitFilter emits nothing.
        commitFilter()
    }

    private fun onConnectionChanged(hasConnection: Boolean) {
        // Losing the connection does nothing; only regaining it triggers a re-count.
        if (hasConnection) refreshResults()
    }

    private fun showFilter(filter: Filter) {
        // The filter is saved to view state before the state machine counts results for it.
        viewState.saveFilterToInstanceState(filter)
        resultsCountStateMachine.onFilterChanged(filter)
    }

    private fun applyCurrentFilter() {
        filterRelay.value()?.let { resultsCountStateMachine.onFilterChanged(it) }
    }

    fun refreshResults() {
        filterRelay.value()?.let { resultsCountStateMachine.onFilterChanged(it) }
    }

    /**
     * skip(1) drops the first value the relay delivers to this subscriber, so showFilter only sees
     * later values. Those values are handled on the main thread.
     */
    private fun subscribeToFilterChanges() {
        filterSubscription = filterRelay
            .observeOn(schedulers.mainThread())
            .skip(1)
            .subscribe(::showFilter)
    }

    private fun disposeSubscriptions() {
        filterSubscription?.dispose()
        // Disposing the composite also ends the connection and settings observers registered into
        // it.
        disposables.dispose()
    }

    override fun onDestroy() {
        // The state machine is released before subscriptions are disposed.
        resultsCountStateMachine.release()
    disposeSubscriptions()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The relay is seeded before subscribing, so the first value the subscription skips is
        // this seed.
        filterInteractor.filterSubject.accept(initFilter)
        subscribeToFilterChanges()

        // With an empty relay, attach stops here: no view setup, no observers and no counting.
        val filter = filterRelay.value() ?: return
        viewState.setupFilter(filter.toFilterUi())

        // Both observers are registered into disposables, so onDestroy ends them.
        changeInternetAccessPlugin.observeConnection(disposables, ::onConnectionChanged)
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) { applyCurrentFilter() }

        // Started last, after the view has the filter and the observers are in place.
        resultsCountStateMachine.start()
    }

}
