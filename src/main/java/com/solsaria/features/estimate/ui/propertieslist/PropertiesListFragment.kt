/*
 * Shows a grid of properties followed by a single valuation banner, driven by a view model looked
 * up under the scope name passed in the arguments. onCreate opens that Toothpick scope, injects
 * the localizer, translator and regional settings, and then fetches the view model. onViewCreated
 * builds the adapter and grid, starts collecting screen state while the view is at least STARTED,
 * and wires the back image and pull-to-refresh. Each emitted state drives the refresh spinner and,
 * once loading ends, rebuilds the whole list. Item taps, banner taps, refresh and back presses are
 * all handed to the view model.
 */
package com.solsaria.features.estimate.ui.propertieslist

import viewmodels.ScopedViewModels
import navigation.BackPressHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimatePropertiesListBinding
import com.solsaria.features.estimate.ui.propertieslist.recycler.PropertyItem
import com.solsaria.features.estimate.ui.propertieslist.recycler.PropertyItemDelegate
import com.solsaria.features.estimate.ui.propertieslist.recycler.ValuationBannerItem
import com.solsaria.features.estimate.ui.propertieslist.recycler.ValuationBannerItemDelegate
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import listitem.ListItem
import com.solsaria.model.common.TranslateManager
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.ui.recyclers.AdaptiveSpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import toothpick.Toothpick

class PropertiesListFragment : Fragment(R.layout.fragment_estimate_properties_list), BackPressHandler {

    companion object {
        /**
         * Stores the scope name under "arg_scopeName", which is the key the lazy scopeName reads
         * back.
         */
        fun newInstance(scopeName: String): PropertiesListFragment {
            return PropertiesListFragment().withArguments("arg_scopeName" to scopeName)
        }
    }

    private val binding: FragmentEstimatePropertiesListBinding by viewBinding(FragmentEstimatePropertiesListBinding::bind)
    /**
     * First read happens in onCreate; if the argument is missing, error() throws
     * IllegalStateException with "Need parent scope".
     */
    private val scopeName: String by lazy {
        requireArguments().getString("arg_scopeName") ?: error("Need parent scope")
    }

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Set in onCreate, before any view callback, so the state collector and click handlers can use
     * it.
     */
    private lateinit var viewModel: PropertiesListViewModel
    private lateinit var contentAdapter: UniversalAdapter

    /**
     * Truncates to whole columns, for example 1140px at density 3 is 380dp, and 380 / 380 gives 1
     * column, while 2280px gives 2. A width under one column, or 0 before layout, gives 1.
     */
    private fun calculateSpanCount(context: Context, recycler: View, dpWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val widthDp: Int = (recycler.width / displayMetrics.density / dpWidth).toInt()
        return if (widthDp == 0) 1 else widthDp
    }

    /**
     * With a span count of 3, a banner returns 3 and fills its own row, while every other item
     * takes one cell.
     */
    private class BannerSpanSizeLookup(private val recycler: RecyclerView, private val manager: GridLayoutManager)
        : GridLayoutManager.SpanSizeLookup() {

        // The valuation banner (view type 242) takes the whole row
        override fun getSpanSize(position: Int): Int {
             // Relies on the adapter already being a UniversalAdapter, which the pre-draw block
             // sets before it installs the layout manager.
             val adapter = recycler.adapter as UniversalAdapter
             return if (adapter.getItemViewType(position) == 242) manager.spanCount else 1
        }
    }

    private fun setUpRecycler() {

        val propertiesDelegate = PropertyItemDelegate(uiLocalizer, regionalSettingsHolder) { id, isShared ->
            onSelectionChanged(id, isShared)
        }

        val bannerDelegate = ValuationBannerItemDelegate() {
            onValuationBannerClick()
        }

        // View type keys: 241 for property items, 242 for the valuation banner
        val delegatesCollection = mapOf(
            (241 to propertiesDelegate),
            (242 to bannerDelegate)
        )

        contentAdapter = UniversalAdapter(delegatesCollection)

        binding.propertiesRecycler.apply  {
            // Deferred until just before drawing so that the recycler's width is measured when the
            // span count is calculated.
            doOnPreDraw {
                adapter = contentAdapter
                itemAnimator = DefaultItemAnimator()

                val spanCount = calculateSpanCount(requireContext(), this, 380)
                // Adds the spacing decoration only when the recycler has none, so running this
                // block again does not stack spacing.
                if (itemDecorationCount == 0) addItemDecoration(AdaptiveSpacingItemDecoration(dpToPx(16)))

                val manager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false).also {
                    it.spanSizeLookup = BannerSpanSizeLookup(this, it)
                }
                layoutManager = manager
                isNestedScrollingEnabled = true
            }
        }

        // Runs immediately, ahead of the deferred pre-draw setup above.
        binding.propertiesRecycler.setHasFixedSize(true)
    }


    private fun onSelectionChanged(id: Long, isShared: Boolean) {
        viewModel.openProperty(id, isShared)
    }

    private fun onValuationBannerClick() {
        viewModel.openValuationFromRouter()
    }

    private fun setUpListeners() {
        // onAddClick ignores its view argument and calls openValuation.
        binding.backImage.setOnClickListener { onAddClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onAddClick(view: View ) {
        viewModel.openValuation()
    }

    private fun onRefresh() {
        viewModel.reloadList()
    }

    private fun collectScreenState() {
        lifecycleScope.launch {
            // The collection is cancelled when the view stops and restarted, with a new collector,
            // each time it starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(ScreenStateCollector())
            }
        }
    }

    private inner class ScreenStateCollector : FlowCollector<PropertiesListViewModel.PropertiesListScreenState> {
        override suspend fun emit(value: PropertiesListViewModel.PropertiesListScreenState) { updateList(value) }

        suspend fun updateList(state: PropertiesListViewModel.PropertiesListScreenState) {

            //progress
            binding.refreshLayout.isRefreshing = state.isLoading

            //values
            if (!state.isLoading) {
                val list: MutableList<ListItem> = mutableListOf()
                state.data?.let {
                    list += it.map { PropertyItem(it) }
                    list += ValuationBannerItem()
                }
                contentAdapter.submitItems(list)
            }
        }
    }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the scope lookup happen before super.onCreate and before the view model
        // lookup, so injected fields are ready for setUpRecycler.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.getViewModel(this, scopeName, PropertiesListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before collectScreenState, because updateList calls submitItems
        // on contentAdapter.
        setUpRecycler()
        collectScreenState()
        setUpListeners()
    }
}
