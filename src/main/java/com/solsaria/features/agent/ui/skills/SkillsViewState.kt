/*
 * Records each showLanguages call as a command and forwards it to every attached view. The stored
 * command lets views that attach later replay it.
 */
package com.solsaria.features.agent.ui.skills

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SkillsView$$State` : MvpViewState<SkillsView>(), SkillsView {


    override fun showLanguages(show: Boolean, langs: List<String>?) {
        val command = ShowLanguagesCommand(show, langs)
        viewCommands.beforeApply(command)

        // With no views attached, beforeApply has already stored the command, and afterApply is
        // skipped.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLanguages(show, langs)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLanguagesCommand(val show: Boolean, val languages: List<String>?) :
        ViewCommand<SkillsView>("showData", AddToEndSingleStrategy::class.java) {
        /**
         * This is the replay path, and it throws if given a null view.
         */
        override fun apply(viewNullable: SkillsView?) = viewNullable!!.showLanguages(show,languages)
    }
}
