/*
 * Hosts the valuation start landing screen. It opens a Toothpick scope named in its arguments,
 * injects into itself, gets a ValuationStartViewModel from that scope and asks it to load landing
 * modules. The view model's state, collected while the view is started, drives the loading
 * indicator, the place suggestion list and the title, content and footer texts built from the
 * modules. A MotionLayout moves between collapse, expand and expand_reverse. currentStateId
 * remembers which of collapse or expand the reverse state was entered from, so back presses,
 * restoreTransition and the completion listener can return there. The child search bar fragment is
 * told each time the layout settles.
 */
package com.solsaria.features.estimate.ui.start

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentValuationStartLandingBinding
import com.solsaria.features.estimate.ui.start.contentrecycler.WebItem
import com.solsaria.features.estimate.ui.start.contentrecycler.WebItemDelegate
import com.solsaria.features.estimate.ui.start.searchbar.ManualItem
import com.solsaria.features.estimate.ui.start.searchbar.ManualItemDelegate
import com.solsaria.features.estimate.ui.start.searchbar.SimpleSearchBarFragment
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItem
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.ProgressItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.TitleItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import args.withArguments
import app.errorlog.ViewUtils
import kotlinx.coroutines.launch
import toothpick.Toothpick
import javax.inject.Inject
import navigation.BackPressHandler
import transition.GoBackTransitionCallback
import viewmodels.ScopedViewModels

