/*
 * Sits between ImageSliderPresenter and the attached ImageSliderView instances. Each view method
 * becomes a command, which is recorded in the command queue and then applied to every attached
 * view. All three commands use AddToEndSingleStrategy, so only the latest command of each kind is
 * kept and replayed to a view that attaches later.
 */
package com.solsaria.ui.details.images

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ImageSliderView$$State` : MvpViewState<ImageSliderView>(), ImageSliderView {

    override fun showSlider(show: Boolean, urlList: List<String>?, mediasList: List<String>?) =
        apply(ShowSliderCommand(show, urlList, mediasList))

    override fun setIndicatorText(text: String?) = apply(SetIndicatorTextCommand(text))

    override fun setImagePosition(pos: Int, urlList: List<String>?) = apply(SetImagePositionCommand(pos, urlList))

    private fun apply(command: ViewCommand<ImageSliderView>) {
        // The command is recorded before the view check, so a call made while no view is attached
        // is still replayed on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) command.apply(view)
        // Runs only when at least one view received the command.
        viewCommands.afterApply(command)
    }

    inner class ShowSliderCommand(val show: Boolean, val urlList: List<String>?, val mediasList: List<String>?) :
        ViewCommand<ImageSliderView>("showSlider", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImageSliderView) = view.showSlider(show, urlList, mediasList)
    }

    inner class SetIndicatorTextCommand(val text: String?) :
        ViewCommand<ImageSliderView>("setIndicatorText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImageSliderView) = view.setIndicatorText(text)
    }

    inner class SetImagePositionCommand(val pos: Int, val urlList: List<String>?) :
        ViewCommand<ImageSliderView>("setImagePosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImageSliderView) = view.setImagePosition(pos, urlList)
    }
}
