/*
 * Runs a valuation start screen: a MotionLayout moves between the startMS, fullSearchBarMS and
 * suggestedMS states, a child search bar fragment sits on top, and a list sits below. The view
 * model's state flow becomes place items followed by a manual entry item, and list clicks go back
 * to the view model. currentStateId is shared by the toggle, back press and transition listener
 * code. It records whether the suggestions state was opened from startMS or fullSearchBarMS, so
 * that state can be restored. The scope name argument must be present, because onCreate reads it
 * before anything else.
 */
package com.solsaria.features.estimate.ui.start

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentValuationStartBinding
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
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import search.FullSearchBarHost
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class ValuationStartFragment : Fragment(R.layout.fragment_valuation_start),
    BackPressHandler,
    FullSearchBarHost {

    /**
     * Assigned in onCreate and read by every click handler and the state collector, so none of
     * them may run before onCreate.
     */
    private lateinit var viewModel: ValuationStartViewModel
    private val binding by viewBinding(FragmentValuationStartBinding::bind)

    private lateinit var myAdapter: UniversalAdapter
    /**
     * On first creation this holds a newly added child fragment. After recreation it is looked up
     * by the "SearchBar" tag.
     */
    private var searchBarFragment: SimpleSearchBarFragment? = null

    /**
     * Holds startMS or fullSearchBarMS as chosen in toggleState. It is not written to the saved
     * state bundle, so after recreation it starts again at startMS.
     */
    private var currentStateId = R.id.startMS

    /**
     * Filled in onCreate from the "moduleFragmentTags" string array in the saved state bundle.
     */
    private val moduleFragmentTags: MutableList<String> = mutableListOf()

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * Read lazily, and first read in onCreate for the injection scope. A missing "arg_scopeName"
     * argument throws, so create the fragment through newInstance.
     */
    private val scopeName: String by lazy {
        val args = requireArguments()
        args.getString("arg_scopeName") ?: throw IllegalStateException("Need parent scope")
    }

    // Reads the flag from the fragment arguments, false when it is absent
    private val removeClose: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_remove_close_btn"
        // A missing key gives false, so the property is never null even though it is declared
        // nullable. A non-Boolean value throws below.
        val value = thisRef.arguments?.get(key) ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value
    }

    /**
     * When the current transition matches suggestedMS, this rebuilds the transition from the
     * remembered state to suggestedMS and animates back to that state instead of leaving the
     * screen. Otherwise the view model handles the back press.
     */
    override fun onBackPressed() {
        val motionLayout = binding.motionLayout
        val currentConstraintSet = motionLayout.curentTransition

        if (currentConstraintSet.matches(null, R.id.suggestedMS, null, null, true)) {
            motionLayout.setTransition(currentStateId, R.id.suggestedMS)

            motionLayout.curentTransition.update(
                currentStateId,
                R.id.suggestedMS,
                1F,
                true
            )

            // Setting progress to 1 puts the layout at the suggestedMS end, so transitionToStart
            // animates in reverse towards currentStateId.
            motionLayout.setProgress(1F)
            motionLayout.transitionToStart()

            // Puts the search bar back in the shape of the state being returned to: collapsed for
            // startMS and expanded for fullSearchBarMS. Any other id leaves it unchanged.
            when (currentStateId) {
                R.id.startMS -> searchBarFragment?.collapse()
                R.id.fullSearchBarMS -> searchBarFragment?.expand()
            }
            return
        }

        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so translator and uiLocalizer are set before
        // restored child fragments are created.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        viewModel =
            ScopedViewModels.get(this, scopeName, ValuationStartViewModel::class.java)

        ViewUtils.setAdjustResize(this)

        // The child fragment is added only on first creation. On recreation the FragmentManager
        // restores it itself, so it is found by tag, and the non-null cast throws if it is
        // missing.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                searchBarFragment = SimpleSearchBarFragment.newInstance(scopeName)
                add(R.id.searchbarWrap, searchBarFragment!!, "SearchBar")
            }
        } else {
            searchBarFragment =
                childFragmentManager.findFragmentByTag("SearchBar") as SimpleSearchBarFragment
        }

        // On first creation the bundle is null, so the tag list stays empty.
        savedInstanceState?.let { bundle ->
            val arr = bundle.getStringArray("moduleFragmentTags")
            moduleFragmentTags.addAll(arr?.toList() ?: emptyList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The comparison with true accepts the nullable type. Only an explicit true argument hides
        // the close button.
        if(removeClose == true) {
            ViewUtils.setVisible(binding.closeButton, false)
        }

        // The adapter must exist before the state collector starts, because the collector calls
        // submitItems on it.
        setupAdapter()
        observeLifecycleState()
        setupButtonListeners()
        setupMotion()
        binding.closeButton.setOnClickListener{ handleCloseClick(it) }
    }

    private fun setupAdapter() {
        // Maps view type keys to delegates. Place clicks go to onPlaceSelected, and the manual
        // item goes to onManualSearchClicked.
        myAdapter = UniversalAdapter(
            mapOf(
                100 to TitleItemDelegate(),
                102 to ProgressItemDelegate(),
                101 to PlaceItemDelegate { onPlaceSelected(it) },
                198 to ManualItemDelegate { onManualSearchClicked() }
            )
        )
        binding.resultsRecycler.adapter = myAdapter
        // With no item animator, each resubmitted list is drawn without change animations.
        binding.resultsRecycler.itemAnimator = null
        with(binding.resultsRecycler) {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(false)
        }
        // Shows the manual entry item alone until the first state arrives.
        myAdapter.submitItems(listOf(ManualItem()))
    }

    private fun handleCloseClick(it: View) {
        onBackPressed()
    }

    private fun onPlaceSelected(item: PredictionUI) {
        // The keyboard is hidden before the view model acts on the chosen prediction.
        ViewUtils.hideFragmentKeyboard(this)
        viewModel.onPlaceSuggestionClicked(item)
    }

    private fun onManualSearchClicked() {
        ViewUtils.hideFragmentKeyboard(this)
        viewModel.resumeEstimate()
    }

    private fun setupButtonListeners() {
        // Close runs the view model's back handling, and the action button opens saved estimates.
        binding.closeButton.setOnClickListener { onConfirmClick(it) }
        binding.actionButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun onCancelClick(view: View) {
        viewModel.openSavedEstimates()
    }

    private fun setupMotion() {
        binding.summaryCard.setOnClickListener { onToggleClick(it) }
        setupTransitionListener()
    }

    private fun onToggleClick(view: View) {
        toggleState()
    }

    /**
     * Acts only while the active transition matches startMS to fullSearchBarMS. Progress above 0.5
     * counts as the full search bar. For example, 0.7 records fullSearchBarMS, while 0.3 or
     * exactly 0.5 records startMS. Either way the layout then animates to suggestedMS.
     */
    private fun toggleState() {
        val motionLayout = binding.motionLayout
        val currentConstraintSet = motionLayout.curentTransition

        if (currentConstraintSet.matches(R.id.startMS, R.id.fullSearchBarMS)) {
            if (currentConstraintSet.progress > 0.5F) {
                currentStateId = R.id.fullSearchBarMS
                motionLayout.transitionToState(R.id.suggestedMS)
            } else {
                currentStateId = R.id.startMS
                motionLayout.transitionToState(R.id.suggestedMS)
            }
        }
    }

    /**
     * Exposes the remembered state to outside callers.
     */
    fun getCurrentStateId(): Int = currentStateId

    private fun observeLifecycleState() {
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and starts again afterwards, so a stopped view is never updated.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    // The manual entry item always closes the list
                    val items = if (state.placeSuggestions.isNotEmpty()) {
                        // For example, two suggestions give a Place, a Place and then a Manual
                        // item.
                        state.placeSuggestions.map { PlaceItem(it) } + ManualItem()
                    } else {
                        listOf(ManualItem())
                    }
                    myAdapter.submitItems(items)
                }
            }
        }
    }

    private fun setupTransitionListener() {
        // Captures the binding of the current view so the listener keeps using it.
        val binding = binding
        binding.motionLayout.myTransitionListener = (object : TransitionAdapter() {
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                val motionLayout = binding.motionLayout

                // This branch reinstalls the startMS to fullSearchBarMS transition at progress 0
                // and collapses the search bar, so later toggles start from the start state.
                if (motionLayout.curentTransition.matches(R.id.startMS, R.id.suggestedMS, true, true)) {
                    motionLayout.setTransition(R.id.startMS, R.id.fullSearchBarMS)
                    motionLayout.progress = 0F

                    binding.motionLayout.curentTransition.update(
                        R.id.startMS,
                        R.id.fullSearchBarMS,
                        1F,
                        true)

                    searchBarFragment?.collapse()

                } else if (motionLayout.curentTransition.matches(R.id.fullSearchBarMS, R.id.suggestedMS, true, true)) {
                    // Same as above, but at progress 1 with the search bar expanded, so the layout
                    // rests in fullSearchBarMS.
                    motionLayout.setTransition(R.id.startMS, R.id.fullSearchBarMS)
                    motionLayout.progress = 1F

                    binding.motionLayout.curentTransition.update(
                        R.id.startMS,
                        R.id.fullSearchBarMS,
                        1F,
                        true)

                    searchBarFragment?.expand()

                } else if (motionLayout.curentTransition.matches(null, R.id.suggestedMS, true, null, true)) {
                    motionLayout.setTransition(currentStateId, R.id.suggestedMS)
                    motionLayout.progress = 1F

                    binding.motionLayout.curentTransition.update(
                        currentStateId,
                        R.id.suggestedMS,
                        1F,
                        true)

                    motionLayout.transitionToState(R.id.suggestedMS)
                    searchBarFragment?.showSuggestions()
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?,
                                             triggerId: Int, positive: Boolean, progress: Float) {
                super.onTransitionTrigger(motionLayout, triggerId, positive, progress)

                // Crossing triggerImage forwards expands the search bar, and crossing it backwards
                // collapses it.
                if (triggerId == R.id.triggerImage) {
                    if (positive) searchBarFragment?.expand() else searchBarFragment?.collapse()
                }
            }
        })
    }

    /**
     * Jumps to fullSearchBarMS without animating. The startMS to fullSearchBarMS transition is set
     * at progress 1 first, so toggleState and the listener see it as the active transition.
     */
    override fun openFullSearchBar() {
        val motionLayout = binding.motionLayout

        motionLayout.setTransition(R.id.startMS, R.id.fullSearchBarMS)
        motionLayout.curentTransition.update(
            R.id.startMS,
            R.id.fullSearchBarMS,
            1F,
            true)

        motionLayout.progress = 1F
        searchBarFragment?.expand()
        motionLayout.jumpToState(R.id.fullSearchBarMS)
    }

    companion object {
        /**
         * Both factories set the scope name that scopeName requires. The second also sets the
         * close button flag read by removeClose.
         */
        fun newInstance(scopeName: String): ValuationStartFragment = ValuationStartFragment()
            .withArguments("arg_scopeName" to scopeName)

        fun newInstance(removeClose: Boolean, scopeName: String): ValuationStartFragment =
            ValuationStartFragment().withArguments(
                "arg_scopeName" to scopeName,
                "arg_remove_close_btn" to removeClose)
    }
}