class ValuationStartLandingFragment :
    Fragment(R.layout.fragment_valuation_start_landing),
    BackPressHandler,
    GoBackTransitionCallback {

    @field:Inject
    lateinit var uiLocalizer: UiLocalizer

    @field:Inject
    lateinit var translator: TranslateManager

    private val binding: FragmentValuationStartLandingBinding by viewBinding(ValuationStartLandingBindingFactory())

    /**
     * Lazy, so the arguments are read on first use in onCreate; a missing scope name throws
     * IllegalStateException there, before any injection.
     */
    private val scopeName: String by lazy {
        requireArguments().getString(ARG_SCOPE_NAME)
            ?: throw IllegalStateException("Need parent scope")
    }

    private lateinit var viewModel: ValuationStartViewModel

    private var searchBarFragment: SimpleSearchBarFragment? = null

    /**
     * Starts as collapse and is only changed by toggleTransition, which records the state held
     * just before moving to expand_reverse; it is readable from outside but set only here.
     */
    var currentStateId: Int = R.id.collapse
        private set
    private val moduleFragmentTags = mutableListOf<String>()

    private lateinit var myAdapter: UniversalAdapter
    private lateinit var contentAdapter: UniversalAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is opened and fields are injected before super.onCreate, so the injected
        // fields are already set when the rest of creation runs.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)

        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.get(this, scopeName, ValuationStartViewModel::class.java)
        viewModel.loadLandingModules()

        ViewUtils.setAdjustResize(this)

        // The search bar is added only on first creation; after recreation the child fragment
        // manager restores it, so it is looked up again by the same "SearchBar" tag.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                val fragment = SimpleSearchBarFragment.newInstance(scopeName)
                searchBarFragment = fragment
                add(R.id.searchBarContainer, fragment, "SearchBar")
            }.commit()
        } else {
            searchBarFragment = childFragmentManager.findFragmentByTag("SearchBar") as SimpleSearchBarFragment
        }

        // Module tags come back under the "moduleFragmentTags" key; a missing array adds nothing.
        savedInstanceState?.let {
            val tags = it.getStringArray("moduleFragmentTags")?.toList() ?: emptyList()
            moduleFragmentTags.addAll(tags)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclers()
        observeScreenState()
        setupManualButton()
        setupTransitionListeners()

        binding.backButton.setOnClickListener { navigateBack() }
    }

    private fun setupRecyclers() {
        // Each delegate is keyed by an integer. Place rows send clicks to onPredictionClicked and
        // the manual row to onManualClicked.
        myAdapter = UniversalAdapter(
            mapOf(
                100 to TitleItemDelegate(),
                102 to ProgressItemDelegate(),
                101 to PlaceItemDelegate { onPredictionClicked(it) },
                198 to ManualItemDelegate { onManualClicked() }
            )
        )
        binding.placesRecycler.apply {
            adapter = myAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
        }
        // The list starts with only the manual entry row, so it is usable before the first state
        // arrives.
        myAdapter.submitItems(listOf(ManualItem()))

        contentAdapter = UniversalAdapter(
            mapOf(197 to WebItemDelegate())
        )
        binding.contentRecycler.apply {
            adapter = contentAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    private fun setupManualButton() {
        binding.manualButton.setOnClickListener { viewModel.resumeEstimate() }
    }

    private fun setupTransitionListeners() {
        binding.transitionToggle.setOnClickListener { toggleTransition() }
        setupMotionListener()
    }

    private fun observeScreenState() {
        lifecycleScope.launch {
            // Collection follows the view lifecycle. It stops when the view drops below STARTED
            // and starts again, collecting anew, each time it returns to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state -> handleState(state) }
            }
        }
    }

    private fun handleState(state: ValuationStartViewModel.ValuationStartScreenState) {
        // Handle loading state visibility
        binding.loadingLayout.run {
            ViewUtils.setVisible(progressHolder, state.isLoading)
        }
        // The expand toggle is disabled while loading, so no transition can start then.
        binding.transitionToggle.isEnabled = !state.isLoading

        // Suggestions are always followed by one trailing manual row. For example, three
        // suggestions submit four items, and none submit just the manual row.
        if (state.placeSuggestions.isNotEmpty()) {
            val placeItems = buildList {
                addAll(state.placeSuggestions.map { suggestion -> PlaceItem(suggestion) })
                add(ManualItem())
            }
            myAdapter.submitItems(placeItems)
        } else {
            myAdapter.submitItems(listOf(ManualItem()))
        }

        // Handle landing modules (if any)
        if (state.landingModules.isNotEmpty()) {
            val dashboard = state.landingModules

            // The first module supplies the title (parsed as HTML) and the subtitle.
            binding.title.text = HtmlCompat.fromHtml(dashboard.first().title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.subtitle.text = dashboard.firstOrNull()?.subtitle
            // The second module's title becomes the secondary title only when there are at least
            // three modules.
            if (dashboard.size > 2) binding.secondaryTitle.text = dashboard[1].title
            // The end index is lastIndex held at least at 1, so the first and last modules are
            // left out. With 4 modules this is subList(1, 3), indices 1 and 2. With 1 or 2 modules
            // it is subList(1, 1), an empty list.
            contentAdapter.submitItems(dashboard.subList(1, dashboard.lastIndex.coerceAtLeast(1)).map { module ->
                WebItem(module.contentHtml)
            })
            // The last module holds a heading before its first paragraph and the body from there on
            val lastModule = dashboard.last()
            val pos = lastModule.contentHtml.indexOf("<p")
            // The footer title skips the first two characters and runs up to the first "<p". The
            // description runs from that "<p" to the end of the string.
            val title = lastModule.contentHtml.substring(2, pos)
            val description = lastModule.contentHtml.substring(
                lastModule.contentHtml.indexOf("<p"),
                lastModule.contentHtml.lastIndex + 1
            )
            binding.footerTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.footerDescription.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.manualButton.text = lastModule.buttonText
        }
    }

    private fun onPredictionClicked(prediction: PredictionUI) {
        // The keyboard is hidden before the view model handles the click, in both click handlers.
        ViewUtils.hideFragmentKeyboard(this)
        viewModel.onPlaceSuggestionClicked(prediction)
    }

    private fun onManualClicked() {
        ViewUtils.hideFragmentKeyboard(this)
        viewModel.resumeEstimate()
    }

    override fun navigateBack() {
        val transitionId = binding.motionLayout.curentTransition
        // Back first animates the layout from expand_reverse back to currentStateId when
        // expand_reverse is current; only otherwise does it leave the screen.
        if (transitionId.matches(end = R.id.expand_reverse, atEnd = true)) {
            // The expand_reverse transition is set up from currentStateId and placed at its end,
            // progress 1, so transitionToStart animates back to the remembered state.
            binding.motionLayout.setTransition(currentStateId, R.id.expand_reverse)
            binding.motionLayout.curentTransition.update(currentStateId, R.id.expand_reverse, 1f, true)
            binding.motionLayout.setProgress(1f)
            binding.motionLayout.transitionToStart()

            // The search bar is told which state the layout returns to; any other id gets no call.
            when (currentStateId) {
                R.id.collapse -> searchBarFragment?.onCollapsed()
                R.id.expand -> searchBarFragment?.onExpanded()
            }
        } else {
            viewModel.onBackPressed()
        }
    }

    private fun toggleTransition() {
        val transitionId = binding.motionLayout.curentTransition
        // This acts only while the collapse-to-expand transition is current. Progress above one
        // half counts as expanded: 0.7 records expand, while 0.3 or exactly 0.5 records collapse.
        // Either way the layout then moves to expand_reverse.
        if (transitionId.matches(R.id.collapse, R.id.expand)) {
            if (binding.motionLayout.curentTransition.progress > 0.5f) {
                currentStateId = R.id.expand
                binding.motionLayout.transitionToState(R.id.expand_reverse)
            } else {
                currentStateId = R.id.collapse
                binding.motionLayout.transitionToState(R.id.expand_reverse)
            }
        }
    }

    private fun setupMotionListener() {
        // Copies the delegate's current value once, so the listener keeps using this view's
        // binding.
        val binding = binding
        binding.motionLayout.myTransitionListener = (
            object : TransitionAdapter() {
                override fun onTransitionCompleted(motion: MotionLayout, id: Int) {
                    val transitionId = binding.motionLayout.curentTransition
                    when {
                        // The layout has returned to collapse from expand_reverse. It is reset to
                        // the collapse-to-expand transition at progress 0, so the toggle's match
                        // check works again.
                        transitionId.matches(R.id.collapse, R.id.expand_reverse, isComplete = true, atStart = true) -> {
                            binding.motionLayout.setTransition(R.id.collapse, R.id.expand)
                            binding.motionLayout.setProgress(0f)
                            binding.motionLayout.curentTransition.update(R.id.collapse, R.id.expand, 0f, true)
                            searchBarFragment?.onCollapsed()
                        }
                        // The layout has returned to expand from expand_reverse. The same
                        // transition is restored but at progress 1, matching the expanded layout.
                        transitionId.matches(R.id.expand, R.id.expand_reverse, isComplete = true, atStart = true) -> {
                            binding.motionLayout.setTransition(R.id.collapse, R.id.expand)
                            binding.motionLayout.setProgress(1f)
                            binding.motionLayout.curentTransition.update(R.id.collapse, R.id.expand, 1f, true)
                            searchBarFragment?.onExpanded()
                        }
                        // Reaching the end of expand_reverse fixes the transition at
                        // currentStateId-to-expand_reverse, progress 1. This is the state that
                        // navigateBack and restoreTransition later run back from.
                        transitionId.matches(end = R.id.expand_reverse, isComplete = true, atEnd = true) -> {
                            binding.motionLayout.setTransition(currentStateId, R.id.expand_reverse)
                            binding.motionLayout.setProgress(1f)
                            binding.motionLayout.curentTransition.update(currentStateId, R.id.expand_reverse, 1f, true)
                            binding.motionLayout.transitionToState(R.id.expand_reverse)
                            searchBarFragment?.onExpandReversed()
                        }
                    }
                }

                override fun onTransitionTrigger(m: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
                    super.onTransitionTrigger(m, triggerId, positive, progress)
                    // Only the keyboard_toggler trigger is handled: crossing it forward marks the
                    // search bar expanded, and crossing it backward marks it collapsed.
                    if (triggerId == R.id.keyboard_toggler) {
                        if (positive) {
                            searchBarFragment?.onExpanded()
                        } else {
                            searchBarFragment?.onCollapsed()
                        }
                    }
                }
            }
        )
    }

    /**
     * This is the same return animation as the reverse branch of navigateBack, but unconditional.
     * setProgress(1f) comes before transitionToStart, so the animation starts from the
     * expand_reverse end.
     */
    override fun restoreTransition() {
        binding.motionLayout.setTransition(currentStateId, R.id.expand_reverse)
        binding.motionLayout.curentTransition.update(currentStateId, R.id.expand_reverse, 1f, true)
        binding.motionLayout.setProgress(1f)
        binding.motionLayout.transitionToStart()
        when (currentStateId) {
            R.id.collapse -> searchBarFragment?.onCollapsed()
            R.id.expand -> searchBarFragment?.onExpanded()
        }
    }

    companion object {
        /**
         * The scope name is stored under ARG_SCOPE_NAME, where scopeName reads it back; other ways
         * of creating the fragment leave it missing.
         */
        fun newInstance(scopeName: String): ValuationStartLandingFragment = ValuationStartLandingFragment().withArguments(ARG_SCOPE_NAME to scopeName)

        private const val ARG_SCOPE_NAME = "arg_scopeName"
    }
}
