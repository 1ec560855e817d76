/*
 * Drives the price sub-filter screen. It keeps a working Filter in the interactor's filterSubject
 * relay, lets the view edit the price bounds, and shows how many results the current filter would
 * give. onFirstViewAttach seeds the relay with initFilter, sets up the view, hooks up connectivity
 * and regional-settings changes, and then starts FilterResultsCountStateMachine. That state
 * machine gets counts through fetchResultsCount and searchByFilter and reports back through the
 * anonymous ResultsCountView. Price edits only rewrite the relay; a recount happens when
 * updateResultsCount, a reconnect or a settings change feeds the relay's value to the state
 * machine, and applyFilter passes the result on through FilterChangeController.
 */
package com.solsaria.ui.search.filter.subfilters.price

import schedulers.SchedulerProvider
import app.errorlog.logDebug
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class FilterPricePresenter @Inject constructor(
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
) : MvpPresenter<FilterPriceView>() {

    /**
     * This is the same relay object as filterInteractor.filterSubject, so writes here can be seen
     * through the interactor.
     */
    private val filterRelay = filterInteractor.filterSubject
    private var searchSubscription: Disposable? = null
    private val disposables = CompositeDisposable()
    private val searchId = searchIdWrapper.value

    /**
     * Built at construction with initFilter. Its two lambdas are its count sources, and its view
     * object routes progress, counts and errors to this presenter's viewState.
     */
    private val resultsCountStateMachine = FilterResultsCountStateMachine(
        initFilter,
        { fetchResultsCount() },
        { filter -> searchByFilter(filter) },
        object : FilterResultsCountStateMachine.ResultsCountView {
            // A count that is not to be shown is not kept, so lastCount keeps the last shown value.
            override fun showResultsCount(isShowing: Boolean, count: Int?) {
                if (isShowing) {
                    lastCount = count
                    viewState.showCountResult(count!!)
                }
            }

            override fun showProgress() {
                viewState.showCountLoading()
            }

            // Errors go to errorHandler with a callback that does nothing with the resulting
            // message, so no error text reaches the view.
            override fun showError(isShowing: Boolean, error: Throwable?) {
                error?.run {
                    errorHandler.handleError(this) { message: UserErrorMessage -> ignoreMessage(message) }
                }
            }
        }
    )

    private var lastCount: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Seeding the relay first makes filterRelay.value non-null below. If it were still null,
        // the method would return before either plugin or the state machine starts.
        filterInteractor.filterSubject.accept(initFilter)
        subscribeToFilterChanges()
        val filter = filterRelay.value ?: return
        viewState.setupFilter(filter.toFilterUi())
        // Both plugins add their subscriptions to disposables, which onDestroy disposes.
        changeInternetAccessPlugin.observeConnection(disposables) { hasInternet ->
            onInternetAccessChanged(hasInternet)
        }
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) { onRegionalSettingsChanged() }
        resultsCountStateMachine.start()
    }

    override fun onDestroy() {
        resultsCountStateMachine.release()
        disposeSubscriptions()
        disposables.dispose()
    }

    private fun ignoreMessage(message: UserErrorMessage) {}

    /**
     * Passes a copy, so the SearchRequest holds its own Filter instance rather than the one the
     * relay may later replace.
     */
    private fun searchByFilter(filter: Filter): Single<Int> =
        filterInteractor.countResults(SearchRequest(filter = filter.copy()))

    /**
     * observeOn moves delivery to the UI thread. take(1) passes only one emission to
     * onFilterChanged and then completes, so later setMinPrice or setMaxPrice writes never reach
     * showFilter. The count catches up only through updateResultsCount or refreshResultsCount.
     */
    private fun subscribeToFilterChanges() {
        searchSubscription = filterRelay
            .observeOn(schedulers.ui())
            .take(1)
            .subscribe { onFilterChanged(it) }
    }

    private fun onFilterChanged(filter: Filter) {
        showFilter(filter)
    }

    private fun disposeSubscriptions() {
        searchSubscription?.dispose()
        disposables.dispose()
    }

    /**
     * A synchronous lookup of the stored count for this searchId, handed to the state machine as
     * its first count source; the result may be null.
     */
    private fun fetchResultsCount(): Int? = filterInteractor.getResultCount(searchId)

    /**
     * Only a regained connection triggers a recount; losing the connection does nothing here.
     */
    private fun onConnectionChanged(hasInternet: Boolean) {
        if (hasInternet) {
            updateResultsCount()
        }
    }

    /**
     * Saves the filter into the view's instance state, then hands it to the state machine, which
     * decides whether to recount.
     */
    private fun showFilter(filter: Filter) {
        viewState.saveFilterToInstanceState(filter)
        resultsCountStateMachine.onFilterChanged(filter)
    }

    private fun onInternetAccessChanged(hasInternet: Boolean) {
        onConnectionChanged(hasInternet)
    }

    private fun onRegionalSettingsChanged() {
        refreshResultsCount()
    }

    private fun refreshResultsCount() {
        filterRelay.value?.let { resultsCountStateMachine.onFilterChanged(it) }
    }

    /**
     * Emits a copy tagged with this screen's searchId. If the relay holds no filter, nothing is
     * emitted.
     */
    fun applyFilter() {
        filterRelay.value?.let {
            filterChangeController.emitChange(searchId = searchId, filter = it.copy())
        }
    }

    fun navigateBack() {
        router.back()
    }

    fun getRegionalCode(): String {
        return regionalSettingsHolder.settings.regionalCode
    }

    /**
     * Suspends while the price value for the current regional code and transaction type is
     * fetched. The Single is awaited inside Dispatchers.IO, and any error it emits is thrown to
     * the caller.
     */
    suspend fun fetchPrice(transactionType: TransactionType): Float {
        return withContext(Dispatchers.IO) {
            return@withContext filterInteractor.getPriceFilterValue(regionalSettingsHolder.settings.regionalCode, transactionType = transactionType).await()
        }
    }

    /**
     * Null clears the upper bound. Example: a relay filter with priceMin 100 and priceMax 500
     * becomes priceMin 100 and priceMax null after setMaxPrice(null). Neither the view nor the
     * count is refreshed here.
     */
    fun setMaxPrice(maxPrice: Int?) {
        filterRelay.value?.let {
            val filter = it.copy(priceMax = maxPrice)
            filterRelay.accept(filter)
        }
    }

    fun setMinPrice(minPrice: Int?) {
        filterRelay.value?.let {
            val filter = it.copy(priceMin = minPrice)
            filterRelay.accept(filter)
        }
    }

    /**
     * Unlike the setters, this also calls setupFilter, because the view's inputs must show the
     * cleared bounds and the take(1) subscription above does not redraw them.
     */
    fun resetPriceFilter() {
        logDebug("resetCurrentPriceFilter")
        val filter = filterRelay.value?.copy(priceMin = null, priceMax = null) ?: return
        filterRelay.accept(filter)
        viewState.setupFilter(filter.toFilterUi())
    }

    /**
     * The public entry point for a recount, also used on reconnect; it feeds the relay's current
     * filter to the state machine.
     */
    fun updateResultsCount() {
        filterRelay.value?.let {
            resultsCountStateMachine.onFilterChanged(it)
        }
    }
}
