/*
 * Shows the agents found for a search location in a grid, following a paginated state held by a
 * view model shared with the parent fragment. onCreate injects dependencies from the Toothpick
 * scope named in the arguments and obtains that view model. onViewCreated starts one collector for
 * Paginator states and one for events, then builds the adapter and views. Each state rebuilds the
 * whole item list and sets the swipe-refresh spinner, the progress bar and the zero view together.
 * Taps in the adapter, the zero view's retry and the swipe gesture all call back into the view
 * model.
 */
package com.solsaria.features.agentsperlocation.ui.list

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
import args.withArguments
import app.errorlog.Logger
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.FragmentAgentsListBinding
import com.solsaria.features.agentsperlocation.ui.AgentsSearchViewModel
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.myhome.ui.content.Paginator
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgentsListState
import com.solsaria.system.ResourceManager
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterNoListingsItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.sharedScopedViewModel

/**
 * Displays a list of agents for a search location.
 */
class AgentListFragment : Fragment(R.layout.fragment_agents_list) {

    companion object {
        private const val ARG_SEARCH_BAR_INFO = "arg_searchbarinfo"
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Stores both values under the keys above; the lazy properties below throw when either is
         * absent, so the fragment must be built with both.
         */
        fun newInstance(searchBarInfo: SearchBarInfo, scopeName: String) =
            AgentListFragment().withArguments(
                ARG_SEARCH_BAR_INFO to searchBarInfo,
                ARG_SCOPE_NAME to scopeName
            )
    }

    private val binding by viewBinding(FragmentAgentsListBinding::bind)
    /**
     * Read on first use rather than at construction, when arguments are not yet attached; a
     * missing value throws IllegalArgumentException.
     */
    private val searchBarInfo by lazy {
        requireArguments().getParcelable<SearchBarInfo>(ARG_SEARCH_BAR_INFO)
            ?: throw IllegalArgumentException("ARG_SEARCH_BAR_INFO required")
    }

    /**
     * Needed in onCreate before super runs; a missing value makes error() throw
     * IllegalStateException.
     */
    private val scopeName by lazy {
        requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")
    }

