/*
 * Drives MapScreenStateMachine with a bounds provider whose calls return SingleSubjects kept in
 * lists, so each test answers the bounds and results requests one at a time, in any order. The
 * view and the fetch each log one line into shown, and comparing that log proves the order of
 * progress, camera moves, fetches, shown data and errors.
 */
package com.solsaria.ui.search

import app.search.map.MapBoundsProvider
import com.solsaria.model.interactor.map.MapResult
import com.solsaria.model.interactor.map.MapResults
import com.solsaria.ui.search.map.MapBounds
import com.solsaria.ui.search.map.MapScreenStateMachine
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map's loading: the place's bounds first, then the results for the window shown, and their errors. */
class MapStateMachineTest {
    private val shown = mutableListOf<String>()
    private val bounds = mutableListOf<SingleSubject<MapBounds>>()
    private val results = mutableListOf<SingleSubject<MapResults>>()
    /**
     * Bounds whose first value, 43.8, is the northeast latitude that the camera and fetch log
     * lines record.
     */
    private val nice = MapBounds(43.8, 7.3, 43.6, 7.1)

    private val machine = MapScreenStateMachine(object : MapBoundsProvider {
        override fun getBounds(): Single<MapBounds> = SingleSubject.create<MapBounds>().also { bounds += it }
        override fun fetchMapResults(bounds: MapBounds, zoom: Float): Single<MapResults> =
            SingleSubject.create<MapResults>().also { results += it; shown += "fetch ${bounds.northeastLat} $zoom" }
    }, object : MapScreenStateMachine.MapScreenView {
        // The parameter has the same name as the log, so the log is reached through the outer
        // this.
        override fun setProgressVisible(shown: Boolean) { this@MapStateMachineTest.shown += "progress $shown" }
        override fun setInitialProgressVisible(shown: Boolean) { this@MapStateMachineTest.shown += "initial $shown" }
        override fun showError(error: Throwable) { shown += "error ${error.message}" }
        override fun moveCameraToViewPort(bounds: MapBounds) { shown += "camera ${bounds.northeastLat}" }
        override fun showData(mapResult: MapResults) { shown += "data ${mapResult.resultInternal.total}" }
    })

    private fun data(total: Int) = MapResults(MapResult(total = total), null)

    @Test
    fun aFailedFirstLoadRetriesTheBoundsAndThenLoadsTheResultsInThem() {
        machine.startLoading()
        bounds[0].onError(IOException("offline"))
        assertEquals(listOf("initial true", "initial false", "error offline"), shown)

        shown.clear()
        // The second startLoading asks for the bounds again; once they arrive the camera moves
        // there and the first fetch uses zoom 1.0.
        machine.startLoading()
        bounds[1].onSuccess(nice)
        results[0].onSuccess(data(12))
        assertEquals(listOf("initial true", "initial false", "progress true", "camera 43.8", "fetch 43.8 1.0",
            "progress false", "data 12"), shown)
    }

    @Test
    fun onlyTheLatestWindowIsShownAndAFailedOneKeepsTheMapUsable() {
        machine.startLoading()
        bounds[0].onSuccess(nice)
        results[0].onSuccess(data(12))
        shown.clear()

        // Two windows in a row each start a fetch with its own progress.
        machine.onBoundsChanged(MapBounds(44.0, 7.5, 43.5, 7.0), 11f)
        machine.onBoundsChanged(MapBounds(43.75, 7.3, 43.65, 7.2), 13f)
        results[1].onSuccess(data(30))
        // The earlier window's 30 is dropped; only the latest window's failure is shown, after
        // progress is turned off.
        results[2].onError(IOException("timeout"))
        assertEquals(listOf("progress true", "fetch 44.0 11.0", "progress true", "fetch 43.75 13.0",
            "progress false", "error timeout"), shown)

        shown.clear()
        machine.onBoundsChanged(nice, 12f)
        results[3].onSuccess(data(12))
        // After release, a further bounds change starts no fetch and logs nothing.
        machine.release()
        machine.onBoundsChanged(nice, 12f)
        assertEquals(listOf("progress true", "fetch 43.8 12.0", "progress false", "data 12"), shown)
    }
}
