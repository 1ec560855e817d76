/*
 * Runs a search screen whose layout is a MotionLayout moving between constraint states such as
 * base, list search, full map and agents search, plus their edit variants, and hosts child
 * fragments for the search bar, place suggestions, list, agents list and map. onCreate opens a
 * dependency scope built from the arguments and then creates or recovers the child fragments.
 * onViewCreated wires insets, clicks, a transition-completed listener, a nested-scroll listener
 * and the tab bar. Click, scroll and completion handlers each inspect the current transition and,
 * when a case matches, swap in a new start/end pair, so one handler's result often sets up the
 * next. The presenter receives user actions and calls back through the SearchFlowView overrides to
 * change tab mode, open the list or force the full map.
 */
package com.solsaria.features.searchflow.ui

import app.di.ScopeArgKeys
import navigation.BackPressHandler
import args.withArguments
import app.args.setConstraintVisibility
import app.args.isExpandedScreen
import app.extensions.applyWindowInsets
import modules.ModuleBuilders
import app.di.uiScope
import screen.ScreenActions
import app.errorlog.Logger
import app.errorlog.ViewUtils
import com.solsaria.utilities.ui.motion.describeTransition
import com.solsaria.utilities.ui.motion.resolveIdName

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.solsaria.R
import com.solsaria.databinding.FragmentSearchFlowBinding
import com.solsaria.features.agentsperlocation.ui.container.AgentsContainerFragment
import com.solsaria.features.searchflow.ui.searchbar.SearchBarFragment
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.model.interactor.search.SearchRequestUi
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.profile.alert.SuggestLoginDialogFragment
import com.solsaria.ui.search.list.ListFragment
import com.solsaria.ui.search.map.MapFragment
import com.valsarex.system.mvp.MvpFragment

import kotlin.collections.emptyMap

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

/**
 * Besides its view callbacks, the screen overrides navigateBack, which unwinds an open edit state
 * before falling back to presenter.closeScreen().
 */
class SearchFlowFragment : MvpFragment(R.layout.fragment_search_flow), BackPressHandler, SearchFlowView, ScreenActions {

    /**
     * Moxy fills this through providePresenter, so the presenter comes from this screen's scope
     * rather than being constructed here.
     */
    @InjectPresenter
    lateinit var presenter: SearchFlowPresenter

    companion object {
        /**
         * All three arguments are required: the lazy readers below throw IllegalArgumentException
         * on first access if any of them is missing.
         */
        fun newInstance(searchRequest: SearchRequestUi, searchBarInfo: SearchBarInfo, parentScope: String): SearchFlowFragment
            = SearchFlowFragment().withArguments(
                ARG_SEARCH_REQUEST to searchRequest,
                ARG_SEARCH_BAR_INFO to searchBarInfo,
                ScopeArgKeys.parentScopeName to parentScope
            )

        private const val ARG_SEARCH_REQUEST = "arg_searchrequest"
        private const val ARG_SEARCH_BAR_INFO = "arg_searchbarinfo"
    }

    /**
     * These three references are set in onCreate, either to new instances or by tag lookup after a
     * restore. showAgentsPanel and showListPanel dereference them with !!, so they must not run
     * before onCreate.
     */
    private var listFragment: ListFragment? = null
    private var agentsFragment: AgentsContainerFragment? = null
    private var searchBarFragment: SearchBarFragment? = null

    private val binding by viewBinding(FragmentSearchFlowBinding::bind)

    // Открывает скоуп экрана поверх родительского и ставит модуль с запросом поиска
    private val scopeName: String by uiScope { realScopeName ->
        Toothpick.openScopes(parentScopeName, realScopeName)
            .installModules(ModuleBuilders.createSearchRequestModule(searchRequest.toSearchRequest()))
    }

    private var idMap: Map<Int, Int> = emptyMap()

