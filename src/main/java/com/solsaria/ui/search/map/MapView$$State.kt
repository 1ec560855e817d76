/*
 * Keeps the Moxy view state for MapView. The presenter calls these methods, and each call is
 * recorded as a command, so attached views get it now and views that attach later get it replayed.
 * Every override follows the same steps: build a command holding the arguments, and pass it to
 * viewCommands.beforeApply so the queue is updated by the command's strategy. It stops there if no
 * view is attached; otherwise it calls each attached view and then afterApply. The nested command
 * classes reapply the same call on replay, and their strategies mirror the annotations on MapView.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.map.MapResults
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MapView$$State` : MvpViewState<MapView>(), MapView {

    override fun showInitialProgress(shown: Boolean) {
        val command = ShowInitialProgressCommand(shown)
        // Recording happens before the attached check, so the command is kept even when no view is
        // present and is replayed on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // More than one view can be attached, and each one receives the call.
        for (view in views) {
            view.showInitialProgress(shown)
        }
        // This runs only after the views handled the call; for one-execution commands this is
        // where they leave the queue.
        viewCommands.afterApply(command)
    }

    override fun moveCameraToViewPort(mapBounds: MapBounds) {
        val command = MoveCameraCommand(mapBounds)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveCameraToViewPort(mapBounds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error commands use the one-execution strategy, so an error already shown is not shown again
     * when a view reattaches.
     */
    override fun showErrorMessage(message: UserErrorMessage) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showData(mapResult: MapResults) {
        val command = ShowDataCommand(mapResult)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showData(mapResult)
        }
        viewCommands.afterApply(command)
    }

    override fun setupCameraPolygon(bounds: MapBounds) {
        val command = SetupCameraPolygonCommand(bounds)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupCameraPolygon(bounds)
        }
        viewCommands.afterApply(command)
    }

    override fun setupPlaceIdPolygon(bounds: MapBounds) {
        val command = SetupPlaceIdPolygonCommand(bounds)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupPlaceIdPolygon(bounds)
        }
        viewCommands.afterApply(command)
    }

    override fun setClustering() {
        val command = SetClusteringCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setClustering()
        }
        viewCommands.afterApply(command)
    }

    override fun startDrawingMode() {
        val command = StartDrawingModeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startDrawingMode()
        }
        viewCommands.afterApply(command)
    }

    override fun cancelDrawingMode() {
        val command = CancelDrawingModeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancelDrawingMode()
        }
        viewCommands.afterApply(command)
    }

    override fun drawPolygons(polygons: List<List<LatLng>>) {
        val command = DrawPolygonsCommand(polygons)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.drawPolygons(polygons)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest command of this class in the queue, so a reattached
     * view sees only the last progress value.
     */
    inner class ShowInitialProgressCommand(val shown: Boolean) :
        ViewCommand<MapView>("showInitialProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showInitialProgress(shown)
        }
    }

    /**
     * One-execution: a camera move already delivered is not replayed, so reattaching does not jump
     * the camera back.
     */
    inner class MoveCameraCommand(val bounds: MapBounds) :
        ViewCommand<MapView>("moveCameraToViewPort", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MapView) {
            view.moveCameraToViewPort(bounds)
        }
    }

    inner class ShowErrorMessageCommand(val message: UserErrorMessage) :
        ViewCommand<MapView>("showErrorMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * Holds the latest results; a new showData replaces the queued one rather than adding another.
     */
    inner class ShowDataCommand(val results: MapResults) :
        ViewCommand<MapView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showData(results)
        }
    }

    inner class SetupCameraPolygonCommand(val bounds: MapBounds) :
        ViewCommand<MapView>("setupCameraPolygon", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.setupCameraPolygon(bounds)
        }
    }

    inner class SetupPlaceIdPolygonCommand(val bounds: MapBounds) :
        ViewCommand<MapView>("setupPlaceIdPolygon", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.setupPlaceIdPolygon(bounds)
        }
    }

    inner class SetClusteringCommand :
        ViewCommand<MapView>("setClustering", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.setClustering()
        }
    }

    /**
     * Start and cancel are separate classes, so the queue keeps the latest of each in the order
     * last issued. For example, start, cancel, start replays as cancel then start, which leaves
     * drawing mode on.
     */
    inner class StartDrawingModeCommand :
        ViewCommand<MapView>("startDrawingMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.startDrawingMode()
        }
    }

    inner class CancelDrawingModeCommand :
        ViewCommand<MapView>("cancelDrawingMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.cancelDrawingMode()
        }
    }

    /**
     * The polygon list is held by reference until the next drawPolygons call replaces the command.
     */
    inner class DrawPolygonsCommand(val polygons: List<List<LatLng>>) :
        ViewCommand<MapView>("drawPolygons", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.drawPolygons(polygons)
        }
    }
}
