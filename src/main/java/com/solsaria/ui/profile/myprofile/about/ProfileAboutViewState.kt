/*
 * Stands between the presenter and its attached views. Each method wraps its arguments in a
 * command, registers it with viewCommands.beforeApply under its strategy, calls the same method on
 * every attached view, and then calls afterApply. While no view is attached, the command stays
 * queued and is applied through its apply method when a view attaches. ShowData follows
 * AddToEndSingleStrategy, so a newer showData replaces a queued one, while the editor commands use
 * OneExecutionStateStrategy and drop out once delivered.
 */
package com.solsaria.ui.profile.myprofile.about

import com.solsaria.model.repository.users.UserDataUI
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

public open class ProfileAboutViewState : MvpViewState<ProfileAboutView>(), ProfileAboutView {
    public open override fun showEditorForFullName(fullName: String): Unit {
        val viewCommand: com.solsaria.ui.profile.myprofile.about.ProfileAboutViewState.ShowEditorForFullNameCommand = ShowEditorForFullNameCommand(fullName)
        viewCommands.beforeApply(viewCommand)
        // With no view attached, the command has already been queued by beforeApply, so a later
        // view still receives it.
        if (hasNotView()) {
            return Unit
        }
        for (view : ProfileAboutView in views) {
            view.showEditorForFullName(fullName)
        }
        // afterApply lets the strategy remove a one-execution command once it has reached the
        // views.
        viewCommands.afterApply(viewCommand)
    }

    public open override fun showData(data: UserDataUI): Unit {
        val viewCommand: com.solsaria.ui.profile.myprofile.about.ProfileAboutViewState.ShowDataCommand = ShowDataCommand(data)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return Unit
        }
        for (view : ProfileAboutView in views) {
            view.showData(data)
        }
        viewCommands.afterApply(viewCommand)
    }

    public open override fun showEditorForISpeak(spokenLanguages: List<String>,
            allLangs: Map<String, String>): Unit {
        // The command is registered under the name "showEditorForISpeak", matching the view method
        // it replays.
        val viewCommand: com.solsaria.ui.profile.myprofile.about.ProfileAboutViewState.ShowEditorForSpokenLanguagesCommand = ShowEditorForSpokenLanguagesCommand(spokenLanguages, allLangs)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return Unit
        }
        for (view : ProfileAboutView in views) {
            view.showEditorForISpeak(spokenLanguages, allLangs)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This command stores the UserDataUI object so that apply can redraw a view that attaches
     * later.
     */
    public open inner class ShowDataCommand(
        public val `data`: UserDataUI
    ) : ViewCommand<ProfileAboutView>("showData", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: ProfileAboutView): Unit {
            view.showData(data)
        }
    }

    public open inner class ShowEditorForFullNameCommand(
        public val fullName: String
    ) : ViewCommand<ProfileAboutView>("showEditorForFullName", OneExecutionStateStrategy::class.java) {
        public override fun apply(view: ProfileAboutView): Unit {
            view.showEditorForFullName(fullName)
        }
    }

    /**
     * This command keeps both the spoken-language list and the full language map so that the
     * editor can be opened again from the queue.
     */
    public open inner class ShowEditorForSpokenLanguagesCommand(
        public val spokenLanguages: List<String>,
        public val allLanguages: Map<String, String>
    ) : ViewCommand<ProfileAboutView>("showEditorForISpeak", OneExecutionStateStrategy::class.java) {
        public override fun apply(view: ProfileAboutView): Unit {
            view.showEditorForISpeak(spokenLanguages, allLanguages)
        }
    }
}
