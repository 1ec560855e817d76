package com.solsaria.ui.details.images

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The image slider of a listing's or a project's details: the pager, its counter and the preview
 * cards.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ImageSliderView : MvpView {

    fun showSlider(show: Boolean, urlList: List<String>?, mediasList: List<String>?)

    fun setIndicatorText(text: String?)

    fun setImagePosition(pos: Int, urlList: List<String>?)
}
