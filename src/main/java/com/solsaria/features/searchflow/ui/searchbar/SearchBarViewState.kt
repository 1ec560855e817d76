/*
 * Implements SearchBarView as a command queue between the presenter and the bars attached to it.
 * Every method follows the same order: it builds a command holding its arguments and passes it to
 * viewCommands.beforeApply so the strategy records it. It returns if no view is attached;
 * otherwise it calls each view and then afterApply. Commands queued while detached are replayed
 * through apply when a view attaches. Nine methods keep only their latest call, and the two login
 * prompts run once and are then removed.
 */
package com.solsaria.features.searchflow.ui.searchbar

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchBarView$$State`() : MvpViewState<SearchBarView>(), SearchBarView {

    /**
     * Only the newest filter set stays queued. For example, showFilters(a) then showFilters(b)
     * while detached replays b alone.
     */
    inner class ShowFiltersCommand(val filter: FilterUi) : ViewCommand<SearchBarView>("showFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showFilters(filter)
        }
    }

    override fun showFilters(filter: FilterUi) {
        val viewCommand = ShowFiltersCommand(filter)
        // Recording before the view check means the latest filters are restored on attach even
        // when nothing is shown now.
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        // Attached views get the call directly; the queued command is used only for replay.
        for(view in this.views) {
            view!!.showFilters(filter)
        }

        this.viewCommands.afterApply(viewCommand)

    }

    /**
     * The property is named type, while the interface parameter is trTypeState; both hold the same
     * argument.
     */
    inner class SetTransactionTypeCommand(val type: TransactionType) : ViewCommand<SearchBarView>("setTransactionType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.setTransactionType(type)
        }
    }

    override fun setTransactionType(type: TransactionType) {
        val viewCommand = SetTransactionTypeCommand(type)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.setTransactionType(type)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * The badge text is replayed as given; an empty string is queued and delivered like any other
     * value.
     */
    inner class ShowSearchesCounterBadgeCommand(val text: String) : ViewCommand<SearchBarView>("showSearchesCounterBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showSearchesCounterBadge(text)
        }
    }

    override fun showSearchesCounterBadge(text: String) {
        val viewCommand = ShowSearchesCounterBadgeCommand(text)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showSearchesCounterBadge(text)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * The whole list of item and filter-type pairs is one command, so a new call replaces the
     * earlier list instead of merging with it. An empty list also replaces an earlier non-empty
     * one.
     */
    inner class ShowPopularCommand(val data: List<Pair<SelectedItem, FilterType>>) : ViewCommand<SearchBarView>("showPopular", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showPopular(data)
        }
    }

    override fun showPopular(data: List<Pair<SelectedItem, FilterType>>) {
        val viewCommand = ShowPopularCommand(data)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showPopular(data)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * A count of 0 is queued like any other. For example, showFilterBadge(3) then
     * showFilterBadge(0) leaves only 0 to replay.
     */
    inner class ShowFilterBadgeCommand(val count: Int) : ViewCommand<SearchBarView>("showFilterBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showFilterBadge(count)
        }
    }

    override fun showFilterBadge(filterCount: Int) {
        val viewCommand = ShowFilterBadgeCommand(filterCount)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showFilterBadge(filterCount)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot command: the strategy drops it after delivery, so a view attaching later does not
     * see the prompt again.
     */
    inner class ShowExistingUserLoginCommand(val mail: String) : ViewCommand<SearchBarView>("showExistingUserLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showExistingUserLogin(mail)
        }
    }

    override fun showExistingUserLogin(mail: String) {
        val viewCommand = ShowExistingUserLoginCommand(mail)
        this.viewCommands.beforeApply(viewCommand)

        // With no view attached, this return skips afterApply, so the prompt stays queued and runs
        // once on the next attach.
        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showExistingUserLogin(mail)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * This is a separate command from the plain login prompt, so queuing one never removes or
     * replaces the other.
     */
    inner class ShowExistingUserLoginForRenameCommand(val mail: String) : ViewCommand<SearchBarView>("showExistingUserLoginForRename", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showExistingUserLoginForRename(mail)
        }
    }

    override fun showExistingUserLoginForRename(mail: String) {
        val viewCommand = ShowExistingUserLoginForRenameCommand(mail)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showExistingUserLoginForRename(mail)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Both flags travel together, so a replay always restores a matching pair, such as saved with
     * notifications off.
     */
    inner class UpdateSavedBtnCommand(val isSaved: Boolean, val isNotificationsEnabled: Boolean) : ViewCommand<SearchBarView>("updateSavedBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.updateSavedBtn(isSaved, isNotificationsEnabled)
        }
    }

    override fun updateSavedBtn(isSaved: Boolean, isNotificationsEnabled: Boolean) {
        val viewCommand = UpdateSavedBtnCommand(isSaved, isNotificationsEnabled)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.updateSavedBtn(isSaved, isNotificationsEnabled)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Title and saved flag are replaced together, so only the last pair is restored.
     */
    inner class UpdateTitleCommand(val title: String, val isSaved: Boolean) : ViewCommand<SearchBarView>("updateTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.updateTitle(title, isSaved)
        }
    }

    override fun updateTitle(title: String, isSaved: Boolean) {
        val viewCommand = UpdateTitleCommand(title, isSaved)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.updateTitle(title, isSaved)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * This is a different command from HideAgentsSpinnerCommand, so each keeps its own latest
     * entry and both can sit in the queue. The one called last replays last: showAllSpinner then
     * hideAgentsSpinner replays show, then hide.
     */
    inner class ShowAllSpinnerCommand() : ViewCommand<SearchBarView>("showAllSpinner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.showAllSpinner()
        }
    }

    override fun showAllSpinner() {
        val viewCommand = ShowAllSpinnerCommand()
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showAllSpinner()
        }

        this.viewCommands.afterApply(viewCommand)
    }


    /**
     * A later showAllSpinner moves that command behind this one, so on attach the spinner calls
     * run in the order they were last made.
     */
    inner class HideAgentsSpinnerCommand() : ViewCommand<SearchBarView>("hideAgentsSpinner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBarView) {
            view.hideAgentsSpinner()
        }
    }

    override fun hideAgentsSpinner() {
        val viewCommand = HideAgentsSpinnerCommand()
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.hideAgentsSpinner()
        }

        this.viewCommands.afterApply(viewCommand)
    }

}
