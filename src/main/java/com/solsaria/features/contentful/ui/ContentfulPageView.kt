/*
 * Contract the presenter drives; AddToEndSingleStrategy keeps only the latest showData call and
 * replays it to a newly attached view.
 */
package com.solsaria.features.contentful.ui

import com.solsaria.features.contentful.domain.PlacesListModule
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ContentfulPageView : MvpView {
    fun showData(show: Boolean, data: PlacesListModule?)
}
