/*
 * Supplies ImageSliderView$$State as the view state through which ImageSliderPresenter sends its
 * view commands.
 */
package com.solsaria.ui.details.images

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ImageSliderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ImageSliderView$$State`()
}
