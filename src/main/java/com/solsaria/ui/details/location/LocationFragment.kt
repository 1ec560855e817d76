/*
 * Shows a listing's location: a fixed map preview with one marker, the address lines, and grids of
 * nearby places and views, with AI-generated items split into their own grids. Dependencies and
 * the presenter both come from the Toothpick scope named in the arguments; injection runs in
 * onCreate before anything else. onViewCreated builds the four adapters and their grids, and
 * onMapSetup builds the cluster manager before it subscribes the presenter. The presenter then
 * pushes data back through showMarker and showData. This order matters because those callbacks use
 * the lateinit adapters and the cluster manager.
 */
package com.solsaria.ui.details.location

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentLocationBinding
import com.solsaria.system.ResourceManager
import com.solsaria.ui.details.amenities.extractedpopup.ExtractedDataBsheet
import com.solsaria.ui.details.amenities.extractedpopup.ExtractedDataDialog
import com.solsaria.ui.details.shortinfo.ShortInfo
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.search.map.ListingClusterItem
import com.solsaria.ui.search.map.MvpMapFragment
import com.solsaria.ui.search.map.clustering.ListingClusterRenderer
import com.solsaria.ui.search.map.clustering.MarkerPainter
import com.solsaria.ui.search.map.clustering.RenderDebugSettings
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import args.getFormattedString
import app.args.isMediumScreen
import args.withArguments
import toothpick.Toothpick
import app.errorlog.Logger
import app.errorlog.ViewUtils
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LocationFragment : MvpMapFragment(R.layout.details_component_location), LocationView {

    @Inject
    lateinit var resourceManager: ResourceManager

    /**
     * Passed to ListingClusterRenderer in onMapSetup, so it must be injected by then; onCreate
     * does this.
     */
    @Inject
    lateinit var markerPainter: MarkerPainter

    private val binding by viewBinding(DetailsComponentLocationBinding::bind)
    /**
     * Read under the same key that newInstance writes. Both injection and createPresenter use this
     * one scope, so the presenter and the injected fields share it.
     */
    private val scopeName: String? by lazy { requireArguments().getString("arg_scopeName") }

    @InjectPresenter
    lateinit var presenter: LocationPresenter

    /**
     * Assigned only on the first info tap, which is why toggleInfoBalloon checks isInitialized
     * first.
     */
    private lateinit var balloon: Balloon
    /**
     * These four adapters are created in onViewCreated; showData calls setItems on them, so it
     * must not run before the view exists.
     */
    private lateinit var myAdapter: ProximitiesAdapter
    private lateinit var viewLandsAdapter: ViewLandsAdapter

    private lateinit var aiDataAdapter: ProximitiesAdapter
    private lateinit var aiDataViewsAdapter: ViewLandsAdapter

    /**
     * Created in onMapSetup. If showMapLocation ran before that, the access throws inside its try
     * block and is only logged.
     */
    private lateinit var listingClusterManager: ClusterManager<ListingClusterItem>

    /**
     * Computed once per view and shared by all four grids, so they always have the same number of
     * columns.
     */
    private var spanCount = 0
    private val renderDebugSettings = RenderDebugSettings()
    /**
     * Defaults to true; it is saved under "flag_expanded" and restored only when a saved state
     * exists.
     */
    private var expanded = true

    override fun getContainerId(): Int = R.id.map_layout

    companion object Companion {
        /**
         * Stores the scope name under the key that scopeName reads lazily.
         */
        fun newInstance(scopeName: String) = LocationFragment().withArguments(
            "arg_scopeName" to scopeName
        )
    }

    // Number of columns of at least minWidth dp that fit into the screen width, never less than one.
    private fun computeSpanCount(requireContext: Context, minWidth: Int): Int {
        val root = requireContext.resources.displayMetrics
        // Example: 1080 px at density 2.625 is about 411 dp; 411 / 180 = 2.28, which truncates to
        // 2 columns. Any width under minWidth gives 0, which becomes 1.
        val displayWidth = root.widthPixels / root.density

        val count = (displayWidth / minWidth).toInt()
        return if (count == 0) 1 else count
    }

    /**
     * The presenter is told the screen class before either sheet opens. Medium screens get the
     * dialog and others the bottom sheet. Both carry the presenter's listing id with the address
     * request flag set, under the same tag.
     */
    private fun LocationFragment.onLeadRequestClick(view: View) {
        val isMedium = requireContext().isMediumScreen()
        presenter.trackContactForm(isMedium)
        if (!isMedium) {
            val sheet = LeadRequestMvpFlowBottomSheetFragment.newInstance(
                listingId = presenter.listingId,
                isAddressReq = true
            )

            sheet.show(parentFragmentManager, "LeadBSheet")
        } else {
            val sheet = LeadRequestFlowDialogFragment.create(
                listingId = presenter.listingId,
                isAddressReq = true
            )
            sheet.show(parentFragmentManager, "LeadBSheet")

        }

    }


    /**
     * Each of the four adapter callbacks passes the tapped view on as the balloon's anchor.
     */
    private fun onProximityInfoClick(view: View) {
        this.toggleInfoBalloon(view)
    }

    private fun onViewLandInfoClick(view: View) {
        this.toggleInfoBalloon(view)
    }

    private fun onAiProximityInfoClick(view: View) {
        this.toggleInfoBalloon(view)
    }

    private fun onAiViewLandInfoClick(view: View) {
        this.toggleInfoBalloon(view)
    }

    /**
     * A null markerInfo hides the whole map frame; otherwise exactly one cluster item is built
     * from it, with the id turned into a string.
     */
    private fun showMapLocation(data: LocationInfo) {
        if (data.markerInfo != null) {
            ViewUtils.setVisible(binding.mapFrame, true)
            val item = ListingClusterItem(
                data.markerInfo.id.toString(),
                data.markerInfo.price,
                data.markerInfo.isFavorite,
                LatLng(data.markerInfo.lat, data.markerInfo.lng),
                data.markerInfo.isApproximate
            )
            try {
                // Clearing first means repeated calls leave only the newest marker on the map.
                listingClusterManager.clearItems()
                listingClusterManager.addItem(item)
                listingClusterManager.cluster()

                // The viewport comes from the southwest and northeast corners. LatLngBounds
                // rejects a south latitude above the north one by throwing, which the catch below
                // absorbs.
                val bounds = LatLngBounds(
                    LatLng(data.markerInfo.viewPortSwlat, data.markerInfo.viewPortSwlng),
                    LatLng(data.markerInfo.viewPortNelat, data.markerInfo.viewPortNelng)
                )

                // Zero padding fits the viewport edge to edge. newLatLngBounds fails if the map
                // has no size yet, and that failure is also caught.
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds, 0
                    )
                )
                // Centres on the marker while keeping the zoom level chosen by the bounds fit.
                map.moveCamera(CameraUpdateFactory.newLatLng(item.latLng))
            } catch (ex: Exception) {
                // On any failure the frame stays visible with whatever camera and marker steps had
                // already finished.
                Logger.logError(this, "Error moving map")
            }

        } else {
            ViewUtils.setVisible(binding.mapFrame, false)
        }

    }

    /**
     * Both AI headers open this; the screen class picks between a dialog and a bottom sheet, as in
     * the lead request flow.
     */
    private fun openExtractedData() {
        if (requireContext().isMediumScreen()) {
            ExtractedDataDialog().show(parentFragmentManager, "aiDataDialog")
        } else {
            ExtractedDataBsheet().show(parentFragmentManager, "aiDataBsheet")
        }
    }

    private fun toggleInfoBalloon(anchor: View) {
        // A tap from any of the four info handlers dismisses a showing balloon, or else builds a
        // new one tied to the current view. Its text is always the proximity info string.
        if (::balloon.isInitialized && balloon.isShowing) {
            balloon.dismiss()
        } else {
            // A new balloon is built on every show. Binding it to viewLifecycleOwner ties its
            // lifetime to the fragment's view rather than to the fragment.
            val builder = Balloon.Builder(requireContext())
                .setHeight(Int.MIN_VALUE)
                .setWidth(Int.MIN_VALUE)
                .setText(getString(R.string.fragment_details_available_proximity_info))
                .setTextColorResource(R.color.color_blue6_8)
                .setTextSize(14f)
                .setIsVisibleArrow(true)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(5)
                .setArrowPosition(0.5f)
                .setPadding(8)
                .setCornerRadius(4f)
                .setBackgroundColorResource(R.color.color_natural2)
                .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                .setLifecycleOwner(viewLifecycleOwner)

            builder.build()
            balloon = builder.build()
            // Placed under the anchor; ALIGN_ANCHOR with position 0.5 points the arrow at the
            // anchor's centre.
            balloon.showAlignBottom(anchor)
        }
    }

    private fun bindShortInfo(data: LocationInfo, shortinfoInfo: ShortInfo?) {

        // The first address line is used unless it is null or blank, in which case the location
        // string is used. A null shortinfoInfo leaves the text null. The city view shows the
        // location string under the first address line, and nothing when the title shows it.
        binding.titleView.text = if (shortinfoInfo?.addressFirstLine.isNullOrBlank()) {
            shortinfoInfo?.locationString
        } else {
            shortinfoInfo?.addressFirstLine
        }

        binding.cityView.text = if (shortinfoInfo?.addressFirstLine.isNullOrBlank()) {
            null
        } else {
            shortinfoInfo?.locationString
        }

        // Example: notFullAddress true hides the address group and shows the request-address card.
        // A null shortinfoInfo keeps the group visible and the card hidden.
        val isNonFull = shortinfoInfo?.notFullAddress == true
        ViewUtils.setVisible(binding.addressGroup, !isNonFull)
        ViewUtils.setVisible(binding.requestAddressCard, shortinfoInfo != null && isNonFull)
    }

    private fun bindProximities(data: LocationInfo) {
        // The AI part is hidden unless AI-generated items below show it.
        ViewUtils.setVisible(binding.aiDataHeader, false)
        ViewUtils.setVisible(binding.recyclerViewAidata, false)
        // Cleared on every bind so text from an earlier list with AI items does not remain when
        // the new list has none.
        binding.distanceView.text = ""
        // With no items the title and grid are hidden, and the AI parts stay hidden as set above.
        if (data.proximities.isEmpty()) {
            ViewUtils.setVisible(binding.recyclerView, false)
            ViewUtils.setVisible(binding.titleProximities, false)
        } else {
            ViewUtils.setVisible(binding.titleProximities, true)
            ViewUtils.setVisible(binding.recyclerView, true)

            val aiGenerated = arrayListOf<ProximityItem>()
            val other = arrayListOf<ProximityItem>()

            // Splitting keeps the original order within each group. Example: [A, B(ai), C] puts A
            // and C in the main grid and B in the AI grid.
            data.proximities.forEach {
                if (it.isAiGenerated) {
                    aiGenerated.add(it)
                } else {
                    other.add(it)
                }
            }

            // This grid stays visible even when every item is AI-generated, in which case it is
            // given an empty list.
            myAdapter.setItems(other)
            // The AI header, its list and the surrounding-info text are shown only when at least
            // one AI item exists.
            if (aiGenerated.isNotEmpty()) {
                aiDataAdapter.setItems(aiGenerated)
                ViewUtils.setVisible(binding.aiDataHeader, true)
                ViewUtils.setVisible(binding.recyclerViewAidata, true)

                // Set on each bind; a later listener replaces the earlier one, so taps never
                // stack.
                binding.aiDataHeader.setOnClickListener {
                    openExtractedData()
                }

                val text = getString(R.string.fragment_details_surrounding_info)
                // The heading string is wrapped by the shared details_text_pattern format, in the
                // same way as the views section.
                binding.distanceView.text =
                    resources.getFormattedString(R.string.details_text_pattern, text)
            }
        }
    }

    /**
     * Mirrors bindProximities for view and orientation items, using timeView and the AI views
     * header in place of distanceView and the AI header.
     */
    private fun bindViewLands(data: LocationInfo) {
        // The AI part is hidden unless AI-generated items below show it.
        ViewUtils.setVisible(binding.aiDataHeaderViews, false)
        ViewUtils.setVisible(binding.recyclerViewAidataViews, false)
        binding.timeView.text = ""
        if (data.views.isEmpty()) {
            ViewUtils.setVisible(binding.recyclerViewsOrientation, false)
            ViewUtils.setVisible(binding.titleViewsOrientation, false)
        } else {
            ViewUtils.setVisible(binding.titleViewsOrientation, true)
            ViewUtils.setVisible(binding.recyclerViewsOrientation, true)

            val aiGenerated = arrayListOf<ViewLandItem>()
            val other = arrayListOf<ViewLandItem>()

            data.views.forEach {
                if (it.isAiGenerated) {
                    aiGenerated.add(it)
                } else {
                    other.add(it)
                }
            }

            viewLandsAdapter.setItems(other)
            // The AI views header, its list and the time text are shown only when at least one AI
            // item exists.
            if (aiGenerated.isNotEmpty()) {
                aiDataViewsAdapter.setItems(aiGenerated)
                ViewUtils.setVisible(binding.aiDataHeaderViews, true)
                ViewUtils.setVisible(binding.recyclerViewAidataViews, true)

                binding.aiDataHeaderViews.setOnClickListener {
                    openExtractedData()
                }

                val text = getString(R.string.fragment_details_surrounding_roads_and_view)
                binding.timeView.text =
                    resources.getFormattedString(R.string.details_text_pattern, text)
            }
        }
    }

    /**
     * The cluster manager gets the nullable context, while the renderer gets requireContext().
     */
    override fun onMapSetup() {
        listingClusterManager = ClusterManager<ListingClusterItem>(context, map)
        listingClusterManager.setRenderer(
            ListingClusterRenderer(
                requireContext(),
                map,
                listingClusterManager,
                renderDebugSettings,
                markerPainter,
                Color.BLACK,
                1f
            )
        )

        // With every gesture and control off, the map acts as a static preview that the user
        // cannot pan, zoom, rotate or tilt.
        map.uiSettings.apply {
            isRotateGesturesEnabled = false
            isScrollGesturesEnabledDuringRotateOrZoom = false
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
        }

        // Subscribing last means any showMarker call arriving after this finds the cluster manager
        // already set.
        presenter.subscribeToDetails()
    }

    override fun showMarker(data: LocationInfo) {
        if (data == null) return
        showMapLocation(data)
    }

    /**
     * When show is false the layout is hidden and the bound content is left as it was. When show
     * is true but data is null, the layout appears without rebinding.
     */
    override fun showData(show: Boolean, data: LocationInfo?, shInfo: ShortInfo?) {
        val masterView = binding.constraintLayout
        ViewUtils.setVisible(masterView, show)

        if (show && data != null) {
            bindShortInfo(data, shInfo)
            bindProximities(data)
            bindViewLands(data)
        }
    }

    @ProvidePresenter
    fun createPresenter(): LocationPresenter {
        // Uses the same scope as the injection in onCreate, so the presenter sees the same
        // bindings as the injected fields.
        return Toothpick.openScope(scopeName).getInstance(LocationPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the fields are set before the base class runs
        // its own creation steps.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewCreated.
        outState.putBoolean("flag_expanded", expanded)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh start keeps the default of true.
        if (savedInstanceState != null) {
            expanded = savedInstanceState.getBoolean("flag_expanded")
        }

        // Each adapter is given its own handler, although all four end in toggleInfoBalloon.
        myAdapter = ProximitiesAdapter(::onProximityInfoClick)
        viewLandsAdapter = ViewLandsAdapter(::onViewLandInfoClick)

        aiDataAdapter = ProximitiesAdapter(::onAiProximityInfoClick)
        aiDataViewsAdapter = ViewLandsAdapter(::onAiViewLandInfoClick)

        // 180 is the minimum column width in dp.
        spanCount = computeSpanCount(requireContext(), 180)
        binding.recyclerView.apply {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
            // Nested scrolling is turned off so scrolling is handled by the enclosing container
            // and not by each grid.
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewAidata.apply {
            adapter = aiDataAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewsOrientation.apply {
            adapter = viewLandsAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewAidataViews.apply {
            adapter = aiDataViewsAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // OR-ing in the underline flag keeps any paint flags already set on the view.
        binding.latitudeView.paintFlags =
            binding.latitudeView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.longitudeView.paintFlags =
            binding.longitudeView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The map button opens the lead request flow with an address request; it does not open a
        // larger map.
        binding.mapButton.setOnClickListener {
            onLeadRequestClick(it)
        }
    }
}
