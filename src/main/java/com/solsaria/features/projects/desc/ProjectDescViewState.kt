/*
 * Records each ProjectDescView call as a command, forwards it to the attached views and keeps it
 * so Moxy can replay it on later attaches. Every override follows one order: build the command,
 * hand it to the command queue with beforeApply, stop if no view is attached, call each attached
 * view, then report with afterApply. Under AddToEndSingleStrategy the queue holds only the latest
 * command of each kind, so a view that reattaches gets the last title, text, tabs, expansion,
 * progress and error state once each. The inner command classes carry the call arguments so that
 * replay calls the same view method with the same values.
 */
package com.solsaria.features.projects.desc

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Holds no state of its own beyond the command queue and view set it inherits from MvpViewState.
 */
class ProjectDescViewState : MvpViewState<ProjectDescView>(), ProjectDescView {

    override fun setShownBlock(shown: Boolean) {
        val command = SetShownBlockCommand(shown)
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed later.
        viewCommands.beforeApply(command)
        // With no view attached the call only updates the queue; afterApply is skipped.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not only the first one.
        for (view in views) {
            view.setShownBlock(shown)
        }
        // Lets the strategy process the command after the views have applied it.
        viewCommands.afterApply(command)
    }

    override fun descSetExpanded(expanded: Boolean) {
        val command = SetExpandedCommand(expanded)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.descSetExpanded(expanded)
        }
        viewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * languages may be null; the command stores the null as it is and replays it unchanged.
     */
    override fun showLangTabs(shown: Boolean, languages: List<String>?) {
        val command = ShowLangTabsCommand(shown, languages)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLangTabs(shown, languages)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same languages list reference it was given, so replay shows that list.
     */
    override fun setText(text: String?, selectedIndex: Int, languages: List<String>) {
        val command = SetTextCommand(text, selectedIndex, languages)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setText(text, selectedIndex, languages)
        }
        viewCommands.afterApply(command)
    }

    override fun setSeeMoreButton(expanded: Boolean) {
        val command = SetSeeMoreButtonCommand(expanded)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSeeMoreButton(expanded)
        }
        viewCommands.afterApply(command)
    }

    override fun showTranslateProgress(shown: Boolean) {
        val command = ShowTranslateProgressCommand(shown)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTranslateProgress(shown)
        }
        viewCommands.afterApply(command)
    }

    override fun showTranslateError(show: Boolean) {
        val command = ShowTranslateErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTranslateError(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showTranslateError with the stored flag; a newer call replaces it in the queue.
     */
    inner class ShowTranslateErrorCommand(val show: Boolean) : ViewCommand<ProjectDescView>("showTranslateError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.showTranslateError(show)
        }
    }

    /**
     * Replays the latest progress flag, so a reattached view shows the spinner only if the last
     * call asked for it.
     */
    inner class ShowTranslateProgressCommand(val shown: Boolean) : ViewCommand<ProjectDescView>("showTranslateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.showTranslateProgress(shown)
        }
    }

    /**
     * Replays the see-more button state for the stored expansion flag.
     */
    inner class SetSeeMoreButtonCommand(val expanded: Boolean) : ViewCommand<ProjectDescView>("setSeeMoreButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.setSeeMoreButton(expanded)
        }
    }

    /**
     * Stores the text, the tab index and the language list together, so replay restores all three
     * in one call.
     */
    inner class SetTextCommand(val text: String?, val selectedIndex: Int, val languages: List<String>) : ViewCommand<ProjectDescView>("setText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.setText(text, selectedIndex, languages)
        }
    }

    /**
     * Its tag is "descSetExpanded", the view method name, not the class name.
     */
    inner class SetExpandedCommand(val expanded: Boolean) : ViewCommand<ProjectDescView>("descSetExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.descSetExpanded(expanded)
        }
    }

    /**
     * Replays the title string, already turned from null into empty by the presenter.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<ProjectDescView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Replays both the shown flag and the possibly null language list.
     */
    inner class ShowLangTabsCommand(val shown: Boolean, val languages: List<String>?) : ViewCommand<ProjectDescView>("showLangTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.showLangTabs(shown, languages)
        }
    }

    /**
     * Replays whether the whole description block is visible.
     */
    inner class SetShownBlockCommand(val shown: Boolean) : ViewCommand<ProjectDescView>("setShownBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectDescView) {
            mvpView.setShownBlock(shown)
        }
    }
}
