/*
 * Shows a property valuation result. It builds a child scope from the parent scope name argument,
 * installs the property id, injects itself and gets a scoped ValuationResultViewModel. Once the
 * view exists it styles the info list and chart, then collects screenState while the view is
 * started. renderState redraws the error, loading, price, map, date, sell and history sections
 * from each state. Buttons and popup menu entries only call the view model, so their effects come
 * back through the same collector. The history chart gets a second, empty data set that
 * ChartSelectionListener fills on tap.
 */
package com.solsaria.features.estimate.ui.result

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.solsaria.R
import com.solsaria.databinding.FragmentValuationResultV1Binding
import com.solsaria.features.estimate.domain.models.PropertyValuationHistory
import com.solsaria.features.estimate.domain.models.ValuationPrice
import com.solsaria.features.estimate.ui.result.ValuationResultViewModel.ValuationResultScreenState
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.tools.KeyValueDelegate
import com.solsaria.ui.details.tools.ListSectionAdapter
import com.solsaria.ui.details.tools.ListSectionGridDecoration
import com.solsaria.utilities.coil.loadRoundedImage
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.extensions.argument
import com.valsarex.system.base.RealDestroyFragment
import java.math.BigDecimal
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import navigation.BackPressHandler
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import app.di.fragmentScope
import toothpick.Toothpick
import viewmodels.ScopedViewModels
import app.errorlog.setVisible

/**
 * Bundle keys shared by the factories and the argument delegates. Every factory sets
 * ARG_SCOPE_NAME, which scopeNameLazy requires.
 */
private const val ARG_SCOPE_NAME = "arg_scopeName"
private const val ARG_ERROR_CODE = "arg_error_code"
private const val ARG_GENERATE_PARTY = "arg_generate_party"
private const val ARG_PROPERTY_ID = "arg_property_id"

class ValuationResultFragment : RealDestroyFragment(R.layout.fragment_valuation_result_v1), BackPressHandler {

    /**
     * Back presses are handed to the view model instead of popping the fragment here.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    companion object {
        /**
         * This is the only factory that stores a property id. With the other two, PropertyIdModule
         * binds null.
         */
        fun newInstance(propertyId: Long, parentScope: String) = ValuationResultFragment().withArguments(
            ARG_PROPERTY_ID to propertyId,
            ARG_SCOPE_NAME to parentScope
        )

        /**
         * The code given here is forwarded to the view model in onCreate. renderState reacts to
         * "424" and "other".
         */
        fun newInstance(errcode: String, parentScope: String) = ValuationResultFragment().withArguments(
            ARG_SCOPE_NAME to parentScope,
            ARG_ERROR_CODE to errcode
        )

