/*
 * The contract the presenter drives. With AddToEndSingleStrategy, each command replaces its
 * earlier call and is replayed to a reattached view.
 */
package com.solsaria.features.projects.developer

import com.solsaria.model.entity.AgancyInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DeveloperView : MvpView {

    fun showBlock(data: AgancyInfo, isShowAgencySearch: Boolean, websiteUrl: String?)

    fun hideBlock()

    fun showLoadingProgress()
}
