/*
 * Runs a multi-step estimate wizard. It first injects its dependencies from the Toothpick scope
 * named in the arguments and gets the EstimateViewModel scoped to that same name. On first
 * creation it then starts either a details load or a check on whether a new estimate may be
 * created. While the view is started it collects the view model's state to update the loader, the
 * error and limit layouts, and the step counter and progress bar. It also swaps the child screen
 * whenever the step index changes. Every back action is handed to the view model: a step above 0
 * moves back or exits, and otherwise the flow is closed.
 */
package com.solsaria.features.estimate.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.debug.ScreenFactory
import app.di.ScopeArgKeys
import app.errorlog.ViewUtils
import viewmodels.ScopedViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.solsaria.R
import com.solsaria.databinding.EstimateBaseFragmentBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvvm.MvvmFlowFragment
import toothpick.Toothpick
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Expects to be created through one of the newInstance factories, because the parent scope name
 * argument is mandatory.
 */
class EstimateBaseFragment : MvvmFlowFragment() {

    companion object {
        private const val ARG_PROPERTY_ID = "arg_property_id"
        private const val ARG_PLACE_ID = "arg_placeId"
        private const val ARG_ORIGIN = "arg_origin"

        /**
         * Opens the wizard for an existing property, so onCreate loads its details instead of
         * checking whether creation is allowed.
         */
        fun newInstance(propertyId: Long, parentScope: String) = EstimateBaseFragment().withArguments(
            ScopeArgKeys.parentScopeNameKey to parentScope,
            ARG_PROPERTY_ID to propertyId
        )

        /**
         * Without a property id, onCreate calls checkCanCreate, and origin stays null.
         */
        fun newInstance(parentScope: String) = EstimateBaseFragment().withArguments(
            ScopeArgKeys.parentScopeNameKey to parentScope
        )

        /**
         * The origin string reaches the view model through setOrigin in onCreate.
         */
        fun newInstance(parentScope: String, origin: String) = EstimateBaseFragment().withArguments(
            ScopeArgKeys.parentScopeNameKey to parentScope,
            ARG_ORIGIN to origin
        )
    }

    override val layoutId = R.layout.estimate_base_fragment
    override val containerId = R.id.frameLayout

    @Inject lateinit var uiLocalizer: UiLocalizer
    @Inject lateinit var translator: TranslateManager
    @Inject lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private val binding: EstimateBaseFragmentBinding by viewBinding(EstimateBaseFragmentBinding::bind)

    private lateinit var viewModel: EstimateViewModel

    /**
     * Read lazily, first in onCreate; a missing argument throws IllegalArgumentException at that
     * point.
     */
    private val parentScopeName: String by lazy {
        arguments?.getString(ScopeArgKeys.parentScopeNameKey)
            ?: throw IllegalArgumentException("ARG_PARENT_SCOPE_NAME required")
    }