        /**
         * Arguments survive recreation, so with true the confetti plays on every onViewCreated,
         * not just the first.
         */
        fun newInstance(startParty: Boolean, parentScope: String) = ValuationResultFragment().withArguments(
            ARG_GENERATE_PARTY to startParty,
            ARG_SCOPE_NAME to parentScope
        )
    }

    private val binding: FragmentValuationResultV1Binding by viewBinding(FragmentValuationResultV1Binding::bind)
    /**
     * Read on first access, which happens while the scope is opened in onCreate. It throws there
     * if no scope name was passed.
     */
    private val scopeNameLazy: String by lazy {
        arguments?.getString(ARG_SCOPE_NAME) ?: throw IllegalArgumentException("ARG_SCOPE_NAME required")
    }

    /**
     * Opens the child scope under the parent scope and installs the property id module. This reads
     * propertyId, so the arguments must already be set.
     */
    private val scopeName: String by fragmentScope { realScopeName ->
        Toothpick.openScopes(scopeNameLazy, realScopeName).installModules(PropertyIdModule(propertyId))
    }

    private val errorCode: String? by argument(ARG_ERROR_CODE, null)
    private val startParty: Boolean? by argument(ARG_GENERATE_PARTY, false)
    private val propertyId: Long? by argument(ARG_PROPERTY_ID, null)

    /**
     * Assigned in onCreate. Every later callback and click listener relies on it.
     */
    private lateinit var viewModel: ValuationResultViewModel

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the injected fields are set before anything below or any
        // view callback reads them.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.get(this, scopeName, ValuationResultViewModel::class.java)
        // Runs on every `onCreate`. It passes null when the fragment was not built with
        // the error-code `newInstance`.
        viewModel.setErrorCode(errorCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown only to logged-out users, and checked once per view creation.
        binding.saveReminder.setVisible(!viewModel.checkUserLoggedIn())
        // myAdapter must be assigned before collection starts, because renderState calls
        // submitList on it.
        setupInfoRecycler()
        setupChart()
        startCollectingState()
        setupClickListeners()
        if (startParty == true) showConfetti()
    }

    private fun showConfetti() {
        val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
        // The emitter releases up to 100 particles over 100 ms. A relative y of 0.2 starts the
        // burst near the top, centred horizontally.
        val party = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,    // 360° = full burst
            colors = colors,
            emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.2)   // 0 = left, 1 = right
        )

        binding.confettiView.start(
            party
        )
    }

    /**
     * Static chart styling, done once per view. Data, formatters and label counts are set later in
     * bindHistoryChart.
     */
    private fun setupChart() = binding.chart1.run {
        legend.isEnabled = false

        axisRight.isEnabled = false

        // ─── X-Achse kompakt ─────────────────────────────────
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.textColor = ResourcesCompat.getColor(resources, R.color.text_secondary, null)
        xAxis.gridColor = ResourcesCompat.getColor(resources, R.color.text_divider, null)
        xAxis.textSize = 13f
        xAxis.setDrawGridLines(false)
        xAxis.mLabelHeight = 40
        xAxis.mLabelRotatedHeight = 40

        // ─── Y-Achse (links) ─────────────────────────────────
        axisLeft.apply {
            textColor = ResourcesCompat.getColor(resources, R.color.primaryTextColor, null)
            setDrawAxisLine(false)
            textSize = 13f
            gridColor = ResourcesCompat.getColor(resources, R.color.text_divider, null)
            gridLineWidth = 1f
            axisLineColor = ResourcesCompat.getColor(resources, R.color.text_secondary, null)
        }

        // ─── Y-Achse (rechts) ────────────────────────────────
        axisRight.setDrawAxisLine(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.axisLineWidth = 1f

        // ─── Interaktion/Zoom deaktiviert ────────────────────
        setHighlightPerDragEnabled(false)
        setScaleEnabled(false)
        setPinchZoom(false)
        setDoubleTapToZoomEnabled(false)
        setDragEnabled(false)
        description.isEnabled = false

        // The extra bottom offset leaves room below the x labels, which bindHistoryChart also
        // pushes down with yOffset.
        setExtraOffsets(0f, 0f, 0f, 20f)
    }

    private fun bindHistoryChart(historyData: PropertyValuationHistory) = binding.chart1.apply {
        // Null items become an empty list, which skips the summary and gives an empty line.
        val entries: List<ValuationPrice> = historyData.items ?: emptyList()
        val currency = historyData.currency

        val firstValue = entries.firstOrNull()
        val lastValue = entries.lastOrNull()

        // The summary is written only when both the first and last prices are non-null.
        firstValue?.price?.let { first ->
            lastValue?.price?.let { last ->
                val valueChange = last - first
                // For example, with a first price of 200 and a last of 250 the change is 50,
                // giving 25 and "25.00". A first price of 0 gives 0 to avoid dividing by zero.
                val percentChange = if (first != 0f) (valueChange / first) * 100 else 0f
                binding.bottomTitleText.text = getString(
                    R.string.fmt_valuation_result_summary,
                    uiLocalizer.formatCurrency(valueChange.toBigDecimal(), currency ?: "EUR"),
                    uiLocalizer.formatPercentText("%.2f".format(percentChange))
                )
            }
        }

        val realEntries = ArrayList<Entry>()
        val labels = ArrayList<String>()

        entries.forEachIndexed { i, point ->
            realEntries.add(Entry(i.toFloat(), point.price ?: 0f, entries[i]))
            labels.add(uiLocalizer.formatMonthYear(point.date.orEmpty()))
        }
        val set = LineDataSet(realEntries, "")

        // Starts with no entries. ChartSelectionListener puts the tapped entry here, drawn with a
        // larger circle (8 instead of 4) over the real point.
        val highlightSet = LineDataSet(null, "").apply {
            circleRadius = 8f
            setDrawValues(false)
            lineWidth = 1f
            setDrawCircles(true)
            setCircleColor(ResourcesCompat.getColor(resources, R.color.cta, null))
            circleHoleRadius = 7f
            color = ResourcesCompat.getColor(resources, R.color.white, null)
            circleHoleColor = ResourcesCompat.getColor(resources, R.color.white, null)
            formLineWidth = 1f
            setDrawIcons(false)
            setDrawHighlightIndicators(false)
        }

        // style for real data
        set.apply {
            setDrawValues(false)
            lineWidth = 1f
            circleRadius = 4f
            setDrawCircles(true)
            setCircleColor(ResourcesCompat.getColor(resources, R.color.cta, null))
            circleHoleRadius = 3f
            color = ResourcesCompat.getColor(resources, R.color.white, null)
            circleHoleColor = ResourcesCompat.getColor(resources, R.color.white, null)
            formLineWidth = 1f
            setDrawIcons(false)
            setDrawHighlightIndicators(false)
            fillAlpha = 1
            fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.chart_gradient)
            setDrawFilled(true)
        }

        xAxis.yOffset = 10f
        axisLeft.xOffset = 10f
        // The real set is index 0 and the highlight set is index 1.
        data = LineData(set, highlightSet)

        // Recomputes ranges from the new sets before the formatters and label counts below are
        // applied.
        notifyDataSetChanged()

        // ─── Marker ─────────────────────────────────────────────

        val marker = MyMarkerView(
            requireContext(),
            R.layout.marker_view,
            uiLocalizer,
            currency ?: "EUR"
        )
        this.marker = marker
        // The marker gets a reference back to this chart.
        marker.chartView = this

        xAxis.valueFormatter = ListLabelFormatter(labels)
        axisLeft.valueFormatter = DecimalValueFormatter()

        // Show only N real points on the axis
        val shown = when {
            // For example, 10 points give 6 forced labels. 4 points give 4 labels without forcing.
            labels.size > 6 -> 6 to true
            else -> labels.size to false
        }
        xAxis.setLabelCount(shown.first, shown.second)
        // The left axis always shows exactly 5 labels.
        axisLeft.setLabelCount(5, true)

        // Each call replaces the listener, binding it to this call's highlight set.
        setOnChartValueSelectedListener(ChartSelectionListener(highlightSet, this))

        // Swaps in a custom x-axis renderer built from this chart's viewport, x axis and left-axis
        // transformer.
        xAxisRenderer = CustomXAxisRenderer(
            /* viewPortHandler = */
            viewPortHandler,
            /* xAxis = */
            xAxis,
            /* transformer = */
            getTransformer(YAxis.AxisDependency.LEFT)
        )

        invalidate()
    }

    private fun setupInfoRecycler() {
        // A single-column list of key/value rows. Its items come from state.infoItems in
        // renderState.
        myAdapter = ListSectionAdapter(listOf(KeyValueDelegate(translator)))
        itemDecoration = ListSectionGridDecoration(1, dpToPx(16), dpToPx(4))
        with(binding.infoRecycler) {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false)
            addItemDecoration(itemDecoration)
            // Turned off so the list moves with its scrolling parent instead of scrolling itself.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Set in setupInfoRecycler and read by renderState.
     */
    lateinit var myAdapter: ListSectionAdapter

    /**
     * None of these handlers change views directly. The view model's next state does that.
     */
    private fun setupClickListeners() = with(binding) {
        footerButton.setOnClickListener { viewModel.toggleInfoExpanded() }
        secondaryButton.setOnClickListener { viewModel.openAuthFlow() }
        footerIcon.setOnClickListener { viewModel.navigateBack() }
        // Retry is disabled while a load is running (see renderState).
        retryButton.setOnClickListener { viewModel.loadLatestDetails() }
        tertiaryButton.setOnClickListener { viewModel.openValuationDetails() }
        bottomCard.setOnClickListener { viewModel.openPropertyEdit() }
    }

    /**
     * Set in setupInfoRecycler and added to the list once per view.
     */
    lateinit var itemDecoration: ListSectionGridDecoration

    private fun startCollectingState() {
        lifecycleScope.launch {
            // Collection starts when the view reaches STARTED, is cancelled when it stops, and
            // starts again on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { state ->
                    renderState(state)
                }
            }
        }
    }

    private suspend fun renderState(state: ValuationResultScreenState) {
        binding.retryButton.isEnabled = !state.isLoading

        // "424" shows the pending texts without retry. "other" shows the error title with retry.
        // Any other value, including null, shows the price range.
        when (state.errorCode) {
            "424" -> {
                binding.errorCard.setVisible(true)
                binding.priceRangeGroup.setVisible(false)
                binding.errorTitle.setVisible(true)
                binding.errorSubtitle.setVisible(true)
                binding.retryButton.setVisible(false)

                binding.errorTitle.text = getString(R.string.str_valuation_result_pending_title)
                binding.errorSubtitle.text = getString(R.string.str_valuation_result_pending_description)
            }

            "other" -> {
                binding.errorCard.setVisible(true)
                binding.priceRangeGroup.setVisible(false)
                binding.errorTitle.setVisible(true)
                binding.errorSubtitle.setVisible(false)
                binding.retryButton.setVisible(true)

                binding.errorTitle.text = getString(R.string.str_valuation_result_error)
            }

            else -> {
                binding.errorCard.setVisible(false)
                binding.priceRangeGroup.setVisible(true)
            }
        }

        // These run for every state, even one without data.
        binding.includedProgressItem.progressHolder.setVisible(state.isLoading)
        binding.infoRecycler.setVisible(state.isInfoExpanded)
        binding.image.setVisible(state.isInfoExpanded)
        binding.statusImage.setImageResource(
            if (state.isInfoExpanded)
                R.drawable.ic_close
            else R.drawable.ic_menu
        )

        // Without data, the fields below keep whatever the previous state set.
        val data = state.data ?: return
        // Read Google Maps API key from meta-data in the AndroidManifest
        val ai = requireContext().packageManager
            .getApplicationInfo(requireContext().packageName, PackageManager.GET_META_DATA)
        val apiKey = ai.metaData.getString("com.google.android.geo.API_KEY")
        val url = viewModel.buildStaticMapUrl(data, apiKey)
        binding.image.loadRoundedImage(url)
        // A null or non-matching date raises ParseException, which is logged. The matching text is
        // then left unchanged.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val tittleValuateDate = try {
            dateFormat.parse(data.latestValuation?.valuationDate.orEmpty())
        } catch (e: ParseException) {
            Logger.getInstance(this).e(e.message)
            null
        }
        tittleValuateDate?.let {
            // Shown as a medium-length date in the device's default locale.
            binding.bottomText.text = getString(R.string.meta_generated_format, DateFormat.getDateInstance(DateFormat.MEDIUM).format(it))
        }

        val nextValuateDate = try {
            dateFormat.parse(data.nextValuationDate.orEmpty())
        } catch (e: ParseException) {
            Logger.getInstance(this).e(e.message)
            null
        }
        nextValuateDate?.let {
            binding.infoTitleText.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(it)
        }

        // Missing parts become empty text, but the spaces and the comma stay.
        binding.detailText.text = with(data.location) {
            "${this?.street ?: ""} ${this?.houseNumber ?: ""}, ${this?.postCode ?: ""} ${this?.city ?: ""}"
        }
        // Robust: match preferred currency, else fallback to first
        val latestPricing = data.latestValuation?.price?.find { it.currencyId == regionalSettingsHolder.settings.currencyCode }
            ?: data.latestValuation?.price?.firstOrNull()
        // With no price at all, avg, min and max each show zero in EUR.
        binding.detailFootnoteText.text = uiLocalizer.formatCurrency(
            latestPricing?.avg?.toBigDecimal() ?: BigDecimal(0),
            latestPricing?.currencyId ?: "EUR"
        )
        binding.detailSubtitleText.text = uiLocalizer.formatCurrency(
            latestPricing?.min?.toBigDecimal() ?: BigDecimal(0),
            latestPricing?.currencyId ?: "EUR"
        )
        binding.detailLabelText.text = uiLocalizer.formatCurrency(
            latestPricing?.max?.toBigDecimal() ?: BigDecimal(0),
            latestPricing?.currencyId ?: "EUR"
        )

        binding.valueText.text = state.shortInfo
        // The banner needs the property to be ineligible, while the process title and card need it
        // eligible, so the banner and the card are never visible together.
        val sellBannerVisible = (!data.isSellOfferEligible()) && viewModel.isEditAllowed()
        binding.sellBannerCard.setVisible(sellBannerVisible)

        binding.sellProcessTitle.setVisible(data.isSellOfferEligible())
        binding.sellProcessCard.setVisible(data.isSellOfferEligible())

        myAdapter.submitList(state.infoItems)
        // A null history leaves the card as it was. Fewer than two items hide it, so one point
        // gives no chart. Two or more bind the chart.
        state.valuationHistory?.let { hist ->
            if (hist.items.isNullOrEmpty() || hist.items.size <= 1) {
                binding.valuationHistoryCard.setVisible(false)
            } else {
                binding.valuationHistoryCard.setVisible(true)
                bindHistoryChart(hist)
            }
        }

        // Set again on every render, so the popup always sees the latest state.
        binding.backgroundImage.setOnClickListener { view ->
            showPopupMenu(state, view)
        }
    }

    private fun showPopupMenu(state: ValuationResultScreenState, view: View) {
        val popup = PopupMenu(requireContext(), view)

        // Only an explicit false picks the unowned menu. True, a null flag or null data all give
        // the owned menu.
        if (state.data?.isNew != false) {
            popup.menuInflater.inflate(R.menu.menu_valuation_owned, popup.menu)
            popup.setOnMenuItemClickListener(this::onOwnedMenuItemClick)
        } else {
            popup.menuInflater.inflate(R.menu.menu_valuation_unowned, popup.menu)
            popup.setOnMenuItemClickListener(this::onUnownedMenuItemClick)
        }

        // Force icons to appear in the popup menu
        try {
            // Reflection on the popup's internal helper to force icons. Any exception is
            // swallowed, and the menu still shows without forced icons.
            val popupField =
                popup.javaClass.declaredFields.firstOrNull { it.name == "mPopup" }
            popupField?.let {
                it.isAccessible = true
                val menuPopupHelper = it.get(popup)
                val menuPopupHelperClass = Class.forName(menuPopupHelper.javaClass.name)
                val setForceShowIcon = menuPopupHelperClass.getMethod("setForceShowIcon", Boolean::class.java)
                setForceShowIcon.invoke(menuPopupHelper, true)
            }
        } catch (_: Exception) {
        }
        // Colors the second item red in either menu, so both menu resources need at least two
        // items.
        val deleteItem = popup.menu.getItem(1)
        val title = SpannableString(deleteItem.title.toString())
        title.setSpan(ForegroundColorSpan(Color.RED), 0, title.length, 0)
        deleteItem.title = title
        popup.show()
    }

    /**
     * Returning true consumes the click, and false leaves unknown ids unhandled.
     */
    private fun onOwnedMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_delete -> {
            // The delete sheet gets this fragment's scope name, so it works in the same scope.
            DeletePropertyConfirmationBSheetFragment.newInstance(scopeName)
                .show(parentFragmentManager, "propertyDelete")
            true
        }

        R.id.menu_change_status -> {
            // The owned menu passes false to updateStatus.
            viewModel.updateStatus(false)
            true
        }
        else -> false
    }

    private fun onUnownedMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_delete -> {
            DeletePropertyConfirmationBSheetFragment.newInstance(scopeName)
                .show(parentFragmentManager, "propertyDelete")
            true
        }

        R.id.menu_change_status -> {
            // The unowned menu passes true, the opposite of the owned menu.
            viewModel.updateStatus(true)
            true
        }
        else -> false
    }
}
