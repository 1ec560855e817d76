package com.solsaria.features.projects.images

import com.solsaria.ui.details.images.`ImageSliderView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the ImageSliderView$$State that Moxy uses as the presenter's viewState, which records
 * view commands and replays them to attached views.
 */
class `ProjectImageSliderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ImageSliderView$$State`()
}
