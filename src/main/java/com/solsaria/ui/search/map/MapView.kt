/*
 * Declares the map screen's view calls for Moxy. The annotations choose how each call is kept for
 * views that attach later, and MapView$$State uses the same strategies.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.map.MapResults
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MapView : MvpView {
    fun showInitialProgress(shown: Boolean)
    /**
     * Overrides the interface default, so errors and camera moves are delivered once and are not
     * replayed on reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(message: UserErrorMessage)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun moveCameraToViewPort(mapBounds: MapBounds)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showData(mapResult: MapResults)
    fun setupCameraPolygon(bounds: MapBounds)
    fun setupPlaceIdPolygon(bounds: MapBounds)
    fun setClustering()
    fun startDrawingMode()
    fun cancelDrawingMode()
    fun drawPolygons(polygons: List<List<LatLng>>)
}
