/*
 * Moves one filter item between a must-have list and a preferred list within the current filter
 * state. The filter relay comes from the injected FilterInteractor, and applyToggle both reads
 * from it and writes back to it. applyToggle takes the relay's current Filter and picks the pair
 * of lists that matches the filter type. It removes the item by id from both lists, appends it to
 * the chosen one, and pushes a copied Filter through accept. Nothing is pushed when the relay has
 * no value yet.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.mainfilter

import androidx.lifecycle.ViewModel
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.toothpick.SearchId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import javax.inject.Inject
import relay.FilterRelay
import schedulers.SchedulerProvider

class MustHaveFilterToggleViewModelScoped @Inject constructor(
    private val changeController: FilterChangeController,
    private val filterInteractor: FilterInteractor,
    private val schedulers: SchedulerProvider,
    @SearchId searchIdWrapper: PrimitiveWrapper<Long>,
    private val router: FlowRouter
) : ViewModel() {

    private val searchId = searchIdWrapper.value
    /**
     * The same relay instance is read through value and written through accept, so each toggle
     * replaces the whole Filter instead of editing it in place.
     */
    private val filters: FilterRelay<Filter> = filterInteractor.filterSubject

    /**
     * Afterwards the item's id appears exactly once, at the end of the target list, and nowhere in
     * the other list of the same pair.
     */
    fun applyToggle(id:String, name: String, isMustHave: Boolean, filterType: FilterType) {
        // Lists are matched only by id; the name travels with the item into whichever list
        // receives it.
        val item = RepoValue(id = id, name = name)
        // With no current filter the call returns silently and nothing is published.
        val current = filters.value ?: return
        when (filterType) {
            FilterType.VIEW -> {
                // Null lists count as empty, and toMutableList works on a copy, so the current
                // Filter's lists are not altered.
                val currentMust = current.views?.toMutableList() ?: mutableListOf()
                val currentNice = current.preferredViews?.toMutableList() ?: mutableListOf()
                // Example: views [A, B] and preferredViews [C] with item C as must-have gives
                // views [A, B, C] and preferredViews []. Toggling A as must-have gives views [B,
                // A], because the item is removed and then appended.
                if (isMustHave) {
                    val newMust = currentMust
                        .filter { it.id != item.id }
                        .toMutableList()
                        .apply { add(item) }
                    val newNice = currentNice
                        .filter { it.id != item.id }
                    // copy keeps every other Filter field unchanged and replaces only this pair of
                    // lists.
                    filters.accept(current.copy(
                        views = newMust,
                        preferredViews = newNice
                    ))
                } else {
                    // This mirrors the must-have case: the item goes to the end of the preferred
                    // list and is removed from the must-have list.
                    val newNice = currentNice
                        .filter { it.id != item.id }
                        .toMutableList()
                        .apply { add(item) }
                    val newMust = currentMust
                        .filter { it.id != item.id }
                    filters.accept(current.copy(
                        views = newMust,
                        preferredViews = newNice
                    ))
                }
            }
            // Same move as for views, applied to viewTypes and preferredViewTypes.
            FilterType.VIEWTYPE -> {
                val currentMust = current.viewTypes?.toMutableList() ?: mutableListOf()
                val currentNice = current.preferredViewTypes?.toMutableList() ?: mutableListOf()
                if (isMustHave) {
                    val newMust = currentMust
                        .filter { it.id != item.id }
                        .toMutableList()
                        .apply { add(item) }
                    val newNice = currentNice
                        .filter { it.id != item.id }
                    filters.accept(current.copy(
                        viewTypes = newMust,
                        preferredViewTypes = newNice
                    ))
                } else {
                    val newNice = currentNice
                        .filter { it.id != item.id }
                        .toMutableList()
                        .apply { add(item) }
                    val newMust = currentMust
                        .filter { it.id != item.id }
                    filters.accept(current.copy(
                        viewTypes = newMust,
                        preferredViewTypes = newNice
                    ))
                }
            }
            FilterType.ORIENTATION -> {

            }
            // Same move as for views, applied to amenities and preferredAmenities.
            FilterType.AMENITY -> {
                val currentMust = current.amenities?.toMutableList() ?: mutableListOf()
                val currentNice = current.preferredAmenities?.toMutableList() ?: mutableListOf()
                if (isMustHave) {
                    val newMust = currentMust
                        .filter { it.id != item.id }
                        .toMutableList()
                        .apply { add(item) }
                    val newNice = currentNice
                        .filter { it.id != item.id }
                    filters.accept(current.copy(
                        amenities = newMust,
                        preferredAmenities = newNice
                    ))
                } else {
                    val newNice = currentNice
                        .filter { it.id != item.id }
                        .toMutableList()
                        .apply { add(item) }
                    val newMust = currentMust
                        .filter { it.id != item.id }
                    filters.accept(current.copy(
                        amenities = newMust,
                        preferredAmenities = newNice
                    ))
                }
            }
            FilterType.SUBTYPE -> {

            }
        }
    }
}
