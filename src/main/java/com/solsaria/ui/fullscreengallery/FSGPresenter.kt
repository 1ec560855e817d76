/*
 * Tracks the current page: first attach moves the view to the start page and draws the indicator,
 * page changes redraw it, and close exits the flow, then delivers the last page under the result
 * code.
 */
package com.solsaria.ui.fullscreengallery

import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class FSGPresenter @Inject constructor(
    private val params: FSGParams,
    private val router: FlowRouter,
    private val resultBus: ResultBus
) : MvpPresenter<FSGView>() {

    private val imagePaths = params.urls
    private var currentPos = params.pos
    /**
     * Stays 1 until first attach sets it from the URL count.
     */
    private var pageCount = 1

    fun close() {
        router.exitFlow()
        resultBus.deliverResult(params.resultCode, currentPos)
    }

    fun onPageChanged(pos: Int) {
        currentPos = pos
        viewState.setupSliderIndicator(currentPos, pageCount)
    }

    override fun onFirstViewAttach() {
        viewState.setImagePosition(currentPos)
        pageCount = imagePaths.size
        viewState.setupSliderIndicator(currentPos, pageCount)
    }
}
