/*
 * Records each AboutMeView call as a command and forwards it to the attached views, so a view that
 * attaches later gets the latest state replayed. Each of the four methods builds its command and
 * hands it to viewCommands before applying it. If no view is attached, it stops there; otherwise
 * it calls every attached view and then reports the command as applied. All commands use
 * AddToEndSingleStrategy, so only the newest command for each method name is kept.
 */
package com.solsaria.features.agent.ui.aboutme

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AboutMeViewState : MvpViewState<AboutMeView>(), AboutMeView {

    /**
     * The name string identifies the command to the strategy, so repeated descSetExpanded calls
     * replace one another instead of piling up.
     */
    inner class DescExpandedCommand(val expanded: Boolean) : ViewCommand<AboutMeView>("descSetExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutMeView) {
            view.descSetExpanded(expanded)
        }
    }

    inner class TextCommand(val text: String) : ViewCommand<AboutMeView>("setText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutMeView) {
            view.setText(text)
        }
    }

    inner class NextLangButtonCommand(val shown: Boolean, val lang: String?) : ViewCommand<AboutMeView>("showNextLangButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutMeView) {
            view.showNextLangButton(shown, lang)
        }
    }

    inner class ShownBlockCommand(val shown: Boolean) : ViewCommand<AboutMeView>("setShownBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutMeView) {
            view.setShownBlock(shown)
        }
    }

    override fun descSetExpanded(expanded: Boolean) {
        val command = DescExpandedCommand(expanded)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is replayed when a view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.descSetExpanded(expanded)
        }

        viewCommands.afterApply(command)
    }

    override fun setText(text: String) {
        val command = TextCommand(text)
        viewCommands.beforeApply(command)

        // Same flow as descSetExpanded: the command is recorded first, so the latest text is
        // replayed even when no view is attached.
        if (hasNotView()) return

        views.forEach { view ->
            view.setText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showNextLangButton(shown: Boolean, lang: String?) {
        val command = NextLangButtonCommand(shown, lang)
        viewCommands.beforeApply(command)

        // The lang value may be null when the button is hidden; it is stored and replayed
        // unchanged.
        if (hasNotView()) return

        views.forEach { view ->
            view.showNextLangButton(shown, lang)
        }

        viewCommands.afterApply(command)
    }

    override fun setShownBlock(shown: Boolean) {
        val command = ShownBlockCommand(shown)
        viewCommands.beforeApply(command)

        // Recorded before the view check so a hidden or shown block is restored on reattach.
        if (hasNotView()) return

        views.forEach { view ->
            view.setShownBlock(shown)
        }

        viewCommands.afterApply(command)
    }
}
