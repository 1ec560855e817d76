/*
 * Controls the splash screen. On first attach it shows Next and hides progress and Cancel. It then
 * at once replaces the navigation root with the bottom navigation screen, the same step the Next
 * button takes.
 */
package com.solsaria.ui.splash

import com.valsarex.system.navigation.FlowRouter
import app.debug.ScreenFactory
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject

@InjectViewState
class SplashPresenter @Inject constructor(
  private val router: FlowRouter
) : MvpPresenter<SplashView>() {

  fun navigateToNext() {
    router.newRootScreen(ScreenFactory.bottomNavScreen())
  }

  fun navigateBack() {
    router.exit()
  }

  fun showInitialState() {
    viewState.apply {
      showProgress(false)
      showCancelButton(false)
      showNextButton(true)
    }
  }

  override fun onFirstViewAttach() {
    showInitialState()
    navigateToNext()
  }
}
