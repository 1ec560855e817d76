/*
 * Flow presenter for the search tab. Once the first view attaches, it reacts to bottom-nav
 * commands, session open and close, and regional-setting changes. These either return the flow to
 * the search start page, make MyHomeInteractor refresh its menu, or push the Swiss-locale flag to
 * the view. The Rx subscriptions made here share one CompositeDisposable that onDestroy clears.
 */
package com.solsaria.features.bottomnav.ui.tabs

import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.errorlog.Logger
import moxy.InjectViewState
import moxy.MvpPresenter
import myhome.MyHomeInteractor
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class SearchTabFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val bottomNavInteractor: BottomNavInteractor,
    private val scope: Scope,
    private val schedulers: SchedulerProvider,
    private val sessionState: SessionState,
    private val myHomeInteractor: MyHomeInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsPlugin: ChangeRegionalSettingsPlugin
) : MvpPresenter<SearchTabView>() {

    private var disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeOnTabPress()
        subscribeOnTabChange()
        subscribeOnRegionalSettingsChange()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun subscribeOnTabPress() {
        disposables.add(
            bottomNavInteractor.commands
                .observeOn(schedulers.ui())
                .subscribe { cmd: BottomNavInteractor.Cmd ->
                    handleTabPressedAgain(cmd)
                    // Switching to the tab keyed "search" refreshes the menu here, on the UI
                    // scheduler.
                    if (cmd is BottomNavInteractor.Cmd.OnTabChanged && cmd.tabKey == "search") {
                        Logger.logDebug(this, "switch to Search, start refresh saved searches menu")
                        myHomeInteractor.refreshMenu()
                    }
                }
        )
    }

    /**
     * The command handler below has no observeOn, so it runs on whichever thread emits. Its empty
     * error consumer swallows a stream error, which ends that subscription quietly.
     */
    private fun subscribeOnTabChange() {

        //обновление при переключении вкладки
        disposables.add(
            bottomNavInteractor.commands
                .subscribe({ cmd: BottomNavInteractor.Cmd ->
                    if (cmd is BottomNavInteractor.Cmd.OnTabChanged) {
                        if (cmd.tabKey == "search") {
                            Logger.logDebug(this, "SearchTabFlow -> switch to Search, start refresh myhome menu")
                            myHomeInteractor.refreshMenu()
                        }
                    }
                }, {})
        )

        //обновление по событию от sessionState
        disposables.add(
            sessionState.state
                .observeOn(schedulers.ui())
                .subscribe { cmd: SessionState.Cmd ->
                    when (cmd) {
                        is SessionState.Cmd.CloseSession -> {
                            // clear() runs before refreshMenu, so the refresh after logout starts
                            // from the cleared state.
                            Logger.logDebug(this, "SearchTabFlow -> Session logout -> proceed NoItemsState")
                            myHomeInteractor.clear()    //сброс моих search
                            myHomeInteractor.refreshMenu()
                        }
                        else -> {
                            Logger.logDebug(this, "SearchTabFlow -> Session login -> proceed NoItemsState")
                            myHomeInteractor.refreshMenu()
                        }
                    }
                }
        )
    }
    private fun subscribeOnRegionalSettingsChange(){
        // The presenter's CompositeDisposable is handed to the plugin. Each reported change
        // recomputes isSwissLocale and sends the result to the view's updateStartScreen.
        regionalSettingsPlugin.observeSettingsChanges(
            disposables,
            listener = {
                viewState.updateStartScreen(isSwissLocale())
            }
        )
    }

    private fun handleTabPressedAgain(cmd: BottomNavInteractor.Cmd) {
        // Only a repeated press on the tab keyed "search" reopens the start page; other tabs and
        // other commands are ignored here.
        if (cmd is BottomNavInteractor.Cmd.TabPressedAgain) {
            if (cmd.tabKey == "search") {
                openSearch()
            }

        }
    }

    private fun openSearch() {
        // The scope's name is cast to String, so a name of any other type throws
        // ClassCastException.
        val actScopeName = scope.name as String

        val request = ScreenFactory.SearchScreens.startPageScreen(actScopeName, isSwissLocale())

        // The start-page request carries the scope name and the Swiss flag, and the router is
        // asked to go back to that screen.
        router.backTo(request)
    }

    /**
     * Закрыть
     */
    fun exit() {
        router.exitFlow()
    }

    fun isSwissLocale():Boolean{
        val currentLocale = localeSettingsHolder.currentLocale
        // Example: country "CH" with language "de" gives true, while "en" with "CH" and "fr" with
        // "FR" both give false. The comparisons are exact, including case.
        val isSwiss = currentLocale.country == "CH" &&  listOf("fr","de","it" ).contains(currentLocale.language)
        return isSwiss
    }
}
