/*
 * Shows a pickable list of property types for one estimate step, backed by two view models found
 * by the scope name passed in the arguments. The EstimateViewModel is shared with the parent
 * fragment, and the fragment also gets its own PropertyTypeViewModel. The list shows the
 * PropertyTypeViewModel state. Picking an item records the type and asks the estimate model to
 * load details. While that model reports loading, taps go to a no-op listener. A non-blank
 * property type in the loaded details filters the list.
 */
package com.solsaria.features.estimate.ui.steps.propertytype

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
import com.solsaria.databinding.FragmentEstimatePropertytypeBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonPickerAdapter
import app.errorlog.setVisible
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.scopedViewModel
import viewmodels.sharedScopedViewModel

class PropertyTypeFragment : Fragment(R.layout.fragment_estimate_propertytype) {
    companion object {
        fun newInstance(scopeName: String): PropertyTypeFragment {
            return PropertyTypeFragment().withArguments("arg_scopeName" to scopeName)
        }
    }

    private val binding by viewBinding(FragmentEstimatePropertytypeBinding::bind)
    /**
     * Throws IllegalStateException when the arguments lack this key, so create the fragment
     * through newInstance.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName")
        ?: error("Need parent scope") }
    private lateinit var viewModel: EstimateViewModel
    private lateinit var typeViewModel: PropertyTypeViewModel
    private lateinit var myAdapter: CommonPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opens the Toothpick scope by name, or reuses it if it is already open, and injects into
        // this fragment before any view model is fetched.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The fragment must be hosted as a child fragment, because a null parentFragment makes
        // this cast throw.
        viewModel = sharedScopedViewModel(scopeName, EstimateViewModel::class.java, parentFragment as ViewModelStoreOwner)
        typeViewModel = scopedViewModel(scopeName, PropertyTypeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first listener does the same work as onTypeSelected, and applyLoading replaces it
        // once the estimate state is collected.
        myAdapter = CommonPickerAdapter(::onPickerSelected)
        binding.selectionRecycler.adapter = myAdapter
        binding.selectionRecycler.itemAnimator = DefaultItemAnimator()
        binding.selectionRecycler.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false)
        binding.selectionRecycler.isNestedScrollingEnabled = false
        collectStates()
    }

    /**
     * True shows the title, subtitle and list and hides the progress holder, while false does the
     * reverse.
     */
    private fun applyContentState(state: Boolean) {
        binding.apply {
            progressItem.progressHolder.setVisible(!state)
            title.setVisible(state)
            subtitle.setVisible(state)
            selectionRecycler.setVisible(state)
        }
    }

    private fun ignoreSelection(str: String) { }
    private fun onTypeSelected(str: String) {
        typeViewModel.selectType(str)
        viewModel.loadEstimateDetails()
    }

    private fun applyLoading(state: Boolean) {
        binding.selectionRecycler.isEnabled = !state
        // Dropping taps while loading keeps a second selection from starting another load before
        // the current one ends.
        myAdapter.setClickListener(if(state) ::ignoreSelection
        else ::onTypeSelected)
    }

    /**
     *  Collects the states of PropertyTypeViewModel and EstimateViewModel while the view is started
     */
    private fun collectStates() {
        // show the property types when they are ready
        lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts with a fresh collect
            // when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                typeViewModel.state.collect {
                    myAdapter.setItems(it.typesList)
                    // The whole list is redrawn on every emission.
                    myAdapter.notifyDataSetChanged()
                    applyContentState(it.isContentLoaded)
                }
            }
        }

        // filter by the known property type and block selection while loading
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Null details or a blank type leave the list unfiltered, and every emission
                    // that carries a type filters it again.
                    it.details?.propertyType?.let { type ->
                        if (type.isNotBlank())
                            typeViewModel.filterTypes(type)
                    }
                    applyLoading(it.isLoading)
                }
            }
        }
    }

    private fun onPickerSelected(loc: String) {
        typeViewModel.selectType(loc)
        viewModel.loadEstimateDetails()
    }
}
