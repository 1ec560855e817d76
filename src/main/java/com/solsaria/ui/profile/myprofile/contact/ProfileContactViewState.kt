/*
 * Stands between the presenter and the attached views. Each method records a command in the queue,
 * forwards the call to every attached view, then lets the strategy settle the queue. With no view
 * attached, the command stays queued and is applied when a view attaches.
 */
package com.solsaria.ui.profile.myprofile.contact

import com.solsaria.model.repository.users.UserDataUI
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProfileContactView$$State` : MvpViewState<ProfileContactView>(), ProfileContactView {
    override fun showData(data: UserDataUI) {
        val command = ShowDataCommand(data)
        // beforeApply runs first so that the command is queued even when no view is present to
        // receive it now.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showData(data)
        }

        // Under AddToEndSingle this command remains the only kept showData call, because earlier
        // ones were dropped when it was queued.
        viewCommands.afterApply(command)
    }

    override fun showEmailEditor(email: String) {
        val command = ShowEmailEditorCommand(email)
        // The same pattern applies here. After the command is applied, the one-execution strategy
        // removes it, so a later reattach does not reopen the editor.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEmailEditor(email)
        }

        viewCommands.afterApply(command)
    }

    override fun showPhoneEditor(phone: String) {
        val command = ShowPhoneEditorCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPhoneEditor(phone)
        }

        viewCommands.afterApply(command)
    }

    override fun showMobileEditor(value: String) {
        val command = ShowMobileEditorCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMobileEditor(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replayed to each newly attached view, so the screen shows the last data again after it is
     * recreated.
     */
    class ShowDataCommand(val data: UserDataUI) : ViewCommand<ProfileContactView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileContactView) {
            view.showData(data)
        }
    }

    class ShowEmailEditorCommand(val email: String) : ViewCommand<ProfileContactView>(
        "showEditorForEmail",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileContactView) {
            view.showEmailEditor(email)
        }
    }

    class ShowPhoneEditorCommand(val phone: String) : ViewCommand<ProfileContactView>(
        "showEditorForPhone",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileContactView) {
            view.showPhoneEditor(phone)
        }
    }

    class ShowMobileEditorCommand(val mobile: String) : ViewCommand<ProfileContactView>(
        "showEditorForMobile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileContactView) {
            view.showMobileEditor(mobile)
        }
    }
}
