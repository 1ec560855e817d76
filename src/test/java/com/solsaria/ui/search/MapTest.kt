/*
 * Drives the search map's presenters against the backend that BackendAppTest provides, through two
 * hand-written views that each record one thing: mapView keeps the last MapResults and previewView
 * keeps the last list it was asked to show visibly. Each test opens a search scope for the same
 * Nice sale filter and takes MapPresenter and MapListPreviewPresenter from that one scope, so both
 * work on the same search. A test attaches the views, polls with waitFor until the recorded field
 * is set, and then asserts on the ids. An error that either presenter hands to its view throws an
 * AssertionError carrying the message.
 */
package com.solsaria.ui.search

import com.google.android.gms.maps.model.LatLng
import com.solsaria.BackendAppTest
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.map.FacetItem
import com.solsaria.model.interactor.map.MapPreviewListState
import com.solsaria.model.interactor.map.MapResults
import com.solsaria.ui.search.map.MapBounds
import com.solsaria.ui.search.map.MapPresenter
import com.solsaria.ui.search.map.MapView
import com.solsaria.ui.search.mappreview.MapListPreviewPresenter
import com.solsaria.ui.search.mappreview.MapListPreviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map of a search: its listings as markers, a tapped marker's listing in the list preview, drawn areas. */
@RunWith(RobolectricTestRunner::class)
class MapTest : BackendAppTest() {
    /**
     * Written only by mapView.showData. It stays null until the map's first result arrives, and
     * the tests wait on exactly that.
     */
    private var results: MapResults? = null
    /**
     * Written only when previewView is asked to show data visibly. A test sets it back to null so
     * that its next waitFor passes only on a fresh delivery.
     */
    private var preview: MapPreviewListState? = null

    /**
     * Camera, polygon, clustering and drawing calls are ignored, so only the data the presenter
     * delivers is observed.
     */
    private val mapView = object : MapView {
        override fun showInitialProgress(shown: Boolean) = Unit
        // An error shown on the map becomes an AssertionError with the presenter's own message.
        override fun showErrorMessage(message: UserErrorMessage) = fail(message.message)
        override fun moveCameraToViewPort(mapBounds: MapBounds) = Unit
        override fun showData(mapResult: MapResults) { results = mapResult }
        override fun setupCameraPolygon(bounds: MapBounds) = Unit
        override fun setupPlaceIdPolygon(bounds: MapBounds) = Unit
        override fun setClustering() = Unit
        override fun startDrawingMode() = Unit
        override fun cancelDrawingMode() = Unit
        override fun drawPolygons(polygons: List<List<LatLng>>) = Unit
    }

    private val previewView = object : MapListPreviewView {
        override fun showErrorMessage(message: UserErrorMessage) = fail(message.message)
        override fun setSetupVisible(isVisible: Boolean) = Unit
        override fun showRefreshProgress(isVisible: Boolean) = Unit
        override fun showPageProgress(isVisible: Boolean) = Unit
        override fun showEmptyProgress(isVisible: Boolean) = Unit
        override fun showPageError(isVisible: Boolean, userErrorMessage: UserErrorMessage) = fail(userErrorMessage.message)
        override fun showEmptyError(isVisible: Boolean, userErrorMessage: UserErrorMessage) = fail(userErrorMessage.message)
        // A call that hides the list leaves preview untouched, so a hide never erases the list
        // that was recorded last.
        override fun showData(isVisible: Boolean, data: MapPreviewListState?, transactionType: TransactionType) {
            if (isVisible) preview = data
        }
    }

    /**
     * Returning Nothing lets fail serve as the expression body of overrides declared to return
     * Unit.
     */
    private fun fail(message: String): Nothing = throw AssertionError(message)

