/*
 * Moves one filter value of a search between its must-have list and its preferred list, then
 * publishes the updated filter through FilterChangeController. The fragment calls
 * toggleFilterValue with the value and its target state. The method reads the current search
 * request from SearchRequestHolder, edits copies of the two lists that match the filter type, and
 * emits a copy of the filter keyed by the search id. Only the VIEW, VIEWTYPE and AMENITY filter
 * types are handled, and any other type emits nothing.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle

import androidx.lifecycle.ViewModel
import schedulers.SchedulerProvider
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject

class MustHaveFilterToggleViewModel @Inject constructor(
    private val filterChangeController: FilterChangeController,
    private val schedulers: SchedulerProvider,
    private val currentSearchRequestHolder: SearchRequestHolder,
    private val router: FlowRouter
) : ViewModel() {

    // Moves the value into the must-have or the preferred list of its filter type
    fun toggleFilterValue(id: String, name:String, isMustHave: Boolean, filterType: FilterType) {
        // Without a search id there is nothing to key the change to, so the call does nothing.
        val searchId = currentSearchRequestHolder.searchRequest.searchId ?: return
        val searchRequest = currentSearchRequestHolder.searchRequest
        // Values are matched by id only, so a value with the same id but a different name is
        // treated as the same entry.
        val value = RepoValue(id, name)
        if (searchRequest.searchId == null) return
        val currentFilter = searchRequest.filter
        if(filterType == FilterType.VIEW) {
            // toMutableList makes new lists, so these edits never change currentFilter itself. A
            // null list is treated as empty.
            val mustViews = currentFilter.views?.toMutableList() ?: mutableListOf()
            val preferredViews = currentFilter.preferredViews?.toMutableList() ?: mutableListOf()
            if(isMustHave) {
                // Removing by id before adding keeps one entry per id and moves it to the end of
                // the list. For example, with views [A, B] and preferredViews [C], making C
                // must-have gives views [A, B, C] and preferredViews [].
                mustViews.removeAll { it.id == value.id }
                mustViews.add(value)
                preferredViews.removeAll { it.id == value.id }
                // Both lists are replaced together, so the value ends up in exactly one of them.
                filterChangeController.emitChange(searchId, currentFilter.copy(views = mustViews, preferredViews= preferredViews))
            } else {
                preferredViews.removeAll { it.id == value.id }
                preferredViews.add(value)
                mustViews.removeAll { it.id == value.id }
                filterChangeController.emitChange(searchId, currentFilter.copy(views = mustViews, preferredViews= preferredViews))
            }
        }

        // Uses the same move-and-emit pattern on the view-type lists.
        if(filterType == FilterType.VIEWTYPE) {
            val mustViewTypes = currentFilter.viewTypes?.toMutableList() ?: mutableListOf()
            val preferredViewTypes = currentFilter.preferredViewTypes?.toMutableList() ?: mutableListOf()
            if(isMustHave) {
                mustViewTypes.removeAll { it.id == value.id }
                mustViewTypes.add(value)
                preferredViewTypes.removeAll { it.id == value.id }
                filterChangeController.emitChange(searchId, currentFilter.copy(viewTypes = mustViewTypes, preferredViewTypes= preferredViewTypes))
            } else {
                preferredViewTypes.removeAll { it.id == value.id }
                preferredViewTypes.add(value)
                mustViewTypes.removeAll { it.id == value.id }
                filterChangeController.emitChange(searchId, currentFilter.copy(viewTypes = mustViewTypes, preferredViewTypes= preferredViewTypes))
            }
        }

        // Uses the same pattern on the amenity lists. Since the three checks compare against
        // distinct types, at most one branch emits per call.
        if(filterType == FilterType.AMENITY) {
            val mustAmenities = currentFilter.amenities?.toMutableList() ?: mutableListOf()
            val preferredAmenities = currentFilter.preferredAmenities?.toMutableList() ?: mutableListOf()
            if(isMustHave) {
                mustAmenities.removeAll { it.id == value.id }
                mustAmenities.add(value)
                preferredAmenities.removeAll { it.id == value.id }
                filterChangeController.emitChange(searchId, currentFilter.copy(amenities = mustAmenities, preferredAmenities= preferredAmenities))
            } else {
                preferredAmenities.removeAll { it.id == value.id }
                preferredAmenities.add(value)
                mustAmenities.removeAll { it.id == value.id }
                filterChangeController.emitChange(searchId, currentFilter.copy(amenities = mustAmenities, preferredAmenities= preferredAmenities))
            }
        }
    }

}
