/*
 * Records each presenter call on ProjectPTermsView as a command object, forwards it to every
 * attached view and keeps it for replay. Each method builds its command, hands it to
 * viewCommands.beforeApply, and returns early when no view is attached. Otherwise it calls the
 * same method on every view before afterApply. All commands use AddToEndSingleStrategy, so the
 * queue holds only the latest call per method, and a newly attached view is rebuilt from those.
 */
package com.solsaria.features.projects.paymentterms

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProjectPTermsView$$State` : MvpViewState<ProjectPTermsView>(), ProjectPTermsView {

    /**
     * The command is queued before the view check, so a call made while no view is attached is
     * still applied on attach; the early return only skips live delivery.
     */
    override fun setShownBlock(isShow: Boolean) {
        SetShownBlockCommand(isShow).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.setShownBlock(isShow)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * The queued value is what a re-created view shows as its expanded state.
     */
    override fun descSetExpanded(isExpanded: Boolean) {
        DescSetExpandedCommand(isExpanded).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.descSetExpanded(isExpanded)
            }
            viewCommands.afterApply(cmd)
        }
    }

    override fun setTitle(title: String) {
        SetTitleCommand(title).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.setTitle(title)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * items may be null, which the presenter sends when it hides the tabs.
     */
    override fun showLangTabs(isShow: Boolean, items: List<String>?) {
        ShowLangTabsCommand(isShow, items).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.showLangTabs(isShow, items)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * The text travels with the tab index and language list, so a replayed view selects the right
     * tab as well as showing the text.
     */
    override fun setText(desc: String?, selectedTab: Int, langItems: List<String>) {
        SetTextCommand(desc, selectedTab, langItems).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.setText(desc, selectedTab, langItems)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * isStroke carries the presenter's expanded flag.
     */
    override fun setSeeMoreButton(isStroke: Boolean) {
        SetSeeMoreButtonCommand(isStroke).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.setSeeMoreButton(isStroke)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * A later false replaces a queued true, so a reattached view does not show a spinner that was
     * already hidden.
     */
    override fun showTranslateProgress(isShow: Boolean) {
        ShowTranslateProgressCommand(isShow).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.showTranslateProgress(isShow)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * The last true or false sent decides whether a reattached view shows the error.
     */
    override fun showTranslateError(isShow: Boolean) {
        ShowTranslateErrorCommand(isShow).let { cmd ->
            viewCommands.beforeApply(cmd)
            if (hasNotView()) return
            views.forEach {
                it.showTranslateError(isShow)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * Replay form of showLangTabs; the tag string names the command, and the strategy class
     * decides how it replaces earlier ones in the queue.
     */
    inner class ShowLangTabsCommand(
            val shown: Boolean,
            val languages: List<String>?
    ) : ViewCommand<ProjectPTermsView>("showLangTabs", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a view and passes the stored arguments unchanged.
         */
        override fun apply(view: ProjectPTermsView) {
            view.showLangTabs(shown, languages)
        }
    }

    inner class SetTitleCommand(val title: String
    ) : ViewCommand<ProjectPTermsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.setTitle(title)
        }
    }

    inner class SetShownBlockCommand(val shown: Boolean
    ) : ViewCommand<ProjectPTermsView>("setShownBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.setShownBlock(shown)
        }
    }

    /**
     * Stores the three setText arguments together, so text, selected tab and tab languages are
     * restored as one unit.
     */
    inner class SetTextCommand(
            val text: String?,
            val index: Int,
            val languages: List<String>
    ) : ViewCommand<ProjectPTermsView>("setText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.setText(text, index, languages)
        }
    }

    inner class DescSetExpandedCommand(
            val expanded: Boolean
    ) : ViewCommand<ProjectPTermsView>("descSetExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.descSetExpanded(expanded)
        }
    }

    /**
     * Holds the isStroke value under the name shown.
     */
    inner class SetSeeMoreButtonCommand(val shown: Boolean
    ) : ViewCommand<ProjectPTermsView>("setSeeMoreButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.setSeeMoreButton(shown)
        }
    }

    inner class ShowTranslateErrorCommand(val shown: Boolean
    ) : ViewCommand<ProjectPTermsView>("showTranslateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.showTranslateError(shown)
        }
    }

    inner class ShowTranslateProgressCommand(val shown: Boolean
    ) : ViewCommand<ProjectPTermsView>("showTranslateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectPTermsView) {
            view.showTranslateProgress(shown)
        }
    }

}
