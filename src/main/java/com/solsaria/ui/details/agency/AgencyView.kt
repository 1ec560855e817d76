/*
 * These are the commands the presenter sends the agency block. AddToEndSingle keeps only the
 * latest of each command for replay.
 */
package com.solsaria.ui.details.agency

import com.solsaria.model.entity.AgancyInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AgencyView : MvpView {
	fun hideBlock()
	fun showLoadingProgress()
	fun showBlock(data: AgancyInfo, isShowAgencySearch: Boolean)
}
