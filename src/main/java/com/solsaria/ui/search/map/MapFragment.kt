/*
 * Shows map search results and lets the user draw search areas by hand. Camera moves become a
 * debounced stream of visible bounds. Each bound is widened by a debug-set pixel margin and sent
 * to the presenter with the zoom. The presenter replies through showData with an internal and an
 * external result set. Each set goes to its own pair of facet and listing cluster managers, and
 * the external pair draws light grey above the white internal pair. Drawing mode lays a touch view
 * over the map that turns a finger stroke into a closed point list for the presenter. The
 * presenter's polygons come back through drawPolygons. onMapSetup must run before showData,
 * setClustering or drawPolygons, because it creates the lateinit cluster managers they use.
 */
package com.solsaria.ui.search.map

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.commit
import args.withArguments
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.solsaria.R
import com.solsaria.databinding.FragmentMapBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.map.FacetItem
import com.solsaria.model.interactor.map.MapResult
import com.solsaria.model.interactor.map.MapResults
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.mappreview.MapListPreviewFragment
import com.solsaria.ui.search.map.clustering.DrawingsClusterRenderer
import com.solsaria.ui.search.map.clustering.FacetClusterRenderer
import com.solsaria.ui.search.map.clustering.ListingClusterRenderer
import com.solsaria.ui.search.map.clustering.MarkerPainter
import com.solsaria.ui.search.map.clustering.RenderDebugSettings
import com.solsaria.utilities.dpToPx
import app.di.ScopeArgKeys
import logging.logger
import app.errorlog.logDebug
import app.errorlog.setVisible
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import app.search.map.MapSearchUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import schedulers.SchedulerProvider
import toothpick.Toothpick
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as the Moxy view for both presenters, which are resolved from the Toothpick scope named
 * in the arguments, and also takes back presses through BackPressHandler.
 */
