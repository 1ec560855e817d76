/*
 * Shows the sell landing screen: a MotionLayout header with a search bar child fragment, a list of
 * place suggestions and a list of content modules, all drawn from SellLandingViewModel state.
 * onCreate injects dependencies from the Toothpick scope named in the arguments, gets the scoped
 * view model and either adds or finds the search bar. onViewCreated then builds both adapters
 * before state collection starts, because the collector writes into them. A card click records
 * start or s2 in currentStateId and moves to s1, and a back press returns from s1 to that recorded
 * state. After each move the transition listener rebuilds the start-to-s2 transition and tells the
 * search bar fragment which state it is in.
 */
package com.solsaria.features.sell.landing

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
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.FragmentCallback
import com.solsaria.R
import com.solsaria.databinding.FragmentSellLandingBinding
import com.solsaria.features.contentful.domain.AboutModule
import com.solsaria.features.contentful.domain.ButtonModule
import com.solsaria.features.contentful.domain.ContactModule
import com.solsaria.features.contentful.domain.ContentModule
import com.solsaria.features.contentful.domain.FaqModule
import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.domain.SellCardModule
import com.solsaria.features.contentful.domain.SellStepsModule
import com.solsaria.features.contentful.domain.SellTopModule
import com.solsaria.features.estimate.ui.start.contentrecycler.WebItem
import com.solsaria.features.estimate.ui.start.contentrecycler.WebItemDelegate
import com.solsaria.features.estimate.ui.start.searchbar.ManualItem
import com.solsaria.features.estimate.ui.start.searchbar.ManualItemDelegate
import com.solsaria.features.estimate.ui.start.searchbar.SimpleSearchBarFragment
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.sell.landing.contentRecycler.AboutInfoItem
import com.solsaria.features.sell.landing.contentRecycler.AboutInfoItemDelegate
import com.solsaria.features.sell.landing.contentRecycler.ButtonItem
import com.solsaria.features.sell.landing.contentRecycler.ButtonItemDelegate
import com.solsaria.features.sell.landing.contentRecycler.CardInfoItem
import com.solsaria.features.sell.landing.contentRecycler.CardInfoItemDelegate
import com.solsaria.features.sell.landing.contentRecycler.ContactInfoItem
import com.solsaria.features.sell.landing.contentRecycler.ContactInfoItemDelegate
import com.solsaria.features.sell.landing.contentRecycler.FaqInfoItem
import com.solsaria.features.sell.landing.contentRecycler.FaqInfoItemDelegate
import com.solsaria.features.sell.landing.contentRecycler.StepsInfoItem
import com.solsaria.features.sell.landing.contentRecycler.StepsInfoItemDelegate
import com.solsaria.features.sell.landing.contentRecycler.TopInfoItem
import com.solsaria.features.sell.landing.contentRecycler.TopInfoItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItem
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.ProgressItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.TitleItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import app.errorlog.hideFragmentKeyboard
import app.errorlog.ViewUtils.setAdjustResize
import app.errorlog.setVisible
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import toothpick.Toothpick
import viewmodels.getScopedViewModel

/**
 * Implements BackPressHandler through onBackPressed and FragmentCallback through expandSearchBar,
 * so a host can send back presses and search bar expansion here.
 */
