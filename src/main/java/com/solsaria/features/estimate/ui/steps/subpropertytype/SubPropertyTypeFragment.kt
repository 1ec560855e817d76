/*
 * Shows a list of property sub-types within an estimate flow and reports the chosen one back to
 * the estimate. The fragment opens a Toothpick scope named in its arguments. It shares an
 * EstimateViewModel with its parent fragment and keeps its own SubPropertyTypeViewModel. While the
 * view is started, two collectors push data into the view: one sends the list and content
 * visibility, the other sends the saved selection, the title and the loading state. Picking an
 * item commits it and asks the estimate to load its details.
 */
package com.solsaria.features.estimate.ui.steps.subpropertytype

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateSubpropertytypeBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonPickerAdapter
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.sharedScopedViewModel
import viewmodels.scopedViewModel

class SubPropertyTypeFragment : Fragment(R.layout.fragment_estimate_subpropertytype) {

    private val binding: FragmentEstimateSubpropertytypeBinding by viewBinding(
        FragmentEstimateSubpropertytypeBinding::bind
    )
    private lateinit var viewModel: EstimateViewModel
    private lateinit var subTypeViewModel: SubPropertyTypeViewModel

    private lateinit var pickerAdapter: CommonPickerAdapter

    /**
     * Read lazily on first use in onCreate; it throws if the fragment was created without the
     * scope-name argument.
     */
    private val scopeName: String by lazy { readScopeName() }

    private fun readScopeName(): String = checkNotNull(requireArguments().getString("arg_scopeName")) {
        "Need parent scope"
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.selectionRecycler.isEnabled = !isLoading
        // While loading, the click listener becomes a no-op, so taps neither commit a type nor
        // start another details load; once loading ends, onSubTypeSelected is restored.
        pickerAdapter.setClickListener(
            when (isLoading) {
                true -> { _ -> }
                else -> ::onSubTypeSelected
            }
        )
    }

    private fun onSubTypeSelected(subType: String) {
        subTypeViewModel.commitSelectedType(subType)
        viewModel.loadEstimateDetails()
    }

    private fun onPickerItemSelected(subType: String) {
        subTypeViewModel.commitSelectedType(subType)

        viewModel.loadEstimateDetails()
    }

    private fun updateViewVisibility(isContentLoaded: Boolean) {
        ViewUtils.setVisible(binding.progressItem.progressHolder, !isContentLoaded)
        ViewUtils.setVisible(binding.title, isContentLoaded)
        ViewUtils.setVisible(binding.selectionRecycler, isContentLoaded)
    }

    private fun launchCollectors() {
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole list and redraws every row; the progress holder
                // stays visible until isContentLoaded is true.
                subTypeViewModel.state.collect {
                    pickerAdapter.setItems(it.subTypesList)
                    pickerAdapter.notifyDataSetChanged()

                    updateViewVisibility(it.isContentLoaded)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Only a non-blank saved sub-type is pushed to the picker, so a missing or
                    // empty value leaves the current selection as it is.
                    it.details?.propertySubType?.takeIf { type -> type.isNotBlank() }?.let { type ->
                        subTypeViewModel.applySelection(type)
                    }

                    // Only an exact "House" match gets the own-home title; any other type, or null
                    // details, gets the live-in title.
                    if (it.details?.propertyType == "House") {
                        binding.title.setText(R.string.title_type_of_home_you_own)
                    } else {
                        binding.title.setText(R.string.title_type_of_home_you_live_in)
                    }

                    updateLoading(it.isLoading)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the scope name must already be in the
        // arguments, as newInstance stores it.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // The estimate view model is tied to the parent fragment's store, so siblings under the
        // same parent share it; the cast throws if there is no parent.
        viewModel = sharedScopedViewModel(
            scopeName,
            EstimateViewModel::class.java,
            parentFragment as ViewModelStoreOwner
        )
        subTypeViewModel = scopedViewModel(scopeName, SubPropertyTypeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before launchCollectors, because both collectors touch the
        // lateinit pickerAdapter.
        pickerAdapter = CommonPickerAdapter(::onPickerItemSelected)

        binding.selectionRecycler.apply {
            adapter = pickerAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        launchCollectors()
    }

    companion object {
        /**
         * Stores the scope name under the same key that readScopeName reads.
         */
        fun newInstance(scopeName: String) = SubPropertyTypeFragment().withArguments(
            "arg_scopeName" to scopeName
        )
    }
}
