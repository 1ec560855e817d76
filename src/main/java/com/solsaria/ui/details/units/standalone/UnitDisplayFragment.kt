/*
 * Shows a swipeable pager of units, one UnitSingleFragment page per unit, opened at the unit whose
 * id is passed in the arguments. onCreate opens the Toothpick scope named in the arguments,
 * injects the fields and gets the view model from that scope. onViewCreated builds the pager and
 * then starts collecting view model state. Each finished state that has data rebuilds the pages,
 * jumps to the selected unit and replaces the page callback that keeps the title and arrow buttons
 * in step. Arguments must come from newInstance, because both keys are read back here.
 */
package com.solsaria.ui.details.units.standalone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentUnitDisplayBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.units.recycler.UnitFullDelegate
import com.solsaria.ui.details.units.standalone.single.UnitSingleFragment
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodels.ScopedViewModels
import toothpick.Toothpick
import app.errorlog.ViewUtils

class UnitDisplayFragment : Fragment(R.layout.fragment_unit_display) {

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private val binding: FragmentUnitDisplayBinding by viewBinding(FragmentUnitDisplayBinding::bind)

    /**
     * Lazy, so the argument is first read in onCreate, after the arguments are attached; a missing
     * name throws IllegalStateException.
     */
    private val scopeName: String by lazy {
        resolveScopeName()
    }

    // Reads the selected unit id from the arguments; it must be present and a Long
    private val selectedUnitId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_selected_unit")
        // A missing value passes this check but then fails the non-null cast on the next line.
        if (value != null && value !is Long) {
            throw ClassCastException("Property arg_selected_unit has different class type")
        }
        value as Long
    }

    private lateinit var recyclerAdapter: UniversalAdapter

    private lateinit var viewModel: UnitDisplayViewModel

    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: UnitsPagerAdapter
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun resolveScopeName(): String =
        requireArguments().getString("arg_scopeName")
            ?: throw IllegalStateException("Need parent scope")

    private fun setupAdapter() {
        // Runs after injection, because the delegate needs the injected localizer and settings
        // holder.
        val positionHandlersMap =
                mapOf(287 to UnitFullDelegate(uiLocalizer, regionalSettingsHolder))

        recyclerAdapter = UniversalAdapter(positionHandlersMap)
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collects only while the view is at least STARTED and cancels at STOP, so a stopped
            // view gets no updates.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                        .state
                        .collect { state -> handleState(state) }
            }
        }
    }

    private fun handleState(state: UnitDisplayViewModel.PropertiesListScreenState) {
        val units = state.data
        // Loading states and states with null data leave the pager as it is.
        if (!state.isLoading) {
            if (units != null) {
                // Sorts by transaction type id, highest first, with null ids last: ids 2, null, 1
                // become 2, 1, null.
                val sortedUnits = units.sortedByDescending { it.transactionType?.id }

                // Create fragments
                val fragments = sortedUnits.map { unit ->
                    UnitSingleFragment.newInstance(unit.id, scopeName)
                }
                pagerAdapter.setFragments(fragments)
                // Set current selected item
                val selectedIndex = sortedUnits.indexOfFirst { it.id == selectedUnitId }.coerceAtLeast(0)
                // Removes the callback from the previous state before the jump, so the old list is
                // not used for the title and callbacks do not pile up across states.
                pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                viewPager.setCurrentItem(selectedIndex, false)

                // getOrNull leaves the title null for an empty list rather than throwing.
                binding.counterText.text = sortedUnits.getOrNull(selectedIndex)?.title

                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageSelected(position: Int) {

                        binding.counterText.text = sortedUnits[position].title

                        // On the first page, next is shown only if there is more than one unit;
                        // with a single unit, next keeps its current visibility.
                        when (position) {
                            0 -> {
                                binding.previousButton.visibility = View.INVISIBLE
                                if (sortedUnits.lastIndex > 0) {
                                    ViewUtils.setVisible(binding.nextButton, true)
                                }
                            }
                            sortedUnits.lastIndex -> {
                                binding.nextButton.visibility = View.INVISIBLE
                                ViewUtils.setVisible(binding.previousButton, true)
                            }
                            else -> {
                                ViewUtils.setVisible(binding.previousButton, true)
                                ViewUtils.setVisible(binding.nextButton, true)
                            }
                        }

                        super.onPageSelected(position)
                    }
                }.also { pageChangeCallback = it })
                pagerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun onActionClick(view: View) {
        // The back action is bound to the unit image click in onViewCreated.
        viewModel.navigateBack()
    }

    private fun onNextClick(view: View) {
        // Steps forward by one page with smooth scrolling; the registered callback then updates
        // the title and buttons.
        if (viewPager.currentItem < pagerAdapter.getFragmentCount()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
    }

    private fun onPreviousClick(view: View) {
        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope must be opened and injected before super.onCreate and before the view model
        // lookup, which use the same scope name.
        val unitSubScope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, unitSubScope)
        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.get(this, scopeName, UnitDisplayViewModel::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = binding.unitPager
        // A new pager adapter is created for each view, owned by this fragment.
        pagerAdapter = UnitsPagerAdapter(this)
        // Setup ViewPager2 with adapter and transformer
        viewPager.adapter = pagerAdapter
        viewPager.setPageTransformer(ZoomOutTransformer())

        // Must run before setupObservers, because handleState uses the lateinit pager and adapter
        // fields set above.
        setupAdapter()
        setupObservers()

        binding.unitImage.setOnClickListener { onActionClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
        binding.previousButton.setOnClickListener { onPreviousClick(it) }
    }

    companion object {

        /**
         * The argument keys must match the ones read by resolveScopeName and selectedUnitId.
         */
        fun newInstance(
            selectedUnit: Long,
            scopeName: String
        ): UnitDisplayFragment =
                UnitDisplayFragment()
                        .withArguments(
                                "arg_scopeName" to scopeName,
                                "arg_selected_unit" to selectedUnit
                        )
    }
}
