/*
 * Declares the one command the presenter sends the languages dialog: close.
 */
package com.solsaria.ui.profile.myprofile.editors

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LangsEditDialogView : MvpView {
    fun close()
}
