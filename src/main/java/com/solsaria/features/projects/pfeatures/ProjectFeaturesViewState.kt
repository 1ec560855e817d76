/*
 * Stands between presenter and views: every call is wrapped in a command and handed to the command
 * queue before it reaches any attached view, so Moxy can replay state to views that attach later.
 * Each method follows the same order: build the command, beforeApply, return if no view is
 * attached, call every attached view, then afterApply. Under AddToEndSingleStrategy the queue
 * keeps only the latest command of each type, so a view that reattaches receives one call per
 * kind, carrying the most recent arguments.
 */
package com.solsaria.features.projects.pfeatures

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class ProjectFeaturesViewState : MvpViewState<ProjectFeaturesView>(), ProjectFeaturesView {
    override fun showLangTabs(shown: Boolean, languages: List<String>?) {
        val command = ShowLangTabsCommand(shown, languages)
        // beforeApply queues the command before the view check, so a call made with no view
        // attached is still kept for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view gets the same call with the same arguments.
        for (view in views) {
            view.showLangTabs(shown, languages)
        }
        // afterApply runs only when views were present; an early return skips it.
        viewCommands.afterApply(command)
    }

    override fun setShownBlock(shown: Boolean) {
        val command = ShownBlockCommand(shown)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setShownBlock(shown)
        }
        viewCommands.afterApply(command)
    }

    override fun descSetExpanded(expanded: Boolean) {
        val command = DescSetExpandedCommand(expanded)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.descSetExpanded(expanded)
        }
        viewCommands.afterApply(command)
    }

    override fun setSeeMoreButton(isExpanded: Boolean) {
        val command = SetSeeMoreButtonCommand(isExpanded)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSeeMoreButton(isExpanded)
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

    /**
     * The text, its index and the full language list are stored together, so a replay restores the
     * text and the selected tab as one unit.
     */
    override fun setText(text: String, index: Int, languages: List<String>) {
        val command = SetTextCommand(text, index, languages)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setText(text, index, languages)
        }
        viewCommands.afterApply(command)
    }

    override fun setTitle(text: String) {
        val command = SetTitleCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTitle(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command captures its arguments at call time and replays them through apply; the tag
     * passed to ViewCommand equals the view method's name.
     */
    inner class ShownBlockCommand(val shown: Boolean) :
            ViewCommand<ProjectFeaturesView>("setShownBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.setShownBlock(shown)
        }
    }

    /**
     * languages stays null here when the tabs were hidden.
     */
    inner class ShowLangTabsCommand(val shown: Boolean, val languages: List<String>?) :
            ViewCommand<ProjectFeaturesView>("showLangTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.showLangTabs(shown, languages)
        }
    }

    inner class SetTitleCommand(val text: String) :
            ViewCommand<ProjectFeaturesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.setTitle(text)
        }
    }

    /**
     * Holds its own reference to the languages list that setText received.
     */
    inner class SetTextCommand(val text: String, val index: Int, val languages: List<String>) :
            ViewCommand<ProjectFeaturesView>("setText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.setText(text, index, languages)
        }
    }

    inner class DescSetExpandedCommand(val expanded: Boolean) :
            ViewCommand<ProjectFeaturesView>("descSetExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.descSetExpanded(expanded)
        }
    }

    /**
     * The field named shown carries the isExpanded argument of setSeeMoreButton.
     */
    inner class SetSeeMoreButtonCommand(val shown: Boolean) :
            ViewCommand<ProjectFeaturesView>("setSeeMoreButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.setSeeMoreButton(shown)
        }
    }

    inner class ShowTranslateErrorCommand(val shown: Boolean) :
            ViewCommand<ProjectFeaturesView>("showTranslateError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.showTranslateError(shown)
        }
    }

    /**
     * Replaying this restores the last progress visibility, so a view that reattaches after a
     * fetch has finished gets the hidden state.
     */
    inner class ShowTranslateProgressCommand(val shown: Boolean) :
            ViewCommand<ProjectFeaturesView>("showTranslateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProjectFeaturesView) {
            mvpView.showTranslateProgress(shown)
        }
    }

}
