/*
 * Shows a project's location section: a static map preview with one marker, the address, and grids
 * of nearby places and views, each split into a regular list and an AI-generated list. The
 * presenter and injected fields come from the Toothpick scope whose name is passed in the
 * arguments. onCreate injects, onViewCreated builds the four adapters and grids, and onMapSetup
 * prepares the cluster manager before it asks the presenter to load. Through showData and
 * showMarker, the presenter then fills the address, the lists and the map camera. Taps in all four
 * adapters go to one shared info balloon, and the AI headers open an extracted-data sheet or
 * dialog depending on screen width.
 */
package com.solsaria.features.projects.location

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.args.isMediumScreen
import args.withArguments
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
import com.solsaria.ui.details.location.LocationInfo
import com.solsaria.ui.details.location.ProximitiesAdapter
import com.solsaria.ui.details.location.ViewLandsAdapter
import com.solsaria.ui.details.shortinfo.ProjectShortInfo
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.search.map.ListingClusterItem
import com.solsaria.ui.search.map.MvpMapFragment
import com.solsaria.ui.search.map.clustering.ListingClusterRenderer
import com.solsaria.ui.search.map.clustering.MarkerPainter
import com.solsaria.ui.search.map.clustering.RenderDebugSettings
import com.solsaria.utilities.dpToPx
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import app.errorlog.logError
import app.errorlog.setVisible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import javax.inject.Inject

class ProjectLocationFragment : MvpMapFragment(R.layout.details_component_location), ProjectLocationView {

    private val binding by viewBinding(DetailsComponentLocationBinding::bind)
    /**
     * Read lazily from the key that newInstance writes. It is used both for injection and for
     * providing the presenter, so both draw from the same scope.
     */
    private val scopeName: String? by lazy { requireArguments().getString("arg_scopeName") }
    /**
     * Holds the balloon that is open now, or the last one built. showInfoBalloon replaces it with
     * a new one on each tap that does not dismiss it.
     */
    private var balloon: Balloon? = null
    private lateinit var proximitiesAdapter: ProximitiesAdapter
    private lateinit var viewLandsAdapter: ViewLandsAdapter
    private lateinit var aiProximitiesAdapter: ProximitiesAdapter
    private lateinit var aiViewLandsAdapter: ViewLandsAdapter
    /**
     * This is lateinit and is set only in onMapSetup. renderMap reads it, so a marker must not be
     * rendered before the map has been set up.
     */
    private lateinit var listingClusterManager: ClusterManager<ListingClusterItem>
    private val renderDebugSettings = RenderDebugSettings()

    @Inject
    lateinit var markerPainter: MarkerPainter

    @InjectPresenter
    lateinit var presenter: ProjectLocationPresenter

    @Inject
    lateinit var resourceManager: ResourceManager


    /**
     * Defaults to true. It is written to the saved state and read back in onViewCreated when that
     * state exists.
     */
    private var flagExpanded = true
    /**
     * Worked out once per view creation by calculateSpanCount. All four grids share it.
     */
    private var spanCount = 0

    override fun getContainerId(): Int = R.id.mapView

    /**
     * Every gesture and control is turned off, so the map works as a fixed preview. Its only
     * interaction is the separate map button.
     */
    override fun onMapSetup() {
        listingClusterManager = ClusterManager(context, map)
        listingClusterManager.setRenderer(
            ListingClusterRenderer(
                requireContext(),
                map,
                listingClusterManager,
                renderDebugSettings,
                markerPainter,
                Color.BLACK,
                1.0f
            )
        )

        map.uiSettings.also {
            it.isRotateGesturesEnabled = false
            it.isScrollGesturesEnabledDuringRotateOrZoom = false
            it.isZoomControlsEnabled = false
            it.isCompassEnabled = false
            it.isMapToolbarEnabled = false
            it.isScrollGesturesEnabled = false
            it.isTiltGesturesEnabled = false
            it.isZoomGesturesEnabled = false
        }

        // Loading is requested only after the cluster manager and renderer exist, since renderMap
        // needs them.
        presenter.loadDetails()
    }

    override fun showMarker(data: LocationInfo) {
        renderMap(data)
    }

