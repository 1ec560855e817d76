/*
 * Stands between DeveloperPresenter and its views. Each of the three view methods wraps its
 * arguments in a command, records it in the command queue and forwards it to every attached view.
 * All three use AddToEndSingleStrategy, so the queued command stays in the queue for a view that
 * attaches later.
 */
package com.solsaria.features.projects.developer

import com.solsaria.model.entity.AgancyInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DeveloperView$$State` : MvpViewState<DeveloperView>(), DeveloperView {

    override fun showBlock(data: AgancyInfo, isShowAgencySearch: Boolean, websiteUrl: String?) = apply(ShowBlockCommand(data, isShowAgencySearch, websiteUrl))

    override fun hideBlock() = apply(HideBlockCommand())

    override fun showLoadingProgress() = apply(ShowLoadingProgressCommand())

    /**
     * Recording comes before the view check, so a command issued while no view is attached is
     * still delivered when one attaches.
     */
    private fun apply(command: ViewCommand<DeveloperView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) command.apply(view)
        viewCommands.afterApply(command)
    }

    inner class ShowBlockCommand(val data: AgancyInfo, val isShowAgencySearch: Boolean, val websiteUrl: String?) : ViewCommand<DeveloperView>("showBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeveloperView) = view.showBlock(data, isShowAgencySearch, websiteUrl)
    }

    inner class HideBlockCommand() : ViewCommand<DeveloperView>("hideBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeveloperView) = view.hideBlock()
    }

    inner class ShowLoadingProgressCommand() : ViewCommand<DeveloperView>("showLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeveloperView) = view.showLoadingProgress()
    }
}