class SellLandingFragment :
    Fragment(R.layout.fragment_sell_landing),
    BackPressHandler,
    FragmentCallback {

    private val binding by viewBinding(FragmentSellLandingBinding::bind)

    private lateinit var viewModel: SellLandingViewModel

    /**
     * Backs recyclerView2 with place suggestions and a trailing ManualItem; it is assigned in
     * setupRecyclerViews, which must run before the state collector uses it.
     */
    private lateinit var myAdapter: UniversalAdapter

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * Backs recyclerView1 with items built from every landing module after the first one.
     */
    private lateinit var contentAdapter: UniversalAdapter

    /**
     * Set in onCreate, either newly added to the child fragment manager or found again by tag
     * after recreation; every search bar notification goes through this reference.
     */
    private var searchBarFragment: SimpleSearchBarFragment? = null

    /**
     * Holds R.id.start or R.id.s2, the state the layout left when it moved to s1; both the back
     * press and the arrival at s1 build their transition from it.
     */
    var currentStateId: Int = R.id.start
        private set

    /**
     * Read on first use during onCreate; a missing argument throws, so the fragment must be
     * created through newInstance.
     */
    private val scopeName by lazy { requireArguments().getString(ARG_SCOPE_NAME) ?: throw IllegalStateException("Need parent scope") }

    override fun onBackPressed() {
        // Если открыто состояние s1 — возвращаемся в сохранённое состояние, иначе передаём "назад" во ViewModel
        with(binding.motionLayout) {
            if (curentTransition.matches(
                    null,
                    R.id.s1,
                    atEnd = true
                )
            ) {
                // Rebuilds the transition from the saved state to s1 at progress 1, where the layout
                // sits, and animates it back to its start, the saved state.
                setTransition(currentStateId, R.id.s1)
                curentTransition.update(currentStateId, R.id.s1, 1f, true)
                progress = 1f
                transitionToStart()
                // Tells the search bar at once which state is being restored.
                when (currentStateId) {
                    R.id.start -> searchBarFragment?.onCollapsed()
                    R.id.s2    -> searchBarFragment?.onExpanded()
                }
                // ВАЖНО: 'return', чтобы не выполнять logic ниже
                return
            }
        }
        // Reached only when the layout is not resting at the end of a transition into s1.
        viewModel.goBack()
    }

    /**
     * Runs on card click and acts only while the current transition is start-to-s2. Progress above
     * 0.5 counts as s2, so at 0.7 the recorded state is s2, while at exactly 0.5 it is start;
     * either way the layout then animates to s1.
     */
    private fun toggleTransition() {
        val motion = binding.motionLayout
        if (motion.curentTransition.matches(R.id.start, R.id.s2)) {
            val progress = motion.curentTransition.progress
            if (progress > 0.5f) {
                currentStateId = R.id.s2
                motion.transitionToState(R.id.s1)
            } else {
                currentStateId = R.id.start
                motion.transitionToState(R.id.s1)
            }
        }
    }

    private fun setupRecyclerViews() {
        // The map keys pair each delegate with this adapter; a click on a place prediction or on
        // the manual row hides the keyboard before handing off to the view model.
        myAdapter =
            UniversalAdapter(
                mapOf(
                    100 to TitleItemDelegate(),
                    102 to ProgressItemDelegate(),
                    101 to
                        PlaceItemDelegate { prediction ->
                            hideFragmentKeyboard()
                            viewModel.onPredictionClicked(prediction)
                        },
                    198 to ManualItemDelegate {
                        hideFragmentKeyboard()
                        viewModel.startValuation()
                    },
                )
            )

        binding.recyclerView2.run {
            adapter = myAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
        }

        // Shows the manual row before any state arrives, so this list always has at least one
        // item.
        myAdapter.submitItems(listOf(ManualItem()))

        // Button items start the same valuation flow as the manual row, and contact items hand
        // their phone value to the view model.
        contentAdapter = UniversalAdapter(
            mapOf(
                197 to WebItemDelegate(),
                201 to TopInfoItemDelegate(),
                202 to CardInfoItemDelegate(),
                203 to ButtonItemDelegate { viewModel.startValuation() },
                204 to StepsInfoItemDelegate(),
                205 to AboutInfoItemDelegate(),
                206 to FaqInfoItemDelegate(),
                207 to ContactInfoItemDelegate { phone ->
                    viewModel.navigateToPhone(phone)
                }
            )
        )

        binding.recyclerView1.run {
            adapter = contentAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    private fun setupEmptyState() {
    }

    private fun setupListeners() {
        // The card click is the only entry point for toggleTransition.
        binding.materialCardView.setOnClickListener { this@SellLandingFragment.toggleTransition() }
        setupTransitionListener()
    }

    private fun launchStateCollection() {
        // Collection runs only while the view lifecycle is at least STARTED and restarts each time
        // it returns to STARTED, so the latest state is drawn again.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val showProgress = state.isLoading
                    binding.progressItem.progressHolder.setVisible(showProgress)
                    // The card is disabled while loading, so a motion toggle cannot start during
                    // that time.
                    binding.materialCardView.isEnabled = !showProgress

                    // Suggestions come first and the manual row always comes last; three
                    // suggestions give four rows, and no suggestions give just the manual row.
                    if (state.placeSuggestions.isNotEmpty()) {
                        val listItems = buildList {
                            addAll(
                                state.placeSuggestions.map { suggestion ->
                                    PlaceItem(suggestion)
                                }
                            )
                            add(ManualItem())
                        }
                        myAdapter.submitItems(listItems)
                    } else {
                        myAdapter.submitItems(
                            buildList {
                                add(ManualItem())
                            }
                        )
                    }

                    // With no modules, the content list and the header texts keep whatever they
                    // showed before.
                    if (state.landingModules.isNotEmpty()) {
                        val modules = state.landingModules
                        // The first module must be a ContentModule or this cast throws; its title
                        // is parsed as compact HTML for one header text view and its subtitle goes
                        // to the other.
                        binding.materialTextView2.text =
                            HtmlCompat.fromHtml(
                                (modules.first() as ContentModule).title,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        binding.materialTextView1.text = (modules.firstOrNull() as ContentModule?)?.subtitle
                        contentAdapter.submitItems(
                            buildList {
                                // The range from 1 to lastIndex + 1 covers every module after the
                                // first: four modules give items for indices 1 to 3, and a single
                                // module gives an empty list.
                                modules.subList(fromIndex = 1, toIndex = modules.lastIndex + 1).forEach { module ->
                                    add(
                                        when (module) {
                                            is ContentModule -> {
                                                WebItem(module.contentHtml)
                                            }

                                            is SellTopModule -> {
                                                TopInfoItem(module.title, module.logo)
                                            }

                                            is PlacesListModule -> {
                                                WebItem("")
                                            }

                                            is SellCardModule -> {
                                                CardInfoItem(module.title, module.logo, module.cardTitle, module.cardText, module.cardBgColor, module.textColor)
                                            }

                                            is ButtonModule -> {
                                                ButtonItem(module.title)
                                            }

                                            is SellStepsModule -> {
                                                StepsInfoItem(module.title, module.logo, module.cardTitle, module.cardText)
                                            }

                                            is AboutModule -> {
                                                AboutInfoItem(module.title, module.subtitle, module.avatars)
                                            }

                                            is FaqModule -> {
                                                FaqInfoItem(module.title, module.subtitle, module.faqItem)
                                            }

                                            is ContactModule -> {
                                                ContactInfoItem(module.title, module.subtitle, module.phone)
                                            }
                                        }
                                    )
                                }
                            }.toList()
                        )
                    }
                }
            }
        }
    }

    private fun setupTransitionListener() {
        binding.motionLayout.myTransitionListener = (
            object : TransitionAdapter() {
                // The branches are checked in order. The first two handle a return from s1 to a
                // resting state, and the third handles an arrival at s1.
                override fun onTransitionCompleted(
                    motionLayout: MotionLayout?,
                    currentId: Int
                ) {
                    val motion = binding.motionLayout

                    // Выбираем следующий переход в зависимости от только что завершённого
                    when {
                        // A start-to-s1 transition that finished at its start means the layout is
                        // back at start, so start-to-s2 is restored at progress 0 for the next
                        // card click.
                        motion.curentTransition.matches(
                            R.id.start,
                            R.id.s1,
                            isComplete = true,
                            atStart = true
                        ) -> {
                            motion.run {
                                setTransition(R.id.start, R.id.s2)
                                progress = 0f
                                curentTransition.update(R.id.start, R.id.s2, 1f, true)
                            }
                            searchBarFragment?.onCollapsed()
                        }
                        // A return from s1 to s2 restores the same start-to-s2 transition, but at
                        // progress 1, so toggleTransition later reads a value above 0.5 and
                        // records s2 again.
                        motion.curentTransition.matches(
                            R.id.s2,
                            R.id.s1,
                            isComplete = true,
                            atStart = true
                        ) -> {
                            motion.run {
                                setTransition(R.id.start, R.id.s2)
                                progress = 1f
                                curentTransition.update(R.id.start, R.id.s2, 1f, true)
                            }
                            searchBarFragment?.onExpanded()
                        }
                        // Any transition that finished at s1 is rebuilt from currentStateId at
                        // progress 1, so a back press can run it in reverse; the search bar is
                        // told onClosed.
                        motion.curentTransition.matches(
                            null,
                            R.id.s1,
                            isComplete = true,
                            atEnd = true
                        ) -> {
                            motion.run {
                                setTransition(currentStateId, R.id.s1)
                                progress = 1f
                                curentTransition.update(currentStateId, R.id.s1, 1f, true)
                                transitionToState(R.id.s1)
                            }
                            searchBarFragment?.onClosed()
                        }
                    }
                }

                // Fires when the animation crosses a trigger; for webview1, the direction of
                // crossing decides whether the search bar hears onExpanded or onCollapsed.
                override fun onTransitionTrigger(
                    motion: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                    super.onTransitionTrigger(motion, triggerId, positive, progress)
                    when (triggerId) {
                        R.id.webview1 -> {
                            if (positive) {
                                searchBarFragment
                                    ?.onExpanded()
                            } else {
                                searchBarFragment
                                    ?.onCollapsed()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Jumps straight to s2 with no animation and leaves start-to-s2 set at progress 1, as after a
     * return from s1; currentStateId is not changed here.
     */
    override fun expandSearchBar() {
        with(binding.motionLayout) {
            setTransition(R.id.start, R.id.s2)
            curentTransition.update(R.id.start, R.id.s2, 1f, true)
            progress = 1f
            searchBarFragment?.onExpanded()
            jumpToState(R.id.s2)
        }
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Stores the scope name that scopeName later reads for both Toothpick injection and the
         * scoped view model.
         */
        fun newInstance(scopeName: String) =
            SellLandingFragment().withArguments(ARG_SCOPE_NAME to scopeName)
    }

    override fun onCreate (savedInstanceState: Bundle?) {
        // Injects translator and uiLocalizer from the named scope before super.onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = getScopedViewModel(this, scopeName, SellLandingViewModel::class.java)
        // Called on every onCreate, including after recreation, so the modules are requested again
        // each time.
        viewModel.loadLandingModules()
        setAdjustResize(this)
        // Only the first creation adds the search bar. After recreation the fragment manager
        // restores the child, which is found by the same tag, and the cast throws if it is absent.
        if (savedInstanceState == null) {
            searchBarFragment =
                SimpleSearchBarFragment.newInstance(scopeName).also {
                    childFragmentManager.beginTransaction().add(R.id.fragmentContainerView, it, "SearchBar").commit()
                }
        } else {
            searchBarFragment = childFragmentManager.findFragmentByTag("SearchBar") as SimpleSearchBarFragment
        }
        // A missing key leaves the list empty.
        if (savedInstanceState != null) {
            moduleFragmentTags.addAll(savedInstanceState.getStringArray("moduleFragmentTags")?.toList() ?: emptyList())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The adapters are created first because the collector submits into both lateinit
        // adapters.
        setupRecyclerViews()
        launchStateCollection()
        setupEmptyState()
        setupListeners()
        // The back image reuses onBackPressed, so it first leaves s1 and only otherwise asks the
        // view model to go back.
        binding.imageView1.setOnClickListener { this@SellLandingFragment.onBackPressed() }
    }

    /**
     * Initialized during construction, so the list already exists when onCreate fills it from the
     * saved bundle, even though it is declared below that method.
     */
    private val moduleFragmentTags = mutableListOf<String>()
}