    @ProvidePresenter
    fun providePresenter(): ProjectLocationPresenter {
        return Toothpick.openScope(scopeName).getInstance(ProjectLocationPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields, such as markerPainter, are
        // set before the superclass's onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("flag_expanded", flagExpanded)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is recreated, the saved value replaces the default of true.
        if (savedInstanceState != null) {
            flagExpanded = savedInstanceState.getBoolean("flag_expanded")
        }

        proximitiesAdapter = ProximitiesAdapter { anchor: View -> showInfoBalloon(anchor) }
        viewLandsAdapter = ViewLandsAdapter { anchor: View -> showInfoBalloon(anchor) }
        aiProximitiesAdapter = ProximitiesAdapter { anchor: View -> showInfoBalloon(anchor) }
        aiViewLandsAdapter = ViewLandsAdapter { anchor: View -> showInfoBalloon(anchor) }

        // The 180 dp column width sets how many columns fit across the full display width. For
        // example, 411 dp gives 2 columns.
        spanCount = calculateSpanCount(requireContext(), 180)

        binding.recyclerView.run {
            adapter = proximitiesAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            // Nested scrolling is off, so each grid shows all of its rows inside the parent scroll
            // instead of scrolling by itself.
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewAidata.run {
            adapter = aiProximitiesAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewsOrientation.run {
            adapter = viewLandsAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewAidataViews.run {
            adapter = aiViewLandsAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // Underlining is added to the existing paint flags with OR, so flags already set on the
        // view are kept.
        binding.latitudeView.paintFlags = binding.latitudeView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.longitudeView.paintFlags = binding.longitudeView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The map itself takes no touches, so this button is the way from the location section
        // into the lead request flow.
        binding.mapButton.setOnClickListener { openLeadRequest(it) }
    }

    override fun showData(show: Boolean, data: LocationInfo?, shInfo: ProjectShortInfo?) {
        // Visibility is applied before the null check. This way a call with null data can still
        // hide the section, and nothing is bound unless data is present and show is true.
        binding.constraintLayout.setVisible(show)
        data ?: return

        if (show) {
            bindAddress(data, shInfo)
            bindViewLands(data)
            bindProximities(data)
            with(binding.title){
                with(layoutParams as ViewGroup.MarginLayoutParams){
                    // Only the top margin changes, to 96 dp. The other margins are passed back as
                    // they are.
                    setMargins(leftMargin, dpToPx(96), rightMargin, bottomMargin)
                }
                // Setting the same params object again makes the view pick up the changed margin
                // and lay itself out again.
                layoutParams = layoutParams
            }
        }
    }

    private fun openLeadRequest(it: View) {
        // The screen size decides the container: a dialog on medium screens and a bottom sheet
        // otherwise. Both use the tag "LeadBSheet" and the same listing, with the address request
        // flag set.
        val isMediumScreen = requireContext().isMediumScreen
        presenter.trackContactForm(isMediumScreen)
        if (!isMediumScreen) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(
                listingId = presenter.listingId,
                isAddressReq = true,
            ).show(parentFragmentManager, "LeadBSheet")
        } else {
            LeadRequestFlowDialogFragment.create(
                listingId = presenter.listingId,
                isAddressReq = true,
            ).show(parentFragmentManager, "LeadBSheet")
        }
    }

    /**
     * The display width in pixels is turned into dp and then divided by the column width, and the
     * fraction is dropped. For example, 1080 px at density 2.625 is about 411 dp, and 411 / 180
     * gives 2. A screen narrower than one column, such as 160 dp, gives 0, which is raised to 1 so
     * the grid always has a column.
     */
    private fun calculateSpanCount(context: Context, dpColWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val result = (dpWidth / dpColWidth).toInt()
        if (result == 0) return 1
        return result
    }

    private fun renderMap(data: LocationInfo) {
        // With no marker info, the whole map frame is hidden and the camera is left alone.
        if (data.markerInfo != null) {
            binding.mapFrame.setVisible(true)

            val latLng = LatLng(data.markerInfo.lat, data.markerInfo.lng)

            val item = ListingClusterItem(
                data.markerInfo.id.toString(),
                data.markerInfo.price,
                data.markerInfo.isFavorite,
                latLng,
                data.markerInfo.isApproximate
            )

            try {
                // The earlier items are cleared first, so only the current listing's marker is
                // shown after cluster() redraws.
                listingClusterManager.clearItems()
                listingClusterManager.addItem(item)
                listingClusterManager.cluster()
                // First the camera fits the viewport bounds with no padding, which sets the zoom.
                // Then the second move centers on the marker and keeps that zoom.
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(
                            LatLng(
                                data.markerInfo!!.viewPortSwlat,
                                data.markerInfo!!.viewPortSwlng
                            ), LatLng(data.markerInfo!!.viewPortNelat, data.markerInfo!!.viewPortNelng)
                        ), 0
                    )
                )
                map.moveCamera(CameraUpdateFactory.newLatLng(item.latLng))
            } catch (error: Exception) {
                // Any failure in clustering or in the camera moves is logged and swallowed. In
                // that case the map keeps whatever it showed before. For example, a bounds update
                // can throw if the map has not been laid out yet.
                logError("Error moving map")
            }
        } else {
            binding.mapFrame.setVisible(false)
        }
    }

    private fun showExtractedData() {
        // Below 585 dp of screen width, the extracted data opens as a bottom sheet. Otherwise it
        // opens as a dialog, and each has its own tag.
        if (resources.configuration.screenWidthDp < 585) {
            ExtractedDataBsheet().show(parentFragmentManager, "aiDataBsheet")
        } else {
            ExtractedDataDialog().show(parentFragmentManager, "aiDataDialog")
        }
    }

    private fun showInfoBalloon(anchor: View) {
        // One balloon is shared by all four adapters. A tap dismisses it while it shows, and
        // otherwise builds a new one tied to the current view.
        if (balloon?.isShowing == true) {
            balloon!!.dismiss()
        } else {
            balloon = Balloon.Builder(requireContext()).apply {
                // In the Balloon library, Int.MIN_VALUE for height and width means the balloon
                // wraps its content.
                setHeight(Int.MIN_VALUE)
                setWidth(Int.MIN_VALUE)
                setText(getString(R.string.details_ai_ballon))
                setTextColorResource(R.color.white)
                setTextSize(14.0f)
                setIsVisibleArrow(true)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(5)
                // Together with ALIGN_ANCHOR, an arrow position of 0.5 points the arrow at the
                // middle of the tapped view.
                setArrowPosition(0.5f)
                setPadding(8)
                setCornerRadius(4.0f)
                setBackgroundColorResource(R.color.gray_blue_dark)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                // The balloon is tied to the view lifecycle, so it is dismissed along with the
                // view and does not outlive it.
                setLifecycleOwner(viewLifecycleOwner)
                build()
            }.build()
            // It is placed under the view that was tapped.
            balloon?.showAlignBottom(anchor)
        }
    }

    private fun bindAddress(data: LocationInfo, shortinfoInfo: ProjectShortInfo?) {
        // A blank address line is treated like a missing one, and data.locationString is used
        // instead. The city view shows the project's location under it, unless the title shows the same.
        binding.titleView.text = shortinfoInfo?.addressLine1.takeIf { !it.isNullOrBlank() } ?: data.locationString
        // For example, if location equals the title text, cityView is set to null so the same
        // words are not shown twice. The result is also null when shortinfoInfo itself is null.
        binding.cityView.text = shortinfoInfo?.location.takeIf { it != binding.titleView.text.toString() }
        // Binding an address always shows the address group and hides the card that asks for the
        // address.
        binding.addressGroup.setVisible(true)
        binding.requestAddressCard.setVisible(false)
    }

    private fun bindProximities(data: LocationInfo) {
        // The AI part is hidden unless AI-generated items below show it.
        binding.aiDataHeader.setVisible(false)
        binding.recyclerViewAidata.setVisible(false)
        // The header and text are reset on every bind. This clears what an earlier showData left,
        // in case the new data has no AI items.
        binding.distanceView.text = ""
        if (data.proximities.isEmpty()) {
            binding.recyclerView.setVisible(false)
            binding.titleProximities.setVisible(false)
            return
        } else {
            binding.titleProximities.setVisible(true)
            binding.recyclerView.setVisible(true)
        }

        // One list is split by the isAiGenerated flag. Regular items go to the main grid, and AI
        // items go to their own grid under a header that can be tapped.
        val listToAttach = data.proximities.filter { !it.isAiGenerated }
        val listToAi = data.proximities.filter { it.isAiGenerated }

        proximitiesAdapter.setItems(listToAttach)

        if (listToAi.isNotEmpty()) {
            aiProximitiesAdapter.setItems(listToAi)
            binding.aiDataHeader.setVisible(true)
            binding.recyclerViewAidata.setVisible(true)
            // The distance label is set only when AI items exist, so it stays empty otherwise.
            binding.aiDataHeader.setOnClickListener { showExtractedData() }
            binding.distanceView.text =
                getFormattedString(resources, R.string.location_formatted_string, getString(R.string.location_distance))
        }
    }

    private fun bindViewLands(data: LocationInfo) {
        // The AI part is hidden unless AI-generated items below show it.
        binding.aiDataHeaderViews.setVisible(false)
        binding.recyclerViewAidataViews.setVisible(false)
        // As in bindProximities, the AI header, its grid and the time label are reset first, so an
        // earlier bind cannot leave them showing.
        binding.timeView.text = ""
        if (data.views.isEmpty()) {
            binding.recyclerViewsOrientation.setVisible(false)
            binding.titleViewsOrientation.setVisible(false)
            return
        } else {
            binding.titleViewsOrientation.setVisible(true)
            binding.recyclerViewsOrientation.setVisible(true)
        }

        val listToAttach = data.views.filter { !it.isAiGenerated }
        val listToAi = data.views.filter { it.isAiGenerated }

        viewLandsAdapter.setItems(listToAttach)

        if (listToAi.isNotEmpty()) {
            aiViewLandsAdapter.setItems(listToAi)
            binding.aiDataHeaderViews.setVisible(true)
            binding.recyclerViewAidataViews.setVisible(true)
            // The time label is set only when AI view items exist. Tapping the header opens the
            // extracted-data sheet or dialog.
            binding.aiDataHeaderViews.setOnClickListener { showExtractedData() }
            binding.timeView.text =
                getFormattedString(resources, R.string.location_formatted_string, getString(R.string.location_time))
        }
    }

    companion object {
        /**
         * The scope name is stored under the same key that scopeName reads, and Toothpick opens
         * that scope for both injection and the presenter.
         */
        fun newInstance(scopeName: String): ProjectLocationFragment =
            ProjectLocationFragment().withArguments("arg_scopeName" to scopeName)
    }
}
