/*
 * Supplies Moxy with a new `FilterPropertyTypeView$$State` each time a view state is requested for
 * this presenter.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PropertyTypeFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterPropertyTypeView$$State`()
    }
}
