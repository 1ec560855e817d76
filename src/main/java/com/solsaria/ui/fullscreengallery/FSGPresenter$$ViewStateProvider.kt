/*
 * Supplies FSGView$$State as the view state through which FSGPresenter issues its commands.
 */
package com.solsaria.ui.fullscreengallery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FSGPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FSGView$$State`()
}