    /**
     * Each reader is lazy, so the Bundle is read on first use, for example when the scope block
     * builds the search request module, not when the fragment is constructed.
     */
    private val searchRequest: SearchRequestUi by lazy { arguments?.getParcelable<SearchRequestUi>(ARG_SEARCH_REQUEST) ?: throw IllegalArgumentException("ARG_SEARCH_REQUEST required") }
    private val searchBarInfo: SearchBarInfo by lazy { arguments?.getParcelable<SearchBarInfo>(ARG_SEARCH_BAR_INFO) ?: throw IllegalArgumentException("ARG_SEARCH_BAR_INFO required") }
    private val parentScopeName: String by lazy { arguments?.getString(ScopeArgKeys.parentScopeName) ?: throw IllegalArgumentException("ARG_PARENT_SCOPE_NAME required") }

    /**
     * The presenter comes from the same scope that received the search request module, so it
     * shares that request with the child fragments created with scopeName.
     */
    @ProvidePresenter
    fun providePresenter(): SearchFlowPresenter = Toothpick.openScope(scopeName).getInstance(SearchFlowPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading scopeName here opens the screen scope on top of the parent scope before
        // super.onCreate runs, so injection and presenter lookup find the installed module.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        ViewUtils.setAdjustResize(this)


        // Children are only created on a fresh start; after a restore the FragmentManager
        // recreates them, and adding new ones would duplicate every panel.
        if (savedInstanceState == null) {
            agentsFragment = AgentsContainerFragment.newInstance(searchBarInfo, scopeName)
            listFragment = ListFragment.newInstance(scopeName)

            childFragmentManager.beginTransaction().apply {
                searchBarFragment = SearchBarFragment.newInstance(searchBarInfo, scopeName)
                // The tags "SearchBar", "ListFragment" and "AgentsList" must match the
                // findFragmentByTag calls in the restore branch.
                add(R.id.searchBarFragment, searchBarFragment!!, "SearchBar")

                val placeSuggestionsFragment = PlaceSuggestionsFragment.newInstance(scopeName)
                add(R.id.placeSuggestionsContainer, placeSuggestionsFragment)

                // The list and agents fragments share fragmentContainer and neither is hidden
                // here, so both stay visible until showListPanel or showAgentsPanel hides one of
                // them.
                add(R.id.fragmentContainer, listFragment!!, "ListFragment")
                add(R.id.fragmentContainer, agentsFragment!!, "AgentsList")

                val mapFragment = MapFragment.newInstance(scopeName)
                add(R.id.mapContainer, mapFragment)

                // commit() is asynchronous, so the children attach after this method returns, not
                // inside it.
                commit()
            }
        } else {
            // The non-null casts throw if a tag is absent, so a restored state is expected to
            // contain all three tagged children.
            searchBarFragment = childFragmentManager.findFragmentByTag("SearchBar") as SearchBarFragment
            agentsFragment = childFragmentManager.findFragmentByTag("AgentsList") as AgentsContainerFragment
            listFragment = childFragmentManager.findFragmentByTag("ListFragment") as ListFragment
        }

        // The fade-through plays when this screen is covered by another and again when it returns.
        exitTransition = MaterialFadeThrough()
        reenterTransition = MaterialFadeThrough()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Применяем инсеты к layout
        binding.motionLayout.applyWindowInsets { v, insets, initialPadding ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Only the top system-bar inset is added to the padding. Left, right and bottom keep
            // their initial values whatever the keyboard or navigation bar report.
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                initialPadding.left,
                initialPadding.top + systemBarsInsets.top,
                initialPadding.right,
                initialPadding.bottom + 0
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        binding.button.setOnClickListener {
            presenter.onSearchClick()
        }

        // Debug buttons are built from the transitions the MotionLayout defines, so this runs
        // after the view exists.
        setupTransitionButtons()

        binding.materialCardView.setOnClickListener {
            // The branches below are tried in order and at most one of them runs. Each branch
            // replaces the current pair with an edit pair from progress 0 and animates it to the
            // end.
            Logger.logDebug(binding, "click on searchBar")

            // переход полноэкранная карта => полноэкранная карта с поиском
            if (binding.motionLayout.curentTransition.matches(R.id.state_base, R.id.state_fullmap)
                && binding.motionLayout.curentTransition.progress > 0.5f
            ) {
                // A progress above 0.5 on base to fullmap counts as already being on the full map.
                // For example, at 0.7 the edit animation starts from the full-map layout, while at
                // 0.3 this branch is skipped and the later checks are tried.
                Logger.logDebug(binding.motionLayout, "switch transition state_fullmap -> state_fullmap_edit")
                binding.motionLayout.setTransition(R.id.state_fullmap, R.id.state_fullmap_edit)
                binding.motionLayout.setProgress(0F)
                binding.motionLayout.transitionToEnd()
            }

            // переход Table поиск => Table поиск с строкой
            else if (binding.motionLayout.curentTransition.matches(R.id.state_base, R.id.state_list_search)
                && binding.motionLayout.curentTransition.progress > 0.5f
            ) {
                // The same 0.5 threshold applies on base to list_search: past halfway, the list
                // layout is taken as the starting point for editing.
                Logger.logDebug(binding.motionLayout, "switch transition list_search -> list_search_edit")
                binding.motionLayout.setTransition(R.id.state_list_search, R.id.state_list_search_edit)
                binding.motionLayout.setProgress(0F)
                binding.motionLayout.transitionToEnd()
            }

            // переход список без поиска -> список с редактированием поиска
            else if (binding.motionLayout.curentTransition.matches(R.id.state_list_search, R.id.state_list_no_search)) {
                // This branch has no progress threshold: any point on list_search to
                // list_no_search leads to the same list_search to list_search_edit pair as the
                // branch above.
                Logger.logDebug(binding.motionLayout, "switch transition list_search -> list_search_edit")
                binding.motionLayout.setTransition(R.id.state_list_search, R.id.state_list_search_edit)
                binding.motionLayout.setProgress(0F)
                binding.motionLayout.transitionToEnd()
            }

            // переход поиск агентов -> основной экран с редактированием
            else if (binding.motionLayout.curentTransition.matches(R.id.state_agents_search)) {
                // The agents pair leads to state_base_edit, the same edit state the plain base
                // case uses below.
                Logger.logDebug(binding.motionLayout, "switch transition state_agents_search -> state_base_edit")
                binding.motionLayout.setTransition(R.id.state_agents_search, R.id.state_base_edit)
                binding.motionLayout.setProgress(0F)
                binding.motionLayout.transitionToEnd()
            }

            // переход основной экран с результатом -> основной экран с редактированием
            else if (binding.motionLayout.curentTransition.matches(R.id.state_base)) {
                // The single-argument check on state_base comes last, so a base pair that failed
                // the 0.5 thresholds above, such as base to fullmap at 0.3, is tested again here.
                Logger.logDebug(binding.motionLayout, "switch transition state_base -> state_base_edit")
                binding.motionLayout.setTransition(R.id.state_base, R.id.state_base_edit)
                binding.motionLayout.setProgress(0F)
                binding.motionLayout.transitionToEnd()
            }

            // The search bar expands even when no branch matched and the layout did not move.
            searchBarFragment?.showExpandedState()
        }

        // The completion listener sets up the next pair after an edit animation ends, so a later
        // back press or scroll starts from the right pair.
        binding.motionLayout.myTransitionListener = object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                Logger.logDebug(this, "onTransitionCompleted(${currentId.resolveIdName(requireContext())}) ${binding.motionLayout.curentTransition.describeTransition(requireContext())}")
                // завершён переход основной экран => редактирование
                if (binding.motionLayout.curentTransition.matches(R.id.state_base, R.id.state_base_edit, true, true)) {
                    // In agents mode, onTransactionTypeChange(true, 1) both switches the layout to
                    // agents search and selects tab 1, which is the agents tab in the list built
                    // below.
                    if (presenter.isAgentsSelected()) {
                        Logger.logDebug(this, "switch by complete: state_base -> state_agents_list")
                        onTransactionTypeChange(true, 1)
                    } else {
                        Logger.logDebug(this, "switch by complete: state_base -> state_list_search")
                        // In list mode the pair becomes base to list_search at progress 0. The
                        // tracked curentTransition receives the same pair and progress as the
                        // layout.
                        binding.motionLayout.setTransition(R.id.state_base, R.id.state_list_search)
                        binding.motionLayout.setProgress(0F)
                        binding.motionLayout.curentTransition.update(R.id.state_base, R.id.state_list_search, 0F)
                    }
                }

                // завершён переход поиск агентов => редактирование
                else if (binding.motionLayout.curentTransition.matches(R.id.state_agents_search, R.id.state_base_edit, true, true)) {
                    // The reversed pair starts at base_edit, so a later forward animation goes
                    // from editing to the agents layout.
                    Logger.logDebug(this, "switch by complete: state_base_edit -> state_agents_search")
                    binding.motionLayout.setTransition(R.id.state_base_edit, R.id.state_agents_search)
                    binding.motionLayout.setProgress(0F)
                    binding.motionLayout.curentTransition.update(R.id.state_base_edit, R.id.state_agents_search, 0F)
                }

                // переход карта полноэкранная => карта полноэкранная с редактированием
                else if (binding.motionLayout.curentTransition.matches(R.id.state_fullmap, R.id.state_fullmap_edit, true, true)) {
                    // At progress 1 the layout sits at the state_fullmap end of the base to
                    // fullmap pair, ready for the scroll and back handlers that expect that pair.
                    Logger.logDebug(this, "switch by complete: state_base -> state_fullmap")
                    binding.motionLayout.setTransition(R.id.state_base, R.id.state_fullmap)
                    binding.motionLayout.setProgress(1F)
                    binding.motionLayout.curentTransition.update(R.id.state_base, R.id.state_fullmap, 1F)
                }

                else if (binding.motionLayout.curentTransition.matches(R.id.state_list_search, R.id.state_list_search_edit, true, true)) {
                    // Once list editing completes, the pair becomes list_search to list_no_search
                    // at 0, the pair the scroll listener uses to hide the search row.
                    Logger.logDebug(this, "switch by complete: base -> list_search")
                    binding.motionLayout.setTransition(R.id.state_list_search, R.id.state_list_no_search)
                    binding.motionLayout.setProgress(0F)
                    binding.motionLayout.curentTransition.update(R.id.state_list_search, R.id.state_list_no_search, 0F)
                }

                // This check runs after the swaps above, so it reads the pair they set. Every
                // completion reports either true or false to the presenter.
                if (binding.motionLayout.curentTransition.matches(start = null, end = R.id.state_fullmap, isComplete = true))
                    presenter.onMapExpanded(true)
                else
                    presenter.onMapExpanded(false)

                super.onTransitionCompleted(motionLayout, currentId)
            }
        }

