/*
 * Hosts the agent list inside its own dependency scope and sends back presses to a view model held
 * in that scope. onCreate opens a scope whose name comes from uiScope, as a child of the parent
 * scope named in the arguments. It injects into that scope before super.onCreate and then looks up
 * AgentsSearchViewModel by the same scope name. On first creation it adds AgentListFragment with
 * that scope name, so the list and the container share one scope and view model.
 */
package com.solsaria.features.agentsperlocation.ui.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import args.withArguments
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentAgentsContainerBinding
import com.solsaria.features.agentsperlocation.ui.AgentsSearchViewModel
import com.solsaria.features.agentsperlocation.ui.list.AgentListFragment
import com.solsaria.ui.common.SearchBarInfo
import com.valsarex.system.base.RealDestroyFragment
import app.di.ScopeArgKeys
import scope.scopeModule
import toothpick.Toothpick
import app.di.uiScope
import viewmodels.getScopedViewModel

class AgentsContainerFragment : RealDestroyFragment(R.layout.fragment_agents_container), BackPressHandler {
	
	private val binding by viewBinding(FragmentAgentsContainerBinding::bind)
	/**
	 * The lambda reads parentScopeName, so the fragment's arguments must already be set when the
	 * scope is first opened.
	 */
	private val scopeName by uiScope { realScopeName ->
		Toothpick.openScopes(parentScopeName, realScopeName).installModules(scopeModule())
	}
	private lateinit var viewModel: AgentsSearchViewModel
	private val searchBarInfo by lazy {
		requireArguments().getParcelable<SearchBarInfo>(ARG_SEARCH_BAR_INFO)
			?: throw IllegalArgumentException("ARG_SEARCH_BAR_INFO required")
	}
	/**
	 * This is lazy, so a missing key throws only on first use, which is when the scope opens in
	 * onCreate.
	 */
	private val parentScopeName by lazy {
		arguments?.getString(ScopeArgKeys.parentScopeNameKey)
			?: throw IllegalArgumentException("ARG_PARENT_SCOPE_NAME required")
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// The scope is opened before super.onCreate, which restores child fragments that look the
		// scope up by this name.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
		viewModel = getScopedViewModel(scopeName, AgentsSearchViewModel::class.java)
		
		// After recreation the child manager restores the existing list fragment, so adding
		// another here would stack a second copy.
		if (savedInstanceState == null) {
			childFragmentManager.commit {
				add(R.id.fl_root, AgentListFragment.newInstance(searchBarInfo, scopeName))
			}
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}
	
	override fun onBackPressed() {
		viewModel.goBack()
	}
	
	companion object {
		private const val ARG_SEARCH_BAR_INFO = "arg_searchbarinfo"
		
		/**
		 * The given scopeName is stored as the parent key, and the fragment opens its own child
		 * scope beneath it.
		 */
		fun newInstance(searchBarInfo: SearchBarInfo, scopeName: String) =
			AgentsContainerFragment().withArguments(
				ARG_SEARCH_BAR_INFO to searchBarInfo,
				ScopeArgKeys.parentScopeNameKey to scopeName,
			)
	}
	
}
