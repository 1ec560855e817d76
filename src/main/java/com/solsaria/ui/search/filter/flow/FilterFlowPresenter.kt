/*
 * Runs the filter-editing flow. When the first view attaches, initFilter is pushed into the
 * interactor's shared filter subject. Later values are saved to the view's instance state and fed
 * to FilterResultsCountStateMachine, which fetches the result count and reports back through the
 * anonymous ResultsCountView. Regaining a connection or changing regional settings makes the
 * machine run again on the current filter. saveFilter exits the flow and emits the edited filter
 * for searchId. onDestroy releases the machine and ends every subscription.
 */
package com.solsaria.ui.search.filter.flow

import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.toothpick.SearchId
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class FilterFlowPresenter  @Inject constructor(
    private var router: FlowRouter,
    private val interactor: FilterInteractor,
    private val changeController: FilterChangeController,
    @SearchId searchIdWrapper: PrimitiveWrapper<Long>,
    private val initFilter: Filter,
    private val errorHandler: ErrorHandler,
    private val internetAccessPlugin: ChangeInternetAccessPlugin,
    private val regionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val schedulers: SchedulerProvider
) : MvpPresenter<FilterFlowView>() {

    private val searchId = searchIdWrapper.value
    private var resultsCount: Int? = null
    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            refreshResultsCount()
        }
    }

    private fun applyFilter(filter: Filter) {
        viewState.saveFilterToInstanceState(filter)
        countStateMachine.onFilterChanged(filter)
    }

    fun goBack() {
        router.exitFlow()
    }

    /**
     * Built with initFilter, a count supplier and a search function; its callbacks are turned into
     * view commands.
     */
    private val countStateMachine = FilterResultsCountStateMachine(
        initFilter,
        ::countResults,
        ::searchWithFilter,
        object : FilterResultsCountStateMachine.ResultsCountView {
            // isShowing is ignored; only a non-null throwable reaches the error handler, which
            // maps it to a user message.
            override fun showError(isShowing: Boolean, throwable: Throwable?) {
                if (throwable != null) {
                    errorHandler.handleError(throwable) { viewState.showErrorMessage(it) }
                }
            }

            // The count is stored and shown only when isShowing is true.
            override fun showResultsCount(isShowing: Boolean, count: Int?) {
                if (isShowing) {
                    resultsCount = count
                    viewState.showCountResult(count!!)
                }
            }

            override fun showProgress() {
                viewState.showCountLoading()
            }
        },
    )

    private val filterRelay = interactor.filterSubject
    /**
     * Also handed to both plugins, so their subscriptions end in onDestroy.
     */
    private var disposables = CompositeDisposable()


    override fun onDestroy() {
        super.onDestroy()
        countStateMachine.release()
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        interactor.filterSubject.accept(initFilter)

        // skip(1) drops the value current at subscription, the initFilter just accepted, because
        // the state machine already starts from it.
        val filterChangesDisposable = filterRelay.observeOn(schedulers.ui())
            .skip(1).subscribe { applyFilter(it) }

        disposables.add(filterChangesDisposable)

        internetAccessPlugin.observeConnection(disposables) {
            onConnectionChanged(it)
        }

        regionalSettingsPlugin.observeSettingsChanges(disposables) {
            reloadFilter()
        }

        countStateMachine.start()
    }

    fun refreshResultsCount() {
        // Does nothing while the subject holds no filter.
        val filter = filterRelay.getValue() ?: return
        countStateMachine.onFilterChanged(filter)
    }

    private fun reloadFilter() {
        val filter = filterRelay.getValue() ?: return
        countStateMachine.onFilterChanged(filter)
    }

    private fun countResults(): Int? {
        return interactor.getResultCount(searchId)
    }


    /**
     * Wraps a copy of the filter, so the request does not share the instance held by the subject.
     */
    private fun searchWithFilter(filter: Filter) = interactor.countResults(
        SearchRequest(
            filter = filter.copy()
        )
    )

    fun saveFilter() {
        // The copy is taken before leaving the flow, and the change is emitted after exitFlow.
        val filter = filterRelay.getValue()?.copy() ?: return
        router.exitFlow()
        changeController.emitChange(searchId, filter)
    }

}
