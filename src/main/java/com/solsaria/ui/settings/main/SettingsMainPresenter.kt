package com.solsaria.ui.settings.main

import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import app.debug.ScreenFactory
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject

@InjectViewState
class SettingsMainPresenter @Inject constructor(
  private val router: FlowRouter,
  private val regionalSettingsInteractor: RegionalSettingsInteractor,
  private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin
) : MvpPresenter<SettingsMainView>() {

  private val disposables = CompositeDisposable()

  fun navigateBack() {
    router.exit()
  }

  fun openCurrencyScreen() {
    router.navigateTo(ScreenFactory.SettingsScreens.currencyPickerScreen())
  }

  fun openLocaleScreen() {
    router.navigateTo(ScreenFactory.SettingsScreens.localePickerScreen())
  }

  fun updateViewState() {
    viewState.showSelectedLocale(
      regionalSettingsInteractor.selectedLocale,
      regionalSettingsInteractor.getCurrencyCodeFromRegionalSettings()
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  /**
   * Renders once on first attach, then re-renders on every regional settings change for as long as
   * the presenter lives.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    updateViewState()

    // The subscription is added to disposables, which onDestroy handles, so it does not outlive
    // the presenter.
    changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
      updateViewState()
    }
  }
}
