/*
 * Lists the two screen updates the presenter sends; under AddToEndSingle, only the latest call of
 * each is kept for replay.
 */
package com.solsaria.ui.settings.locale

import com.solsaria.features.localepicker.LocalesGroup
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LocalePickerView : MvpView {

    fun showProgress()
    fun showData(data: List<LocalesGroup>)
}
