/*
 * Hosts the start page: a MotionLayout header that moves between state_start, state_middle and
 * end, a tab row and three buttons that pick a transaction type, a search bar and place
 * suggestions as child fragments, and a list of content module fragments below. It opens its own
 * Toothpick scope under a parent scope passed in its arguments and resolves its Moxy presenter
 * from that scope. The presenter calls back through the StartPageBaseView methods to set the
 * title, type, progress, errors and page data. Card clicks, back presses and transition callbacks
 * all read or write currentStateId, which records whether the header entered end from state_start
 * or from state_middle, so it can return there and set the search bar to match. Module fragments
 * are tracked by tag so each showData can replace them, and the tags survive recreation through
 * the saved state.
 */
package com.solsaria.features.startpage.ui.base

import navigation.BackPressHandler

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.text.HtmlCompat

import theme.getThemeAttributeValue
import args.withArguments
import app.di.ScopeArgKeys
import app.di.fragmentScope
import app.errorlog.ViewUtils

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.solsaria.R
import com.solsaria.databinding.FragmentStartPageBaseBinding
import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.ui.ContentfulPageFragment
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.searchbar.SearchBarFragment
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.utilities.ui.motion.MotionLayoutExt
import com.valsarex.system.mvp.MvpFragment

import contentful.ContentfulModule

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import startpage.StartPageModule

import search.SearchCollapseListener

import toothpick.Toothpick