class MapFragment : MvpMapFragment(R.layout.fragment_map), MapView, MapProgressBarView,
    BackPressHandler {

    /**
     * Supplies the main-thread scheduler that the camera stream switches to before it touches the
     * map.
     */
    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * Debug flags that choose whether the camera and place outlines are drawn, and how many dp the
     * reported camera bounds are widened by.
     */
    @Inject
    lateinit var debug: DebugSettingsHolder

    private val binding by viewBinding(FragmentMapBinding::bind)

    override fun getContainerId() = R.id.mapContainer

    /**
     * A single instance shared by all four listing and facet renderers.
     */
    private val renderDebugSettings = RenderDebugSettings()

    /**
     * Lat/lng points of the stroke being drawn. ACTION_DOWN restarts the list and ACTION_UP
     * empties it.
     */
    private val drawnPoints = mutableListOf<LatLng>()
    /**
     * Map polygons drawn for user shapes. updatePolygons compares this set with the presenter's
     * lists to decide what to remove and what to add.
     */
    private var drawnPolygons = mutableSetOf<Polygon>()

    /**
     * Toothpick scope name taken from the arguments that newInstance sets. It throws if the
     * argument is missing, and onCreate needs it before injection.
     */
    private val scopeName by lazy {
        arguments?.getString(ScopeArgKeys.scopeNameKey)
            ?: throw IllegalArgumentException("ARG_SCOPE_NAME required")
    }

    /**
     * The top and bottom map padding moves the area that the camera centers and fits bounds into,
     * keeping it clear of the views laid over the map.
     */
    private val mapPaddingTop = dpToPx(60)
    private val mapPaddingBottom = dpToPx(18)

    /**
     * Subscription to the camera-bounds stream, disposed in onDestroyView.
     */
    private var mapSubscription: Disposable? = null

    @InjectPresenter
    lateinit var presenter: MapPresenter

    @InjectPresenter
    lateinit var progressBarPresentor: MapProgressBarPresentor

    /**
     * These internal managers receive resultInternal, and their taps also call onPositionSelected.
     */
    private lateinit var listingClusterManager: ClusterManager<ListingClusterItem>
    private lateinit var facetClusterManager: ClusterManager<FacetClusterItem>

    /**
     * These Ex managers receive resultExternal and draw above the internal ones.
     */
    private lateinit var listingClusterManagerEx: ClusterManager<ListingClusterItem>
    private lateinit var facetClusterManagerEx: ClusterManager<FacetClusterItem>

    /**
     * Holds one marker per drawn polygon. Tapping a marker removes its polygon.
     */
    private lateinit var drawingsClusterManager: ClusterManager<DrawingClusterItem>
    /**
     * All five cluster managers share this MarkerManager, which is the map's marker click
     * listener, so each click reaches the manager that owns the marker.
     */
    private lateinit var markerManager: MarkerManager
    /**
     * Preview line of the stroke in progress. It is replaced on every move event.
     */
    private var drawPolyline: Polyline? = null

    // Debug stuff
    private var mapDebugViewHolder: MapDebugViewHolder? = null

    @Inject
    lateinit var markerPainter: MarkerPainter
    /**
     * Debug outlines. Each is removed before any redraw, so at most one of each is on the map.
     */
    private var placeIdPolygon: Polygon? = null
    private var mapBoundsPolygon: Polygon? = null

    /**
     * Moxy calls this to build the presenter. Taking it from the named scope gives this fragment
     * the presenter bound there.
     */
    @ProvidePresenter
    fun providePresenter(): MapPresenter {
        return Toothpick.openScope(scopeName).getInstance(MapPresenter::class.java)
    }

    @ProvidePresenter
    fun provideProgressBarPresenter(): MapProgressBarPresentor {
        return Toothpick.openScope(scopeName).getInstance(MapProgressBarPresentor::class.java)
    }

    /**
     * Injection runs before super.onCreate, ahead of anything the base class does in its own
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The preview fragment is added only on first creation. After a restore the child
        // FragmentManager recreates it, and adding it again would make a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.previewFragmentContainer, MapListPreviewFragment.newInstance(scopeName))
            }
        }
    }

    /**
     * Clearing the set means the next updatePolygons finds no drawn polygons and adds every
     * presenter polygon again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapSubscription?.dispose()
        drawnPolygons.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the polygon set exposed by the presenter before anything is drawn into it.
        drawnPolygons = presenter.polygons

        mapDebugViewHolder =
            MapDebugViewHolder(
                binding = binding.includeMapDebugButtons,
                mainViewController = this,
                debugSettingsHolder = debug
            )
                .also { it.bind() }

        // Both this view-lifecycle callback and onBackPressed send the user to
        // presenter.navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.navigateBack()
                }
            }
        )

        // The whole cancel label is underlined, from 0 to its length, and tapping it ends drawing
        // mode through the presenter.
        val cancelText = getString(R.string.map_title_cancel)
        val underlinedCancelText = SpannableString(cancelText)
        underlinedCancelText.setSpan(UnderlineSpan(), 0, cancelText.length, 0)
        binding.titleText.text = underlinedCancelText

        binding.titleText.setOnClickListener {
            presenter.onDrawingCancelled()
        }

        // The draw button starts hidden while a filter is active.
        binding.drawButton.setVisible(!presenter.isFilterActive())
        binding.drawButton.setOnClickListener {
            presenter.onDrawingToggled()
        }

        // Screen pixels are turned into map coordinates through the current projection. Returning
        // true consumes every event, so the map under the overlay does not pan during a stroke.
        binding.mapOverview.setOnTouchListener { _, motionEvent ->
            val point = Point(Math.round(motionEvent.x), Math.round(motionEvent.y))
            val tapped = map.projection.fromScreenLocation(point)
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    drawnPoints.clear()
                    drawnPoints += tapped
                }
                // Each move adds a point and rebuilds the whole preview line from all points
                // collected so far.
                MotionEvent.ACTION_MOVE -> {
                    drawnPoints += tapped
                    redrawDrawPolyline()
                }
                // The stroke is closed by repeating its first point. A stroke A, B, C reaches the
                // presenter as A, B, C, A. Drawing mode then ends and the preview is removed.
                MotionEvent.ACTION_UP -> {
                    drawnPoints += drawnPoints.first()
                    presenter.addPolygon(drawnPoints)
                    presenter.onDrawingCancelled()

                    drawnPoints.clear()
                    clearDrawPolyline()
                }
            }
            true
        }
    }

    override fun onBackPressed() {
        presenter.navigateBack()
    }

    /**
     * The cluster managers are created first because the listeners set up below and later data
     * calls use them.
     */
    override fun onMapSetup() {
        setupClusterManagers()

        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMapToolbarEnabled = false

        map.setPadding(0, mapPaddingTop, 0, mapPaddingBottom)

        // create installs the camera-move listener. distinctUntilChanged drops repeated bounds.
        // debounce passes on only the bounds the camera rests at for 200 ms. debounce delivers on
        // a background scheduler, so observeOn moves delivery back to the main thread before the
        // map is read.
        mapSubscription = Observable
            .create(::subscribeCameraMove)
            .distinctUntilChanged()
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                ::onCameraIdle,
                ::onError
            )

        // Only moves started by a user gesture are tracked. Moves started by the app or an API
        // call are not.
        map.setOnCameraMoveStartedListener { reason: Int ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                presenter.trackMapAction("gestureMoveInput")
            }
        }
    }

    /**
     * Both result sets are applied on every update, the external one first.
     */
    override fun showData(mapResult: MapResults) {
        applyItemsToClusters(mapResult.resultExternal)
        applyClusterCounts(mapResult.resultInternal)
    }

    /**
     * Reclusters only the internal facet and listing managers.
     */
    override fun setClustering() {
        logDebug("setClustering()")
        facetClusterManager.cluster()
        listingClusterManager.cluster()
    }

    /**
     * When the debug flags are on, draws the camera bounds as a red outline, replacing any
     * previous one.
     */
    override fun setupCameraPolygon(bounds: MapBounds) {
        mapBoundsPolygon?.remove()
        mapBoundsPolygon = null
        if (debug.mapDebug && debug.mapShowCameraPolygon) {
            val polygon = buildPolygonOptions(bounds.toLatLngBounds())
            mapBoundsPolygon = map.addPolygon(polygon)
        }
    }

    /**
     * Same as the camera outline, but for the place bounds and in blue.
     */
    override fun setupPlaceIdPolygon(bounds: MapBounds) {
        placeIdPolygon?.remove()
        placeIdPolygon = null
        if (debug.mapDebug && debug.mapShowPlacePolygon) {
            val polygon = buildPolygonOptions(bounds.toLatLngBounds(), Color.BLUE)
            placeIdPolygon = map.addPolygon(polygon)
        }
    }

    /**
     * Fills the Ex managers with the external results, and only one kind shows at a time. A null
     * result clears both managers. A total above VISIBLE_ITEM_LIMIT with facets shows facets.
     * Otherwise any listings are shown. With neither, both managers are cleared. For example,
     * total 1500 with 20 facets shows facets, while total 1500 with no facets but some listings
     * shows the listings.
     */
    private fun applyItemsToClusters(mapDataExternal: MapResult?) {
        if (mapDataExternal == null) {
            listingClusterManagerEx.clearItems()
            listingClusterManagerEx.cluster()

            facetClusterManagerEx.clearItems()
            facetClusterManagerEx.cluster()

            return
        }

        // The comparison is strict, so a total of exactly 1000 is never shown as facets.
        if (mapDataExternal.total > MapFragment.VISIBLE_ITEM_LIMIT && mapDataExternal.facets.isNotEmpty()) {
            // We have much, but server used factes; proceed with facets
            facetClusterManagerEx.clearItems()

            val facets = mapDataExternal.facets.map { facet ->
                FacetClusterItem(
                    facet.id.toString(),
                    LatLng(facet.lat, facet.lng),
                    facet.count
                )
            }

            facetClusterManagerEx.addItems(facets)
            facetClusterManagerEx.cluster()

            listingClusterManagerEx.clearItems()
            listingClusterManagerEx.cluster()
        } else if (mapDataExternal.listings.isNotEmpty()) {
            // We have less listings than Limit - show raw listings
            listingClusterManagerEx.clearItems()

            val listingClusterItems = mapDataExternal.listings.map { listing ->
                ListingClusterItem(
                    listing.id.toString(),
                    listing.price,
                    listing.isFavorite,
                    LatLng(listing.lat, listing.lng),
                    isApproximate = false
                )
            }

            listingClusterManagerEx.addItems(listingClusterItems)
            listingClusterManagerEx.cluster()

            facetClusterManagerEx.clearItems()
            facetClusterManagerEx.cluster()
        } else {
            listingClusterManagerEx.clearItems()
            listingClusterManagerEx.cluster()

            facetClusterManagerEx.clearItems()
            facetClusterManagerEx.cluster()
        }
    }

    /**
     * Applies the same three-way choice as applyItemsToClusters to the internal managers, and also
     * writes the total and the chosen mode to the debug panel. The mode text is left unchanged
     * when both managers are cleared.
     */
    private fun applyClusterCounts(mapDataInternal: MapResult) {
        mapDebugViewHolder?.setTotalText(mapDataInternal.total.toString())

        if (mapDataInternal.total > MapFragment.VISIBLE_ITEM_LIMIT && mapDataInternal.facets.isNotEmpty()) {
            // We have much, but server used factes; proceed with facets
            facetClusterManager.clearItems()

            val facets = mapDataInternal.facets.map { facet ->
                FacetClusterItem(facet.id.toString(), LatLng(facet.lat, facet.lng), facet.count)
            }

            facetClusterManager.addItems(facets)
            facetClusterManager.cluster()

            listingClusterManager.clearItems()
            listingClusterManager.cluster()

            mapDebugViewHolder?.setModeText("Factes")
        } else if (mapDataInternal.listings.isNotEmpty()) {
            // We have less listings than Limit - show raw listings
            listingClusterManager.clearItems()

            val listings: List<ListingClusterItem> = mapDataInternal.listings.map { listing ->
                ListingClusterItem(
                    listing.id.toString(),
                    listing.price,
                    listing.isFavorite,
                    LatLng(
                        listing.lat,
                        listing.lng
                    ),
                    isApproximate = false
                )
            }

            listingClusterManager.addItems(listings)
            listingClusterManager.cluster()

            facetClusterManager.clearItems()
            facetClusterManager.cluster()

            mapDebugViewHolder?.setModeText("Listings")
        } else {
            listingClusterManager.clearItems()
            listingClusterManager.cluster()
            facetClusterManager.clearItems()
            facetClusterManager.cluster()
        }
    }

    /**
     * Turns the settled camera bounds into MapBounds and hands them to the presenter with the
     * zoom. First it writes the zoom and the facet level for that zoom to the debug panel.
     */
    private fun reportVisibleBounds(bound: LatLngBounds, zoom: Float) {
        mapDebugViewHolder?.setZoomText(zoom.toString())
        mapDebugViewHolder?.setAdmLevelText(MapSearchUtils.facetLevelForZoom(zoom))

        // The debug offset is in dp and becomes pixels for expandBounds.
        val cameraBoundsOffset = dpToPx(debug.mapCameraBoundsChangeValue)

        // Left and top get −offset and right and bottom get +offset, so a positive offset moves
        // every edge outward. With a 10 px offset, a southwest corner at (0, 800) becomes (−10,
        // 810) and a northeast corner at (400, 0) becomes (410, −10).
        val shrunkBoundsLatLng = expandBounds(
            bound,
            -cameraBoundsOffset, -cameraBoundsOffset, cameraBoundsOffset, cameraBoundsOffset
        )

        // MapBounds takes its values in this order: northeast latitude, northeast longitude,
        // southwest latitude, southwest longitude.
        val bounds = MapBounds(
            shrunkBoundsLatLng.northeast.latitude,
            shrunkBoundsLatLng.northeast.longitude,
            shrunkBoundsLatLng.southwest.latitude,
            shrunkBoundsLatLng.southwest.longitude
        )

        presenter.onMapWindowChanged(bounds, zoom)
    }

    /**
     * Outlines the bounds as a closed rectangle: northeast, southeast, southwest, northwest, then
     * northeast again to close the ring. The stroke is 5 px, and red unless a color is given.
     */
    private fun buildPolygonOptions(bound: LatLngBounds, color: Int = Color.RED): PolygonOptions {
        val polygonOptions = PolygonOptions()
        polygonOptions.strokeColor(color)
        polygonOptions.strokeWidth(5f)
        polygonOptions.add(
            LatLng(bound.northeast.latitude, bound.northeast.longitude),
            LatLng(bound.southwest.latitude, bound.northeast.longitude),
            LatLng(bound.southwest.latitude, bound.southwest.longitude),
            LatLng(bound.northeast.latitude, bound.southwest.longitude),
            LatLng(bound.northeast.latitude, bound.northeast.longitude)
        )

        return polygonOptions
    }

    /**
     * Both this method and showInitialProgress drive the same progress bar.
     */
    override fun showProgressBar(shown: Boolean) {
        this@MapFragment.binding.progressBar.setVisible(shown)
    }

    override fun showErrorMessage(message: UserErrorMessage) {
        Snackbar.make(
            this@MapFragment.binding.mapFrame,
            message.message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showInitialProgress(shown: Boolean) {
        this@MapFragment.binding.progressBar.setVisible(shown)
    }

    /**
     * The draw button and the touch overlay with its cancel card are shown in turn, never
     * together. Hiding the overlay gives touches back to the map.
     */
    override fun cancelDrawingMode() {
        binding.drawButton.setVisible(true)
        binding.mapOverview.setVisible(false)
        binding.cancelDrawModeCard.setVisible(false)
    }

    override fun startDrawingMode() {
        binding.drawButton.setVisible(false)
        binding.mapOverview.setVisible(true)
        binding.cancelDrawModeCard.setVisible(true)
    }

    /**
     * With zero extra padding the bounds fit the padded map area. While the presenter reports a
     * restore, the camera jumps there. Otherwise it animates.
     */
    override fun moveCameraToViewPort(bounds: MapBounds) {
        val latLngBounds = bounds.toLatLngBounds()

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
        if (presenter.isInRestoreState(this)) {
            map.moveCamera(cameraUpdate)
        } else {
            map.animateCamera(cameraUpdate)
        }
    }

    /**
     * Each polygon also gets a drawing marker at its first vertex, not at its center. The drawing
     * manager is refilled completely on every call.
     */
    override fun drawPolygons(polygons: List<List<LatLng>>) {
        updatePolygons(polygons)

        val drawingClusters = polygons.map { points ->
            val center = points.first()
            DrawingClusterItem(center, points)
        }

        drawingsClusterManager.clearItems()
        drawingsClusterManager.addItems(drawingClusters)
        drawingsClusterManager.cluster()
    }

    /**
     * Brings the map polygons in line with the given lists. A drawn polygon is removed when its
     * first point starts none of the incoming lists. An incoming list is added when no drawn
     * polygon has exactly its points. So removal is matched on the first point and addition on the
     * whole list.
     */
    private fun updatePolygons(polygons: List<List<LatLng>>) {
        // The button reads as edit once at least one polygon exists, and as draw otherwise.
        binding.drawButton.text = getString(
            if (polygons.isNotEmpty()) R.string.map_subtitle_edit else R.string.twid_title_draw_map
        )

        val knownPolygonFirstPointsSet = polygons.map { it.first() }.toSet()

        // The polygons to remove are copied into a list first, so the set is not changed while it
        // is being filtered.
        val removedPolygons =
            drawnPolygons
                .filter { !knownPolygonFirstPointsSet.contains(it.points.first()) }

        removedPolygons.forEach { polygon ->
            polygon.remove()
            drawnPolygons.remove(polygon)
        }

        polygons.forEach { points ->
            val foundPolygon = drawnPolygons.firstOrNull { it.points == points }
            if (foundPolygon == null) {
                // New polygons use a 3 px stroke in the draw color and a separate fill color from
                // resources.
                val polygonOptions = PolygonOptions()
                polygonOptions.addAll(points)
                polygonOptions.strokeColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.mapDrawColor,
                        null
                    )
                )
                polygonOptions.strokeWidth(3f)
                polygonOptions.fillColor(ResourcesCompat.getColor(resources, R.color.mapDrawPolygonFillColor, null))
                val polygon = map.addPolygon(polygonOptions)
                drawnPolygons.add(polygon)
            }
        }
    }

    /**
     * Removes the old preview line and adds a new one over all collected points, in the same color
     * and width as drawn polygons.
     */
    private fun redrawDrawPolyline() {
        drawPolyline?.remove()

        drawPolyline = map.addPolyline(
            PolylineOptions()
                .addAll(drawnPoints)
                .color(ResourcesCompat.getColor(resources, R.color.mapDrawColor, null))
                .width(3f)
        )
    }

    /**
     * Moves the bounds' corners by pixel amounts on the current screen projection and converts
     * them back to lat/lng. Screen y grows downward, so bottom shifts the southwest corner's y and
     * top shifts the northeast corner's y. With all zeros it only round-trips the bounds through
     * the projection.
     */
    private fun expandBounds(
        sourceBounds: LatLngBounds,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): LatLngBounds {
        val southwest = sourceBounds.southwest
        val northeast = sourceBounds.northeast

        val swPx = map.projection.toScreenLocation(southwest)
        val nePx = map.projection.toScreenLocation(northeast)

        val swPxNew = Point(swPx.x + left, swPx.y + bottom)
        val nePxNew = Point(nePx.x + right, nePx.y + top)

        val swNew = map.projection.fromScreenLocation(swPxNew)
        val neNew = map.projection.fromScreenLocation(nePxNew)

        return LatLngBounds(swNew, neNew)
    }

    /**
     * Takes the preview line off the map. The field still refers to it until the next redraw
     * replaces it.
     */
    private fun clearDrawPolyline() {
        drawPolyline?.remove()
    }

    /**
     * The managers are not set as the map's camera-idle listener, so the reclustering here comes
     * from the explicit cluster() calls in this class.
     */
    private fun setupClusterManagers() {
        markerManager = MarkerManager(map)

        listingClusterManagerEx = ClusterManager<ListingClusterItem>(context, map, markerManager)
        listingClusterManagerEx.setRenderer(
            ListingClusterRenderer(
                context = requireContext(),
                map = map,
                clusterManager = listingClusterManagerEx,
                debugSettings = renderDebugSettings,
                markerPainter = markerPainter,
                baseColor = Color.LTGRAY,
                zIndex = 2f
            )
        )

        facetClusterManagerEx = ClusterManager<FacetClusterItem>(context, map, markerManager)
        facetClusterManagerEx.setRenderer(
            FacetClusterRenderer(
                context = requireContext(),
                map = map,
                clusterManager = facetClusterManagerEx,
                debugSettings = renderDebugSettings,
                markerPainter = markerPainter,
                baseColor = Color.LTGRAY,
                zIndex = 2f
            )
        )

        // The internal managers draw white at z-index 1, while the Ex managers draw light grey at
        // z-index 2, so the two results look different and the Ex markers lie on top.
        listingClusterManager = ClusterManager<ListingClusterItem>(context, map, markerManager)
        listingClusterManager.setRenderer(
            ListingClusterRenderer(
                context = requireContext(),
                map = map,
                clusterManager = listingClusterManager,
                debugSettings = renderDebugSettings,
                markerPainter = markerPainter,
                baseColor = Color.WHITE,
                zIndex = 1f
            )
        )

        facetClusterManager = ClusterManager<FacetClusterItem>(context, map, markerManager)
        facetClusterManager.setRenderer(
            FacetClusterRenderer(
                context = requireContext(),
                map = map,
                clusterManager = facetClusterManager,
                debugSettings = renderDebugSettings,
                markerPainter = markerPainter,
                baseColor = Color.WHITE,
                zIndex = 1f
            )
        )

        // DRAWINGS Cluster Renderer

        drawingsClusterManager = ClusterManager<DrawingClusterItem>(context, map, markerManager)
        drawingsClusterManager.setRenderer(
            DrawingsClusterRenderer(
                context = requireContext(),
                map = map,
                clusterManager = drawingsClusterManager
            )
        )

        // Internal-manager taps also call onPositionSelected, while the Ex handlers only notify
        // the presenter. The presenter receives the same calls either way.
        drawingsClusterManager.setOnClusterItemClickListener(::onDrawingItemTapped) // Handle individual item clicks
        listingClusterManager.setOnClusterClickListener(::onListingClusterTapped)
        listingClusterManager.setOnClusterItemClickListener(::onListingClusterItemTapped)

        facetClusterManager.setOnClusterClickListener(::onFacetClusterTappedWithItems)
        facetClusterManager.setOnClusterItemClickListener(::onFacetItemTapped)
        listingClusterManagerEx.setOnClusterClickListener(::onListingClusterTappedWithItems)
        listingClusterManagerEx.setOnClusterItemClickListener(::onListingItemTapped)

        facetClusterManagerEx.setOnClusterClickListener(::onFacetClusterSelected)
        facetClusterManagerEx.setOnClusterItemClickListener(::onFacetClusterItemSelected)

        // Marker clicks go to the shared MarkerManager, and taps on empty map go to the presenter.
        map.setOnMarkerClickListener(markerManager)

        map.setOnMapClickListener {
            presenter.onMapClicked()
        }
    }

    /**
     * Sends the ids of every listing in the tapped cluster. Returning true consumes the click, so
     * the map's default marker behavior does not run.
     */
    private fun onListingClusterTapped(cluster: Cluster<ListingClusterItem>): Boolean {
        presenter.onClusterClicked(cluster.items.map { it.id })
        onPositionSelected(cluster.position)

        return true
    }

    private fun onListingClusterItemTapped(listingClusterItem: ListingClusterItem): Boolean {
        presenter.onListingClicked(listingClusterItem.id)
        onPositionSelected(listingClusterItem.position)
        return true
    }

    /**
     * Tapping a drawing marker asks the presenter to remove that marker's polygon.
     */
    private fun onDrawingItemTapped(drawingClusterItem: DrawingClusterItem): Boolean {
        presenter.removePolygon(drawingClusterItem.polygon)
        return true
    }

    /**
     * Each facet in the cluster becomes a FacetItem carrying its id and count.
     */
    private fun onFacetClusterTappedWithItems(cluster: Cluster<FacetClusterItem>): Boolean {
        presenter.onClusterFacetClicked(cluster.items.map { FacetItem(it.id, it.count) })
        onPositionSelected(cluster.position)
        return true
    }

    private fun onFacetItemTapped(facetClusterItem: FacetClusterItem): Boolean {
        presenter.onClusterFacetClicked(
            listOf(
                FacetItem(
                    facetClusterItem.id,
                    facetClusterItem.count
                )
            )
        )
        onPositionSelected(facetClusterItem.position)
        return true
    }

    /**
     * Same presenter call as onFacetClusterTappedWithItems, but without onPositionSelected.
     */
    private fun onFacetClusterSelected(cluster: Cluster<FacetClusterItem>): Boolean {
        presenter.onClusterFacetClicked(cluster.items.map { FacetItem(it.id, it.count) })
        return true
    }

    /**
     * Public and empty. Every internal-manager tap handler calls it.
     */
    fun onPositionSelected(position: LatLng) {
        // No action is taken for a selected position.
    }

    private fun onFacetClusterItemSelected(facetClusterItem: FacetClusterItem): Boolean {
        presenter.onClusterFacetClicked(
            listOf(
                FacetItem(
                    facetClusterItem.id,
                    facetClusterItem.count
                )
            )
        )
        return true
    }

    private fun onListingClusterTappedWithItems(cluster: Cluster<ListingClusterItem>): Boolean {
        presenter.onClusterClicked(cluster.items.map { it.id })
        return true
    }

    private fun onListingItemTapped(listingClusterItem: ListingClusterItem): Boolean {
        presenter.onListingClicked(listingClusterItem.id)
        return true
    }

    /**
     * Runs once for each subscription. Every camera move tick after that emits the visible bounds.
     */
    private fun subscribeCameraMove(emmiter: ObservableEmitter<LatLngBounds>) {
        map.setOnCameraMoveListener { emitVisibleBounds(emmiter) }
    }

    /**
     * The visible region's bounds go through expandBounds with zero margins before they are
     * emitted.
     */
    private fun emitVisibleBounds(emitter: ObservableEmitter<LatLngBounds>) {
        val projection = map.projection
        val latLngBounds = projection.visibleRegion.latLngBounds
        emitter.onNext(expandBounds(latLngBounds, 0, 0, 0, 0))
    }

    /**
     * Reads the zoom when the debounced bounds arrive, after the camera has rested.
     */
    private fun onCameraIdle(bounds: LatLngBounds) {
        val zoom = map.cameraPosition.zoom
        reportVisibleBounds(bounds, zoom)
    }

    /**
     * In RxJava an error ends the stream, so after this no more camera bounds reach the presenter.
     */
    private fun onError(e: Throwable) {
        this@MapFragment.logger().logError(e)
    }

    companion object {
        /**
         * Totals above this count are shown as facets when the server sent any.
         */
        private const val VISIBLE_ITEM_LIMIT = 1000

        /**
         * Stores the parent's scope name under the key that scopeName reads.
         */
        fun newInstance(parentScopeName: String): MapFragment = MapFragment().withArguments(
            ScopeArgKeys.scopeNameKey to parentScopeName
        )
    }
}
