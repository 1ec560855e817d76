/*
 * Drives a screen listing amenity or proximity filter options and keeps their checked state in
 * step with the shared filter relay. A SelectionStateMachine is restarted on first attach, on
 * reload or reloadData, on a reset command, and on each connectivity report of true. Its loaded
 * id-to-name maps pass through buildItems, which marks the entries present in the current filter.
 * Later filter emissions are re-applied to currentData by applyFilter, while toggleItem and
 * clearSelection write new Filter copies back to the relay. All subscriptions are opened in
 * onFirstViewAttach and released in onDestroy.
 */
package com.solsaria.ui.search.filter.selection

import app.error.messages.ConnectivityMonitor
import schedulers.SchedulerProvider
import relay.FilterRelay
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.toothpick.FilterSelectorMode
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class FilterSelectionPresenter @Inject constructor(
    @FilterSelectorMode
    modeWrapper: PrimitiveWrapper<Int>,
    private val router: FlowRouter,
    private val filterInteractor: FilterInteractor,
    private val errorHandler: ErrorHandler,
    private val internetAccessController: ConnectivityMonitor,
    private val schedulers: SchedulerProvider,
    private val globalStateController: GlobalStateController
) : MvpPresenter<FilterSelectionView>() {

    /**
     * Disposables are kept in fields so onDestroy can cancel each subscription.
     */
    private var connectivityDisposable: Disposable? = null
    private var filterDisposable: Disposable? = null
    /**
     * Shared relay: its current value is read by buildItems, toggleItem and clearSelection, and
     * new Filter copies are pushed into it with accept.
     */
    private val filterSubject: FilterRelay<Filter> = filterInteractor.filterSubject
    private var globalStateDisposable: Disposable? = null

    // 1 selects amenities, any other value proximities
    private val mode = modeWrapper.value
    /**
     * The state machine is given both loaders and a view callback; its showData callback is the
     * only place currentData is first assigned.
     */
    private val stateMachine: SelectionStateMachine<Map<String, String>> =
        SelectionStateMachine(::loadValues, ::loadValuesSingle, object :  SelectionStateMachine.SelectionView<Map<String, String>> {
            override fun showData(data: Map<String, String>) {
                val list = buildItems(data)
                viewState.showData(list)
                // Storing the built list here initialises currentData, which the guard in
                // applyFilter and the toggling in toggleItem depend on.
                currentData = list
            }

            override fun showProgress() {
                viewState.showProgress()
            }

            override fun showError(error: Throwable) {
                // errorHandler turns the Throwable into the user message passed to the view.
                errorHandler.handleError(error) {
                    viewState.showError(it)
                }
            }
        })
    /**
     * toggleItem reads this without an isInitialized check, so toggling must only happen after the
     * first showData callback has assigned it.
     */
    private lateinit var currentData: List<SelectedItem>

    /**
     * Mode 1 loads amenity filters, any other value proximity filters.
     */
    private fun loadValues() = if (mode == 1) filterInteractor.getCachedAmenityFilters()
        else filterInteractor.getCachedProximityFilters()


    /**
     * Same mode rule as loadValues, but using the non-cached interactor getters.
     */
    private fun loadValuesSingle() = if (mode == 1) filterInteractor.getAmenityFilters()
        else filterInteractor.getProximityFilters()

    private fun subscribeGlobalState() {
        // Only ResetCmd triggers a reload; every other command is ignored.
        globalStateDisposable = globalStateController.commands.subscribe {
            when (it) {
                is GlobalStateController.Cmd.ResetCmd -> {
                    reloadData()
                }
                else -> {}
            }
        }
    }

    private fun subscribeConnectivity() {
        // Each true emission restarts loading; false emissions do nothing.
        connectivityDisposable = internetAccessController.state.subscribe(::onConnectionChanged)
    }

    private fun subscribeFilter() {
        // Results are observed on the UI scheduler because applyFilter updates viewState. skip(1)
        // drops the first emission after subscribing, so only later filter changes are applied,
        // and errors are swallowed by the empty handler.
        filterDisposable = filterSubject
            .observeOn(schedulers.ui())
            .skip(1)
            .subscribe(::applyFilter, { /*ignore*/ })
    }

    private fun disposeGlobalState() {
        globalStateDisposable?.dispose()
        globalStateDisposable = null
    }

    private fun disposeConnectivity() {
        connectivityDisposable?.dispose()
    }

    private fun disposeFilter() {
        filterDisposable?.dispose()
    }

    private fun onConnectionChanged(isConnected: Boolean) {
        if(isConnected) reload()
    }

    private fun applyFilter(filter: Filter) {
        // Nothing is shown before the first load; buildItems reads the filter when data arrives.
        if (!::currentData.isInitialized) return
        // A null list counts as empty, so every item becomes unselected.
        val selectedIds = if (mode == 1) (filter.amenities ?: emptyList<RepoValue>())
            else (filter.proximities ?: emptyList<RepoValue>())
        currentData = currentData.map {
            // Matching is by id only: with filter ids [a] and items a and b, a becomes selected
            // and b unselected.
            it.copy(selected = selectedIds.firstOrNull { st -> st.id == it.id} != null)
        }
        viewState.showData(currentData)
    }

    fun reloadData() {
        stateMachine.restart()
    }

    private fun buildItems(data: Map<String, String>): List<SelectedItem> {
        // Without a current filter value the view is shown an empty list.
        val filter = filterSubject.value ?: return emptyList()
        val selectedValues = if (mode == 1) filter.amenities else filter.proximities

        // A null selection list leaves every entry unselected.
        return if (selectedValues == null) {
            data.map { (id, value) -> SelectedItem(id, value, false) }
        } else {
            data.map { (id, value) ->
                SelectedItem(
                    id = id,
                    name = value,
                    selected = selectedValues.firstOrNull { it.id == id } != null
                )
            }
        }
    }

    fun clearSelection() {
        // Does nothing if the relay has no value. An empty list is written rather than null, and
        // the emission reaches applyFilter, which unselects every item.
        val filter = filterSubject.value ?: return
        when (mode) {
            1    -> filterSubject.accept(filter.copy(amenities = emptyList()))
            else -> filterSubject.accept(filter.copy(proximities = emptyList()))
        }
    }


    override fun onDestroy() {
        disposeFilter()
        disposeConnectivity()
        disposeGlobalState()
        stateMachine.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeFilter()
        subscribeConnectivity()
        subscribeGlobalState()
        // Subscriptions are opened before the first load is started.
        stateMachine.restart()
    }

    fun onBack() {
        router.exit()
    }

    /**
     * Flips the matching item locally and shows it at once, then writes the change to the relay.
     * If no item has itemId, isSelected stays null and the removal branch runs. Example:
     * unselected item x with name Pool becomes selected, and RepoValue(x, Pool) is added to the
     * filter's list.
     */
    fun toggleItem(itemId: String) {
        var isSelected: Boolean? = null
        var itemName = ""
        currentData = currentData.map {
            if(it.id == itemId) {
                isSelected = !it.selected
                itemName = it.name
                it.copy(selected = !it.selected)
            } else it
        }
        viewState.showData(currentData)

        val filter = filterSubject.value ?: return
        when (mode) {
            1 -> {
                // Copying into a mutable set lets the list be edited before a new Filter copy is
                // made. Removal matches by id only, so every entry with that id goes, whatever its
                // name.
                val selected = filter.amenities?.toMutableSet() ?: mutableSetOf()

                if(isSelected == true) selected.add(RepoValue(itemId, itemName))
                else selected.removeAll { it.id == itemId }

                filterSubject.accept(filter.copy(amenities = selected.toList()))
            }

            else -> {
                val selected = filter.proximities?.toMutableSet() ?: mutableSetOf()

                if(isSelected == true) selected.add(RepoValue(itemId, itemName))
                else selected.removeAll { it.id == itemId }

                filterSubject.accept(filter.copy(proximities = selected.toList()))
            }
        }
    }

    /**
     * Same effect as reloadData; both only restart the state machine.
     */
    fun reload() {
        stateMachine.restart()
    }
}
