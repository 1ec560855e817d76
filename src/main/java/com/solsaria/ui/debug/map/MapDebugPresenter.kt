package com.solsaria.ui.debug.map

import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Stores the map's debug switches in DebugSettingsHolder; the map reads them when it is next
 * built.
 */
@InjectViewState
class MapDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val debug: DebugSettingsHolder
) : MvpPresenter<MvpView>() {

    fun setMapDebug(enabled: Boolean) {
        debug.mapDebug = enabled
    }

    fun setViewStateDebug(enabled: Boolean) {
        debug.mapViewStateDebug = enabled
    }

    fun setShowPlacePolygon(enabled: Boolean) {
        debug.mapShowPlacePolygon = enabled
    }

    fun setShowCameraPolygon(enabled: Boolean) {
        debug.mapShowCameraPolygon = enabled
    }

    fun setCameraBoundsChangeValue(value: Int) {
        debug.mapCameraBoundsChangeValue = value
    }

    fun onCloseClicked() {
        router.exit()
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `MapDebugPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = moxy.`MvpView$$State`()
}
