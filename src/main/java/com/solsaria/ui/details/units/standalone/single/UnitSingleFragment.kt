/*
 * Shows one unit's details (image, an optional reference title, a price line and a key/value
 * grid), picked by id from the state of a view model tied to a named scope. onCreate injects the
 * fields from the Toothpick scope named in the arguments and then gets the view model.
 * onViewCreated builds the grid and starts collecting state while the view is at least STARTED.
 * Each emission that has data rebinds the views and the list from the unit whose id matches the
 * argument. When that unit has an ex price, tapping the price origin view toggles a balloon
 * showing that amount.
 */
package com.solsaria.ui.details.units.standalone.single

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.ItemUnitFullBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.ui.details.tools.KeyValueDelegate
import com.solsaria.ui.details.tools.KeyValueItem
import com.solsaria.ui.details.tools.ListSectionAdapter
import com.solsaria.ui.details.tools.ListSectionGridDecoration
import com.solsaria.utilities.coil.loadRoundedImage
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import args.withArguments
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class UnitSingleFragment : Fragment(R.layout.item_unit_full) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading scopeName here forces the lazy lookup, so a fragment without "arg_scopeName"
        // fails at creation rather than later.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // Assigned before onViewCreated runs, which is the first place observeViewModel reads it.
        viewModel = ScopedViewModels.getViewModel(
            owner = this,
            scopeName,
            viewModelClass = SingleUnitViewModel::class.java
        )
    }

    private lateinit var viewModel: SingleUnitViewModel

    private val binding by viewBinding(ItemUnitFullBinding::bind)

    private var balloon: Balloon? = null

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Public lateinit, set only in setupRecyclerView; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAdapter: ListSectionAdapter
    lateinit var itemDecoration: ListSectionGridDecoration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // KeyValueDelegate is the only delegate, and the list only ever receives KeyValueItem
        // rows.
        val delegates = listOf(
            KeyValueDelegate(translator),
        )
        myAdapter = ListSectionAdapter(delegates)

        itemDecoration = ListSectionGridDecoration(1, dpToPx(16), dpToPx(4))
        binding.recyclerView.apply {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            // The span count is computed once, at view creation, from the screen width.
            layoutManager = GridLayoutManager(
                activity,
                calculateColumns(context),
                RecyclerView.VERTICAL,
                false,
            )
            addItemDecoration(itemDecoration)
            // With nested scrolling off, the grid does not consume nested scroll events itself.
            isNestedScrollingEnabled = false
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The outer launch lives with the fragment, but collection follows the view lifecycle:
            // it is cancelled below STARTED and restarts on each return to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val items = mutableListOf<Any>()

                    // Skipping an emission leaves whatever was bound before on screen, so a
                    // loading state does not blank the view.
                    if (state.isLoading || state.data == null) {
                        return@collect
                    }

                    // If no unit has this id, nothing is rebound and the previous content stays.
                    state.data.firstOrNull { it.id == unitId }?.let { data ->
                        binding.apply {
                            // A null or empty image list passes null to loadRoundedImage.
                            locationImage.loadRoundedImage(data.imageUrlList?.firstOrNull())
                            if (data.reference.isNullOrBlank()) {
                                title.isVisible = false
                            } else {
                                title.text = data.reference
                                title.isVisible = true
                            }
                            // Every branch sets priceOrigin visibility as well as returning the
                            // text, so the icon never keeps a state from an earlier emission.
                            secondTextView.text = when (val displayPrice = data.displayPrice) {
                                is DisplayPriceDetails.Hidden -> {
                                    priceOrigin.isVisible = false
                                    getString(R.string.on_demand)
                                }

                                is DisplayPriceDetails.PriceAmount -> {
                                    if (displayPrice.exPrice != null) {
                                        priceOrigin.isVisible = true
                                        // The listener is replaced on each emission, so a tap
                                        // formats the ex price from the latest state.
                                        priceOrigin.setOnClickListener {
                                            showPriceBalloon(
                                                priceString = uiLocalizer.formatCurrency(
                                                    amount = displayPrice.exPrice.amount.toBigDecimal(),
                                                    currencyCode = displayPrice.exPrice.currency,
                                                )
                                            )
                                        }
                                    } else {
                                        // Any earlier click listener stays attached, but the view
                                        // is hidden.
                                        priceOrigin.isVisible = false
                                    }
                                    uiLocalizer.formatCurrency(
                                        amount = displayPrice.mainPrice.amount.toBigDecimal(),
                                        currencyCode = displayPrice.mainPrice.currency,
                                    )
                                }

                                is DisplayPriceDetails.PriceString -> {
                                    priceOrigin.isVisible = false
                                    displayPrice.priceString
                                }
                            }
                        }

                        // A null shortInfo or map submits an empty list, which clears rows from an
                        // earlier emission. Each map key is passed to getString as a string
                        // resource id.
                        myAdapter.submitList(
                            data.shortInfo?.shortInfoMap
                                ?.map { (labelKey, value) ->
                                    KeyValueItem(getString(labelKey), value)
                                }.orEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows [priceString] in a new balloon anchored to the price origin icon,
     * or dismisses the balloon if it is showing.
     */
    private fun showPriceBalloon(priceString: String) {
        // A showing balloon is only dismissed, and the builder below is skipped.
        balloon?.takeIf { it.isShowing }?.apply {
            dismiss()
            return
        }

        val builder = Balloon.Builder(requireContext()).apply {
            setHeight(BalloonSizeSpec.WRAP)
            setWidthRatio(0.75f)
            setText(getString(R.string.unit_single_price_in_regional_balloon, priceString))
            setTextColorResource(R.color.black)
            setTextSize(14f)
            setIsVisibleOverlay(true)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowSize(5)
            setArrowPosition(0.5f)
            setPaddingHorizontal(8)
            setCornerRadius(4f)
            setBackgroundColorResource(R.color.white)
            setBalloonAnimation(BalloonAnimation.CIRCULAR)
            // The balloon is tied to the view lifecycle, not the fragment's, so it goes away with
            // the view.
            setLifecycleOwner(viewLifecycleOwner)
            build()
        }

        // Keeping this instance lets the next tap find it showing and dismiss it instead of
        // stacking a second balloon.
        balloon = builder.build().apply {
            showAlignBottom(
                anchor = binding.priceOrigin,
                yOff = 25
            )
        }
    }

    // Number of grid columns that fit the screen width, at least one.
    private fun calculateColumns(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives about 411 dp, and
        // 1600 px at density 2 gives 800 dp.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        // Truncates: 411 / 260 ≈ 1.58 gives 1 column, and 800 / 260 ≈ 3.08 gives 3.
        val dynamicColumns = (screenWidthDp / DESIRED_CELL_WIDTH).toInt()
        // Any screen narrower than 260 dp yields 0, which is raised to 1.
        return if (dynamicColumns == 0) 1 else dynamicColumns
    }

    private val scopeName by lazy {
        // A missing key throws IllegalStateException, so newInstance (or the same key) must be
        // used to build the fragment.
        requireArguments().getString("arg_scopeName") ?: error("Need parent scope")
    }

    private val unitId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_UNIT)
        if (value != null && value !is Long) {
            // A value of another type, such as an Int id, is rejected here rather than being
            // converted.
            throw ClassCastException("Property $ARG_UNIT has different class type")
        }
        value as Long
    }

    companion object {

        private const val ARG_UNIT = "arg_unit"

        /**
         * The keys written here are the ones scopeName and unitId read back.
         */
        fun newInstance(selectedUnit: Long, scopeName: String): UnitSingleFragment =
            UnitSingleFragment().withArguments(
                "arg_scopeName" to scopeName,
                ARG_UNIT to selectedUnit,
            )

        /**
         * Target column width in dp, used by calculateColumns.
         */
        private const val DESIRED_CELL_WIDTH = 260
    }
}