class StartPageBaseFragment :
        MvpFragment(R.layout.fragment_start_page_base), StartPageBaseView, BackPressHandler,
        SearchCollapseListener {

    companion object {
        /**
         * The parent scope name travels in the arguments; parentScopeName reads it lazily and
         * throws if it is missing, so this factory is how the fragment must be built.
         */
        fun newInstance(parentScope: String) = StartPageBaseFragment().withArguments(
                ScopeArgKeys.ARG_PARENT_SCOPE_NAME to parentScope
        )
    }

    private val binding by viewBinding(FragmentStartPageBaseBinding::bind)

    /**
     * The lambda opens the child scope beneath parentScopeName and installs the start page and
     * content modules, so the presenter and injected members can be resolved from scopeName.
     */
    private val scopeDelegate = fragmentScope { realScopeName ->
        Toothpick.openScopes(parentScopeName, realScopeName).installModules(
                StartPageModule.createModule(), ContentfulModule.createModule()
        )
    }
    private val scopeName: String by scopeDelegate
    private val parentScopeName: String by lazy {
        arguments?.getString(ScopeArgKeys.ARG_PARENT_SCOPE_NAME)
            ?: throw IllegalArgumentException("ARG_PARENT_SCOPE_NAME required")
    }

    // State the motion layout returns to when the end state is left
    var currentStateId = R.id.state_start
        private set
    /**
     * Tags of the module fragments added by showData, kept so the next showData can remove them;
     * saved in onSaveInstanceState and restored in onCreate.
     */
    private val moduleFragmentTags = arrayListOf<String>()
    /**
     * Held so motion callbacks can drive the search bar; set in onCreate, either by creating it or
     * by finding it by tag after recreation.
     */
    private var searchBarFragment: SearchBarFragment? = null
    /**
     * Last error snackbar shown, dismissed before a new one appears and whenever refresh progress
     * changes.
     */
    private var snackbar: Snackbar? = null

    @InjectPresenter
    lateinit var presenter: StartPageBasePresenter

    /**
     * Moxy calls this to build the presenter, which comes from this fragment's scope instead of
     * being constructed here.
     */
    @ProvidePresenter
    fun createPresenter(): StartPageBasePresenter =
            Toothpick.openScope(scopeName).getInstance(StartPageBasePresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are in place before the base
        // class sets itself up.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        ViewUtils.setAdjustResize(this)

        // Children are added only on first creation; after recreation the fragment manager
        // restores them, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                searchBarFragment = SearchBarFragment.newInstance(scopeName)
                add(R.id.placePickerContainerView, searchBarFragment!!, "SearchBar")
                add(R.id.placeSuggestionsContainerView, PlaceSuggestionsFragment.newInstance(scopeName))
            }.commit()
        } else {
            // The lookup relies on the "SearchBar" tag used above; the cast throws if no fragment
            // has that tag.
            searchBarFragment = childFragmentManager.findFragmentByTag("SearchBar") as SearchBarFragment
        }

        if (savedInstanceState != null) {
            // Restoring the tags lets showData remove module fragments that the fragment manager
            // brought back.
            savedInstanceState.getStringArray("moduleFragmentTags")?.toList()
                ?.let(moduleFragmentTags::addAll)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("moduleFragmentTags", moduleFragmentTags.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        binding.iconImageView.setOnClickListener {
            onBackPressed()
        }

        with(binding.tabLayout) {
            // Tabs are rebuilt on every view creation; their order fixes positions 0, 1 and 2,
            // which onTabSelected maps to sell, rent and agents.
            removeAllTabs()
            listOf(R.string.transaction_type_d, R.string.transaction_type_c, R.string.transaction_type_a)
                .forEach {
                    addTab(newTab().apply { text = getString(it) })
                }

            // The stored index is selected before the listener is added, so restoring the tab does
            // not call back into the presenter.
            selectTab(getTabAt(presenter.getTransactionTypeIndex()))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Any other position, including a null tab, falls back to sell.
                    when (tab?.position) {
                        0 -> presenter.selectSellType()
                        1 -> presenter.selectRentType()
                        2 -> presenter.selectAgentsType()
                        else -> presenter.selectSellType()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun setupListeners() {
        binding.firstCardView.setOnClickListener {
            toggleTransition()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.reload()
        }

        // The buttons run opposite to the tabs: thirdButton picks sell and firstButton picks
        // agents, matching the activation in setTransactionType.
        binding.thirdButton.setOnClickListener { presenter.selectSellType() }
        binding.secondButton.setOnClickListener { presenter.selectRentType() }
        binding.firstButton.setOnClickListener { presenter.selectAgentsType() }

        binding.actionButton.setOnClickListener {
            presenter.reload()
        }

        setupTransitionListener()
    }

    // Remembers the nearer of the start and middle states, then moves to the end state
    private fun toggleTransition() {
        val motionLayout = binding.motionLayout

        if (motionLayout.curentTransition.matches(
                        start = R.id.state_start,
                        end = R.id.state_middle,
                )
        ) {
            // Progress above half counts as the middle state: at 0.7 state_middle is stored, at
            // 0.3 state_start, and both then animate to end. If the current transition is not
            // start to middle, for example while already in end, a click does nothing.
            when (motionLayout.curentTransition.progress > 0.5f) {
                true -> {
                    currentStateId = R.id.state_middle
                    motionLayout.transitionToState(R.id.end)
                }

                false -> {
                    currentStateId = R.id.state_start
                    motionLayout.transitionToState(R.id.end)
                }
            }
        }
    }

    private fun setupTransitionListener() {
        // Each completion is matched to the transition that just finished, and every branch leaves
        // the layout on a known transition and progress so later clicks and back presses see a
        // consistent state.
        binding.motionLayout.myTransitionListener = object : TransitionAdapter() {
            override fun onTransitionCompleted(motion: MotionLayout?, currentId: Int) {
                with (binding.motionLayout) {
                    when (true) {
                        // Returned from end to state_start: the start to middle transition is
                        // restored at progress 0 and the search bar is reset.
                        curentTransition.matches(
                                start = R.id.state_start,
                                end = R.id.end,
                                isComplete = true,
                                atStart = true,
                        ) -> {
                            setTransition(R.id.state_start, R.id.state_middle)
                            setProgress(0f)
                            binding.motionLayout.curentTransition.update(
                                    R.id.state_start, R.id.state_middle, 0f, true
                            )
                            searchBarFragment?.resetSearchBar()
                        }

                        // Returned from end to state_middle: progress 1 on the start to middle
                        // transition represents the middle state, with the search bar collapsed.
                        curentTransition.matches(
                                start = R.id.state_middle,
                                end = R.id.end,
                                isComplete = true,
                                atStart = true,
                        ) -> {
                            setTransition(R.id.state_start, R.id.state_middle)
                            setProgress(1f)
                            binding.motionLayout.curentTransition.update(
                                    R.id.state_start, R.id.state_middle, 1f, true
                            )
                            searchBarFragment?.collapseSearchBar()
                        }

                        // Arrived at end from either state: the transition from currentStateId is
                        // set again at progress 1 so onBackPressed can run it backward, and the
                        // search input is shown.
                        curentTransition.matches(
                                end = R.id.end,
                                isComplete = true,
                                atEnd = true,
                        ) -> {
                            setTransition(currentStateId, R.id.end)
                            setProgress(1f)
                            binding.motionLayout.curentTransition.update(
                                    currentStateId, R.id.end, 1f, true
                            )
                            transitionToState(R.id.end)
                            searchBarFragment?.showSearchInput()
                        }

                        else -> Unit
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?,
                           triggerId: Int,
                           positive: Boolean,
                           progress: Float) {
                super.onTransitionTrigger(motionLayout, triggerId, positive, progress)

                // Crossing middle_passed during a gesture keeps the search bar in step with the
                // header: crossing with rising progress collapses it, crossing back resets it.
                if (triggerId == R.id.middle_passed) {
                    if (positive) {
                        searchBarFragment?.collapseSearchBar()
                    } else {
                        searchBarFragment?.resetSearchBar()
                    }
                }
            }
        }
    }

    /**
     * The snackbar stays until dismissed; its retry button passes Unit to retryAction and does
     * nothing when the action is null. The action text takes the theme's colorPrimary.
     */
    private fun showErrorSnackbar(error: UserErrorMessage, retryAction: ((Unit) -> Unit)?) {
        snackbar = Snackbar.make(
                requireView(), error.message, Snackbar.LENGTH_INDEFINITE
        )
            .setAction(
                    resources.getString(R.string.retry)
            ) { retryAction?.invoke(Unit) }
            .setActionTextColor(
                    requireContext().getThemeAttributeValue(
                            com.google.android.material.R.attr.colorPrimary
                    )
            ).apply {
                show()
            }
    }

    private fun hideEmptyState() {
        ViewUtils.setVisible(binding.zeroLayout, false)
    }

    private fun showEmptyState(error: UserErrorMessage?) {
        // The main text uses the error message, or the default empty description when there is no
        // error.
        binding.fourthTextView.text =
                error?.message ?: getText(R.string.start_page_empty_description)

        // A description is shown only when non-empty; with no error or no description the default
        // text is set but the visibility of zeroDescription is left as it was.
        error?.description?.also {
            ViewUtils.setVisible(binding.zeroDescription, it.isNotEmpty())
            binding.zeroDescription.text = it
        } ?: run {
            binding.zeroDescription.text = getText(R.string.start_page_empty_title)
        }

        ViewUtils.setVisible(binding.zeroLayout, true)
    }

    /**
     * In the end state, back returns the header to the remembered state instead of leaving the
     * screen; otherwise the presenter handles navigation.
     */
    override fun onBackPressed() {
        val motionLayout = binding.motionLayout

        if (motionLayout.curentTransition.matches(
                        end = R.id.end,
                        atEnd = true,
                )
        ) {
            // The transition into end is set from currentStateId at progress 1, so
            // transitionToStart animates back to exactly that state; the completion listener then
            // restores the start to middle transition.
            motionLayout.setTransition(currentStateId, R.id.end)
            motionLayout.curentTransition.update(currentStateId, R.id.end, 1f, true)
            motionLayout.setProgress(1f)
            motionLayout.transitionToStart()

            // The search bar is updated at once rather than after the animation; the completion
            // listener applies the same change again when it finishes.
            when (currentStateId) {
                R.id.state_start -> searchBarFragment?.resetSearchBar()
                R.id.state_middle -> searchBarFragment?.collapseSearchBar()
            }

        } else {
            presenter.goBack()
        }
    }

    /**
     * Moves to the middle state without animation, setting the start to middle transition at
     * progress 1 first so later clicks and the back press treat the header as middle.
     */
    override fun collapseSearchBarState() {
        with(binding.motionLayout) {
            setTransition(R.id.state_start, R.id.state_middle)
            curentTransition.update(R.id.state_start, R.id.state_middle, 1f, true)
            setProgress(1f)
            searchBarFragment?.collapseSearchBar()
            jumpToState(R.id.state_middle)
        }
    }

    /**
     * Exactly one of the three buttons is activated and the header image matches it; any type
     * other than the three named ones is shown like Sell.
     */
    override fun setTransactionType(transactionType: TransactionType) {
        val drawableId = when (transactionType) {
            is TransactionType.Sell -> {
                binding.thirdButton.apply {
                    isActivated = true
                }
                binding.secondButton.apply {
                    isActivated = false
                }
                binding.firstButton.apply {
                    isActivated = false
                }
                R.drawable.main_image_d
            }
            is TransactionType.Rent -> {
                binding.thirdButton.apply {
                    isActivated = false
                }
                binding.secondButton.apply {
                    isActivated = true
                }
                binding.firstButton.apply {
                    isActivated = false
                }
                R.drawable.main_image_c
            }
            is TransactionType.Agents -> {
                binding.thirdButton.apply {
                    isActivated = false
                }
                binding.secondButton.apply {
                    isActivated = false
                }
                binding.firstButton.apply {
                    isActivated = true
                }
                R.drawable.main_image_a
            }
            else -> {
                binding.thirdButton.apply {
                    isActivated = true
                }
                binding.secondButton.apply {
                    isActivated = false
                }
                binding.firstButton.apply {
                    isActivated = false
                }
                R.drawable.main_image_d
            }
        }

        binding.imageView.setImageResource(drawableId)
    }

    override fun setTitle(title: String) {
        // The title is parsed as HTML in compact mode, so markup in the string is rendered rather
        // than shown as text.
        binding.firstTextView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Any change to refresh progress also dismisses a visible error snackbar.
     */
    override fun showRefreshProgress(show: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = show
        snackbar?.dismiss()
    }

    /**
     * Starting or stopping the full-screen progress always hides the empty state.
     */
    override fun showEmptyProgress(show: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = show
        hideEmptyState()
    }

    /**
     * Refreshing always stops; a null error hides the empty state and a non-null one shows it.
     */
    override fun showEmptyError(error: UserErrorMessage?) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (error != null) {
            showEmptyState(error)
        } else {
            hideEmptyState()
        }
    }

    override fun showErrorMessage(error: UserErrorMessage?) {
        binding.swipeRefreshLayout.isRefreshing = false
        snackbar?.dismiss()
        if (error != null) {
            // Retry asks the presenter to resume.
            showErrorSnackbar(error) {
                presenter.resume()
            }
        }
    }

    /**
     * Replaces all module fragments in one transaction: removes those tracked by tag, then adds
     * one ContentfulPageFragment per PlacesListModule, tagged with the module id, and skips other
     * module types. For example, two places modules with ids a and b leave the tags as a and b.
     */
    override fun showData(data: MobilePage) {
        val transaction = childFragmentManager.beginTransaction()

        moduleFragmentTags.forEach {
            // Tags whose fragment can no longer be found are skipped.
            childFragmentManager.findFragmentByTag(it)?.also(transaction::remove)
        }

        moduleFragmentTags.clear()

        data.modules.forEach {
            when (it) {
                is PlacesListModule -> {
                    moduleFragmentTags.add(it.id)
                    transaction.add(
                            R.id.resultFragmentContainerView,
                            ContentfulPageFragment.newInstance(scopeName, it),
                            it.id
                    )
                }
                else -> Unit
            }
        }

        transaction.commit()
    }
}