    @Test
    fun aSearchsListingsShowOnTheMapAndATappedOneOpensInThePreview() {
        val scope = openSearchScope(SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Sell")))
        val map = scope.getInstance(MapPresenter::class.java)
        val list = scope.getInstance(MapListPreviewPresenter::class.java)
        map.attachView(mapView)
        list.attachView(previewView)

        // Attaching the view is what lets the presenter deliver. Until showData runs, results is
        // null and this wait keeps polling.
        waitFor("the map's listings") { results != null }
        val ids = results!!.resultInternal.listings.map { it.id }
        // Both ids must be present and 1012 must be absent. The message prints the full id list so
        // a failure shows what the map held.
        assertTrue("Nice's listings for sale on the map: $ids", ids.containsAll(listOf(1011L, 1026L)) && 1012L !in ids)

        // The listing id is passed as a String even though listings carry Long ids. The preview
        // must then hold exactly that one listing.
        map.onListingClicked("1026")
        waitFor("the tapped listing in the preview") { preview != null }
        assertEquals(listOf(1026L), preview!!.list.map { it.listingId })
    }

    @Test
    fun aClustersPreviewLoadsItsNextPagesAndAReloadFetchesTheLoadedOnesAgain() {
        val scope = openSearchScope(SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Sell")))
        val map = scope.getInstance(MapPresenter::class.java)
        val list = scope.getInstance(MapListPreviewPresenter::class.java)
        list.attachView(previewView)

        // The preview loads the listings of two places from the facet items. The numbers in each
        // FacetItem are passed as they stand.
        map.onClusterFacetClicked(listOf(FacetItem("pl-montreux", 6), FacetItem("pl-nice", 5)))
        waitFor("the places' first page") { preview != null }
        val firstPage = preview!!.list.map { it.listingId }
        // The preview is cleared so the next wait only passes once the reload has delivered a new
        // list.
        preview = null
        env<GlobalStateController>().reset() // as a change of currency or region does
        waitFor("the places' list reloaded") { preview != null }
        // The reload must bring back the same ids in the same order as the first page.
        assertEquals(firstPage, preview!!.list.map { it.listingId })
        // A next page adds to the list, so the wait passes once the list is longer than the first
        // page.
        list.loadNextPage()
        waitFor("the places' next page") { preview!!.list.size > firstPage.size }

        // The map view is attached only at this point, after the facet preview. A cluster click is
        // made only once the map holds its listings.
        map.attachView(mapView)
        waitFor("the map's listings") { results != null }
        // Ten ids, 1001 to 1010, are passed as strings. The test expects 7 in the first page and
        // all 10 after one more page, that is 7 + 3.
        map.onClusterClicked((1001..1010).map { it.toString() })
        waitFor("the cluster's first page") { preview?.list?.size == 7 }
        list.loadNextPage()
        waitFor("the cluster's next page") { preview?.list?.size == 10 }
        // The listing ids must come back in the same order as the cluster ids were passed.
        assertEquals((1001L..1010L).toList(), preview!!.list.map { it.listingId })
    }

    @Test
    fun aDrawnAreaGoesIntoTheSearchAndRemovingItTakesItOut() {
        val map = openSearchScope(SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Sell")))
            .getInstance(MapPresenter::class.java)
        map.attachView(mapView)
        waitFor("the map's listings") { results != null }
        // Every Filter that FilterChangeController emits after this subscription is collected in
        // order, so changes.last() is the most recent search.
        val changes = mutableListOf<Filter>()
        env<FilterChangeController>().changes.subscribe { changes += it.filter }

        // Each LatLng is latitude first and longitude second, so the three points lie around 43.7
        // N, 7.25 to 7.27 E.
        val area = listOf(LatLng(43.7, 7.25), LatLng(43.72, 7.27), LatLng(43.7, 7.27))
        map.addPolygon(area)
        waitFor("the area in the search") { changes.isNotEmpty() }
        // The search holds the area as one string of "longitude latitude" pairs joined by commas.
        // For example, LatLng(43.7, 7.25) becomes "7.25 43.7", and the points keep the order in
        // which they were drawn.
        assertEquals(listOf("7.25 43.7,7.27 43.72,7.27 43.7"), changes.last().polygons)

        // Removing the same list of points emits a second Filter in which both polygons and
        // polygon are null.
        map.removePolygon(area)
        waitFor("the area taken out") { changes.size == 2 }
        assertEquals(null, changes.last().polygons)
        assertEquals(null, changes.last().polygon)
    }
}
