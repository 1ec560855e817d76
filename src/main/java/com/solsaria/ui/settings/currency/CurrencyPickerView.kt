/*
 * Declares what the picker screen can show: a list of currency groups or a progress state.
 * AddToEndSingleStrategy keeps only each method's latest call for replay.
 */
package com.solsaria.ui.settings.currency

import com.solsaria.features.localepicker.CurrencyGroup
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CurrencyPickerView : MvpView {

    fun showData(data: List<CurrencyGroup>)

    fun showProgress()

}
