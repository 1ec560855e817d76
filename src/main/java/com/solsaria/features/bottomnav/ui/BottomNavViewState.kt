package com.solsaria.features.bottomnav.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for BottomNavView. Each call is recorded as a command tagged with the method's
 * name, applied to every attached view, then handed back to its strategy.
 */
class `BottomNavView$$State` : MvpViewState<BottomNavView>(), BottomNavView {
    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (BottomNavView) -> Unit) {
        val command = object : ViewCommand<BottomNavView>(tag, strategy) {
            override fun apply(view: BottomNavView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    override fun switchToTab(tabKey: String) =
        apply("switchToTab", OneExecutionStateStrategy::class.java) { it.switchToTab(tabKey) }

    override fun showDebugTab(shown: Boolean) =
        apply("showDebugTab", AddToEndSingleStrategy::class.java) { it.showDebugTab(shown) }

    override fun showEstimateTab(shown: Boolean) =
        apply("showEstimateTab", AddToEndSingleStrategy::class.java) { it.showEstimateTab(shown) }

    override fun showChatTab(shown: Boolean) =
        apply("showChatTab", AddToEndSingleStrategy::class.java) { it.showChatTab(shown) }

    override fun hideTabs(hide: Boolean) =
        apply("hideTabs", AddToEndSingleStrategy::class.java) { it.hideTabs(hide) }

    override fun switchFromDashboard() =
        apply("switchFromDashboard", AddToEndSingleStrategy::class.java) { it.switchFromDashboard() }

    override fun switchToDashboard() =
        apply("switchToDashboard", OneExecutionStateStrategy::class.java) { it.switchToDashboard() }

    override fun selectTabByScreenKey(screenKey: String) =
        apply("selectTabByScreenKey", OneExecutionStateStrategy::class.java) { it.selectTabByScreenKey(screenKey) }
}

class `BottomNavPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out moxy.MvpView> = `BottomNavView$$State`()
}
