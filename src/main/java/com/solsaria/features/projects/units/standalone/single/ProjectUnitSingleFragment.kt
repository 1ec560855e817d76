/*
 * Shows one unit, picked by id from the unit list held by a scoped view model: an image, a
 * reference title, a formatted price and a grid of key/value facts, plus a button that opens a
 * lead request form. The arguments carry the unit id and a scope name. onCreate uses the scope
 * name to inject fields from the Toothpick scope and to fetch the view model, so both must run
 * before any rendering. onViewCreated builds the grid first and then starts collecting view model
 * state, and each emission redraws the screen from the matching unit. Tapping the price origin
 * toggles a tooltip that shows the previous price.
 */
package com.solsaria.features.projects.units.standalone.single

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.isMediumScreen
import args.withArguments
import app.errorlog.setVisible
import viewmodels.ScopedViewModels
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
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.utilities.coil.loadRoundedImage
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick

class ProjectUnitSingleFragment : Fragment(R.layout.item_unit_full) {

    private val binding by viewBinding(ItemUnitFullBinding::bind)

    // Reads the unit id from the arguments; fails if it is missing or not a Long
    private val unitId: Long by BundleExtractorDelegate<Fragment, Long> { thisRef ->
        val value: Any? = thisRef.arguments?.get("arg_unit")
        if (value != null && value !is Long) {
            throw ClassCastException("Property arg_unit has different class type")
        }
        value as Long
    }

    private lateinit var viewModel: ProjectSingleUnitViewModel

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    lateinit var myAdapter: ListSectionAdapter
    lateinit var itemDecoration: ListSectionGridDecoration

    private lateinit var balloon: Balloon

    /**
     * Lazy, so it is first read in onCreate. requireArguments throws if there are no arguments,
     * and a missing key throws the message below, so the fragment must be created through
     * newInstance.
     */
    private val scopeName: String by lazy { requireArguments().getString("arg_scopeName") ?: throw IllegalStateException("Need parent scope") }

    companion object {

        /**
         * Stores both values under the keys that unitId and scopeName read back.
         */
        fun newInstance(selectedUnit: Long, scopeName: String) = ProjectUnitSingleFragment().withArguments(
            "arg_scopeName" to scopeName,
            "arg_unit" to selectedUnit
        )
    }

    /**
     * Allows one column per 260dp of screen width. For example, 1080px at density 2.625 is about
     * 411dp, which gives 1 column, and 2560px at density 2 is 1280dp, which gives 4. Widths under
     * 260dp compute 0 and are raised to 1.
     */
    private fun calculateColumns(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth: Float = displayMetrics.widthPixels / displayMetrics.density
        val columns = (dpWidth / 260).toInt()
        return if (columns == 0) 1 else columns
    }

    /**
     * The view model is told about the request first, with the screen-size flag. Medium screens
     * then get the dialog and other screens get the bottom sheet, and both are shown in the parent
     * fragment manager under the same tag.
     */
    private fun onRequestClicked() {
        val mediumScreen = requireContext().isMediumScreen()
        viewModel.openContactForm(unitId, mediumScreen)
        if (!mediumScreen) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(
                listingId = unitId,
            ).show(parentFragmentManager, "LeadBSheet")
        } else {
            LeadRequestFlowDialogFragment.create(
                listingId = unitId,
            ).show(parentFragmentManager, "LeadBSheet")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields are already set for the rest of the
        // lifecycle.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The view model is looked up by the same scope name that supplied the injections.
        viewModel = ScopedViewModels.get(this, scopeName, ProjectSingleUnitViewModel::class.java)
    }

    private fun setupRecyclerView() {
        myAdapter = ListSectionAdapter(
            listOf(
                KeyValueDelegate(translator),
            )
        )
        itemDecoration = ListSectionGridDecoration(
            1,
            16.dpToPx(),
            4.dpToPx(),
        )
        binding.recyclerView.apply {
            this.adapter = myAdapter
            this.itemAnimator = DefaultItemAnimator()
            // The column count is computed once here from the current screen width.
            this.layoutManager = GridLayoutManager(activity, calculateColumns(context), RecyclerView.VERTICAL, false)
            this.addItemDecoration(itemDecoration)
            this.isNestedScrollingEnabled = false
        }
    }

