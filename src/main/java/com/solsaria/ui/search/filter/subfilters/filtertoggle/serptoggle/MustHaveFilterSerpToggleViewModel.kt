/*
 * Turns a must-have toggle on a search-results filter row into an updated filter for the current
 * search. Each public toggle method passes the row's id, name and new state to the private merge
 * routine. That routine reads the filter from the shared SearchRequestHolder and moves the value
 * between one category's must-have and preferred lists. It then emits the new filter copy through
 * FilterChangeController, keyed by the search id. A confirmation text is posted afterwards, but
 * only when the row was switched on.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.R
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import javax.inject.Inject

/**
 * Keeps no toggle state of its own, so each call works on whatever request the injected holder has
 * at that moment.
 */
class MustHaveFilterSerpToggleViewModel @Inject constructor(
    private val filterChangeController: FilterChangeController,
    private val schedulers: SchedulerProvider,
    private val currentSearchRequestHolder: SearchRequestHolder,
    private val router: FlowRouter,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager
) : ViewModel() {

    // Puts the value into the must-have or the preferred list and removes it from the other one
    private fun applyFilterChange(id: String, name: String, isMustHave: Boolean, filterType: FilterType){
        // With no search id there is nothing to key the change on, so the toggle is dropped and no
        // filter is emitted.
        val searchId = currentSearchRequestHolder.searchRequest.searchId ?: return
        currentSearchRequestHolder.searchRequest.let { searchRequest ->
            val value = RepoValue(id, name)
            if (searchRequest.searchId == null) {
                return
            } else {
                val filter = searchRequest.filter
                when (filterType) {
                    FilterType.VIEW -> {
                        // A null list is treated as empty, so the emitted filter carries non-null
                        // lists even for a category that was never set.
                        val regular = filter.views?.toMutableList() ?: mutableListOf()
                        val preferred = filter.preferredViews?.toMutableList() ?: mutableListOf()
                        // Removing by id before adding keeps at most one entry per id and moves an
                        // existing entry to the end. For example, with must-have [a, b] and
                        // preferred [c], making c must-have gives [a, b, c] and [].
                        if (isMustHave) {
                            regular.removeAll { it.id == value.id }
                            regular.add(value)
                            preferred.removeAll { it.id == value.id }
                        } else {
                            preferred.removeAll { it.id == value.id }
                            preferred.add(value)
                            regular.removeAll { it.id == value.id }

                        }
                        // The copy leaves the holder's request untouched, so the new filter
                        // reaches the search only through the emitted change.
                        filter.copy(views = regular, preferredViews = preferred).let {
                            filterChangeController.emitChange(searchId, it)
                        }
                    }
                    FilterType.VIEWTYPE -> {
                        val regular = filter.viewTypes?.toMutableList() ?: mutableListOf()
                        val preferred = filter.preferredViewTypes?.toMutableList() ?: mutableListOf()
                        if (isMustHave) {
                            regular.removeAll { it.id == value.id }
                            regular.add(value)
                            preferred.removeAll { it.id == value.id }
                        } else {
                            preferred.removeAll { it.id == value.id }
                            preferred.add(value)
                            regular.removeAll { it.id == value.id }

                        }
                        filter.copy(viewTypes = regular, preferredViewTypes =  preferred).let {
                            filterChangeController.emitChange(searchId, it)
                        }
                    }
                    // Orientation and subtype are not handled here, so calls with them emit
                    // nothing.
                    FilterType.ORIENTATION -> Unit
                    FilterType.AMENITY -> {
                        val regular = filter.amenities?.toMutableList() ?: mutableListOf()
                        val preferred = filter.preferredAmenities?.toMutableList() ?: mutableListOf()
                        if (isMustHave) {
                            regular.removeAll { it.id == value.id }
                            regular.add(value)
                            preferred.removeAll { it.id == value.id }
                        } else {
                            preferred.removeAll { it.id == value.id }
                            preferred.add(value)
                            regular.removeAll { it.id == value.id }

                        }
                        filter.copy(amenities = regular, preferredAmenities = preferred).let {
                            filterChangeController.emitChange(searchId, it)
                        }
                    }
                    FilterType.SUBTYPE -> Unit
                }
            }
        }
    }
    /**
     * A true isSelected puts the amenity in the must-have list; false moves it to the preferred
     * list rather than removing it from the filter.
     */
    fun onAmenityToggled(amenity: RepoValue, isSelected: Boolean) {
        applyFilterChange(amenity.id, amenity.name, isSelected, FilterType.AMENITY)
        if (isSelected) {
            notifier.postText(resourceManager.getString(R.string.filter_toggle_toast, amenity.name))
        }
    }
    fun onViewToggled(view: RepoValue, isSelected: Boolean) {
        applyFilterChange(view.id, view.name, isSelected, FilterType.VIEW)
        if (isSelected) {
            // The name is first formatted with filter_toggle_view, and that result fills
            // filter_toggle_toast, so view toasts differ from amenity toasts.
            notifier.postText(resourceManager.getString(R.string.filter_toggle_toast, resourceManager.getString(R.string.filter_toggle_view, view.name)))
        }
    }
    /**
     * Same flow as onViewToggled, but the change lands in the view-type lists.
     */
    fun onViewTypeToggled(view: RepoValue, isSelected: Boolean) {
        applyFilterChange(view.id, view.name, isSelected, FilterType.VIEWTYPE)
        if (isSelected) {
            notifier.postText(resourceManager.getString(R.string.filter_toggle_toast, resourceManager.getString(R.string.filter_toggle_view, view.name)))
        }
    }
}
