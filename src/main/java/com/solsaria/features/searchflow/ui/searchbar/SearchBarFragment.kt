/*
 * Shows a search bar that lets the user view and edit one search: its title, a free-text query,
 * transaction type, property type, price, area, rooms and a row of popular chips. It is a Moxy
 * view driven by SearchBarPresenter, which comes with the injected schedulers and regional
 * settings from the Toothpick scope named in the fragment arguments. User actions go to the
 * presenter, and the presenter redraws the screen through the SearchBarView overrides such as
 * showFilters, showPopular, showFilterBadge and updateSavedBtn. Each filter button opens its own
 * sheet or dialog, built from the presenter's search id and current filter. On screens that are
 * not expanded, a horizontal scroll row drives width animations that collapse or reveal the filter
 * text container, and isAnimating and suppressScrollUntil are shared between the scroll handlers
 * and both animators so they do not overlap.
 */
package com.solsaria.features.searchflow.ui.searchbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import args.getFormattedString
import app.args.isExpandedScreen
import app.args.isMediumScreen
import args.withArguments
import app.errorlog.ViewUtils
import numbers.getAreaFilter
import app.extensions.setBackgroundTint
import logging.Logger
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.solsaria.databinding.FragmentSearchBarBinding
import com.solsaria.features.myhome.ui.rename.RenameSearchDialogFragment
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.getListingLabelRes
import com.solsaria.features.startpage.domain.getTitleRes
import com.solsaria.features.startpage.ui.place.editsearch.EditSearchBSheetDialogFragment
import com.solsaria.model.interactor.filter.PropertyTypeFilterInfoUi
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.getNameResId
import com.solsaria.model.interactor.filter.getShortNameResId
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.profile.alert.SuggestLoginDialogFragment
import com.solsaria.ui.search.filter.main.PropertyTypeSpinnerAdapter
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.ui.search.filter.subfilters.area.FilterAreaFragment
import com.solsaria.ui.search.filter.subfilters.filtertoggle.MustHaveFilterToggleBsheetFragment
import com.solsaria.ui.search.filter.subfilters.price.FilterPriceFragment
import com.solsaria.ui.search.filter.subfilters.propertytype.PropertyTypeFilterFragment
import com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment
import com.solsaria.ui.search.filter.subfilters.transactiontype.TransactionTypeFilterBSheetFragment
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import com.skydoves.powerspinner.IconSpinnerItem
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import schedulers.SchedulerProvider
import com.jakewharton.rxbinding3.widget.textChanges
import toothpick.Toothpick
import units.ftFromM

/**
 * The arguments must carry a SearchBarInfo and a scope name, as newInstance sets them, and that
 * scope must be able to supply SearchBarPresenter and the injected fields before onCreate runs.
 */
class SearchBarFragment : MvpFragment(R.layout.fragment_search_bar), SearchBarView {
    @InjectPresenter
    lateinit var presenter: SearchBarPresenter
    @ProvidePresenter
    fun provide(): SearchBarPresenter = Toothpick.openScope(scopeName).getInstance(SearchBarPresenter::class.java)

    /**
     * Read lazily from the arguments and null when absent; several dialog builders below pass it
     * on with !!.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ARG_SCOPE_NAME) }
    /**
     * Throws IllegalArgumentException on first access if the arguments lack the parcelable; the
     * first access is in onViewCreated.
     */
    private val searchBarInfo: SearchBarInfo by lazy {
        requireArguments().getParcelable<SearchBarInfo>(ARG_SEARCH_BAR_INFO)
            ?: throw IllegalArgumentException("ARG_SEARCH_BAR_INFO required")
    }

    @Inject
    lateinit var schedulers: SchedulerProvider
    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private var viewState: ViewState = ViewState.SHOWN
    /**
     * Holds the save-search popup shown on medium screens, so a new popup can dismiss the old one
     * and onDestroyView can dismiss whatever is open.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * removeScrollListener detaches this from chipScroll's view tree observer and clears it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * When true, resetScrollListeners clears the scroll-change listener before attaching new
     * handlers; resetScrollListeners and onDestroyView set it back to false.
     */
    private var scrollListenerAttached = false
    /**
     * After each width animation ends, scroll events are ignored for this many milliseconds, so
     * scroll changes that arrive right after a collapse or reveal do not start the opposite
     * animation.
     */
    internal val filterDelayMs = 150L
    private val binding by viewBinding(FragmentSearchBarBinding::bind)
    /**
     * Scroll offset in pixels at or below which the row counts as near its start; a rightward drag
     * reveals only within it, and a leftward scroll is acted on only within it.
     */
    private val scrollThresholdPx = 45
    private val suppressDurationMs = 600L
    /**
     * Wall-clock time in milliseconds before which the scroll-change listener does nothing; both
     * animators set it to their end time plus filterDelayMs.
     */
    internal var suppressScrollUntil = 0L
    /**
     * True while either width animator runs; collapseSearchField and showFilterText return early
     * while it is set, and the scroll-change listener ignores events.
     */
    internal var isAnimating = false
    /**
     * The running width animator, cleared when it ends; collapseSearchField cancels it before
     * starting a new one.
     */
    internal var widthAnimator: ValueAnimator? = null
    /**
     * Target width of the reveal animation, first taken from the laid-out text width and then
     * replaced by measureFilterText's unconstrained measure; showFilterText does nothing while it
     * is zero or less.
     */
    private var filterTextWidth = 0
    private var isDragging = false
    private var touchStartX = 0f
    /**
     * Per-gesture touch state: the x where the finger went down and whether this drag already
     * fired a reveal, so one drag reveals at most once.
     */
    private var hasTriggeredReveal = false
    /**
     * The debounced text-change subscription, disposed in onDestroyView because it holds views of
     * the binding.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Records which of showExpandedState and showCollapsedState ran last.
     */
    private var searchBarExpanded = false

    private val spinnerSelectListenner = OnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
        when (newIndex) {
            0 -> presenter.selectSellType()
            1 -> presenter.selectRentType()
            2 -> presenter.selectAgentsType()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so schedulers and regionalSettingsHolder are set
        // before anything the superclass runs during onCreate.
        Toothpick.openScope(scopeName).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Tears down everything tied to this view hierarchy: the popup, the scroll-change listener,
     * pending view animations, the layout listener and the text subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupMenu?.dismiss()
        // View.setOnScrollChangeListener exists only from API 23, hence this version check
        // wherever the listener is set or cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollFilter?.setOnScrollChangeListener(null)
        }
        scrollListenerAttached = false

        // Cancels any ViewPropertyAnimator still running on these views so it does not keep acting
        // on the destroyed hierarchy.
        binding.chipScroll?.animate()?.cancel()
        binding.filterTextContainer?.animate()?.cancel()

        removeScrollListener()

