/*
 * Gives Moxy a fresh FavListViewState for FavListPresenter on each getViewState call.
 */
package com.solsaria.features.fav.ui.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FavListViewState()
    }
}
