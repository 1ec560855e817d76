/*
 * Forwards each filter change emitted by the controller to a caller-supplied callback, unpacking
 * the change into its search id and filter.
 */
package com.solsaria.ui.search.plugins

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterChangeController

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ChangeFilterPlugin @Inject constructor(
    private val controller: FilterChangeController
){
    fun observeFilterChanges(
        composDisposable: CompositeDisposable,
        onFilterChanged: (searchId: Long, filter: Filter) -> Unit,
    ) {
        // The subscription goes into the caller's CompositeDisposable, so clearing or disposing
        // that container is what stops delivery.
        composDisposable.add(controller.changes.subscribe { changes -> notifyFilterChange(onFilterChanged, changes) })
    }

    private fun notifyFilterChange(
        function: (Long, Filter) -> Unit,
        changes: FilterChangeController.FilterChanges
    ) {
        function(changes.searchId, changes.filter)
    }
}