    private fun startCollecting() {
        lifecycleScope.launch {
            // The coroutine belongs to the fragment, but collection follows the view lifecycle: it
            // stops below STARTED and restarts on return. myAdapter and binding must already be
            // set up, because renderState uses them.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    renderState(state = state)
                }
            }
        }
    }

    private fun renderState(state: ProjectSingleUnitViewModel.PropertiesListScreenState) {
        // A fresh list on each emission, so submitList replaces the previous entries rather than
        // adding to them.
        val list = mutableListOf<KeyValueItem>()
        val properties = state.data
        // While loading, with no data, or when no unit matches unitId, the view keeps whatever it
        // showed last.
        if (!state.isLoading && properties != null) {
            properties.firstOrNull { it.id == unitId }?.let { singleUnit ->
                binding.locationImage.loadRoundedImage(singleUnit.imageUrlList?.firstOrNull())
                if (!singleUnit.reference.isNullOrBlank()) {
                    binding.title.text = singleUnit.reference
                    binding.title.setVisible(true)
                } else {
                    binding.title.setVisible(false)
                }
                // Each price subtype yields the main text. Only PriceAmount with an exPrice shows
                // the tappable price origin, and every other case hides it.
                val price = when (val displayPrice = singleUnit.displayPrice) {
                    is DisplayPriceDetails.PriceAmount -> {
                        if (displayPrice.exPrice != null) {
                            binding.priceOrigin.setVisible(true)
                            // The listener captures this emission's exPrice, so the tooltip shows
                            // the price from the latest render.
                            binding.priceOrigin.setOnClickListener {
                                showPriceBalloon(
                                    uiLocalizer.formatCurrency(
                                        BigDecimal(displayPrice.exPrice.amount.toString()),
                                        displayPrice.exPrice.currency
                                    )
                                )
                            }
                        } else {
                            binding.priceOrigin.setVisible(false)
                        }
                        val price = uiLocalizer.formatCurrency(
                            BigDecimal(displayPrice.mainPrice.amount.toString()),
                            displayPrice.mainPrice.currency
                        )

                        price
                    }
                    is DisplayPriceDetails.PriceString -> {
                        binding.priceOrigin.setVisible(false)
                        displayPrice.priceString
                    }
                    is DisplayPriceDetails.Hidden -> {
                        binding.priceOrigin.setVisible(false)
                        getString(R.string.price_on_request)
                    }
                }
                binding.secondTextView.text = price

                // Each pair holds a string resource id and its value. If shortInfo or its map is
                // null, an empty list is submitted, which clears the grid.
                singleUnit.shortInfo?.shortInfoMap?.map { KeyValueItem(getString(it.first), it.second) }
                    ?.let { list.addAll(it) }
                myAdapter.submitList(list)
            }
        }
    }

    private fun showPriceBalloon(priceString: String) {
        // A tap while the balloon is showing dismisses it. Otherwise a new balloon is built with
        // the price given on this tap and the current view lifecycle.
        if (::balloon.isInitialized && balloon.isShowing) {
            balloon.dismiss()
            return
        }

        balloon = Balloon.Builder(requireContext()).apply {
            // In the Balloon library, Int.MIN_VALUE as the height means wrap content, and the
            // width is 75% of the screen.
            setHeight(Int.MIN_VALUE)
            setWidthRatio(0.75f)
            setText(getString(R.string.price_added_by_agency, priceString))
            setTextColorResource(R.color.white)
            setTextSize(14f)
            setIsVisibleArrow(true)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowSize(5)
            setArrowPosition(0.5f)
            setPadding(8)
            setCornerRadius(4f)
            setBackgroundColorResource(R.color.cloudy_blue)
            setBalloonAnimation(BalloonAnimation.CIRCULAR)
            // Tied to the view lifecycle, so the balloon is dismissed along with the view.
            setLifecycleOwner(this@ProjectUnitSingleFragment.viewLifecycleOwner)
            build()
        }.build()

        // Anchored below the price origin, offset 25 on the y axis.
        balloon.showAlignBottom(binding.priceOrigin, 0, 25)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before collecting starts, because the first emission may render
        // at once.
        setupRecyclerView()
        startCollecting()
        // The request button is always made visible here, whatever the state.
        binding.buttonRequestInfo.setVisible(true)
        binding.buttonRequestInfo.setOnClickListener { onRequestClicked() }
    }
}
