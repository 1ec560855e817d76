/*
 * Runs the area sub-filter screen around a filter shared through filterInteractor.filterSubject.
 * It rewrites the area bounds from user input and hands a copy back through FilterChangeController
 * on commit. On first attach it seeds the subject with initFilter, subscribes to later emissions
 * and sends the filter UI to the view. Each later emission is saved to the view's instance state
 * and passed to FilterResultsCountStateMachine, which reports counts through the ResultsCountView
 * object. Reconnects and regional settings changes also resend the current filter to the machine,
 * and onDestroy releases the machine before disposing all subscriptions.
 */
package com.solsaria.ui.search.filter.subfilters.area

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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.errorlog.logVerbose
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider
import app.extensions.NotificationUtil

@InjectViewState
class FilterAreaPresenter @Inject constructor(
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
) : MvpPresenter<FilterAreaView>() {

    companion object {}

    /**
     * Holds only the filterSubject subscription; plugin observers live in disposables instead.
     */
    private var subscription: Disposable? = null
    /**
     * Its value can be null, and every method that reads it returns without acting in that case.
     */
    private val filterSubject = filterInteractor.filterSubject
    private val disposables = CompositeDisposable()
    private val searchId = searchIdWrapper.value
    /**
     * Written only when the machine reports a count with shouldUpdate set.
     */
    private var count: Int? = null

    /**
     * The machine is released before subscriptions are disposed, so it stops while its inputs are
     * still attached.
     */
    override fun onDestroy() {
        resultsCountMachine.release()
        disposeSubscriptions()
        disposables.dispose()
    }

    fun commitFilter() {
        val filter = filterSubject.value ?: return
        // Sends a copy, so the committed value is a different instance from the one still held in
        // the subject.
        filterChangeController.emitChange(searchId, filter.copy())
    }

    fun navigateBack() {
        router.back()
    }

    /**
     * The first lambda reads the stored count for this searchId; the second counts a new
     * SearchRequest built from a copy of whatever filter the machine passes in.
     */
    private val resultsCountMachine = FilterResultsCountStateMachine(
        initFilter,
        { filterInteractor.getResultCount(searchId) },
        {
            filterInteractor.countResults(SearchRequest(
                filter = it.copy()
            ))
        },
        object : FilterResultsCountStateMachine.ResultsCountView {
            override fun showResultsCount(shouldUpdate: Boolean, count: Int?) {
                if (shouldUpdate) {
                    this@FilterAreaPresenter.count = count
                    // Asserted non-null, so the machine must supply a count whenever shouldUpdate
                    // is true.
                    viewState.showCountResult(count!!)
                }
            }

            override fun showProgress() {
                viewState.showCountLoading()
            }

            override fun showError(shouldUpdate: Boolean, error: Throwable?) {
                // Only a non-null error reaches errorHandler; shouldUpdate plays no part here.
                error?.let {
                    errorHandler.handleError(it) { dismissMessage(it) }
                }
            }

            private fun dismissMessage(it: UserErrorMessage) {
                // not implemented
            }
        }
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This must come before subscribeToFilterChanges so that initFilter is the emission that
        // skip(1) drops; the machine first sees it through its constructor and start().
        filterInteractor.filterSubject.accept(initFilter)
        subscribeToFilterChanges()
        // With no filter, no UI is sent, no plugins are observed and the machine never starts.
        filterSubject.value?.let {
            viewState.setupFilter(it.toFilterUi())
            // Both plugins register their subscriptions in disposables, so onDestroy removes them.
            changeInternetAccessPlugin.observeConnection(disposables) { onConnectionChanged(it) }
            changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
                reloadFilter()
            }
            resultsCountMachine.start()
        }
    }

    // region Subscriptions
    private fun disposeSubscriptions() {
        subscription?.dispose()
        disposables.dispose()
    }

    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            refreshFilterCount()
        }
    }

    /**
     * Runs on the UI scheduler for every emission after the first, including each area edit and
     * each reset.
     */
    private fun updateFilter(filter: Filter) {
        viewState.saveFilterToInstanceState(filter)
        resultsCountMachine.onFilterChanged(filter)
    }

    private fun reloadFilter() {
        // Resends the unchanged filter so the count is taken again under the new regional
        // settings.
        filterSubject.value?.let { resultsCountMachine.onFilterChanged(it) }
    }

    private fun subscribeToFilterChanges() {
        // the first emission is the current filter, which onFirstViewAttach already handles
        filterSubject.observeOn(schedulers.ui())
            .skip(1)
            .apply {
                // onFirstViewAttach runs once per presenter, so this is set once and never
                // replaced.
                subscription = subscribe {
                    updateFilter(it)
                }
            }
    }
    // endregion

    // region Area
    fun isMetricUnits(): Boolean {
        // Read on every call, so a units change applies from the next edit.
        return regionalSettingsHolder.settings.isMetric
    }

    fun setMinArea(value: Int?) {
        val filter = filterSubject.value ?: return

        // Imperial input is square feet: the raw value goes to areaMinFt2 and its conversion to
        // areaMin. For example, metric 50 gives areaMin 50.0 with areaMinFt2 null, and null clears
        // both fields in either mode.
        if (!isMetricUnits()) {
            filterSubject.accept(
                filter.copy(
                    areaMin = value?.let { NotificationUtil.sqftToSqm(it) },
                    areaMinFt2 = value
                )
            )
        } else {
            filterSubject.accept(
                filter.copy(
                    areaMin = value?.toDouble(),
                    areaMinFt2 = null
                )
            )
        }
    }

    fun setMaxArea(value: Int?) {
        val filter = filterSubject.value ?: return

        // Same rules as setMinArea for the upper bound: metric 120 gives areaMax 120.0 with
        // areaMaxFt2 null.
        if (!isMetricUnits()) {
            filterSubject.accept(
                filter.copy(
                    areaMax = value?.let { NotificationUtil.sqftToSqm(it) },
                    areaMaxFt2 = value
                )
            )
        } else {
            filterSubject.accept(
                filter.copy(
                    areaMax = value?.toDouble(),
                    areaMaxFt2 = null
                )
            )
        }
    }

    fun resetAreaFilter() {
        logVerbose("resetCurrentPriceFilter")
        val filter = filterSubject.value ?: return
        val updated = filter.copy(areaMax = null, areaMin = null, areaMaxFt2 = null, areaMinFt2 = null)

        filterSubject.accept(updated)
        // Emitting alone does not reach setupFilter, so the cleared UI is pushed here as well; the
        // emission still reaches updateFilter.
        viewState.setupFilter(updated.toFilterUi())
    }
    // endregion

    fun refreshFilterCount() {
        filterSubject.value?.let {
            // Also runs on reconnect and sends the current filter unchanged.
            resultsCountMachine.onFilterChanged(it)
        }
    }
}