        searchDisposable?.dispose()
    }

    /**
     * Sets the initial visibility from the presenter's account and agent checks, fills both
     * spinners and the input, starts the debounced query stream, wires every button to the
     * presenter or a filter sheet and, on screens that are not expanded, measures the filter text
     * and attaches the scroll handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text subscription and the click listeners below capture this local binding.
        val binding = binding
        // Posted so it runs after the first layout pass, when the text view has a width; on
        // screens that are not expanded, a later post of measureFilterText overwrites the value.
        binding.filterText?.post { updateFilterTextWidth() }
        // An agent or account search hides the save controls. An account filter hides the chip row,
        // the scroll row and the wide reset button.
        val isAgentOrAccountSearch = presenter.isAgentOrAccountSearch()
        val hasAccountFilter = presenter.hasAccountFilter()
        binding.cvSearchContainerWide?.isVisible = !isAgentOrAccountSearch
        binding.cvSearchMiniBtn?.isVisible = !isAgentOrAccountSearch
        binding.btnSaveButton?.isVisible = !isAgentOrAccountSearch
        binding.btnResetFiltersWide?.isVisible = !hasAccountFilter
        binding.chipScroll?.isVisible = !hasAccountFilter
        // The badge needs both conditions at once: no account filter and an agent filter.
        binding.filterBadgeContainer?.isVisible = !hasAccountFilter && presenter.hasAgentFilter()
        binding.scrollFilter?.isVisible = !hasAccountFilter
        // The container starts visible only when presenter.firstLoad is true; the animators keep
        // that flag in step, setting it true on reveal and false on collapse, so a recreated view
        // starts in the last state.
        binding.filterTextContainer?.let { ViewUtils.setVisible(it, presenter.firstLoad) }
        setupPropertyTypeSpinner()
        setupTransactionTypeSpinner()
        // This text is set before the subscription below exists, and skipInitialValue drops the
        // value present at subscription, so the starting text is not sent back to the presenter as
        // an edit.
        binding.searchBarInput.setText(searchBarInfo.inputText)
        // The clear buttons start visible only when the initial input text is not blank.
        val initialInputText = searchBarInfo.inputText
        ViewUtils.setVisible(binding.btnClear, initialInputText.isNotBlank())
        ViewUtils.setVisible(binding.clearBtnContainer, initialInputText.isNotBlank())
        // An empty title leaves the view's existing text and only switches its color to the hint
        // color.
        if (searchBarInfo.searchTitle.isEmpty()) {
            binding.tvSearchName.setTextColor(
                resources.getColor(R.color.fontColorHint)
            )
        } else{
            binding.tvSearchName.text = searchBarInfo.searchTitle
        }
        // Each edit is debounced by 500 ms: typing three letters quickly sends only the final text
        // once, 500 ms after the last keystroke. debounce emits on its own scheduler, so observeOn
        // brings the value back to the UI scheduler before the clear buttons are toggled to match
        // whether the query is blank.
        searchDisposable =
            binding.searchBarInput.textChanges()
                .skipInitialValue()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .map { charSequence -> charSequence.toString() }
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .subscribe { query ->
                    presenter.setSearchText(query)
                    ViewUtils.setVisible(binding.btnClear, query.isNotBlank())
                    ViewUtils.setVisible(binding.clearBtnContainer, query.isNotBlank())
                }
        // Swallows clicks so they don't reach the views below
        binding.clArrEdit.setOnClickListener { }
        binding.btnResetFiltersWide?.setOnClickListener { presenter.resetAllFilters() }
        // Renames only while the field still holds the original input text, and then with that
        // original text; once the user has edited, the new text reaches the presenter through
        // setSearchText and a tap here does nothing.
        binding.btnSearchConfirm.setOnClickListener {
            if (searchBarInfo.inputText == binding.searchBarInput.text.toString()) {
                ViewUtils.hideFragmentKeyboard(this)
                presenter.renameSearch(searchBarInfo.inputText)
            }
        }
        binding.btnClear.setOnClickListener {
            // Clearing goes through the debounced stream, so the presenter receives an empty query
            // and the clear buttons hide 500 ms later.
            binding.searchBarInput.setText("")
        }
        binding.btnResetPrice.setOnClickListener { presenter.resetPriceFilter() }
        binding.btnResetRooms.setOnClickListener { presenter.resetRoomFilter() }
        binding.btnResetArea.setOnClickListener { presenter.resetAreaFilter() }
        // updateSavedBtn replaces this handler whenever the saved state is pushed.
        binding.cvSearchMiniBtn?.setOnClickListener {
            presenter.saveCurrentSearch(searchBarInfo.inputText)
        }
        // Each filter button builds a new sheet on every tap from the current search id and filter
        // and shows it on the parent fragment manager under its own tag.
        binding.llTransactionTypeHolder?.setOnClickListener {
            val propertyTypesSubFilterFragment =
                TransactionTypeFilterBSheetFragment.newInstance(presenter.getSearchId(), presenter.getFilter())
            propertyTypesSubFilterFragment.show(parentFragmentManager, TRANSACTION_TYPE_SUB_FILTER)
        }
        binding.btnPriceFilter.setOnClickListener {
            val priceSubFilterFragment = FilterPriceFragment.newInstance(presenter.getSearchId(), presenter.getFilter())
            priceSubFilterFragment.show(parentFragmentManager, PRICE_SUB_FILTER)
        }
        binding.btnPropertyTypeFilter?.setOnClickListener {
            val propertyTypesSubFilterFragment =
                PropertyTypeFilterFragment.newInstance(presenter.getSearchId(), presenter.getFilter())
            propertyTypesSubFilterFragment.show(parentFragmentManager, PROPERTY_TYPES_SUB_FILTER)
        }
        binding.btnAreaFilter.setOnClickListener {
            val areaSubFilterFragment = FilterAreaFragment.newInstance(presenter.getSearchId(), presenter.getFilter())
            areaSubFilterFragment.show(parentFragmentManager, AREA_SUB_FILTER)
        }
        binding.btnRoomsFilter.setOnClickListener {
            val roomsSubFilterFragment = FilterRoomsFragment.newInstance(presenter.getSearchId(), presenter.getFilter())
            roomsSubFilterFragment.show(parentFragmentManager, ROOMS_SUB_FILTER)
        }
        binding.btnClearFilters?.setOnClickListener { presenter.resetAllFilters() }
        binding.filterTextContainer?.setOnClickListener { presenter.openSearchResults() }
        // Rebuilds the selection from the chips' checked state instead of using checkedIds, and
        // shows the close icon only on checked chips. Example: with three chips where the first
        // and third are checked, the presenter receives [0, 2]. A child that is not a Chip is
        // skipped but still counts toward the positions.
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val selectedPositions = mutableListOf<Int>()
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i) as? Chip
                if (chip?.isChecked == true) {
                    selectedPositions.add(i)
                }
                chip?.isCloseIconVisible = chip?.isChecked ?: false
            }
            presenter.selectItemsByIndex(selectedPositions.toList())
        }
        val screen = requireContext()
        // The collapsing filter text and its scroll handlers are set up only when the screen is
        // not expanded; on expanded screens filterTextWidth keeps the laid-out width and no scroll
        // handlers are attached.
        if(!isExpandedScreen(screen)) {
            binding.filterText.post { measureFilterText() }
            resetScrollListeners()
        }
    }

    /**
     * Measures the text's natural width, with no width limit and height at most its current
     * height, and stores it as the reveal target. A gone view is made invisible only for the
     * measurement, then given width 0 and hidden again so it stays collapsed; a view that was
     * already showing keeps the WRAP_CONTENT width.
     */
    private fun measureFilterText() {
        val wasGone = binding.filterText.isGone

        if (wasGone) {
            binding.filterText.visibility = View.INVISIBLE
        }

        binding.filterText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.filterText.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(binding.filterText.height, View.MeasureSpec.AT_MOST)
        )
        filterTextWidth = binding.filterText.measuredWidth

        if (wasGone) {
            binding.filterText.layoutParams.width = 0
            binding.filterText.isVisible = false
        }
    }

    /**
     * Attaches two handlers to the scroll row on API 23 and above: a touch listener that reveals
     * the filter text once per rightward drag near the row start, and a scroll-change listener
     * that reveals on small leftward scrolls and collapses on rightward ones. The touch listener
     * always returns false, so the row still receives every event and scrolls normally.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun removeScrollListenersAndAttach() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollFilter?.setOnScrollChangeListener(null)
            binding.scrollFilter?.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each new gesture clears the drag state and records where the finger went
                        // down.
                        isDragging = false
                        touchStartX = event.x
                        hasTriggeredReveal = false
                        false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isDragging = false
                        hasTriggeredReveal = false
                        false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A positive dx means the finger is right of where it started. Example:
                        // down at x 200, now at 230, with scrollX 30: 30 is within the 45 px
                        // threshold, so the filter text is revealed once; with scrollX 100 nothing
                        // happens.
                        val dx = event.x - touchStartX
                        if (dx > 0) {
                            isDragging = true
                            if (!hasTriggeredReveal && (binding.scrollFilter?.scrollX ?: 0) <= scrollThresholdPx) {
                                // Reveals only when the container is gone; showFilterText applies
                                // its own guards as well.
                                if (binding.filterTextContainer?.isGone == true) showFilterText()
                                hasTriggeredReveal = true
                            }
                        }
                        false
                    }
                    else -> false
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.scrollFilter?.setOnScrollChangeListener { v, scrollX, _, oldScrollX, _ ->
                    val dx = scrollX - oldScrollX
                    // Passes when the row moves right, or moves left while at or below the
                    // threshold, and only if no animation runs and the post-animation delay has
                    // passed. Example: scrollX from 50 to 40 (dx −10, 40 ≤ 45) reveals, 60 to 50
                    // is ignored, and 10 to 20 collapses. A dx of 0 passes this check but starts
                    // nothing.
                    if ((dx >= 0 || scrollX <= scrollThresholdPx) &&
                        System.currentTimeMillis() >= suppressScrollUntil && !isAnimating
                    ) {
                        // Reveal on left scroll
                        if (dx < 0) {
                            showFilterText()
                        } else {
                            if (dx > 0) {
                                collapseSearchField()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Detaches the layout listener from chipScroll's view tree observer and clears the field, or
     * only clears the field when either is missing. An exception during removal is logged and
     * swallowed, and the field then stays set.
     */
    private fun removeScrollListener() {
        if (globalLayoutListener != null && binding?.chipScroll != null) {
            try {
                binding?.chipScroll?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    globalLayoutListener
                )
                globalLayoutListener = null
                Logger.of(this).debug("State Machine VTO: GlobalLayoutListener removed.")
            } catch (e: Exception) {
                Logger.of(this)
                    .error("State Machine VTO: Error removing listener: ${e.message}")
            }
        } else {
            globalLayoutListener = null
        }
    }

    /**
     * Clears the scroll-change listener if the flag says one is attached, drops the layout
     * listener, then attaches fresh touch and scroll handlers bound to the current binding.
     */
    private fun resetScrollListeners() {
        if (scrollListenerAttached && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollFilter?.setOnScrollChangeListener(null)
        }
        scrollListenerAttached = false
        removeScrollListener()
        removeScrollListenersAndAttach()
    }

    private fun showKeyboard(view: View) {
        // The keyboard is requested only if the view actually takes focus; SHOW_FORCED keeps it
        // open until it is hidden explicitly, which showCollapsedState does.
        if (view.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * Fills the property-type spinner, if the layout has one, with a fixed list of seven types,
     * marks only PairTypeUi with the circle icon and selects index 0, which is PairTypeUi.
     * showFilters later replaces these items with the filter's own list through
     * updatePropertyTypeSpinner.
     */
    private fun setupPropertyTypeSpinner() {
        binding.pmsPropertyTypes?.let {
            val propTypesAdapter = PropertyTypeSpinnerAdapter(it)
            val propTypesSpinnerList: List<PropertyTypeUi> =
                listOf(
                    PropertyTypeUi.PairTypeUi,
                    PropertyTypeUi.FirstTypeUi,
                    PropertyTypeUi.FourthTypeUi,
                    PropertyTypeUi.SixthTypeUi,
                    PropertyTypeUi.SecondTypeUi,
                    PropertyTypeUi.FifthTypeUi,
                    PropertyTypeUi.ThirdTypeUi
                )
            it.setSpinnerAdapter(propTypesAdapter)
            it.getSpinnerRecyclerView().layoutManager = LinearLayoutManager(it.context)
            // Binds the spinner's popup to the view lifecycle instead of the fragment lifecycle.
            it.lifecycleOwner = viewLifecycleOwner

            // The circle icon marks the selected entry; every other entry gets the unchecked box.
            val itemslist =
                propTypesSpinnerList.map { propType ->
                    val icon: Int =
                        if (PropertyTypeUi.PairTypeUi == propType) {
                            R.drawable.ic_circle_24
                        } else {
                            R.drawable.ic_checkbox_unchecked_24
                        }
                    val labelName = getString(propType.getShortNameResId())
                    IconSpinnerItem(
                        text = labelName,
                        iconRes = icon,
                        iconPadding = 16,
                        textStyle = R.style.PowerSpinnerStyle,
                    )
                }
            it.setItems(itemslist)
            it.selectItemByIndex(0)
        }
    }

    /**
     * Same setup for the transaction spinner with Sell and Rent, where Sell, at index 0, starts
     * selected. These labels come from fixed strings, while setTransactionTypeSpinner later uses
     * each type's title resource.
     */
    private fun setupTransactionTypeSpinner() {
        binding.pmsTransactions?.let {
            val transactionTypesAdapter = PropertyTypeSpinnerAdapter(it)
            val transactionTypesList =
                listOf(TransactionType.Sell, TransactionType.Rent)
            it.setSpinnerAdapter(transactionTypesAdapter)
            it.getSpinnerRecyclerView().layoutManager = LinearLayoutManager(it.context)
            it.lifecycleOwner = viewLifecycleOwner

            val itemslist =
                transactionTypesList.map { transactionType ->
                    val icon: Int =
                        if (TransactionType.Sell == transactionType) {
                            R.drawable.ic_circle_24
                        } else {
                            R.drawable.ic_checkbox_unchecked_24
                        }
                    val labelName =
                        if (transactionType == TransactionType.Rent) {
                            getString(R.string.trends_land_filter_rent)
                        } else {
                            getString(R.string.trends_land_filter_sale)
                        }
                    IconSpinnerItem(
                        text = labelName,
                        iconRes = icon,
                        iconPadding = 16,
                        textStyle = R.style.PowerSpinnerStyle,
                    )
                }
            it.setItems(itemslist)
            it.selectItemByIndex(0)
        }
    }

    /**
     * Shrinks the filter text container from its current width to 0 over 250 ms and then hides it.
     * Returns early when the container is missing, already gone or another animation runs.
     * presenter.firstLoad is set false at the start, so a recreated view starts with the container
     * hidden.
     */
    private fun collapseSearchField() {
        val container = binding.filterTextContainer
        if (container == null || container.isGone || isAnimating) return
        widthAnimator?.cancel()
        isAnimating = true
        presenter.firstLoad = false

        val animator = ValueAnimator.ofInt(container.width, 0).apply {
            duration = 250
            // Width is driven through the layout params, so every frame needs requestLayout to
            // take effect.
            addUpdateListener { animation ->
                val animatedWidth = animation.animatedValue as Int
                container.layoutParams.width = animatedWidth
                container.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Android calls onAnimationEnd after a cancel too, so the container is hidden, the
                // flag and animator cleared and scrolling paused for filterDelayMs even when this
                // animation is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    container.isVisible = false
                    isAnimating = false
                    widthAnimator = null
                    suppressScrollUntil = System.currentTimeMillis() + filterDelayMs
                }
            })
        }
        widthAnimator = animator
        animator.start()
    }

    /**
     * Hidden layers are set to INVISIBLE rather than gone, so they keep their space in the layout.
     * Visibility of the reset button and the chips ends up following the agent-or-account-search
     * and account-filter state set below.
     */
    fun showCollapsedState() {
        val binding = binding
        // These views are shown first; the presenter checks below then hide some of them again.
        binding.clArrEdit.isVisible = true
        binding.tvSearchName.isVisible = true
        binding.btnResetFiltersWide?.isVisible = true
        binding.ivLocationPin?.isVisible = true
        binding.dotStatus.isVisible = true
        binding.vLeadingIndicator?.isVisible = true
        binding.scrollFilter?.isVisible = true

        // Same rules as in onViewCreated: agent or account searches hide the save controls, and an
        // account filter hides the chips, the scroll row and the wide reset button.
        val isAgentOrAccountSearch = presenter.isAgentOrAccountSearch()
        val hasAccountFilter = presenter.hasAccountFilter()
        binding.cvSearchContainerWide?.isVisible = isAgentOrAccountSearch.not()
        binding.cvSearchMiniBtn?.isVisible = isAgentOrAccountSearch.not()
        binding.btnSaveButton?.isVisible = isAgentOrAccountSearch.not()
        binding.btnResetFiltersWide?.isVisible = hasAccountFilter.not()
        binding.chipScroll?.isVisible = hasAccountFilter.not()
        binding.btnResetFiltersWide?.isVisible = hasAccountFilter.not()
        binding.filterBadgeContainer?.isVisible = (hasAccountFilter.not() && presenter.hasAgentFilter())
        binding.scrollFilter?.isVisible = hasAccountFilter.not()
        binding.btnSearchConfirm.visibility = View.INVISIBLE
        binding.trTypeLayer.visibility = View.INVISIBLE
        binding.popularLayer.visibility = View.INVISIBLE
        binding.aromLayer.isVisible = false
        binding.searchBarInput.visibility = View.INVISIBLE
        binding.mainLayer.visibility = View.INVISIBLE
        binding.mainTitleLayout?.isVisible = true

        searchBarExpanded = false
        // Closes the keyboard that showExpandedState opened.
        ViewUtils.hideKeyboard(this, binding.searchBarInput)
    }

    /**
     * Reverses showCollapsedState: hides the title, save controls and filter row, shows the input,
     * confirm button, transaction-type, arom and main layers, then focuses the input and opens the
     * keyboard. Unlike the collapsed state, it does not consult the presenter's account or agent
     * checks.
     */
    fun showExpandedState() {
        val binding = binding
        binding.clArrEdit.isVisible = true

        // Move from collapsed to expanded state
        binding.searchBarInput.isVisible = true
        binding.tvSearchName.visibility = View.INVISIBLE
        binding.btnResetFiltersWide?.visibility = View.INVISIBLE
        binding.ivLocationPin?.visibility = View.INVISIBLE
        binding.cvSearchContainerWide?.visibility = View.INVISIBLE
        binding.cvSearchMiniBtn?.visibility = View.INVISIBLE
        binding.btnSaveButton?.visibility = View.INVISIBLE
        binding.dotStatus.visibility = View.INVISIBLE
        binding.chipScroll?.isVisible = false
        binding.btnResetFiltersWide?.isVisible = false
        binding.filterBadgeContainer?.isVisible = false
        binding.scrollFilter?.isVisible = false
        binding.vLeadingIndicator?.visibility = View.INVISIBLE

        binding.btnSearchConfirm.isVisible = true
        binding.trTypeLayer.isVisible = true
        binding.popularLayer.visibility = View.INVISIBLE
        binding.aromLayer.isVisible = true
        binding.mainLayer.isVisible = true
        binding.mainTitleLayout?.isVisible = false

        // Closes both spinner popups so neither stays open over the changed layout.
        binding.pmsTransactions?.dismiss()
        binding.pmsPropertyTypes?.dismiss()
        showKeyboard(binding.searchBarInput)
        searchBarExpanded = true
    }

    /**
     * Only the title text is applied here; the saved state is drawn by updateSavedBtn.
     */
    override fun updateTitle(title: String, isSaved: Boolean) {
        binding.tvSearchName.text = title
    }

    override fun setTransactionType(trTypeState: TransactionType) {
        // A type without a title resource falls back to R.string.any.
        binding.llTransactionTypeHolder?.text = getString(trTypeState.getTitleRes() ?: R.string.any)
    }

    override fun showAllSpinner() {
    }

    override fun hideAgentsSpinner() {
    }

    /**
     * Blank text hides the counter; any other text is shown as given.
     */
    override fun showSearchesCounterBadge(text: String) {
        binding.tvUnreadCount.text = text
        if (text.isNotBlank()) {
            ViewUtils.setVisible(binding.tvUnreadCount, true)
        } else {
            ViewUtils.setVisible(binding.tvUnreadCount, false)
        }
    }

    /**
     * Rebuilds all popular chips on every call. A VIEW item uses the view template, any other item
     * uses the must-have template when flagged and its plain name otherwise; the checked state and
     * close icon start from the item's selected flag.
     */
    override fun showPopular(data: List<Pair<SelectedItem, FilterType>>) {
        val binding = binding
        binding.popularChipGroup.removeAllViews()

        data.forEach { item ->
            val chip =
                Chip(context).apply {
                    text = when (item.second) {
                        FilterType.VIEW -> getFormattedString(
                            resources,
                            R.string.search_bar_view_chip_template,
                            item.first.name
                        )

                        else -> when {
                            item.first.isMustHave -> getFormattedString(
                                resources,
                                R.string.search_bar_chip_must_have_template,
                                item.first.name
                            )
                            else -> item.first.name
                        }
                    }
                    layoutParams =
                        ChipGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    isChecked = item.first.selected
                    this.isCloseIconVisible = item.first.selected
                    // The close icon always unchecks the chip and reports false to the presenter.
                    this.setOnCloseIconClickListener {
                        this.isChecked = false
                        presenter.onSelectionItemChanged(item.first, item.second, this.isChecked)
                    }
                    setOnClickListener {
                        // For AMENITY, VIEW and VIEWTYPE, an unchecked chip is checked here and
                        // the must-have sheet opens instead of informing the presenter; a checked
                        // one reports its state. Other types report the current checked state
                        // directly.
                        when (item.second) {
                            FilterType.AMENITY,
                            FilterType.VIEW,
                            FilterType.VIEWTYPE -> {
                                if (!this.isChecked) {
                                    this.isChecked = !this.isChecked
                                    showMustHaveToggle(item.first, item.second)
                                } else {
                                    presenter.onSelectionItemChanged(
                                        item.first,
                                        item.second,
                                        this.isChecked,
                                    )
                                }
                            }

                            else -> {
                                presenter.onSelectionItemChanged(item.first, item.second, this.isChecked)
                            }
                        }
                    }
                }
            binding.popularChipGroup.addView(chip)
        }
    }

    fun showMustHaveToggle(item: SelectedItem, type: FilterType) {
        // Opens the must-have sheet for one item on the parent fragment manager, passing the scope
        // name, the item's id, name and must-have flag, and its filter type.
        val mustHaveToggleFragment =
            MustHaveFilterToggleBsheetFragment.newInstance(scopeName!!, item.id, item.name, item.isMustHave, type)
        mustHaveToggleFragment.show(parentFragmentManager, INSPECT_EVENT)
    }

    /**
     * Changes the badge's visibility only when the wanted state differs from the current one and
     * logs that change; the count text is updated whenever the count is positive. Example: a count
     * of 3 while hidden shows the badge with "3", and a count of 0 while shown hides it and leaves
     * the old text.
     */
    override fun showFilterBadge(filterCount: Int) {
        val shouldShow = filterCount > 0
        val isCurrentlyVisible = binding.filterBadgeContainer.isVisible

        if (shouldShow != isCurrentlyVisible) {
            binding.filterBadgeContainer.isGone = !shouldShow

            if (shouldShow) {
                binding.tvFilterCount.text = filterCount.toString()
            }
            Logger.of(this).debug("ScrollAnimation (MotionLayout - OnSwipe): Badge visibility changed to $shouldShow.")
        } else if (shouldShow) {
            binding.tvFilterCount.text = filterCount.toString()
        }
    }

    /**
     * Redraws every filter control from one FilterUi: spinners first, then visibility, then the
     * price, area, property-type and rooms buttons. An active button gets the accent stroke, light
     * background, remove icon and a visible reset button; an inactive one gets the secondary
     * stroke, plain background, add icon and a hidden reset button.
     */
    override fun showFilters(filter: FilterUi) {
        updatePropertyTypeSpinner(filter.propertyType)
        val transactionType = fromApiName(filter.transactionTypeId)
        setTransactionTypeSpinner(transactionType)

        val binding = binding
        binding.llTransactionTypeHolder?.let {
            // The transaction and property-type controls show only when the filter has neither an
            // account id nor an agent user id.
            ViewUtils.setVisible(it, filter.accountId == null && filter.agentUserId == null)
        }
        binding.pmsTransactions?.let {
            ViewUtils.setVisible(it, filter.accountId == null && filter.agentUserId == null)
        }
        binding.btnPropertyTypeFilter?.let {
            ViewUtils.setVisible(it, filter.accountId == null && filter.agentUserId == null)
        }
        binding.pmsPropertyTypes?.let {
            ViewUtils.setVisible(it, filter.accountId == null && filter.agentUserId == null)
        }

        val priceBtn = binding.btnPriceFilter

        // Active when either bound is above zero, with null counted as 0. Both bounds non-null
        // picks the both template, a null max picks the from template and anything else the to
        // template. Example: min 0 and max 500000 still uses the both template, since 0 is not
        // null; min 100000 with max null gives the from template with the region name and the
        // presenter's compact form of 100000.
        if ((filter.priceMax ?: 0) > 0 || (filter.priceMin ?: 0) > 0) {
            val priceText =
                if (filter.priceMin != null && filter.priceMax != null) {
                    getFormattedString(
                        priceBtn.resources,
                        R.string.search_bar_filter_price_btn_both_template,
                        presenter.getRegionName(),
                        presenter.formatCompactNumber(filter.priceMin!!),
                        presenter.formatCompactNumber(filter.priceMax!!)
                    )
                } else if (filter.priceMax == null) {
                    getFormattedString(
                        priceBtn.resources,
                        R.string.search_bar_filter_price_btn_from_template,
                        presenter.getRegionName(),
                        presenter.formatCompactNumber(filter.priceMin!!)
                    )
                } else {
                    getFormattedString(
                        priceBtn.resources,
                        R.string.search_bar_filter_price_btn_to_template,
                        presenter.getRegionName(),
                        presenter.formatCompactNumber(filter.priceMax!!)
                    )
                }

            priceBtn.text = priceText
            priceBtn.setStrokeColor(ResourcesCompat.getColorStateList(priceBtn.resources, R.color.accent, null))
            priceBtn.setBackgroundTint(R.color.accentLight)
            priceBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    priceBtn.resources,
                    R.drawable.outline_remove_circle_24,
                    null
                ),
                null,
            )
            ViewUtils.setVisible(binding.btnResetPrice, true)
        } else {
            priceBtn.text = getString(R.string.street_detail_map_stats_type_price)
            priceBtn.setStrokeColor(ResourcesCompat.getColorStateList(priceBtn.resources, R.color.fontColorSecondary, null))
            priceBtn.setBackgroundTint(R.color.backgroundColor)
            priceBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    priceBtn.resources,
                    R.drawable.outline_add_circle_24,
                    null
                ),
                null,
            )
            ViewUtils.setVisible(binding.btnResetPrice, false)
        }

        val areaBtn = binding.btnAreaFilter

        if ((filter.areaMax ?: 0.0) > 0 || (filter.areaMin ?: 0.0) > 0) {
            // Units follow regional settings: metric values pass through getAreaFilter and show
            // the square-metre label, other values go through ftFromM with the square-foot label.
            // In metric mode a missing bound stays null, so only one bound selects the from or to
            // template.
            val isMetric = regionalSettingsHolder.settings.isMetric
            val unitString =
                if (isMetric) getString(R.string.square_meter_abbr) else getString(R.string.square_ft)
            val minArea: Number? =
                if (isMetric) {
                    filter.areaMin?.let { getAreaFilter(it) }
                } else {
                    filter.areaMin?.ftFromM() ?: 0
                }
            val maxArea: Number? =
                if (isMetric) {
                    filter.areaMax?.let { getAreaFilter(it) }
                } else {
                    filter.areaMax?.ftFromM() ?: 0
                }
            val areaText =
                if (minArea != null && maxArea != null) {
                    getFormattedString(
                        areaBtn.resources,
                        R.string.search_bar_filter_area_btn_both_template,
                        minArea,
                        maxArea,
                        unitString
                    )
                } else if (minArea != null) {
                    getFormattedString(
                        areaBtn.resources,
                        R.string.search_bar_filter_area_btn_from_template,
                        minArea,
                        unitString
                    )
                } else if (maxArea != null) {
                    getFormattedString(
                        areaBtn.resources,
                        R.string.search_bar_filter_area_btn_to_template,
                        maxArea,
                        unitString
                    )
                } else {
                    getString(R.string.search_bar_filter_area_btn_default)
                }

            areaBtn.text = areaText
            areaBtn.setStrokeColor(ResourcesCompat.getColorStateList(areaBtn.resources, R.color.accent, null))
            areaBtn.setBackgroundTint(R.color.accentLight)
            areaBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    areaBtn.resources,
                    R.drawable.outline_remove_circle_24,
                    null
                ),
                null,
            )
            ViewUtils.setVisible(binding.btnResetArea, true)
        } else {
            areaBtn.text = getString(R.string.search_bar_filter_area_btn_default)
            areaBtn.setStrokeColor(ResourcesCompat.getColorStateList(areaBtn.resources, R.color.fontColorSecondary, null))
            areaBtn.setBackgroundTint(R.color.backgroundColor)
            areaBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    areaBtn.resources,
                    R.drawable.outline_add_circle_24,
                    null
                ),
                null,
            )
            ViewUtils.setVisible(binding.btnResetArea, false)
        }
        // The property-type button always uses the neutral style with the selected type's short
        // name, whatever type is selected.
        binding.btnPropertyTypeFilter?.let {
            val propTypeString =
                getString(filter.propertyType.selectedType.getShortNameResId())
            it.text = propTypeString
            it.strokeColor = ResourcesCompat.getColorStateList(it.resources, R.color.fontColorSecondary, null)
            it.setBackgroundTint(R.color.backgroundColor)
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    it.resources,
                    R.drawable.outline_add_circle_24,
                    null
                ),
                null,
            )
        }
        val roomBtn = binding.btnRoomsFilter

        val rooms = filter.rooms
        val bedrooms = filter.bedrooms
        val bathrooms = filter.bathrooms

        // Inactive when rooms, bedrooms and bathrooms are each null or below 1.
        if ((rooms ?: 0) < 1 && (bedrooms ?: 0) < 1 && (bathrooms ?: 0) < 1) {
            roomBtn.text = getString(R.string.search_bar_filter_rooms_btn_default)
            roomBtn.setStrokeColor(ResourcesCompat.getColorStateList(roomBtn.resources, R.color.fontColorSecondary, null))
            roomBtn.setBackgroundTint(R.color.backgroundColor)
            roomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    roomBtn.resources,
                    R.drawable.outline_add_circle_24,
                    null
                ),
                null,
            )
            ViewUtils.setVisible(binding.btnResetRooms, false)
        } else {
            // Each positive count becomes a plural phrase, and the present ones are joined with ",
            // ". Example: rooms null, bedrooms 2 and bathrooms 1 give the beds phrase for 2
            // followed by the baths phrase for 1.
            val roomText = rooms?.takeIf { it > 0 }?.let {
                roomBtn.resources.getQuantityString(R.plurals.rooms_list_button_num, it, it)
            }

            val bedroomText = bedrooms?.takeIf { it > 0 }?.let {
                roomBtn.resources.getQuantityString(R.plurals.beds_list_button_num, it, it)
            }

            val bathroomText = bathrooms?.takeIf { it > 0 }?.let {
                roomBtn.resources.getQuantityString(R.plurals.baths_list_button_num, it, it)
            }

            roomBtn.text = listOfNotNull(roomText, bedroomText, bathroomText).joinToString(", ")
            roomBtn.strokeColor = ResourcesCompat.getColorStateList(roomBtn.resources, R.color.accent, null)
            roomBtn.setBackgroundTint(R.color.accentLight)
            roomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    roomBtn.resources,
                    R.drawable.outline_remove_circle_24,
                    null
                ),
                null,
            )
            ViewUtils.setVisible(binding.btnResetRooms, true)
        }
    }

    /**
     * Replaces the spinner items with the filter's own type list, marks the selected type and
     * selects its index. A click toggles this popup and closes the transaction popup, so at most
     * one is open. On selection the icons are rebuilt around the new choice, and the presenter is
     * told only when the index changed.
     */
    private fun updatePropertyTypeSpinner(propertyType: PropertyTypeFilterInfoUi) {
        val propertyTypes = propertyType.propertyTypes
        val updatedlist =
            propertyTypes.map { type ->
                val icon: Int =
                    if (propertyType.selectedType == type) {
                        R.drawable.ic_circle_24
                    } else {
                        R.drawable.ic_checkbox_unchecked_24
                    }
                val labelName = getString(type.getShortNameResId())
                IconSpinnerItem(
                    text = labelName,
                    iconRes = icon,
                    iconPadding = 16,
                    textStyle = R.style.PowerSpinnerStyle,
                )
            }
        val defaultPropTypesPosition = propertyTypes.indexOf(propertyType.selectedType)
        binding.pmsPropertyTypes?.let { spinner ->
            spinner.setItems(updatedlist)
            spinner.selectItemByIndex(defaultPropTypesPosition)
            spinner.setOnClickListener {
                spinner.showOrDismiss()
                binding.pmsTransactions?.dismiss()
            }
        }

        binding.pmsPropertyTypes?.setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, oldItem, newIndex, newItem ->
            val selectedPropertyType = propertyTypes.toList()[newIndex]
            val updatedlist =
                propertyTypes.map { x ->
                    val icon: Int =
                        if (selectedPropertyType == x) {
                            R.drawable.ic_circle_24
                        } else {
                            R.drawable.ic_checkbox_unchecked_24
                        }
                    val labelName = getString(x.getShortNameResId())
                    IconSpinnerItem(
                        text = labelName,
                        iconRes = icon,
                        iconPadding = 16,
                    )
                }
            binding.pmsPropertyTypes?.setItems(updatedlist)
            // Re-selecting the current entry only refreshes the icons; the presenter hears only of
            // an actual change.
            if (oldIndex != newIndex) {
                presenter.onPropertyTypeSelected(selectedPropertyType)
            }
        }
    }

    /**
     * Same scheme as updatePropertyTypeSpinner over the fixed Sell and Rent list, with labels from
     * each type's title resource and R.string.any as the fallback.
     */
    private fun setTransactionTypeSpinner(transactionType: TransactionType) {
        val transactionTypesList =
            listOf(TransactionType.Sell, TransactionType.Rent)
        val updatedlist =
            transactionTypesList.map { listOf ->
                val icon: Int =
                    if (transactionType == listOf) {
                        R.drawable.ic_circle_24
                    } else {
                        R.drawable.ic_checkbox_unchecked_24
                    }
                val labelName =
                    getString(listOf.getTitleRes() ?: R.string.any)
                IconSpinnerItem(
                    text = labelName,
                    iconRes = icon,
                    iconPadding = 16,
                    textStyle = R.style.PowerSpinnerStyle,
                )
            }
        val defaultPropTypesPosition = transactionTypesList.indexOf(transactionType)
        binding.pmsTransactions?.let { spinner ->
            spinner.setItems(updatedlist)
            spinner.selectItemByIndex(defaultPropTypesPosition)
            // A click toggles this popup and closes the property-type popup.
            spinner.setOnClickListener {
                spinner.showOrDismiss()
                binding.pmsPropertyTypes?.dismiss()
            }
        }
        binding.pmsTransactions?.setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, oldItem, newIndex, newItem ->
            val selectedTransactionType = transactionTypesList.toList()[newIndex]
            val updatedlist =
                transactionTypesList.map { x ->
                    val icon: Int =
                        if (selectedTransactionType == x) {
                            R.drawable.ic_circle_24
                        } else {
                            R.drawable.ic_checkbox_unchecked_24
                        }
                    val labelName =
                        getString(x.getTitleRes() ?: R.string.any)
                    IconSpinnerItem(
                        text = labelName,
                        iconRes = icon,
                        iconPadding = 16,
                    )
                }
            binding.pmsTransactions?.setItems(updatedlist)
            // Only a change of index reaches the presenter.
            if (oldIndex != newIndex) {
                presenter.onTransactionTypeSelected(selectedTransactionType)
            }
        }
    }

    /**
     * Grows the filter text container from width 0 to filterTextWidth over 250 ms. Skips when the
     * container is missing, already visible and at least that wide, an animation runs, or no width
     * has been measured. presenter.firstLoad is set true, so a recreated view starts with the
     * container shown.
     */
    private fun showFilterText() {
        val filter = binding.filterTextContainer ?: return
        // && binds tighter than ||, so the first clause needs the container both visible and wide
        // enough. Example: visible at width 120 with a target of 200 still animates, restarting
        // from 0.
        if (filter.isVisible && filter.width >= filterTextWidth || isAnimating || filterTextWidth <= 0) {
            return
        }
        filter.layoutParams.width = 0
        filter.isVisible = true
        presenter.firstLoad = true
        isAnimating = true
        ValueAnimator.ofInt(0, filterTextWidth)
            .apply {
                duration = 250
                addUpdateListener { anim ->
                    val h = anim.animatedValue as Int
                    filter.layoutParams.width = h
                    filter.requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Unlike the collapse, the container stays visible at the end, at exactly
                    // filterTextWidth.
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                        widthAnimator = null
                        suppressScrollUntil = System.currentTimeMillis() + filterDelayMs
                    }
                })
            }.also { widthAnimator = it }
            .start()
    }

    /**
     * Saved: the wide card gets a 1 dp red stroke and the bell-off icon, the wide save button
     * replaces the plain one, and the mini card and wide button open the search menu. Not saved:
     * no stroke, the toolbar color and bell icon, and both the mini card and plain button save the
     * search with the original input text.
     */
    override fun updateSavedBtn(isSaved: Boolean, isNotificationsEnabled: Boolean) {
        val binding = binding
        if (isSaved) {
            binding.cvSearchContainerWide?.strokeWidth = dpToPx(1)
            binding.cvSearchContainerWide?.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.backgroundColor, null)
            )
            binding.cvSearchContainerWide?.setStrokeColor(ResourcesCompat.getColor(resources, R.color.attentionRed, null))
            binding.ivSaveIconWide?.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_bell_off_24, null),
            )
            binding.tvSaveBtnWide?.text = getString(R.string.search_bar_save_button_alt_text)
            binding.cvSearchMiniBtn?.setOnClickListener {
                showSearchMenu(isNotificationsEnabled, false)
            }
            binding.btnSaveWide?.let { ViewUtils.setVisible(it, true) }
            binding.btnSaveButton?.let { ViewUtils.setVisible(it, false) }
            binding.btnSaveWide?.setOnClickListener {
                showSearchMenu(isNotificationsEnabled, true)
            }
        } else {
            binding.cvSearchContainerWide?.strokeWidth = 0
            binding.cvSearchContainerWide?.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.toolbarColor, null)
            )
            binding.ivSaveIconWide?.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_bell_24, null),
            )
            binding.tvSaveBtnWide?.text = getString(R.string.search_bar_save_button_text)
            binding.cvSearchMiniBtn?.setOnClickListener {
                presenter.saveCurrentSearch(searchBarInfo.inputText)
            }
            // This reads the presenter's agent-or-account check rather than the isSaved argument.
            val isSaveAllowed = !presenter.isAgentOrAccountSearch()
            binding.btnSaveWide?.let { ViewUtils.setVisible(it, false) }
            binding.btnSaveButton?.let { ViewUtils.setVisible(it, isSaveAllowed) }
            binding.btnSaveButton?.setOnClickListener {
                presenter.saveCurrentSearch(searchBarInfo.inputText)
            }
        }
    }

    /**
     * On medium screens shows a popup anchored to the wide button or the mini card, picking the
     * menu resource by the notifications flag; both branches map the same three item ids to the
     * same actions. On other screens opens the save-search sheet filled from the presenter's
     * search info, or does nothing when that info is null.
     */
    private fun showSearchMenu(isNotificationsEnabled: Boolean, isWide: Boolean) {
        if (requireContext().isMediumScreen()) {
            // Only one popup at a time: the previous one is dismissed before the field is
            // replaced.
            popupMenu?.dismiss()
            val anchor = if (isWide) binding.btnSaveWide else binding.cvSearchMiniBtn
            popupMenu = PopupMenu(requireContext(), anchor)
            if (isNotificationsEnabled) {
                popupMenu!!.menuInflater.inflate(R.menu.search_option_menu_options, popupMenu!!.menu)
                popupMenu!!.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_share_search -> {
                            showResetConfirmDialog()
                            true
                        }
                        R.id.action_rename_search -> {
                            showRenameDialog()
                            true
                        }
                        R.id.action_clear_history_search -> {
                            presenter.refreshSearchTitle()
                            true
                        }

                        else -> false
                    }
                }
            } else {
                popupMenu!!.menuInflater.inflate(R.menu.search_option_menu, popupMenu!!.menu)
                popupMenu!!.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_share_search -> {
                            showResetConfirmDialog()
                            true
                        }
                        R.id.action_rename_search -> {
                            showRenameDialog()
                            true
                        }
                        R.id.action_clear_history_search -> {
                            presenter.refreshSearchTitle()
                            true
                        }

                        else -> false
                    }
                }
            }
            // Force the popup to show the menu item icons
            try {
                // Finds the popup's private mPopup helper by reflection and calls
                // setForceShowIcon(true) on it; any failure is swallowed and the menu shows
                // without icons.
                val fields = popupMenu!!.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field.get(popupMenu)
                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons =
                            classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (ignored: Exception) { }

            // The item at index 2 gets a red title; the inflated menu needs at least three items
            // or getItem throws.
            val deleteItem = popupMenu!!.menu.getItem(2)
            val spannable = SpannableString(deleteItem.title.toString())
            spannable.setSpan(ForegroundColorSpan(Color.RED), 0, spannable.length, 0)
            deleteItem.title = spannable
            // The wide button takes a highlighted look while the popup is open and returns to its
            // normal look when the popup is dismissed.
            popupMenu!!.setOnDismissListener {
                binding.btnSaveWide?.apply {
                    setBackgroundColor(ResourcesCompat.getColor(resources, R.color.backgroundColor, null))
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.inline_save_search_tablet_24, null)
                }
            }
            binding.btnSaveWide?.apply {
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.fontColorSecondary, null))
                icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_right_24, null)
            }
            popupMenu!!.show()
        } else {
            presenter.getSearchInfo()?.apply {
                // The subtitle combines the property type's name and the listing label, with an
                // empty string when formatting gives null; notifications count as on when either
                // push or email is enabled.
                val strBody =
                    getFormattedString(
                        resources,
                        R.string.bsheet_save_search_subtitle_template,
                        getString(propertyType.getNameResId()),
                        getString(trType.getListingLabelRes()),
                    ) ?: ""

                val saveSearchFragment =
                    EditSearchBSheetDialogFragment.newInstance(
                        this.searchId,
                        this.title,
                        strBody,
                        this.pushNotification || this.emailNotification,
                    )
                // Shown on childFragmentManager, so it belongs to this fragment, while the filter
                // sheets go to the parent fragment manager.
                saveSearchFragment.show(childFragmentManager, "saveSearch")
            }
        }
    }

    private fun showResetConfirmDialog() {
        // The check runs in a coroutine on lifecycleScope, which is cancelled with the fragment's
        // lifecycle; the dialog appears only when showPhoneNumber returns true, and its positive
        // button calls renameSearchPlaceholder.
        lifecycleScope.launch {
            if (presenter.showPhoneNumber()) {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog
                )
                    .setTitle(R.string.offeros_call_dialog_title)
                    .setMessage(R.string.offeros_call_dialog_message)
                    .setPositiveButton(R.string.offeros_call_dialog_positive) { _, _ ->
                        presenter.renameSearchPlaceholder()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        }
    }

    private fun showRenameDialog() {
        // Same gate with showEmailAddress; when it passes, the rename dialog opens prefilled with
        // the current name, the scope name and the search id.
        lifecycleScope.launch {
            if (presenter.showEmailAddress()) {
                val renameFragment =
                    RenameSearchDialogFragment.newInstance(
                        KEY_SEARCH_PHONE_RENAME,
                        getString(R.string.rename),
                        presenter.getSearchName(),
                        scopeName!!,
                        presenter.getSearchId(),
                    )
                renameFragment.show(childFragmentManager, KEY_SEARCH_RENAME)
            }
        }
    }

    override fun showExistingUserLogin(mail: String) {
        // Both login prompts take the mail and the scope name and differ only in their title
        // string and fragment tag.
        val suggestLoginFragment =
            SuggestLoginDialogFragment.newInstance(
                mail,
                getString(R.string.login_alert_title),
                scopeName!!
            )
        suggestLoginFragment.show(childFragmentManager, KEY_SUGGEST_LOGIN_RENAME)
    }

    override fun showExistingUserLoginForRename(mail: String) {
        val suggestLoginFragment =
            SuggestLoginDialogFragment.newInstance(
                mail,
                getString(R.string.login_alert_title_rename_save_search),
                scopeName!!
            )
        suggestLoginFragment.show(childFragmentManager, KEY_SUGGEST_LOGIN)
    }

    /**
     * Takes the laid-out width, or 0 when the view is missing, so it gives a usable value only
     * after layout, which is why onViewCreated posts it.
     */
    private fun updateFilterTextWidth() {
        val textView = binding.filterText
        filterTextWidth = textView?.width ?: 0
    }

    /**
     * The tags name the sheets and dialogs in their fragment managers; the two ARG keys must match
     * what the lazy properties read.
     */
    companion object {
        private const val KEY_SEARCH_RENAME = "searchRenameDialog"
        private const val TRANSACTION_TYPE_SUB_FILTER = "transactionTypeSubFilter"
        private const val PRICE_SUB_FILTER = "priceSubFilter"
        private const val PROPERTY_TYPES_SUB_FILTER = "propertyTypesSubFilter"
        private const val AREA_SUB_FILTER = "areaSubFilter"
        private const val ROOMS_SUB_FILTER = "roomsSubFilter"
        private const val INSPECT_EVENT = "addInspectionEvent"
        private const val KEY_SEARCH_PHONE_RENAME = "searchTitle"
        private const val KEY_SUGGEST_LOGIN_RENAME = "loginDialog"
        private const val KEY_SUGGEST_LOGIN = "loginDialog"
        private const val ARG_SEARCH_BAR_INFO = "arg_searchbarinfo"
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Builds the argument bundle that scopeName and searchBarInfo read lazily, so the fragment
         * must be created through this method.
         */
        fun newInstance(searchBarInfo: SearchBarInfo, scopeName: String): SearchBarFragment =
            SearchBarFragment().withArguments(
                ARG_SEARCH_BAR_INFO to searchBarInfo,
                ARG_SCOPE_NAME to scopeName,
            )
    }

    private enum class ViewState { SHOWN, HIDDEN }
}
