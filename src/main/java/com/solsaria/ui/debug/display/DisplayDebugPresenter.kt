/*
 * Presenter for the display width debug screen. It keeps the choice in DebugSettingsHolder as a
 * short string key and pushes it to the view through a queued view state. The stored key is read
 * once on first attach, and later selections are written back only when they differ from it.
 */
package com.solsaria.ui.debug.display

import app.errorlog.logDebug
import com.solsaria.model.common.GlobalStateController
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import screen.DisplayWidth
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DisplayDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val debug: DebugSettingsHolder,
    private val globalStateController: GlobalStateController,
) : MvpPresenter<DisplayDebugView>() {

    fun onCloseClicked() {
        router.exit()
        globalStateController.changeAppTheme(debug.mainThemeName)
    }

    fun setDisplayWidth(displayWidth: DisplayWidth) {
        // The check compares against the parsed stored key. Choosing SM while "sm" is stored
        // writes nothing, and choosing DEFAULT stores null.
        if (displayWidth != parseDisplayWidth(debug.overrideDisplayWidth)) {
            debug.overrideDisplayWidth = toWidthKey(displayWidth)
            logDebug("setup debug.overrideDisplay=${debug.overrideDisplayWidth}")
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setDisplayWidth(parseDisplayWidth(debug.overrideDisplayWidth))
    }

    /**
     * Null and any string other than the three keys read as DEFAULT. This function inverts
     * toWidthKey, so every width survives a store and reload unchanged.
     */
    private fun parseDisplayWidth(value: String?): DisplayWidth {
        return when (value) {
            "xs" -> DisplayWidth.XS
            "sm" -> DisplayWidth.SM
            "md" -> DisplayWidth.MD
            else -> DisplayWidth.DEFAULT
        }
    }

    private fun toWidthKey(displayWidth: DisplayWidth): String? {
        return when (displayWidth) {
            DisplayWidth.DEFAULT -> null
            DisplayWidth.MD -> "md"
            DisplayWidth.SM -> "sm"
            DisplayWidth.XS -> "xs"
        }
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `DisplayDebugPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = DisplayDebugViewState()
}

/** Queues DisplayDebugView's commands for replay to a view that attaches later. */
class DisplayDebugViewState : moxy.viewstate.MvpViewState<DisplayDebugView>(), DisplayDebugView {
    override fun setDisplayWidth(displayWidth: DisplayWidth) {
        val command = SetDisplayWidthCommand(displayWidth)
        // beforeApply records the command under its strategy. If no view is attached, the command
        // stays queued and is replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setDisplayWidth(displayWidth)
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears the queue and keeps only this command, so a view that reattaches
     * receives just the latest width.
     */
    inner class SetDisplayWidthCommand(val displayWidth: DisplayWidth) : moxy.viewstate.ViewCommand<DisplayDebugView>("setDisplayWidth", moxy.viewstate.strategy.SingleStateStrategy::class.java) {
        override fun apply(view: DisplayDebugView) = view.setDisplayWidth(displayWidth)
    }
}