    // Each argument is read from the fragment's bundle and must have the declared type when present
    private var propertyId: Long? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PROPERTY_ID)
        // For example, an Int stored under this key is not a Long, so it throws here instead of
        // being widened.
        if (value != null && value !is Long) {
            throw ClassCastException("Property $ARG_PROPERTY_ID has different class type")
        }
        value as Long?
    }
    private var placeId: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PLACE_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_PLACE_ID has different class type")
        }
        value as String?
    }
    private var origin: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_ORIGIN)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_ORIGIN has different class type")
        }
        value as String?
    }

    /**
     * Starts at -1, so the first collected state with step 0 already counts as a change and shows
     * the first screen; a new fragment instance starts at -1 again.
     */
    private var shownStepIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class and the rest of this method use them.
        Toothpick.inject(this, toothpick.Toothpick.openScope(parentScopeName))
        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.getViewModel(this, parentScopeName, EstimateViewModel::class.java)

        // Only a fresh start triggers loading; when the fragment is recreated with saved state, no
        // new load or check is started.
        if (savedInstanceState == null) {
            // A null id maps to -1 and falls into the creation check; an id of 0 still counts as
            // existing and loads details.
            if ((propertyId ?: -1L) > -1L) {
                viewModel.loadDetailsById(propertyId)
            } else {
                viewModel.checkCanCreate()
            }
        }

        // Runs on every onCreate, including recreation, and passes null when no origin was
        // supplied.
        viewModel.setOrigin(origin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scrollView.isNestedScrollingEnabled = true
        binding.frameLayout.isNestedScrollingEnabled = true

        setupClickListeners()
        observeState()
    }

    private fun setupClickListeners() {
        // From a step above 0 this control leaves the wizard through exitWizard, unlike the other
        // button, which steps back; at step 0 or -1 it closes the flow.
        binding.backButton.setOnClickListener {
            if (viewModel.state.value.stepIndex > 0) {
                viewModel.exitWizard()
            } else {
                onNavigationBack()
            }
        }

        // Moves back one step while the index is above 0, matching the system back behaviour in
        // onBackPressed.
        binding.button.setOnClickListener {
            if (viewModel.state.value.stepIndex > 0) {
                viewModel.goBack()
            } else {
                onNavigationBack()
            }
        }

        binding.wrongAddressLayout.retryButton.setOnClickListener {
            // Clearing the error flag lets the next emitted state hide the wrong-address layout.
            viewModel.setError(false)
        }

        binding.limitReachedLayout.closeButton.setOnClickListener {
            onNavigationBack()
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // state when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    ViewUtils.setVisible(binding.progressItem.progressHolder, state.isLoading)
                    ViewUtils.setVisible(binding.progressItem.loadingProgress, state.isLoading)

                    ViewUtils.setVisible(binding.wrongAddressLayout.emptyAddress, state.isError)
                    // The limit layout appears when creation is not allowed; the icon is hidden
                    // whenever either the error layout or the limit layout can show.
                    ViewUtils.setVisible(binding.limitReachedLayout.estimateLimitReached, state.canCreate.not())
                    binding.icon?.visibility =
                        if (state.isError || state.canCreate.not()) View.GONE else View.VISIBLE

                    // The counter is 1-based: stepIndex 2 with totalSteps 13 formats "3" and "13".
                    // A negative index makes the counter INVISIBLE, so it keeps its space.
                    if (state.stepIndex >= 0) {
                        binding.textView.text = getString(R.string.step_counter_format, (state.stepIndex + 1).toString(), state.totalSteps.toString())
                        binding.textView.visibility = View.VISIBLE
                    } else {
                        binding.textView.visibility = View.INVISIBLE
                    }

                    // Progress is also 1-based, so stepIndex -1 gives 0 and the last of 13 steps,
                    // index 12, fills the bar.
                    binding.progressIndicator.max = state.totalSteps
                    binding.progressIndicator.progress = state.stepIndex + 1

                    ViewUtils.setVisible(binding.barGroup, state.isStepsShown)
                    ViewUtils.setVisible(binding.backButton, state.isStepsShown)

                    // Everything above is refreshed on each emission, but the child screen is
                    // replaced only when the index changes, so repeated states for the same step
                    // keep the current screen.
                    if (shownStepIndex == state.stepIndex) return@collect
                    shownStepIndex = state.stepIndex

                    // Show the wizard screen that belongs to the new step
                    when (state.stepIndex) {
                        0 -> replaceScreen(ScreenFactory.EstimateScreens.verifyAddressScreen(parentScopeName), backward = state.isNavigatingBack)
                        1 -> replaceScreen(ScreenFactory.EstimateScreens.propertyTypeScreen(parentScopeName), backward = state.isNavigatingBack)
                        2 -> replaceScreen(ScreenFactory.EstimateScreens.subPropertyTypeScreen(parentScopeName), backward = state.isNavigatingBack)
                        3 -> replaceScreen(ScreenFactory.EstimateScreens.roomsScreen(parentScopeName), backward = state.isNavigatingBack)
                        4 -> replaceScreen(ScreenFactory.EstimateScreens.areasScreen(parentScopeName), backward = state.isNavigatingBack)
                        5 -> replaceScreen(ScreenFactory.EstimateScreens.amenitiesScreen(parentScopeName), backward = state.isNavigatingBack)
                        6 -> replaceScreen(ScreenFactory.EstimateScreens.yearScreen(parentScopeName), backward = state.isNavigatingBack)
                        7 -> replaceScreen(ScreenFactory.EstimateScreens.conditionScreen(parentScopeName), backward = state.isNavigatingBack)
                        8 -> replaceScreen(ScreenFactory.EstimateScreens.saleTimingScreen(parentScopeName), backward = state.isNavigatingBack)
                        9 -> replaceScreen(ScreenFactory.EstimateScreens.priceGuessScreen(parentScopeName), backward = state.isNavigatingBack)
                        10 -> replaceScreen(ScreenFactory.EstimateScreens.userMailScreen(parentScopeName), backward = state.isNavigatingBack)
                        11 -> replaceScreen(ScreenFactory.EstimateScreens.userNameScreen(parentScopeName), backward = state.isNavigatingBack)
                        12 -> replaceScreen(ScreenFactory.EstimateScreens.phoneScreen(parentScopeName), backward = state.isNavigatingBack)
                    }
                }
            }
        }
    }

    /**
     * A single Cicerone Replace swaps the current screen instead of pushing a new one, so the
     * wizard steps don't pile up in the navigator's history.
     */
    private fun replaceScreen(screen: Screen, backward: Boolean) {
        navigator.applyCommands(arrayOf(Replace(screen)))
    }

    /**
     * System back follows the toolbar button: one step back above step 0, otherwise the flow is
     * closed.
     */
    override fun onBackPressed() {
        if (viewModel.state.value.stepIndex > 0) {
            viewModel.goBack()
        } else {
            onNavigationBack()
        }
    }

    /**
     * Both back paths end here at step 0 or below, and the actual closing is left to the view
     * model's closeFlow.
     */
    override fun onNavigationBack() {
        viewModel.closeFlow()
    }
}
