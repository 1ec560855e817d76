/*
 * Hands moxy a fresh ProfileDebugViewState, the object through which the presenter's viewState
 * calls reach the fragment.
 */
package com.solsaria.ui.debug.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {

		return ProfileDebugViewState()
	}
}
