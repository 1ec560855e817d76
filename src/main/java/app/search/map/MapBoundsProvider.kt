/*
 * Supplies the current map bounds and fetches map results for given bounds and zoom.
 */
package app.search.map

import com.solsaria.model.interactor.map.MapResults
import com.solsaria.ui.search.map.MapBounds
import io.reactivex.Single

interface MapBoundsProvider {

    fun getBounds(): Single<MapBounds>

    fun fetchMapResults(bounds: MapBounds, zoom: Float): Single<MapResults>
}
