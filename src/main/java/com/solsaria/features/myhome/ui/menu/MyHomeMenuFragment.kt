/*
 * Shows the My Home menu: a progress bar, a list of saved and recent searches drawn from the
 * scoped view model's state, and a child user block fragment. The view model is fetched in
 * onCreate under the scope name from the arguments, and onViewCreated starts state collection,
 * builds the adapter and wires the add button. Clicks go to the view model, and their effects come
 * back only through its state flow.
 */
package com.solsaria.features.myhome.ui.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentMyhomeMenuBinding
import com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment
import kotlinx.coroutines.launch
import viewmodels.ScopedViewModels
import app.errorlog.ViewUtils

class MyHomeMenuFragment : Fragment(R.layout.fragment_myhome_menu) {

    private val binding: FragmentMyhomeMenuBinding by viewBinding(FragmentMyhomeMenuBinding::bind)

    /**
     * This is read on first use. A fragment not created through newInstance has no such argument
     * and fails here with IllegalStateException.
     */
    private val scopeName by lazy {
        requireArguments().getString("arg_scopeName")
            ?: throw IllegalStateException("Need parent scope")
    }

    private lateinit var viewModel: MyHomeMenuViewModel

    lateinit var myAdapter: MenuSearchesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.getViewModel(this, scopeName, MyHomeMenuViewModel::class.java)
        // The user block is added only on a fresh create. After recreation the child fragment
        // manager restores it itself, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            addUserBlockFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before setupRecycler, but collection starts only once the view reaches
        // STARTED, after onViewCreated returns, so myAdapter is set before the first render.
        observeStateWhenStarted()
        setupRecycler()
        setupListeners()
    }

    private fun observeStateWhenStarted() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts with the flow's
            // current value when it starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { renderState(it) }
            }
        }
    }

    private fun renderState(state: MyHomeMenuViewModel.State) {
        ViewUtils.setVisible(binding.progressBar, state.isPrigress)
        myAdapter.submitItems(
            state.data.map {
                // Any type other than exactly "saved", including other casing, is shown as a
                // recent item.
                if (it.type == "saved") {
                    UiSavedSearchMenuItem(it.searchId, it.title, it.bageCount, it.isSelected)
                } else {
                    UiRecentSearchMenuItem(it.searchId, it.title, it.bageCount, it.isSelected)
                }
            }
        )
    }

    private fun setupRecycler() {
        myAdapter = MenuSearchesAdapter(
            { onSearchItemClick(it) },
            { onSaveSearchClick(it) }
        )

        binding.recyclerView.apply {
            adapter = myAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }
    }

    private fun onSearchItemClick(id: Long) {
        viewModel.selectSearch(id)
    }

    private fun onSaveSearchClick(id: Long) {
        viewModel.openSearchInOmnisearch(id)
    }

    private fun setupListeners() {
        binding.secondTextView.setOnClickListener { onAddSearchClick(it) }
    }

    private fun onAddSearchClick(view: View) {
        viewModel.addSearch()
    }

    private fun addUserBlockFragment() {
        childFragmentManager.commit {
            add(R.id.userBlockContainer, UserBlockFragment.newInstance(scopeName), "userBlock")
        }
    }

    companion object {
        fun newInstance(scopeName: String) =
            MyHomeMenuFragment().withArguments("arg_scopeName" to scopeName)
    }
}