        binding.imageView4.setOnClickListener {
            // The on-screen back arrow goes through the same unwind logic as a system back press.
            navigateBack()
        }

        // The scroll handler is installed here and again when leaving agents mode, because agents
        // mode replaces it with a no-op.
        installScrollListener()

        // Tabs are rebuilt on every view creation, so a recreated view gets exactly three tabs.
        // Their order sets the positions 0, 1 and 2 used in onTabSelected.
        binding.tabLayout.removeAllTabs()
        for (title in listOf(R.string.main_tabs_list, R.string.main_tabs_agents, R.string.main_tabs_applications)) {
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            tab.setText(getString(title))
            binding.tabLayout.addTab(tab)
        }
        // The initial tab is selected before the listener is attached, so restoring the
        // presenter's index does not call back into the presenter.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(presenter.getTransactionTypeIndex()))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is the list tab, 1 the agents tab and 2 saved searches. A null tab or
                // any other position falls back to the sell type.
                when (tab?.position) {
                    0 -> {
                        presenter.selectSellType()
                    }
                    1 -> {
                        presenter.selectAgentsType()
                    }
                    2 -> {
                        presenter.onSavedSearchesClicked()
                    }
                    else -> {
                        presenter.selectSellType()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun showSavedPanel(shown: Boolean) {
        binding.saveSearchPanel.setConstraintVisibility(1)
        // INVISIBLE keeps the panel's space in the layout, so hiding it does not shift
        // neighbouring views.
        binding.saveSearchPanel.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    override fun navigateBack() {
        Logger.logDebug(binding.motionLayout, "back ${binding.motionLayout.curentTransition.describeTransition(requireContext())}")

        // Only a finished transition that is away from its start and ends at one of the three edit
        // states is unwound here, with a 300 ms duration. Mid-animation or any other state goes to
        // presenter.closeScreen().
        if (binding.motionLayout.curentTransition.isComplete && !binding.motionLayout.curentTransition.isAtStart() && binding.motionLayout.curentTransition.endId ==  R.id.state_base_edit) {
            Logger.logDebug(binding.motionLayout, "back to start base -> base_edit")
            binding.motionLayout.setTransitionDuration(300)
            binding.motionLayout.transitionToStart()
            // Collapsing the search bar here reverses the showExpandedState call made when editing
            // began.
            searchBarFragment?.showCollapsedState()
        }

        else if (binding.motionLayout.curentTransition.isComplete && !binding.motionLayout.curentTransition.isAtStart() && binding.motionLayout.curentTransition.endId ==  R.id.state_fullmap_edit) {
            Logger.logDebug(binding.motionLayout, "back to start fullmap -> fullmap_edit")
            binding.motionLayout.setTransitionDuration(300)
            binding.motionLayout.transitionToStart()
            searchBarFragment?.showCollapsedState()
        }

        else if (binding.motionLayout.curentTransition.isComplete && !binding.motionLayout.curentTransition.isAtStart() && binding.motionLayout.curentTransition.endId ==  R.id.state_list_search_edit) {
            Logger.logDebug(binding.motionLayout, "back to start list_search -> list_search_edit")
            binding.motionLayout.setTransitionDuration(300)
            binding.motionLayout.transitionToStart()
            searchBarFragment?.showCollapsedState()
        }

        else {
            presenter.closeScreen()
        }
    }

    /**
     * Unlike navigateBack, only the base_edit case is handled, with any start state and no
     * isAtStart check. In every other state nothing happens, and the screen is not closed.
     */
    override fun onBackToBase() {
        if (binding.motionLayout.curentTransition.matches(null, R.id.state_base_edit, true)) {
            Logger.logDebug(binding.motionLayout, "back to start base -> base_edit")
            binding.motionLayout.setTransitionDuration(300)
            binding.motionLayout.transitionToStart()
            searchBarFragment?.showCollapsedState()
        }
    }

    override fun openSerpList() {
        // переход основной экран -> экран списка с поиском
        switchToListSearch()
    }

    override fun showExistingUserLogin(mail: String) {
        // The dialog is shown in the child FragmentManager under the tag "loginDialog", with this
        // screen's scope.
        SuggestLoginDialogFragment.newInstance(mail, getString(R.string.welcome_text), scopeName)
            .show(childFragmentManager, "loginDialog")
    }

    /**
     * Agents mode shows the agents panel, moves the layout to agents search, then disables five
     * transitions, touch interaction and scroll switching, so only code-driven changes move the
     * layout. List mode re-enables all of them and reinstalls the scroll listener, but starts no
     * transition of its own.
     */
    override fun onTransactionTypeChange(isAgents: Boolean, tabIndex: Int) {
        if (isAgents) {
            showAgentsPanel()

            switchToAgentsSearch()

            // Each transition is disabled only after switchToAgentsSearch has set its pair, so the
            // switch runs before this lock-down.
            binding.motionLayout.getTransition(R.id.map).setEnabled(false)
            binding.motionLayout.getTransition(R.id.constraint).setEnabled(false)
            binding.motionLayout.getTransition(R.id.transition_base).setEnabled(false)
            binding.motionLayout.getTransition(R.id.tabFrom).setEnabled(false)
            binding.motionLayout.getTransition(R.id.cardView).setEnabled(false)

            // скролл в режиме агентов не переключает состояния
            binding.motionLayout.customPreScrollListener = { _, _, _ -> }
            // Together with the no-op scroll handler above, this leaves the layout fixed until
            // list mode restores interaction.
            binding.motionLayout.setInteractionEnabled(false)
        } else {
            showListPanel()

            binding.motionLayout.getTransition(R.id.map).setEnabled(true)
            binding.motionLayout.getTransition(R.id.constraint).setEnabled(true)
            binding.motionLayout.getTransition(R.id.transition_base).setEnabled(true)
            binding.motionLayout.getTransition(R.id.tabFrom).setEnabled(true)
            binding.motionLayout.getTransition(R.id.cardView).setEnabled(true)
            binding.motionLayout.setInteractionEnabled(true)
            installScrollListener()
        }
        // The listener is attached by now. Selecting a different tab calls onTabSelected and so
        // the presenter again, while selecting the current tab only reaches the empty
        // onTabReselected.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabIndex))
    }

    /**
     * One transaction shows or adds the agents fragment and hides the list fragment. The isAdded
     * checks keep an already attached fragment from being added a second time.
     */
    private fun showAgentsPanel() {
        childFragmentManager.beginTransaction().apply {
            // заменяем на фрагмент агентов

            if (agentsFragment!!.isAdded) {
                show(agentsFragment!!)
            } else {
                add(R.id.fragmentContainer, agentsFragment!!)
            }

            // скрываем фрагмент списка
            if (listFragment!!.isAdded)
                hide(listFragment!!)

            commit()
        }
    }

    /**
     * This mirrors showAgentsPanel with the roles swapped: the list fragment is shown or added and
     * the agents fragment is hidden.
     */
    private fun showListPanel(){
        childFragmentManager.beginTransaction().apply {
            // заменяем на фрагмент списка
            if (listFragment!!.isAdded) {
                show(listFragment!!)
            } else {
                add(R.id.fragmentContainer, listFragment!!)
            }

            // скрываем фрагмент агентов
            if (agentsFragment!!.isAdded)
                hide(agentsFragment!!)
            commit()
        }
    }

    /**
     * Drawing mode only changes the layout on screens that are not expanded. On expanded screens
     * the call does nothing.
     */
    override fun toggleDrawingMode(isEnabled: Boolean) {
        if(!isExpandedScreen(requireContext())){
            val ml = binding.motionLayout

            if (isEnabled) {
                ml.transitionToState(R.id.state_fullmap_draw)
            } else {
                ml.transitionToState(R.id.state_fullmap)
                // After returning to state_fullmap, the pair is set back to base to fullmap, the
                // pair the click, scroll and completion handlers test for.
                ml.setTransition(R.id.state_base, R.id.state_fullmap)
            }
        }
    }

    /**
     * First, from a completed pair that starts at base and does not already end at fullmap, it
     * sets base to fullmap and animates to the end. Second, if the pair is a completed base to
     * fullmap while linearLayout2 is shorter than fragmentContainer, it replays that animation
     * from 0.
     */
    override fun forceFullMap() {
        // переход основной экран => карта
        if (binding.motionLayout.curentTransition.matches(R.id.state_base)
            && !binding.motionLayout.curentTransition.matches(end = R.id.state_fullmap)
            && binding.motionLayout.curentTransition.isComplete
        ) {
            Logger.logDebug(binding.motionLayout, "switch transition state_base -> state_fullmap")
            binding.motionLayout.setTransition(R.id.state_base, R.id.state_fullmap)
            binding.motionLayout.setProgress(0F)
            binding.motionLayout.transitionToEnd()
        }

        if (binding.motionLayout.curentTransition.matches(R.id.state_base, R.id.state_fullmap, true)
            && binding.linearLayout2.height < binding.fragmentContainer.height)  {
            Logger.logDebug(binding.motionLayout, "switch transition state_base -> state_fullmap")
            binding.motionLayout.setTransition(R.id.state_base, R.id.state_fullmap)
            binding.motionLayout.setProgress(0F)
            binding.motionLayout.transitionToEnd()
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Дебаг кнопки для переходов
    //------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun setupTransitionButtons() {
        // The binding is captured once in bind for the click lambdas below.
        val bind = binding

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // One full-width button is added per defined transition. Its label is debugString with
        // every "state_" removed, so a name such as state_base shows as base.
        val transitions = binding.motionLayout.definedTransitions
        for (transition in transitions) {
            val textName = transition.debugString(requireContext())

            val button = MaterialButton(requireContext())
            button.layoutParams = lp
            button.text = textName.replace("state_", "")
            button.setOnClickListener {
                Logger.logDebug(bind, "click ${transition.startConstraintSetId} -> ${transition.endConstraintSetId}")
                // Clicking only selects the pair and starts no animation. The toEnd, toStart and
                // p=0 buttons drive it afterwards.
                bind.motionLayout.setTransition(transition.startConstraintSetId, transition.endConstraintSetId)
            }
            binding.linearLayout3.addView(button)
        }

        // Logs the layout's start, end and current states, target position, tracked transition and
        // transition state in one block.
        addDebugButton("status") {
            Logger.logDebug(bind, "====== motionLayout state =========")
            Logger.logDebug(bind, "startState = ${bind.motionLayout.startState.resolveIdName(requireContext())}")
            Logger.logDebug(bind, "endState = ${bind.motionLayout.endState.resolveIdName(requireContext())}")
            Logger.logDebug(bind, "currentState = ${bind.motionLayout.currentState.resolveIdName(requireContext())}")
            Logger.logDebug(bind, "targetPosition = ${bind.motionLayout.targetPosition}")
            Logger.logDebug(bind, "curentTransition = ${bind.motionLayout.curentTransition.describeTransition(requireContext())}")
            Logger.logDebug(bind, "transition = ${bind.motionLayout.transitionState}")
            Logger.logDebug(bind, "===================================")
        }

        addDebugButton("reSet") {
            // Re-applies the layout's own current start and end states as the active pair.
            bind.motionLayout.setTransition(bind.motionLayout.startState, bind.motionLayout.endState)
        }

        addDebugButton("toStart") {
            bind.motionLayout.transitionToStart()
        }

        addDebugButton("toEnd") {
            bind.motionLayout.transitionToEnd()
        }

        addDebugButton("p=0") {
            bind.motionLayout.setProgress(0F)
        }
    }

    /**
     * Each button gets new full-width LayoutParams and is appended to debugButtonsLayout in call
     * order.
     */
    private fun addDebugButton(name: String, onClick: (View) -> Unit) {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val button = MaterialButton(requireContext())
        button.layoutParams = lp
        button.text = name
        button.setOnClickListener(onClick)
        binding.debugButtonsLayout.addView(button)
    }

    /**
     * Assigning customPreScrollListener replaces any earlier handler, so calling this again never
     * stacks handlers. The handler only picks pairs from the scroll direction dy, where a positive
     * value means scrolling down.
     */
    private fun installScrollListener() {
        // Nothing changes while a transition is incomplete. An upward scroll of type
        // TYPE_NON_TOUCH is also ignored: for example dy = -30 from a fling does not switch to
        // full map, but the same dy from touch does.
        binding.motionLayout.customPreScrollListener = { dy, target, type ->
            val ml = binding.motionLayout
            val isDownScroll = dy > 0
            val isClickScroll = type == ViewCompat.TYPE_NON_TOUCH

            if (ml.curentTransition.isComplete && ( isDownScroll || !isClickScroll)) {

                // основной экран => полноэкранная карта
                if (ml.curentTransition.isAtStart() && ml.curentTransition.startId ==  R.id.state_base && dy < 0 ) {
                    // An upward scroll from the base start selects the full-map pair. This handler
                    // starts no animation for it.
                    Logger.logDebug(ml, "switch transition state_base -> state_fullmap")
                    ml.setTransition(R.id.state_base, R.id.state_fullmap)
                }

                // основной экран => таблица с поиском
                else if (ml.curentTransition.isAtStart() && ml.curentTransition.startId ==  R.id.state_base && dy > 0 ) {
                    // A downward scroll from the base start selects the list-search pair in the
                    // same way.
                    Logger.logDebug(ml, "switch transition state_base -> state_list_search")
                    ml.setTransition(R.id.state_base, R.id.state_list_search)
                }

                // Transition 3: state_list_search → state_list_no_search
                else if (!ml.curentTransition.isAtStart() && ml.curentTransition.startId == R.id.state_base && ml.curentTransition.endId == R.id.state_list_search
                    && dy > 0)
                    {
                    // Once base to list_search has left its start, a further downward scroll moves
                    // to the list_search to list_no_search pair, placed at its start with progress
                    // 0.
                    Logger.logDebug(ml, "switch transition state_list_search -> state_list_no_search")
                    ml.setTransition(R.id.state_list_search, R.id.state_list_no_search)
                    ml.transitionToStart()
                    ml.setProgress(0F)
                }

                // Transition 4: state_list_no_search → state_list_search (обратно, если список прокручен к началу)
                else if (ml.curentTransition.isAtStart() && ml.curentTransition.startId == R.id.state_list_search && ml.curentTransition.endId == R.id.state_list_no_search) {
                    // canScrollVertically(-1) returns false once the list cannot scroll further
                    // up, meaning it is at its top.
                    val isScrolledToTop = !target.canScrollVertically(-1) // Проверяем, достигнут ли верх

                    if (dy < 0 && isScrolledToTop) { // Только при скролле вверх
                        // At progress 1 the layout sits at the list_search end of base to
                        // list_search, the pair the earlier downward-scroll branch expects.
                        Logger.logDebug(ml, "switch transition state_base -> state_list_search")
                        binding.motionLayout.setTransition(R.id.state_base, R.id.state_list_search)
                        ml.transitionToEnd()
                        ml.setProgress(1F)
                    }
                }
            }
        }
    }

    /**
     * This follows the same two steps as forceFullMap, with state_list_search as the target. From
     * a completed base pair that ends elsewhere it animates to list search; if it is already a
     * completed base to list_search pair and linearLayout2 is shorter than fragmentContainer, it
     * replays from 0.
     */
    private fun switchToListSearch() {
        val currentLayoutId = R.id.state_base
        val layoutId = R.id.state_list_search

        binding.motionLayout.let { ml ->

            // переход старт => Table с поиском
            if (ml.curentTransition.matches(currentLayoutId)
                && !ml.curentTransition.matches(end = layoutId)
                && ml.curentTransition.isComplete
            ) {
                Logger.logDebug(ml, "switch transition state_base -> state_list_search")
                ml.setTransition(currentLayoutId, layoutId)
                ml.setProgress(0F)
                ml.transitionToEnd()
            }

            if (ml.curentTransition.matches(currentLayoutId, layoutId, true)
                && binding.linearLayout2.height < binding.fragmentContainer.height)  {
                Logger.logDebug(ml, "switch transition state_base -> state_list_search")
                ml.setTransition(currentLayoutId, layoutId)
                ml.setProgress(0F)
                ml.transitionToEnd()
            }
        }
    }

    /**
     * The agents target follows the same two-step pattern as switchToListSearch, with
     * state_agents_search in place of state_list_search.
     */
    private fun switchToAgentsSearch() {
        binding.motionLayout.let { ml ->
            val currentLayoutId = R.id.state_base
            val layoutId = R.id.state_agents_search

            // переход старт => поиск агентов
            if (ml.curentTransition.matches(R.id.state_base)
                && !ml.curentTransition.matches(end = R.id.state_agents_search)
                && ml.curentTransition.isComplete
            ) {
                Logger.logDebug(ml, "switch transition state_base -> state_list_search")
                ml.setTransition(currentLayoutId, layoutId)
                ml.setProgress(0F)
                ml.transitionToEnd()
            }

            // The second step replays the base to agents_search animation from 0 when that pair is
            // complete and linearLayout2 is shorter than fragmentContainer.
            if (ml.curentTransition.matches(currentLayoutId, layoutId, true)
                && binding.linearLayout2.height < binding.fragmentContainer.height)  {
                Logger.logDebug(ml, "switch transition state_base -> state_list_search")
                ml.setTransition(currentLayoutId, layoutId)
                ml.setProgress(0F)
                ml.transitionToEnd()
            }
        }
    }
}
