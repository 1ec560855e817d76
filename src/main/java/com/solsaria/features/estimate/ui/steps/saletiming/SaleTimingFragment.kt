/*
 * Shows sale-timing choices in a two-column grid. It uses a SaleTimingViewModel for this step and
 * an EstimateViewModel shared with the parent fragment, both resolved under the scope name passed
 * in the arguments. Timing state supplies the list items and decides whether the loader or the
 * content is visible. Estimate state preselects a timing from the details' sellingIntent and
 * controls whether clicks are acted on. A click applies and commits the adapter's selection, then
 * asks the estimate to reload.
 */
package com.solsaria.features.estimate.ui.steps.saletiming

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateSaletimingBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonMultiPickerAdapter
import viewmodels.scopedViewModel
import viewmodels.sharedScopedViewModel
import kotlinx.coroutines.launch
import toothpick.Toothpick
import app.errorlog.setVisible

class SaleTimingFragment : Fragment(R.layout.fragment_estimate_saletiming) {

    companion object {
        /**
         * The scope name is stored under "arg_scopeName", the same key readScopeArgument reads, so
         * a fragment built any other way fails in onCreate.
         */
        fun newInstance(scopeName: String) = SaleTimingFragment().withArguments(
            "arg_scopeName" to scopeName
        )
    }

    private val binding by viewBinding(FragmentEstimateSaletimingBinding::bind)
    private lateinit var viewModel: EstimateViewModel
    private lateinit var timingViewModel: SaleTimingViewModel
    private lateinit var myAdapter: CommonMultiPickerAdapter

    /**
     * Lazy, so the arguments are read on first use in onCreate, once they are attached.
     */
    private val scopeName: String by lazy { readScopeArgument() }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The parent fragment owns the shared estimate model, so this fragment must be nested;
        // with no parent the cast throws.
        viewModel = sharedScopedViewModel(scopeName, EstimateViewModel::class.java, parentFragment as ViewModelStoreOwner)
        timingViewModel = scopedViewModel(scopeName, SaleTimingViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeStates()
    }

    private fun readScopeArgument(): String {
        return requireArguments().getString("arg_scopeName")
            ?: throw IllegalStateException("Need parent scope")
    }

    private fun setupRecyclerView() {
        // This starting listener saves the selection; updateLoadingState later swaps it for a
        // no-op while loading and restores it afterwards.
        myAdapter = CommonMultiPickerAdapter { onSelectionSaved(it) }

        with(binding.saleTimingRecycler) {
            // Setup waits until just before the first draw. Stable ids are enabled before the
            // adapter is attached because RecyclerView rejects that change once the adapter has
            // observers.
            doOnPreDraw {
                myAdapter.setHasStableIds(true)
                adapter = myAdapter

                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }

                layoutManager = GridLayoutManager(
                    activity,
                    2,
                    RecyclerView.VERTICAL,
                    false
                )

                isNestedScrollingEnabled = false
            }
        }
    }

    private fun observeStates() {
        // Two independent collectors each start when the view lifecycle reaches STARTED and are
        // cancelled when it drops below.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                timingViewModel.state
                    .collect { state ->
                        with(myAdapter) {
                            setItems(state.timingsList)
                        }
                        // When this is false, only the progress holder is shown and the title,
                        // subtitle and list stay hidden.
                        onLoadedChanged(state.isContentLoaded)
                    }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .collect { state ->
                        state.details?.sellingIntent?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            timingViewModel.applyTimingFilter(listOf(it))
                        }

                        onLoadingChanged(state.isLoading)
                    }
            }
        }
    }

    private fun onSelectionSaved(selectedIds: String) {
        applySelectedTiming(selectedIds)
        // The reload comes after the commit, so it runs once the chosen timing is stored.
        viewModel.loadEstimateDetails()
    }

    private fun applySelectedTiming(selectedIds: String) {
        with(timingViewModel) {
            // The filter comes from the adapter's whole current selection, not from the clicked
            // value passed in.
            applyTimingFilter(myAdapter.getSelectedIds())
            commitSelectedTiming()
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        updateLoadingState(isLoading)
    }

    private fun onLoadedChanged(isLoaded: Boolean) {
        updateLoadedVisibility(isLoaded)
    }

    private fun updateLoadingState(isLoading: Boolean) {
        with(binding) {
            // The list is disabled for as long as the estimate is loading.
            saleTimingRecycler.isEnabled = !isLoading
        }

        // Clicks are ignored while the estimate is loading.
        if (isLoading) {
            myAdapter.setClickListener { ignoreSelection(it) }
        } else {
            myAdapter.setClickListener { onSelectionSaved(it) }
        }
    }

    private fun updateLoadedVisibility(isLoaded: Boolean) {
        with(binding) {
            progressItem.progressHolder.setVisible(!isLoaded)
            title.setVisible(isLoaded)
            subtitle.setVisible(isLoaded)
            saleTimingRecycler.setVisible(isLoaded)
        }
    }

    private fun ignoreSelection(selectedIds: String) = Unit
}
