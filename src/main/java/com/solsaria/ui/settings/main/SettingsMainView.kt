/*
 * Declares what the settings screen can show. Commands use AddToEndSingleStrategy by default, but
 * showSelectedLocale has its own annotation, so each queued call runs only once.
 */
package com.solsaria.ui.settings.main

import com.solsaria.features.localization.SelectedLocale
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsMainView : MvpView {
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showSelectedLocale(selectedLocale: SelectedLocale, currencyCode: String)
}