    private lateinit var viewModel: AgentsSearchViewModel

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var localeSettingsHolder: LocaleSettingsHolder

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private lateinit var myAdapter: AgentListAdapter
    private var zeroViewHolder: ZeroViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the @Inject fields are filled before any later lifecycle
        // code reads them.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // Stored on the parent fragment and keyed by scopeName, so fragments with the same parent
        // and scope share one view model; without a parent fragment the cast throws.
        viewModel = sharedScopedViewModel(scopeName, AgentsSearchViewModel::class.java, parentFragment as ViewModelStoreOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle on the view lifecycle pauses collection below STARTED and resumes on
        // return, so renderState only runs while the binding's views exist.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    renderState(it)
                }
            }
        }

        // Kept in a separate coroutine so a slow state render cannot delay events, and the
        // reverse.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    showEvent(it)
                }
            }
        }

        initControls()
    }

    /**
     * Converts the width from pixels to dp and divides by the column width, truncating. Example:
     * 2000 px at density 2 gives 1000 dp, and 1000 / 485 gives 2 columns; 1080 px at density 2.75
     * gives about 393 dp, which truncates to 0 and becomes 1.
     */
    private fun computeSpanCount(
        context: Context,
        view: View,
        dpColWidth: Int = 485
    ): Int {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val count = ((view.width / density) / dpColWidth).toInt()
        return if (count == 0) 1 else count
    }

    private fun initControls() {
        val onAgentClick = { id: Long -> viewModel.openAgentProfile(id) }
        val onLoadMoreClick = { viewModel.resetPaginator() }
        val onRetryClick = { viewModel.openSearchResults() }

        myAdapter = AgentListAdapter(
            resourceManager,
            uiLocalizer,
            localeSettingsHolder,
            onAgentClick,
            onLoadMoreClick,
            onRetryClick
        )

        with(binding.recyclerView) {
            // Deferred until the view is measured, since before layout view.width is 0 and the
            // grid would always get one column.
            doOnPreDraw {
                adapter = this@AgentListFragment.myAdapter
                itemAnimator = DefaultItemAnimator()
                layoutManager = GridLayoutManager(
                    activity,
                    computeSpanCount(requireContext(), this),
                    GridLayoutManager.VERTICAL,
                    false
                )
            }

            setHasFixedSize(true)
        }

        // Retry from the zero view asks for a fresh first page.
        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) {
            viewModel.requestRefresh()
        }

        // The adapter is cleared first so stale agents disappear at once, not when the new page
        // arrives.
        binding.swipeRefreshContainer.setOnRefreshListener {
            myAdapter.submitAgents(listOf())
            viewModel.requestRefresh()
        }
    }

    /**
     * Used for the Empty state: no rows, the adapter's loading footer off, and both the swipe
     * spinner and the centre progress bar on.
     */
    private fun showLoading() {
        myAdapter.submitAgents(listOf())
        myAdapter.setLoadingFooter(false)
        ViewUtils.setVisible(binding.swipeRefreshContainer, true)
        binding.swipeRefreshContainer.isRefreshing = true
        zeroViewHolder?.hide()
        ViewUtils.setVisible(binding.progressBar, true)
        zeroViewHolder?.hide()
    }

    /**
     * Makes one AgentItem per agent and adds the no-listings footer only when the list is empty
     * and no page is left; an empty list with hasMore true gives no items at all.
     */
    private fun buildItems(data: AgentsListState): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val list = data.list.map {
            AgentItem(it)
        }
        items.addAll(list)

        if (!data.hasMore && data.list.isEmpty()) {
            items.add(SerpFooterNoListingsItem())
        }

        return items
    }

    private fun showEvent(event: AgentsSearchViewModel.Event) {
        when (event) {
            is AgentsSearchViewModel.Event.Error -> {
                // Events are only logged; no event changes the screen.
                Logger.logWarning(this, event.err.message)
            }
        }
    }

    /**
     * The data of every data-carrying state is cast unchecked to AgentsListState, so any other
     * payload would throw ClassCastException here; error states go through errorHandler, which
     * decides when showError runs.
     */
    private fun renderState(state: Paginator.State) {
        Logger.logInfo(this, "renderState ${state::class.java.simpleName}")
        when (state) {
            is Paginator.State.Initial -> showRefreshLoading()
            is Paginator.State.Empty -> showLoading()
            is Paginator.State.EmptyError -> errorHandler.handleError(state.error) { showError(it) }
            is Paginator.State.DataAndHasMore<*> -> showDataState(state.data as AgentsListState)
            is Paginator.State.DataAndNoMore<*> -> showDataState(state.data as AgentsListState)
            is Paginator.State.DataAndLoadingMore<*> -> showDataLoadingMore(state.data as AgentsListState)
            is Paginator.State.DataAndRefresh<*> -> showDataRefreshing(state.data as AgentsListState)
        }
    }

    /**
     * The header, with the search title and the total count, always comes first, followed by the
     * agents; all loading indicators are off.
     */
    private fun showDataState(data: AgentsListState) {
        val items = mutableListOf<ListItem>()
        items.add(AgentsHeaderItem(searchBarInfo.searchTitle, data.total))
        items.addAll(buildItems(data))
        myAdapter.submitAgents(items)
        ViewUtils.setVisible(binding.swipeRefreshContainer, true)
        binding.swipeRefreshContainer.isRefreshing = false
        ViewUtils.setVisible(binding.progressBar, false)
        zeroViewHolder?.hide()
    }

    /**
     * Same rows as showDataState plus a ProgressItem at the end while the next page loads.
     */
    private fun showDataLoadingMore(data: AgentsListState) {
        val items = mutableListOf<ListItem>()
        items.add(AgentsHeaderItem(searchBarInfo.searchTitle, data.total))
        items.addAll(buildItems(data))
        items.add(ProgressItem())
        myAdapter.submitAgents(items)
        ViewUtils.setVisible(binding.swipeRefreshContainer, true)
        binding.swipeRefreshContainer.isRefreshing = false
        ViewUtils.setVisible(binding.progressBar, false)
        zeroViewHolder?.hide()
    }

    /**
     * Keeps the current rows visible with the swipe spinner on while a refresh runs.
     */
    private fun showDataRefreshing(data: AgentsListState) {
        val items = mutableListOf<ListItem>()
        items.add(AgentsHeaderItem(searchBarInfo.searchTitle, data.total))
        items.addAll(buildItems(data))
        myAdapter.submitAgents(items)
        ViewUtils.setVisible(binding.swipeRefreshContainer, true)
        binding.swipeRefreshContainer.isRefreshing = true
        ViewUtils.setVisible(binding.progressBar, false)
        zeroViewHolder?.hide()
    }

    /**
     * Used for the Initial state: empty list with the adapter's loading footer on and the centre
     * progress bar shown, but no swipe spinner.
     */
    private fun showRefreshLoading() {
        myAdapter.submitAgents(listOf())
        myAdapter.setLoadingFooter(true)
        ViewUtils.setVisible(binding.swipeRefreshContainer, true)
        binding.swipeRefreshContainer.isRefreshing = false
        ViewUtils.setVisible(binding.progressBar, true)
        zeroViewHolder?.hide()
    }

    /**
     * Clears the list and hides both spinners; this is the only method that shows the zero view,
     * here with the error message.
     */
    private fun showError(message: UserErrorMessage) {
        myAdapter.submitAgents(listOf())
        myAdapter.setLoadingFooter(false)
        ViewUtils.setVisible(binding.swipeRefreshContainer, true)
        binding.swipeRefreshContainer.isRefreshing = false
        ViewUtils.setVisible(binding.progressBar, false)
        zeroViewHolder?.showError(message)
    }
}
