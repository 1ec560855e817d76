/*
 * Runs the main settings screen. It reads the selected locale and currency code from
 * RegionalSettingsInteractor, pushes them to the view, and moves between screens through
 * FlowRouter. The view is filled on first attach and again each time the plugin callback fires.
 * The fragment also calls updateViewState on every resume. The provider and view-state classes
 * below make viewState a SettingsMainViewState, which holds each showSelectedLocale call until a
 * view runs it.
 */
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

  /**
   * The presenter owns this. It is handed to the plugin in onFirstViewAttach and disposed in
   * onDestroy, so it lasts as long as the presenter, not the view.
   */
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

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    updateViewState()

    // Moxy runs onFirstViewAttach only once per presenter, so this happens once and not again when
    // a recreated view reattaches.
    changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
      updateViewState()
    }
  }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `SettingsMainPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = SettingsMainViewState()
}

/** Queues SettingsMainView's commands for replay to a view that attaches later. */
class SettingsMainViewState : moxy.viewstate.MvpViewState<SettingsMainView>(), SettingsMainView {
    override fun showSelectedLocale(selectedLocale: com.solsaria.features.localization.SelectedLocale, currencyCode: String) {
        val command = ShowSelectedLocaleCommand(selectedLocale, currencyCode)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until a view attaches.
        // OneExecutionStateStrategy then drops the command after that single run.
        if (hasNotView()) return
        for (view in views) view.showSelectedLocale(selectedLocale, currencyCode)
        viewCommands.afterApply(command)
    }

    inner class ShowSelectedLocaleCommand(val selectedLocale: com.solsaria.features.localization.SelectedLocale, val currencyCode: String) : moxy.viewstate.ViewCommand<SettingsMainView>("showSelectedLocale", moxy.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsMainView) = view.showSelectedLocale(selectedLocale, currencyCode)
    }
}
