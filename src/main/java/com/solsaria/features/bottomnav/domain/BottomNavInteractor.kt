package com.solsaria.features.bottomnav.domain

import com.solsaria.features.estimate.data.ValuationConfigRepo
import io.reactivex.Observable
import javax.inject.Inject
import relay.EventSubject

/**
 * Exposes tab and visibility commands through one stream, and reads the country codes that decide
 * whether the estimate tab is shown.
 */
class BottomNavInteractor @Inject constructor(private val configRepo: ValuationConfigRepo) {


    // Commands offered by the interactor
    sealed class Cmd {
        class HideBottomNav(val hide: Boolean) : Cmd()
        class ShowDebugTab(val shown: Boolean) : Cmd()
        class OnTabChanged(val tabKey: String) : Cmd()
        class TabPressedAgain(val tabKey: String) : Cmd()
        class ToTab(val tabKey: String) : Cmd()
    }

    private val commandRelay = EventSubject.create<Cmd>()
    val commands: Observable<Cmd> = commandRelay

    fun hideBottomNav(hide: Boolean) {
        commandRelay.accept(Cmd.HideBottomNav(hide))
    }

    fun showDebugTab(shown: Boolean) {
        commandRelay.accept(Cmd.ShowDebugTab(shown))
    }

    /**
     * The presenter shows the estimate tab only when the current locale's country is in this list.
     */
    fun getEstimateCountryCodes(): List<String> = configRepo.getCountryCodes()

    fun navigateToTab(tabKey: String) {
        commandRelay.accept(Cmd.ToTab(tabKey))
    }

    fun notifyTabChanged(tabKey: String) {
        commandRelay.accept(Cmd.OnTabChanged(tabKey))
    }

    // This is to notify about the previous tab being re-selected.
    fun notifyTabPressedAgain(tabKey: String) {
        commandRelay.accept(Cmd.TabPressedAgain(tabKey))
    }
}
