/*
 * Implements ProjectIncentivesView as Moxy's view state. Each call is wrapped in a command and
 * recorded in viewCommands, then forwarded to every attached view and finally reported back to the
 * queue. The command is recorded before the no-view check, so calls made while no view is attached
 * are still queued and replayed when one attaches. Each inner command class captures the arguments
 * of one method and calls it again in apply, tagged with that method's name and
 * AddToEndSingleStrategy.
 */
package com.solsaria.features.projects.incentives

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class ProjectIncentivesViewState : MvpViewState<ProjectIncentivesView>(), ProjectIncentivesView {

    /**
     * beforeApply lets the strategy drop an earlier command of the same kind and append this one
     * at the end of the queue.
     */
    override fun setShownBlock(shown: Boolean) {
        val shownBlockCommand = SetShownBlockCommand(shown)
        viewCommands.beforeApply(shownBlockCommand)

        // With no view attached the command only stays queued, and afterApply is skipped.
        if (hasNotView()) return

        // Every attached view receives the call, not only the most recent one.
        for (view in views) {
            view.setShownBlock(shown)
        }

        // afterApply notifies the strategy after delivery; under AddToEndSingleStrategy the
        // command stays queued for replay.
        viewCommands.afterApply(shownBlockCommand)
    }

    override fun descSetExpanded(newValue: Boolean) {
        val selectTabCommand = SetDescExpandedCommand(newValue)
        viewCommands.beforeApply(selectTabCommand)

        if (hasNotView()) return

        for (view in views) {
            view.descSetExpanded(newValue)
        }

        viewCommands.afterApply(selectTabCommand)
    }

    override fun setTitle(title: String) {
        val selectTabCommand = SetTitleCommand(title)
        viewCommands.beforeApply(selectTabCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setTitle(title)
        }

        viewCommands.afterApply(selectTabCommand)
    }

    /**
     * langs is stored as given, so a null list from a single-language render is replayed as null.
     */
    override fun showLangTabs(shown: Boolean, langs: List<String>?) {
        val selectTabCommand = ShowLangTabsCommand(shown, langs)
        viewCommands.beforeApply(selectTabCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLangTabs(shown, langs)
        }

        viewCommands.afterApply(selectTabCommand)
    }

    /**
     * selectedLang is an index into langs, not a language code.
     */
    override fun setText(text: String, selectedLang: Int, langs: List<String>) {
        val selectTabCommand = SetTextCommand(text, selectedLang, langs)
        viewCommands.beforeApply(selectTabCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setText(text, selectedLang, langs)
        }

        viewCommands.afterApply(selectTabCommand)
    }

    override fun setSeeMoreButton(newValue: Boolean) {
        val setSeeMoreButtonCommand = SetSeeMoreButtonCommand(newValue)
        viewCommands.beforeApply(setSeeMoreButtonCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setSeeMoreButton(newValue)
        }

        viewCommands.afterApply(setSeeMoreButtonCommand)
    }

    override fun showTranslateProgress(shown: Boolean) {
        val showTranslateProgressCommand = ShowTranslateProgressCommand(shown)
        viewCommands.beforeApply(showTranslateProgressCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showTranslateProgress(shown)
        }

        viewCommands.afterApply(showTranslateProgressCommand)
    }

    override fun showTranslateError(shown: Boolean) {
        val showTranslateErrorCommand = ShowTranslateErrorCommand(shown)
        viewCommands.beforeApply(showTranslateErrorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showTranslateError(shown)
        }

        viewCommands.afterApply(showTranslateErrorCommand)
    }

    /**
     * Replays setShownBlock; the tag string matches the interface method name.
     */
    inner class SetShownBlockCommand(val shown: Boolean) :
            ViewCommand<ProjectIncentivesView>("setShownBlock", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.setShownBlock(shown)
        }
    }

    inner class SetDescExpandedCommand(val expanded: Boolean) :
            ViewCommand<ProjectIncentivesView>("descSetExpanded", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.descSetExpanded(expanded)
        }
    }

    inner class SetTitleCommand(val title: String) :
            ViewCommand<ProjectIncentivesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.setTitle(title)
        }
    }

    inner class ShowLangTabsCommand(val shown: Boolean, val langs: List<String>?) :
            ViewCommand<ProjectIncentivesView>("showLangTabs", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.showLangTabs(shown, langs)
        }
    }

    /**
     * Captures all three setText arguments, so a reattached view gets the text together with the
     * tab list and its selection.
     */
    inner class SetTextCommand(
            val text: String,
            val selectedLang: Int,
            val langs: List<String>
    ) :
            ViewCommand<ProjectIncentivesView>("setText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.setText(text, selectedLang, langs)
        }
    }

    inner class SetSeeMoreButtonCommand(val shown: Boolean) :
            ViewCommand<ProjectIncentivesView>("setSeeMoreButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.setSeeMoreButton(shown)
        }
    }

    inner class ShowTranslateProgressCommand(val shown: Boolean) :
            ViewCommand<ProjectIncentivesView>("showTranslateProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.showTranslateProgress(shown)
        }
    }

    /**
     * Together with the progress command, this replays the translate indicators in the state they
     * last had.
     */
    inner class ShowTranslateErrorCommand(val shown: Boolean) :
            ViewCommand<ProjectIncentivesView>("showTranslateError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProjectIncentivesView) {
            mvpView.showTranslateError(shown)
        }
    }
}
