/*
 * Shows a listing's open-house inspection times and its auction date, and lets the user add either
 * one to a calendar or open a lead request form. onCreate injects the fragment from the Toothpick
 * scope named in its arguments and gets the view model from that same scope. onViewCreated builds
 * the grid adapter, then observes the listing details. Each details emission rebinds the time-zone
 * header, the inspection list and the auction card. Taps open calendar-event sheets, and the
 * action button opens a bottom sheet or a dialog depending on screen width.
 */
package com.solsaria.ui.details.inspectionsauctions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.isMediumScreen
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentInspectionsBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.model.entity.ListingDetails
import com.solsaria.ui.details.desc.DateInfo
import com.solsaria.ui.details.inspectionsauctions.addcalevent.AddCalEventBSheetFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.ui.recyclers.AdaptiveSpacingItemDecoration
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime
import toothpick.Toothpick
import viewmodels.ScopedViewModels
import app.errorlog.setVisible

class InspectionsFragment : Fragment(R.layout.details_component_inspections) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the view model lookup both read scopeName here, so the arguments must
        // already hold ARG_SCOPE_NAME when the fragment is created.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, and onViewCreated, showLeadRequest and observeDetails all depend
        // on this assignment having run first.
        viewModel = ScopedViewModels.getViewModel(this, scopeName, InspectionsViewModel::class.java)
    }

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private lateinit var viewModel: InspectionsViewModel
    private val binding by viewBinding(DetailsComponentInspectionsBinding::bind)
    /**
     * Throws if the fragment was built without ARG_SCOPE_NAME, so create it through newInstance.
     */
    private val scopeName: String by lazy {
        requireArguments().getString(ARG_SCOPE_NAME) ?: throw IllegalStateException("Need parent scope")
    }
    private lateinit var contentAdapter: UniversalAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before observeDetails, because bindDetails calls submitItems on the
        // lateinit contentAdapter that is created here.
        setUpRecycler()

        observeDetails()
        binding.actionButton.setOnClickListener { showLeadRequest() }
    }

    private fun showLeadRequest() {
        // Narrow screens get the bottom-sheet flow and wider ones get the dialog flow; both use
        // the tag "LeadBSheet".
        val isWide = requireContext().isMediumScreen()
        viewModel.trackContactFormTour(isWide)

        if (!isWide) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(viewModel.listingId)
                .show(parentFragmentManager, "LeadBSheet")
        } else {
            LeadRequestFlowDialogFragment.create(
                listingId = viewModel.listingId
            ).show(parentFragmentManager, "LeadBSheet")
        }
    }

    private fun setUpRecycler() {
        contentAdapter = UniversalAdapter(
            mapOf(
                // view type of the inspection items
                401 to InspectionItemDelegate(uiLocalizer, regionalSettingsHolder) {
                    // A tapped inspection row passes its DateInfo on to become a calendar-event
                    // sheet.
                    showAddEventSheet(it)
                },
            )
        )
        binding.recyclerView.let { recyclerView ->
            recyclerView.doOnPreDraw {
                recyclerView.adapter = contentAdapter
                recyclerView.itemAnimator = DefaultItemAnimator()
                // The 8 dp spacing constant is converted to whole pixels for the current density.
                recyclerView.addItemDecoration(AdaptiveSpacingItemDecoration(spacing.dpToPx().toInt()))
                recyclerView.layoutManager = GridLayoutManager(
                    activity,
                    recyclerView.context.computeSpanCount(),
                    RecyclerView.VERTICAL,
                    false
                )
                recyclerView.isNestedScrollingEnabled = true
            }
        }
    }

    // One column on narrow screens, two otherwise
    private fun Context.computeSpanCount(): Int {
        val displayMetrics = resources.displayMetrics
        // Screen width in dp comes from the display metrics, not the RecyclerView's own width. For
        // example, 1080 px at density 2.625 is about 411 dp, 411 / 460 truncates to 0, and that
        // gives 1 column. Any width of 460 dp or more gives 2 columns.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return if ((dpWidth / 460).toInt() == 0) 1 else 2
    }

    private fun bindDetails(details: ListingDetails) {
        with(binding) {
            val cityName = details.city.orEmpty()
            // A listing without a time zone falls back to the device's default zone, in both its
            // kotlinx form and its java.time form.
            val timezone = details.timezone ?: TimeZone.currentSystemDefault()
            val impTimezone = details.timezone?.toJavaZoneId()
            val zoneId = impTimezone ?: TimeZone.currentSystemDefault().toJavaZoneId()
            // This is the current wall-clock time in the listing's zone, shown in the header.
            val time = ZonedDateTime.now(zoneId).toLocalTime()
            // The offset text is left empty when the listing's zone currently has the same offset
            // as UTC. A zone at +10:00, for example, yields "+10:00".
            val offset =
                if (timezone.offsetAt(Clock.System.now()) != TimeZone.UTC.offsetAt(Clock.System.now())) {
                    timezone.offsetAt(Clock.System.now()).toString()
                } else {
                    ""
                }
            descriptionText.text = getString(
                R.string.details_inspections_upper_part,
                cityName,
                offset,
                uiLocalizer.formatTime(time)
            )

            val openHouses = details.openHouseDates
            val auction = details.auction
            // An empty or null list submits nothing, so the adapter keeps its earlier items; the
            // title and list are hidden below instead.
            if (!openHouses.isNullOrEmpty()) {
                contentAdapter.submitItems(openHouses.map {
                    InspectionItem(it)
                })
            }
            titleInspections.setVisible(!openHouses.isNullOrEmpty())
            recyclerView.setVisible(!openHouses.isNullOrEmpty())

            // Visibility depends only on the date being non-null and is set before parsing, so the
            // card still shows if the parse below fails.
            titleAuction.setVisible(auction?.date != null)
            auctionCard.setVisible(auction?.date != null)
            auction?.date?.let { date ->
                try {
                    date.let { rawDate ->
                        val fixedSize = ZonedDateTime.parse(rawDate).toLocalDateTime().toKotlinLocalDateTime()
                        binding.apply {
                            auctionCard.apply {
                                setOnClickListener {
                                    // The unparsed string is passed on, so the sheet receives the
                                    // original zone information.
                                    showCalEventSheet(rawDate)
                                }
                            }
                            titleView.apply {
                                text = uiLocalizer.formatLongDate(fixedSize.date)
                            }
                            statusView.apply {
                                text = uiLocalizer.formatTime(fixedSize.toJavaLocalDateTime().toLocalTime())
                            }
                        }
                    }
                } catch (e: Exception) {
                    // an unparsable auction date leaves the auction fields unset
                }
            }
        }
    }

    /**
     * A missing from or to value is passed on as an empty string.
     */
    private fun showAddEventSheet(openHouseDateDetail: DateInfo) {
        AddCalEventBSheetFragment.newInstance(
            scopeName = scopeName,
            isAuction = false,
            timeStart = openHouseDateDetail.from.orEmpty(),
            timeEnd = openHouseDateDetail.to.orEmpty()
        ).show(parentFragmentManager, "addInspectionEvent")
    }

    /**
     * An auction has only a start time, so no end time is passed.
     */
    private fun showCalEventSheet(rawDate: String) {
        AddCalEventBSheetFragment.newInstance(
            scopeName = scopeName,
            isAuction = true,
            timeStart = rawDate
        ).show(parentFragmentManager, "addInspectionEvent")
    }

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
     * recreated view receives the latest details again.
     */
    private fun observeDetails() = viewModel.details
        .observe(viewLifecycleOwner) { details -> bindDetails(details) }

    companion object {

        private const val spacing: Int = 8
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * This is the only place ARG_SCOPE_NAME gets set, which the lazy scopeName needs.
         */
        fun newInstance(scopeName: String) = InspectionsFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }
}
