/*
 * Shows amenities as a multi-select grid and connects a shared estimate view model with this
 * screen's own amenities view model. Both view models come from a Toothpick scope whose name is
 * passed in the arguments. onCreate injects and resolves the view models, and onViewCreated then
 * builds the adapter, defers grid setup until the list is measured, and starts the observers. The
 * observers fill the adapter, copy already-saved amenities into the selection, and turn input off
 * during loading. Apply saves the selection and then reloads the estimate details.
 */
package com.solsaria.features.estimate.ui.steps.amenities

import android.content.Context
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
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateAmenitiesBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonMultiPickerAdapter
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.getScopedViewModel
import viewmodels.sharedScopedViewModel

class AmenitiesFragment : Fragment(R.layout.fragment_estimate_amenities) {
    private val bindingDelegate: ViewBindingProperty<AmenitiesFragment, FragmentEstimateAmenitiesBinding> =
        viewBinding(FragmentEstimateAmenitiesBinding::bind)
    private val binding by bindingDelegate

    private lateinit var viewModel: EstimateViewModel
    private lateinit var amenitiesViewModel: AmenitiesViewModel

    /**
     * Lazy, so the arguments are first read in onCreate; a missing argument throws.
     */
    private val scopeName: String by lazy { this.readScopeName() }
    private lateinit var myAdapter: CommonMultiPickerAdapter

    companion object {
        /**
         * The key must match the one readScopeName reads.
         */
        fun newInstance(scopeName: String) = AmenitiesFragment().withArguments(
            "arg_scopeName" to scopeName
        )
    }

    /**
     * Converts the view's pixel width to dp and divides by the column width, truncating. Example:
     * 1080 px at density 3.0 is 360 dp, and 360/136 = 2.64 gives 2 columns. A view narrower than
     * one column still gets 1.
     */
    private fun calculateColumnCount(context: Context, view: View, dpColWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenW = view.width
        val dpiW = displayMetrics.density
        val wF = screenW / dpiW / dpColWidth
        val result = wF.toInt()
        return if (result == 0) 1 else result
    }

    /**
     * Swaps the adapter's listener instead of clearing it, so taps made while loading never reach
     * the view model.
     */
    private fun applyLoadingState(isLoading: Boolean) {
        binding.amenitiesList.isEnabled = !isLoading
        if (isLoading) {
            myAdapter.setClickListener(::ignoreSelection)
        } else {
            myAdapter.setClickListener(::onAmenitySelected)
        }
        binding.applyButton.isEnabled = !isLoading
    }

    // Selection changes are ignored while loading.
    private fun ignoreSelection(it: String) {}

    /**
     * Sends the adapter's whole current selection, not only the tapped id.
     */
    private fun onAmenitySelected(it: String) {
        amenitiesViewModel.selectAmenities(myAdapter.getSelectedIds())
    }

    private fun launchStateObservers() {
        // Each flow gets its own coroutine. Collection stops when the view drops below STARTED and
        // restarts when it returns.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                amenitiesViewModel.screenState.collect { screenState ->
                    myAdapter.setItems(screenState.amenitiesList)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state.details?.amenities.isNullOrEmpty().not()) {
                        amenitiesViewModel.selectAmenities(state.details!!.amenities)
                    }
                    this@AmenitiesFragment.applyLoadingState(state.isLoading)
                }
            }
        }
    }

    private fun onAmenityPicked(it: String) {
        amenitiesViewModel.selectAmenities(myAdapter.getSelectedIds())
    }

    private fun onSubmitClicked(view: View) {
        // Saving comes first, so the reload's state emission follows the stored selection.
        amenitiesViewModel.saveSelection()
        viewModel.loadEstimateDetails()
    }

    private fun readScopeName() =
        requireArguments().getString("arg_scopeName")
            ?: throw IllegalStateException("Need parent scope")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate. A missing scope name throws here.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The parent fragment is the store owner, unlike for amenitiesViewModel; the cast throws
        // when there is no parent fragment.
        viewModel = this.sharedScopedViewModel(
            scopeName,
            EstimateViewModel::class.java,
            parentFragment as ViewModelStoreOwner
        )
        amenitiesViewModel = this.getScopedViewModel(scopeName, AmenitiesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myAdapter = CommonMultiPickerAdapter(this::onAmenityPicked)
        binding.amenitiesList.apply {
            // Before layout the width is zero, so adapter and grid setup wait until the first
            // pre-draw.
            doOnPreDraw {
                myAdapter.setHasStableIds(true)
                adapter = myAdapter
                itemAnimator = DefaultItemAnimator().also {
                    it.setSupportsChangeAnimations(false)
                }
                val columnCount =
                    calculateColumnCount(requireContext(), this, 136)
                layoutManager =
                    GridLayoutManager(activity, columnCount, RecyclerView.VERTICAL, false)
            }
        }

        binding.applyButton.setOnClickListener(::onSubmitClicked)
        launchStateObservers()
    }
}
