/*
 * Sits between DescPresenter and its views as Moxy's view state: each DescView call is wrapped in
 * a command object, recorded in viewCommands and forwarded to every attached view. Under
 * AddToEndSingleStrategy a new command replaces the earlier one of its kind and moves to the end
 * of the queue. A view that attaches later is therefore replayed only the latest title, text, tabs
 * and flags, through each command's apply. Calls made while no view is attached are only recorded.
 */
package com.solsaria.ui.details.desc

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Description block single state
 */
class DescViewState : MvpViewState<DescView>(), DescView {

    /**
     * Each command class captures a call's arguments so that apply can repeat the call on a view
     * attached later; the string passed to ViewCommand is the command's tag.
     */
    inner class SetBlockShownCommand(val shown: Boolean) :
            ViewCommand<DescView>("setShownBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.setBlockShown(shown)
        }
    }

    inner class SetExpandedCommand(val expanded: Boolean) : ViewCommand<DescView>("descSetExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.setExpanded(expanded)
        }
    }

    inner class SetTitleCommand(val text: String) : ViewCommand<DescView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.setTitle(text)
        }
    }

    /**
     * languages may be null, as when the presenter hides the tabs.
     */
    inner class ShowLanguageTabsCommand(val shown: Boolean, val languages: List<String>?) : ViewCommand<DescView>("showLangTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.showLanguageTabs(shown, languages)
        }
    }

    /**
     * Keeps index and languages with the text so a replayed view restores the selected tab along
     * with it.
     */
    inner class SetTextCommand(val text: String, val index: Int, val languages: List<String>) : ViewCommand<DescView>("setText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.setText(text, index, languages)
        }
    }

    inner class SetSeeMoreButtonCommand(val shown: Boolean) : ViewCommand<DescView>("setSeeMoreButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.setSeeMoreButton(shown)
        }
    }

    inner class ShowTranslateProgressCommand(val shown: Boolean) : ViewCommand<DescView>("showTranslateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.showTranslateProgress(shown)
        }
    }

    inner class ShowTranslateErrorCommand(val show: Boolean) : ViewCommand<DescView>("showTranslateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DescView) {
            view.showTranslateError(show)
        }
    }

    /**
     * beforeApply records the command before the view check, so with no views attached it is kept
     * for replay and afterApply is skipped.
     */
    override fun setBlockShown(shown: Boolean) {
        SetBlockShownCommand(shown).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            // Each attached view gets the call directly, not through the command's apply.
            views.forEach { it.setBlockShown(shown) }
            viewCommands.afterApply(command)
        }
    }

    override fun setExpanded(expanded: Boolean) {
        SetExpandedCommand(expanded).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setExpanded(expanded) }
            viewCommands.afterApply(command)
        }
    }

    override fun setTitle(text: String) {
        SetTitleCommand(text).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setTitle(text) }
            viewCommands.afterApply(command)
        }
    }

    override fun showLanguageTabs(shown: Boolean, languages: List<String>?) {
        ShowLanguageTabsCommand(shown, languages).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showLanguageTabs(shown, languages) }
            viewCommands.afterApply(command)
        }
    }

    override fun setText(text: String, index: Int, languages: List<String>) {
        SetTextCommand(text, index, languages).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setText(text, index, languages) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The expanded flag is stored in the command's field named shown.
     */
    override fun setSeeMoreButton(isExpanded: Boolean) {
        SetSeeMoreButtonCommand(isExpanded).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setSeeMoreButton(isExpanded) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same record-then-forward order as setBlockShown.
     */
    override fun showTranslateProgress(shown: Boolean) {
        ShowTranslateProgressCommand(shown).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showTranslateProgress(shown) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Replayed like the others, so a view attached after a failed load still sees the error until
     * a later showTranslateError(false) replaces it.
     */
    override fun showTranslateError(show: Boolean) {
        ShowTranslateErrorCommand(show).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showTranslateError(show) }
            viewCommands.afterApply(command)
        }
    }

}
