/*
 * Runs one condition step against two view models under the scope named in the arguments: the
 * shared estimate model, held in the parent fragment's store, and a condition model of its own.
 * Condition state fills the picker list and swaps the spinner for content. Estimate state narrows
 * the list to the stored condition and blocks picks while it reports loading.
 */
package com.solsaria.features.estimate.ui.steps.condition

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
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateConditionBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonPickerAdapter
import app.errorlog.setVisible
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.scopedViewModel
import viewmodels.sharedScopedViewModel

/**
 * Wizard step that picks the property's condition; a pick stores it and reloads the estimate.
 */
class ConditionFragment : Fragment(R.layout.fragment_estimate_condition) {
    companion object {
        fun newInstance(scopeName: String): ConditionFragment {
            return ConditionFragment().withArguments("arg_scopeName" to scopeName)
        }
    }

    private val binding by viewBinding(FragmentEstimateConditionBinding::bind)
    /**
     * Read lazily, first in onCreate; a missing argument throws IllegalStateException there.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName")
        ?: error("Need parent scope") }
    private lateinit var viewModel: EstimateViewModel
    private lateinit var conditionViewModel: ConditionViewModel
    private lateinit var myAdapter: CommonPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The cast fails when there is no parent fragment; using the parent's store gives this
        // step the EstimateViewModel instance that store holds.
        viewModel = sharedScopedViewModel(scopeName, EstimateViewModel::class.java, parentFragment as ViewModelStoreOwner)
        conditionViewModel = scopedViewModel(scopeName, ConditionViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made per view, since onViewCreated runs again when the view is recreated; collectStates
        // needs it assigned first.
        myAdapter = CommonPickerAdapter(::onConditionSelected)
        binding.conditionList.adapter = myAdapter
        binding.conditionList.itemAnimator = DefaultItemAnimator()
        binding.conditionList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.conditionList.isNestedScrollingEnabled = false
        collectStates()
    }

    /**
     * Example: isLoaded false shows only the progress holder; true hides it and shows the title,
     * note and list.
     */
    private fun applyContentState(isLoaded: Boolean) {
        binding.apply {
            progressItem.progressHolder.setVisible(!isLoaded)
            titleLabel.setVisible(isLoaded)
            noteLabel.setVisible(isLoaded)
            conditionList.setVisible(isLoaded)
        }
    }

    private fun ignoreSelection(str: String) { }

    private fun onConditionSelected(condition: String) {
        conditionViewModel.selectCondition(condition)
        viewModel.loadEstimateDetails()
    }

    /**
     * While loading, the list is disabled and taps go to the no-op ignoreSelection, so a second
     * pick cannot start another reload; the real listener returns when loading ends.
     */
    private fun applyLoading(isLoading: Boolean) {
        binding.conditionList.isEnabled = !isLoading
        myAdapter.setClickListener(if (isLoading) ::ignoreSelection else ::onConditionSelected)
    }

    private fun collectStates() {
        lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts when it comes back, so
            // no adapter or binding call reaches a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                conditionViewModel.state.collect {
                    myAdapter.setItems(it.conditionsList)
                    // The whole list is redrawn on every emission.
                    myAdapter.notifyDataSetChanged()
                    applyContentState(it.isContentLoaded)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Null details, a null condition or a blank one skip filtering for this
                    // emission.
                    it.details?.condition?.let { condition ->
                        if (condition.isNotBlank()) conditionViewModel.filterConditions(condition)
                    }
                    applyLoading(it.isLoading)
                }
            }
        }
    }
}
