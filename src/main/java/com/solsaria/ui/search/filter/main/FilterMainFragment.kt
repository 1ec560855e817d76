/*
 * Shows and edits a search filter: the FilterMainView overrides fill chips, the price slider, area
 * fields, room counters and switches, and user changes go through private companion handlers back
 * to FilterMainPresenter. The presenter is taken from a Toothpick scope whose name arrives as a
 * fragment argument, so the fragment is meant to be built with newInstance. bindViews, run from
 * onViewCreated, attaches the listeners, while setupFilter pushes a whole FilterUi into the views.
 * The price bounds depend on the transaction type: getRate, called inside lifecycleScope
 * coroutines, sets the slider maximum and sliderStep, which the slider handlers then use for
 * rounding and clamping. Expansion flags and switch states live in fields, and part of that state
 * is saved across recreation.
 */
package com.solsaria.ui.search.filter.main

import navigation.BackPressHandler
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import args.getFormattedString
import args.withArguments
import app.di.ScopeArgKeys
import app.errorlog.hideFragmentKeyboard
import app.errorlog.setVisible
import app.extensions.NotificationUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import com.solsaria.R
import com.solsaria.databinding.FragmentFilterMainBinding
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.PropertyTypeFilterInfoUi
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.getShortNameResId
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.common.BaseFragment
import com.solsaria.ui.search.filter.flow.FilterMvpFlowFragment
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.ui.search.filter.subfilters.filtertoggle.mainfilter.MustHaveFilterToggleBsheetScoped
import com.solsaria.utilities.formatCount
import com.skydoves.powerspinner.IconSpinnerItem
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import numbers.getAreaFilter
import numbers.getPriceFilter
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import kotlin.math.roundToInt

/**
 * Besides the view callbacks it is a back-press handler and a child of the filter flow fragment;
 * the filter itself lives in the presenter, and only UI selection state is kept in the fields
 * below.
 */
class FilterMainFragment : BaseFragment(R.layout.fragment_filter_main), FilterMainView, BackPressHandler,
    FilterMvpFlowFragment.FilterChildCallbacks {

    /**
     * Filled by the generated binder, which calls createPresenter; the companion handlers read it
     * through the fragment instance when an event fires, not when it is wired.
     */
    @InjectPresenter
    lateinit var presenter: FilterMainPresenter

    private val binding by viewBinding<FragmentFilterMainBinding>()

    /**
     * Null when this fragment is not hosted by FilterMvpFlowFragment; onViewCreated then skips
     * toolbar setup.
     */
    private val filterFlowParent: FilterMvpFlowFragment?
        get() = parentFragment as? FilterMvpFlowFragment

    /**
     * Read from the arguments on first use; requireArguments throws if the fragment has no
     * arguments Bundle, so newInstance is the expected way to build it.
     */
    private val scopeName by lazy { readScopeName(this) }

    /**
     * These selection fields are written to and read from the saved-state Bundle; of this group
     * only projectsOnlySelected and luxuryOnlySelected reach the views, through the switches in
     * bindViews.
     */
    private var bedroomsSelectedId = R.id.study_radio
    private var bathroomsSelectedId = R.id.study_radio
    private var floorGroundSelected = false
    private var floorTopSelected = false
    private var propertyTypeSelectedId = "apartment_house"
    private var projectsOnlySelected = false
    private var luxuryOnlySelected = false

    /**
     * Expansion flags for the three chip lists; a refresh through showAmenities, showViews or
     * showSubTypes hides overflow chips only while the matching flag is false. They are not
     * written to the Bundle.
     */
    private var amenitiesExpanded = false
    private var viewsExpanded = false
    private var subTypesExpanded = false

    /**
     * Rounding granularity for slider values in onPriceRangeChanged: 10000 once a sale rate is
     * loaded, 100 for rent.
     */
    private var sliderStep = 10000f

    /**
     * Rebuilds the amenity chips from scratch on every call. With an empty list the subtitle, chip
     * group, divider and expand button are hidden and nothing else changes.
     */
    override fun showAmenities(data: List<SelectedItem>) = with(binding) {
        val isEmpty = data.isEmpty()
        amenititesSubTitle.setVisible(!isEmpty)
        amenititesChips.setVisible(!isEmpty)
        if (isEmpty) expandAmenititesBtn.setVisible(false)
        amenitiesDelimiter.setVisible(!isEmpty)

        if (isEmpty) return@with

        amenititesChips.removeAllViews()

        val checkedChips = data.filter { it.selected }
        // At least ten chips stay visible, more if more are checked. Example: 14 items with 3
        // checked gives 10, so indices 10 to 13 start hidden and the expand button shows; with 12
        // checked it gives 12, hiding only indices 12 and 13. Hiding goes by position alone, not
        // by a chip's own checked state.
        val maxVisibleChips = maxOf(checkedChips.size, 10)

        data.forEachIndexed { index, item ->

            val chip = Chip(context).apply {
                // Must-have items get their name wrapped in the must_have format string.
                text = if (item.isMustHave)
                    resources.getFormattedString(R.string.must_have, item.name)
                else
                    item.name

                isChecked = item.selected

                // When the list is already expanded, overflow chips stay visible after a refresh.
                if (index >= maxVisibleChips && !amenitiesExpanded) {
                    visibility = View.GONE
                }

                setOnCloseIconClickListener {
                    onAmenityCloseClicked(this, this@FilterMainFragment, item, it)
                }

                setOnClickListener {
                    onAmenityClicked(this, this@FilterMainFragment, item, it)
                }

            }

            amenititesChips.addView(chip)

            // Set once the chip is built, so the white-tinted close icon appears only on checked
            // chips; tapping it goes to onAmenityCloseClicked.
            chip.isCloseIconVisible = chip.isChecked
            chip.closeIconTint = ResourcesCompat.getColorStateList(resources, R.color.white, null)
        }

        // The button shows only when more items exist than are visible; the click listener is set
        // again on each call, replacing the previous one.
        expandAmenititesBtn.visibility = if (data.size > maxVisibleChips) View.VISIBLE else View.GONE
        expandAmenititesBtn.setOnClickListener {
            onAmenitiesExpandClicked(this@FilterMainFragment, it)
        }
    }

    /**
     * Same layout rules as showAmenities, applied to the views chips: empty data hides the
     * section, at least ten chips stay visible, and taps go through onViewClicked and
     * onViewCloseClicked.
     */
    override fun showViews(data: List<SelectedItem>) = with(binding) {
        val isEmpty = data.isEmpty()
        viewsTitle.setVisible(!isEmpty)
        viewsChips.setVisible(!isEmpty)
        if (isEmpty) expandViewsBtn.setVisible(false)
        viewsDelimiter.setVisible(!isEmpty)

        if (isEmpty) return@with

        viewsChips.removeAllViews()

        val checkedChips = data.filter { it.selected }
        val maxVisibleChips = maxOf(checkedChips.size, 10)

        data.forEachIndexed { index, item ->

            val chip = Chip(context).apply {
                text = if (item.isMustHave)
                    resources.getFormattedString(R.string.must_have, item.name)
                else
                    item.name

                isChecked = item.selected

                if (index >= maxVisibleChips && !viewsExpanded) {
                    visibility = View.GONE
                }

                setOnCloseIconClickListener {
                    onViewCloseClicked(this, this@FilterMainFragment, item, it)
                }

                setOnClickListener {
                    onViewClicked(this, this@FilterMainFragment, item, it)
                }

            }

            viewsChips.addView(chip)

            chip.isCloseIconVisible = chip.isChecked
            chip.closeIconTint = ResourcesCompat.getColorStateList(resources, R.color.white, null)
        }

        expandViewsBtn.visibility = if (data.size > maxVisibleChips) View.VISIBLE else View.GONE
        expandViewsBtn.setOnClickListener {
            onViewsExpandClicked(this@FilterMainFragment, it)
        }
    }

    /**
     * Like showAmenities but with plain names and no listeners on the chips; the selection is read
     * later by position in onSubTypesChecked, so chips must be added in the order of data.
     */
    override fun showSubTypes(data: List<SelectedItem>) = with(binding) {
        val isEmpty = data.isEmpty()
        subTypesTitle.setVisible(!isEmpty)
        subTypesGroup.setVisible(!isEmpty)
        if (isEmpty) expandSubTypesBtn.setVisible(false)
        subTypesDelimiter.setVisible(!isEmpty)

        if (isEmpty) return@with

        subTypesGroup.removeAllViews()

        val checkedChips = data.filter { it.selected }
        val maxVisibleChips = maxOf(checkedChips.size, 10)

        data.forEachIndexed { index, item ->

            val chip = Chip(context).apply {
                text = item.name

                isChecked = item.selected

                if (index >= maxVisibleChips && !subTypesExpanded) {
                    visibility = View.GONE
                }

            }

            subTypesGroup.addView(chip)

            chip.isCloseIconVisible = chip.isChecked
            chip.closeIconTint = ResourcesCompat.getColorStateList(resources, R.color.white, null)
        }

        expandSubTypesBtn.visibility = if (data.size > maxVisibleChips) View.VISIBLE else View.GONE
        expandSubTypesBtn.setOnClickListener {
            onSubTypesExpandClicked(this@FilterMainFragment, it)
        }
    }

    /**
     * Orientation chips have no limit and no expand button; their checked state is reported by
     * position through onOrientationChecked.
     */
    override fun showOrientations(data: List<SelectedItem>) = with(binding) {
        val isEmpty = data.isEmpty()
        orientationTitle.setVisible(!isEmpty)
        orientationChips.setVisible(!isEmpty)
        orientationDelimiter.setVisible(!isEmpty)

        if (isEmpty) return@with

        orientationChips.removeAllViews()

        data.forEach { item ->

            val chip = Chip(context).apply {
                text = item.name

                isChecked = item.selected
            }

            orientationChips.addView(chip)

            chip.isCloseIconVisible = chip.isChecked
            chip.closeIconTint = ResourcesCompat.getColorStateList(resources, R.color.white, null)
        }
    }

    override fun updateProximities(data: String) {
    }

    override fun updateAmenities(data: String) {
    }

    /**
     * Refreshes the three counters and their buttons. Null counts show and compare as 0; each
     * minus button is enabled above 0 and each plus button below 5, so with bedrooms at 5 only
     * doneButton of the bedroom pair is enabled.
     */
    override fun updateRoomsCounters(filter: Filter) = with(binding) {
        endTitle.text = getString(R.string.rooms_value, filter.rooms?.toString() ?: "0")
        valueText.text = getString(R.string.rooms_value, filter.bedrooms?.toString() ?: "0")
        sectionTitle.text = getString(R.string.rooms_value, filter.bathrooms?.toString() ?: "0")

        doneButton.isEnabled = (filter.bedrooms ?: 0) > 0
        rangeButton.isEnabled = (filter.bedrooms ?: 0) < 5

        cancelButton.isEnabled = (filter.bathrooms ?: 0) > 0
        maxButton.isEnabled = (filter.bathrooms ?: 0) < 5

        optionButton.isEnabled = (filter.rooms ?: 0) > 0
        minButton.isEnabled = (filter.rooms ?: 0) < 5
    }

    /**
     * Property type controls are shown only when the filter has neither accountId nor agentUserId.
     * The price part runs in a launched coroutine, and the area, room and switch parts below are
     * set without waiting for it.
     */
    override fun setupFilter(filter: FilterUi) = with(binding) {
        bindPropertyTypes(filter.propertyType)

        cardView?.setVisible(filter.accountId == null && filter.agentUserId == null)
        propertyTypeSpinner.setVisible(filter.accountId == null && filter.agentUserId == null)
        propertyTypeTitle.setVisible(filter.accountId == null && filter.agentUserId == null)
        propertyTypeDelimiter.setVisible(filter.accountId == null && filter.agentUserId == null)

        //set range and price
        lifecycleScope.launch {
            // Any type other than Rent is handled as a sale: the slider top is the loaded rate,
            // with a rate at or below 0 replaced by 1 so the range is never empty, and prices snap
            // to 10000.
            if (filter.transactionTypeId.fromApiName() != TransactionType.Rent) {
                toggleButtonGroup.check(R.id.buySpaceButton)

                val rate = presenter.getRate(filter.transactionTypeId.fromApiName()).let { if (it <= 0f) 1f else it }
                rangeSlider.valueTo = rate
                rangeMinText.text = rate.roundToInt().formatCount() + "+"
                sliderStep = 10000f

            } else {
                // For rent the label shows the raw rate, so a rate of 0 shows as 0+, while the
                // slider uses safeRate.
                toggleButtonGroup.check(R.id.rentSpaceButton)

                val rate = presenter.getRate(filter.transactionTypeId.fromApiName())
                rangeMinText.text = rate.roundToInt().formatCount() + "+"

                // The thumbs are pulled under the new top before valueTo is lowered. Example:
                // safeRate 8000 with values [9000, 20000] gives [7999, 8000]; values [1000, 20000]
                // take the second branch and give [1000, 8000].
                val safeRate = if (rate <= 0f) 1f else rate

                // 🔒 HARD CONSTRAINT: slider range must always be valid
                if (rangeSlider.values[0] >= safeRate) {
                    rangeSlider.values = listOf(safeRate - 1f, safeRate)
                } else if (rangeSlider.values.size > 1 && rangeSlider.values[1] >= safeRate) {
                    rangeSlider.values = listOf(
                        rangeSlider.values[0],
                        safeRate
                    )
                }

                rangeSlider.valueTo = safeRate
                sliderStep = 100f
            }

            // Stored prices are converted with getPriceFilter, and a missing bound stays null.
            val (minValue, maxValue) = filter.priceMin
                ?.let { getPriceFilter(it) }
                .let { min ->
                    val max = filter.priceMax?.let { getPriceFilter(it) }
                    Pair(min, max)
                }

            // A missing minimum puts the lower thumb at 0 and a missing maximum puts the upper
            // thumb at the slider top; any value above valueTo is cut to valueTo below.
            val newMinValue = minValue?.toFloat() ?: 0f
            val newMaxValue = maxValue?.toFloat() ?: rangeSlider.valueTo

            // ✅ Update text fields (what user sees)
            rangeMaxEdit.setText(minValue?.toString() ?: "")
            // rangeMaxEdit shows the minimum price and rangeMinEdit the maximum, matching the
            // handlers wired in bindViews; a null bound leaves its field empty.
            rangeMinEdit.setText(maxValue?.toString() ?: "")

            // Example: with valueTo 5000 and a stored maximum that converts to 7000, the upper
            // thumb lands on 5000.
            rangeSlider.values = listOf(
                newMinValue.takeIf { it <= rangeSlider.valueTo } ?: rangeSlider.valueTo,
                newMaxValue.takeIf { it <= rangeSlider.valueTo } ?: rangeSlider.valueTo
            )
        }

        // In the metric branch an absent bound displays as 0. In the square-feet branch a null
        // result leaves the field empty.
        val usesMetricUnits = presenter.isMetric()

        (if (!usesMetricUnits) {
            // secondFilterEditText holds the minimum area and filterEditText the maximum, matching
            // the handlers in bindViews.
            NotificationUtil.resolveArea(filter.areaMinFt2, filter.areaMin)
        } else {
            filter.areaMin?.let { getAreaFilter(it) } ?: 0
        }).also { secondFilterEditText.setText(it?.toString() ?: "") }

        (if (!usesMetricUnits) {
            NotificationUtil.resolveArea(filter.areaMaxFt2, filter.areaMax)
        } else {
            filter.areaMax?.let { getAreaFilter(it) } ?: 0
        }).also { filterEditText.setText(it?.toString() ?: "") }

        // Same counter and button rules as updateRoomsCounters.
        endTitle.text = getString(R.string.rooms_value, filter.rooms?.toString() ?: "0")
        valueText.text = getString(R.string.rooms_value, filter.bedrooms?.toString() ?: "0")
        sectionTitle.text = getString(R.string.rooms_value, filter.bathrooms?.toString() ?: "0")

        doneButton.isEnabled = (filter.bedrooms ?: 0) > 0
        rangeButton.isEnabled = (filter.bedrooms ?: 0) < 5

        cancelButton.isEnabled = (filter.bathrooms ?: 0) > 0
        maxButton.isEnabled = (filter.bathrooms ?: 0) < 5

        optionButton.isEnabled = (filter.rooms ?: 0) > 0
        minButton.isEnabled = (filter.rooms ?: 0) < 5

        // Project-only is on when classes contains ProjectListing; a null classes list counts as
        // off. Both flags are also kept in fields so onSaveInstanceState stores them.
        val isProjectListingOnly = filter.classes?.contains("ProjectListing") == true
        projectsOnlySelected = isProjectListingOnly
        bottomSwitch.isChecked = isProjectListingOnly

        val isLuxuryOnly = filter.luxury ?: false
        luxuryOnlySelected = isLuxuryOnly
        toggleSwitch.isChecked = isLuxuryOnly
    }

    /**
     * Hides the keyboard and empties the four price and area fields; unlike reset, it does not
     * call the presenter.
     */
    fun clearFilters() {
        hideFragmentKeyboard()
        clearRangeInputs()
    }

    override fun reset() {
        // Focus moves to the content layout first so the edit fields give it up before the
        // keyboard is hidden; the presenter then resets the filter.
        binding.contentLayout.requestFocus()
        hideFragmentKeyboard()
        presenter.resetFilter()
    }

    override fun onBackPressed() {
        hideFragmentKeyboard()
        // Closing is left to the presenter; the toolbar navigation icon also lands here.
        presenter.closeScreen()
    }

    @ProvidePresenter
    fun createPresenter(): FilterMainPresenter {
        // Called by the binder's providePresenter; the instance comes from the Toothpick scope
        // named by scopeName.
        return Toothpick.openScope(scopeName).getInstance(FilterMainPresenter::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each key written here must match the key read in restoreState.
        outState.putInt("bedroomsSelectedId", bedroomsSelectedId)
        outState.putInt("bathroomsSelectedId", bathroomsSelectedId)
        outState.putBoolean("floorGroundSelected", floorGroundSelected)
        outState.putBoolean("floorTopSelected", floorTopSelected)
        outState.putString("propertyTypeSelectedId", propertyTypeSelectedId)

        outState.putBoolean("projectsOnlySelected", projectsOnlySelected)
        outState.putBoolean("luxuryOnlySelected", luxuryOnlySelected)
    }

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        // Each read falls back to the current field value when the key is absent, so a Bundle
        // without these keys keeps the defaults.
        bedroomsSelectedId = state.getInt("bedroomsSelectedId", bedroomsSelectedId)
        bathroomsSelectedId = state.getInt("bathroomsSelectedId", bathroomsSelectedId)
        floorGroundSelected = state.getBoolean("floorGroundSelected", floorGroundSelected)
        floorTopSelected = state.getBoolean("floorTopSelected", floorTopSelected)
        propertyTypeSelectedId = state.getString("propertyTypeSelectedId", propertyTypeSelectedId)
        projectsOnlySelected = state.getBoolean("projectsOnlySelected", projectsOnlySelected)
        luxuryOnlySelected = state.getBoolean("luxuryOnlySelected", luxuryOnlySelected)
    }

    //parse arguments
    private fun readScopeName(fragment: FilterMainFragment): String? =
        fragment.requireArguments().getString(ScopeArgKeys.scopeNameKey)

    // Opens the must-have toggle sheet for the given item
    fun showMustHaveToggleSheet(item: SelectedItem, type: FilterType) {
        // scopeName!! throws when the argument is missing; the sheet receives the same scope name,
        // the item id and name, its current must-have flag and the FilterType chosen by the
        // caller.
        MustHaveFilterToggleBsheetScoped
            .newInstance(scopeName!!, item.id, item.name, item.isMustHave, type)
            .show(parentFragmentManager, "addInspectionEvent")
    }

    // Clears the price and area inputs
    private fun clearRangeInputs(): Unit = with(binding) {
        // Only the text is cleared here; this method does not move the slider or call the
        // presenter.
        rangeMaxEdit.text?.clear()
        rangeMinEdit.text?.clear()
        secondFilterEditText.text?.clear()
        filterEditText.text?.clear()
    }

    // Sets the toolbar title and navigation
    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.title = resources.getString(R.string.navigation_title_filter)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar belongs to the flow parent, so its title and navigation are set only when
        // that parent exists.
        filterFlowParent?.getToolbar()?.let {
            setupToolbar(it)
        }

        bindViews()
    }

    //set listeners and all data
    private fun bindViews() = with(binding) {
        // The spinner shows default items until bindPropertyTypes replaces them.
        setupPropertyTypeSpinner()
        rangeText.text = presenter.getRegionName()

        // Every slider change, from the user or from code, goes to onPriceRangeChanged, which
        // tells them apart through fromUser.
        rangeSlider.addOnChangeListener { slider, value, fromUser ->
            onPriceRangeChanged(binding, this@FilterMainFragment, slider, value, fromUser)
        }

        // The minimum price is typed into rangeMaxEdit and the maximum into rangeMinEdit; both
        // report through onCompleteChange.
        rangeMaxEdit.onCompleteChange = {
            onMinPriceEntered(binding = binding, filterMainFragment = this@FilterMainFragment, it)
        }

        rangeMinEdit.onCompleteChange = {
            onMaxPriceEntered(binding = binding, filterMainFragment = this@FilterMainFragment, it)
        }

        // The area unit in the hints follows the presenter's metric setting, read once when the
        // views are bound.
        val measure = if (presenter.isMetric()) {
            getString(R.string.metres)
        } else {
            getString(R.string.square_feets)
        }
        secondHintText.text = getString(R.string.min_area, measure)
        hintText.text = getString(R.string.max_area, measure)

        secondFilterEditText.onCompleteChange = {
            onMinAreaEntered(filterMainFragment = this@FilterMainFragment, it)
        }

        filterEditText.onCompleteChange = {
            onMaxAreaEntered(filterMainFragment = this@FilterMainFragment, it)
        }

        // Counters start at 0 until updateRoomsCounters or setupFilter fills them.
        endTitle.text = getString(R.string.rooms_value, "0")
        valueText.text = getString(R.string.rooms_value, "0")
        sectionTitle.text = getString(R.string.rooms_value, "0")

        // Each minus and plus pair only tells the presenter the direction; updateRoomsCounters
        // enables the buttons only within 0 to 5.
        doneButton.setOnClickListener {
            onBedroomsDecreased(filterMainFragment = this@FilterMainFragment, it)
        }

        rangeButton.setOnClickListener {
            onBedroomsIncreased(filterMainFragment = this@FilterMainFragment, it)
        }

        cancelButton.setOnClickListener {
            onBathroomsDecreased(filterMainFragment = this@FilterMainFragment, it)
        }

        maxButton.setOnClickListener {
            onBathroomsIncreased(filterMainFragment = this@FilterMainFragment, it)
        }

        optionButton.setOnClickListener {
            onRoomsDecreased(filterMainFragment = this@FilterMainFragment, it)
        }

        minButton.setOnClickListener {
            onRoomsIncreased(filterMainFragment = this@FilterMainFragment, it)
        }

        // Checking a toggle button reloads the rate and slider bounds for that transaction type.
        toggleButtonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onTransactionTypeChecked(filterMainFragment = this@FilterMainFragment, binding, group, checkedId, isChecked)
        }

        // The switches take their stored state before their listeners are attached, so restoring
        // them here does not reach the presenter.
        bottomSwitch.isChecked = projectsOnlySelected
        toggleSwitch.isChecked = luxuryOnlySelected

        bottomSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onProjectsOnlyToggled(filterMainFragment = this@FilterMainFragment, buttonView, isChecked)
        }

        toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onLuxuryOnlyToggled(filterMainFragment = this@FilterMainFragment, buttonView, isChecked)
        }

        // Chip groups report their selections as child positions; see onSubTypesChecked and
        // onOrientationChecked.
        subTypesGroup.setOnCheckedStateChangeListener { group, _ ->
            onSubTypesChecked(filterMainFragment = this@FilterMainFragment, group)
        }

        orientationChips.setOnCheckedStateChangeListener { group, _ ->
            onOrientationChecked(filterMainFragment = this@FilterMainFragment, group)
        }
    }

    // Fills the property type spinner with the default items
    private fun setupPropertyTypeSpinner() = with(binding.propertyTypeSpinner) {
        // Items use a custom adapter in a vertical list that is bound to the view lifecycle.
        setSpinnerAdapter(PropertyTypeSpinnerAdapter(binding.propertyTypeSpinner))

        getSpinnerRecyclerView().layoutManager = LinearLayoutManager(context)
        lifecycleOwner = viewLifecycleOwner

        // Default order, with PairTypeUi first and drawn as selected, matching
        // selectItemByIndex(0) below.
        val defaultItem = listOf(
            PropertyTypeUi.PairTypeUi,
            PropertyTypeUi.FirstTypeUi,
            PropertyTypeUi.FourthTypeUi,
            PropertyTypeUi.SixthTypeUi,
            PropertyTypeUi.SecondTypeUi,
            PropertyTypeUi.FifthTypeUi,
            PropertyTypeUi.ThirdTypeUi
        ).map {
            val drawable = if (PropertyTypeUi.PairTypeUi == it) R.drawable.bg_spinner_selected else R.drawable.bg_spinner_unselected
            val text = getString(it.getShortNameResId())

            IconSpinnerItem(text, null, drawable, 16)
        }

        binding.propertyTypeSpinner.setItems(defaultItem)
        binding.propertyTypeSpinner.selectItemByIndex(0)
    }

    private fun bindPropertyTypes(propertyType: PropertyTypeFilterInfoUi) = with(binding) {
        // Rebuilds the spinner from the filter's property types, giving the selected type the
        // selected background.
        val items = propertyType.types.map {
            val drawable = if (propertyType.selected == it) R.drawable.bg_spinner_selected else R.drawable.bg_spinner_unselected
            IconSpinnerItem(getString(it.getShortNameResId()), null, drawable, 16)
        }

        // indexOf returns -1 when selected is not among the types.
        val selectedPosition = propertyType.types.indexOf(propertyType.selected)

        binding.propertyTypeSpinner.setItems(items)
        if (items.isNotEmpty())
            binding.propertyTypeSpinner.selectItemByIndex(selectedPosition)

        // On selection the items are rebuilt so the highlight moves to newIndex, then the
        // presenter receives the chosen type; newIndex maps to types through toList, so the order
        // of types must match the order of items.
        binding.propertyTypeSpinner.setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, oldItem, newIndex, newItem ->
            val ui = propertyType.types.toList()[newIndex]

            val itemsUi = propertyType.types.map {
                val drawable = if (ui == it) R.drawable.bg_spinner_selected else R.drawable.bg_spinner_unselected
                IconSpinnerItem(getString(it.getShortNameResId()), null, drawable, 16)
            }
            binding.propertyTypeSpinner.setItems(itemsUi)

            presenter.setPropertyType(ui)
        }
    }

    private fun toggleAmenitiesExpanded() = with(binding) {
        // Flips the flag, relabels the button and re-evaluates every chip after the tenth.
        // Example: with 14 chips and the list collapsed, chips 11 to 14 stay visible only if
        // checked.
        amenitiesExpanded = !amenitiesExpanded
        expandAmenititesBtn.text = if (amenitiesExpanded) getString(R.string.show_less) else getString(R.string.show_more)

        var activeItems = 0

        // Chips after the first ten stay visible only when expanded or checked
        amenititesChips.children.forEach {
            if (it is Chip) {
                activeItems++
                if (activeItems > 10)
                    it.visibility = if (amenitiesExpanded || it.isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    private fun toggleViewsExpanded() = with(binding) {
        // Same rule as toggleAmenitiesExpanded, applied to the views chips.
        viewsExpanded = !viewsExpanded
        expandViewsBtn.text = if (viewsExpanded) getString(R.string.show_less) else getString(R.string.show_more)

        var activeItems = 0

        viewsChips.children.forEach {
            if (it is Chip) {
                activeItems++
                if (activeItems > 10)
                    it.visibility = if (viewsExpanded || it.isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    private fun toggleSubTypesExpanded() = with(binding) {
        // Same rule as toggleAmenitiesExpanded, applied to the subtype chips.
        subTypesExpanded = !subTypesExpanded
        expandSubTypesBtn.text = if (subTypesExpanded) getString(R.string.show_less) else getString(R.string.show_more)

        var activeItems = 0

        subTypesGroup.children.forEach {
            if (it is Chip) {
                activeItems++
                if (activeItems > 10)
                    it.visibility = if (subTypesExpanded || it.isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {

        /**
         * Puts in place the scope name argument that readScopeName, createPresenter and the
         * must-have sheet depend on.
         */
        fun newInstance(scopeName: String) = FilterMainFragment()
            .withArguments(ScopeArgKeys.scopeNameKey to scopeName)

        private fun onAmenityCloseClicked(chip: Chip, filterMainFragment: FilterMainFragment, item: SelectedItem, view: View) {
            // The close icon unchecks the chip and reports the amenity as deselected.
            chip.isChecked = false
            filterMainFragment.presenter.toggleAmenity(item, chip.isChecked)
        }

        /**
         * Tapping an unchecked amenity re-checks it and opens the must-have sheet instead of
         * notifying the presenter. Only a chip that is checked at this point reaches toggleAmenity.
         */
        private fun onAmenityClicked(chip: Chip, filterMainFragment: FilterMainFragment, item: SelectedItem, view: View) {
            // A Chip flips its checked state before its click listener runs, so reaching here
            // unchecked means a checked chip was tapped; it is checked again and the must-have
            // sheet opens instead. A tap on an unchecked chip arrives checked and is reported as
            // selected.
            if (!chip.isChecked) {
                chip.isChecked = !chip.isChecked
                filterMainFragment.showMustHaveToggleSheet(item, FilterType.AMENITY)
                return
            }
            filterMainFragment.presenter.toggleAmenity(item, chip.isChecked)
        }

        private fun onAmenitiesExpandClicked(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.toggleAmenitiesExpanded()
        }

        private fun onSubTypesExpandClicked(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.toggleSubTypesExpanded()
        }

        private fun onViewCloseClicked(chip: Chip, filterMainFragment: FilterMainFragment, item: SelectedItem, view: View) {
            chip.isChecked = false
            filterMainFragment.presenter.toggleView(item, chip.isChecked)
        }

        private fun onViewClicked(chip: Chip, filterMainFragment: FilterMainFragment, item: SelectedItem, view: View) {
            if (!chip.isChecked) {
                chip.isChecked = !chip.isChecked
                // Same flow as onAmenityClicked; the item whose id is Outstanding opens the sheet
                // as VIEWTYPE and every other item opens it as VIEW.
                filterMainFragment.showMustHaveToggleSheet(item, if (item.id == "Outstanding") FilterType.VIEWTYPE else FilterType.VIEW)
                return
            }
            filterMainFragment.presenter.toggleView(item, chip.isChecked)
        }

        private fun onViewsExpandClicked(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.toggleViewsExpanded()
        }

        private fun onRoomsDecreased(filterMainFragment: FilterMainFragment, view: View) {
            // The room, bedroom and bathroom buttons only pass the direction; the counting is done
            // by the presenter.
            filterMainFragment.presenter.adjustRooms(false)
        }

        private fun onRoomsIncreased(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.presenter.adjustRooms(true)
        }

        private fun onBedroomsDecreased(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.presenter.adjustBedrooms(isAdded = false)
        }

        private fun onBedroomsIncreased(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.presenter.adjustBedrooms(isAdded = true)
        }

        private fun onBathroomsDecreased(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.presenter.adjustBathrooms(false)
        }

        private fun onBathroomsIncreased(filterMainFragment: FilterMainFragment, view: View) {
            filterMainFragment.presenter.adjustBathrooms(true)
        }

        private fun onPriceRangeChanged(binding: FragmentFilterMainBinding, filterMainFragment: FilterMainFragment, slider: RangeSlider, value: Float, fromUser: Boolean) {
            // A user drag snaps both thumbs to sliderStep. Example with step 10000: 123456 gives
            // 12.35, then 12, then 120000. A thumb that snaps onto valueFrom or valueTo is sent to
            // the presenter as null, and its field shows the max_price string for the lower thumb
            // or the min_price string for the upper one.
            if (fromUser) {
                val values = slider.values.map { (it / filterMainFragment.sliderStep).roundToInt() * filterMainFragment.sliderStep }
                val minValue =
                    if (slider.valueFrom == values[0]) null
                    else values[0].toInt()

                val maxValue =
                    if (slider.valueTo == values[1]) null
                    else values[1].toInt()

                binding.rangeMaxEdit.setText(minValue?.toString() ?: filterMainFragment.getString(R.string.max_price))
                binding.rangeMinEdit.setText(maxValue?.toString() ?: filterMainFragment.getString(R.string.min_price))

                filterMainFragment.presenter.setMinPrice(minValue)
                filterMainFragment.presenter.setMaxPrice(maxValue)
            } else {
                // Changes made from code are snapped too, and the upper thumb is capped at
                // valueTo; the presenter is not told.
                val values = slider.values.map { (it / filterMainFragment.sliderStep).roundToInt() * filterMainFragment.sliderStep }
                slider.values = listOf(
                    values[0],
                    minOf(values[1], slider.valueTo)
                )
            }
        }

        private fun onMinPriceEntered(binding: FragmentFilterMainBinding, filterMainFragment: FilterMainFragment, it: String) {
            // Text that does not parse counts as 0. Example: valueTo 5000, thumbs [0, 3000], typed
            // 4000 gives clampedMin 3000; the lower thumb is kept at most at valueTo − 1 and the
            // presenter receives 3000.
            val minValue = it.toFloatOrNull() ?: 0f

            // ✅ Clamp slider
            val clampedMin = when {
                minValue > binding.rangeSlider.valueTo ->
                    binding.rangeSlider.valueTo

                minValue > binding.rangeSlider.values[1] ->
                    binding.rangeSlider.values[1]

                else ->
                    minValue
            }

            binding.rangeSlider.values = listOf(
                clampedMin.coerceAtMost(binding.rangeSlider.valueTo - 1f),
                binding.rangeSlider.values[1]
            )

            // ✅ Notify presenter
            filterMainFragment.presenter.setMinPrice(clampedMin.toInt())
        }

        private fun onMaxPriceEntered(binding: FragmentFilterMainBinding, filterMainFragment: FilterMainFragment, it: String) {
            // Text that does not parse counts as 0, which is then raised to the lower thumb.
            // Example: thumbs [500, 3000], typed 200 gives clampedMax 500; the upper thumb goes to
            // 501 to stay above the lower one, while the presenter receives 500.
            val maxValue = it.toFloatOrNull() ?: 0f

            val clampedMax = when {
                maxValue > binding.rangeSlider.valueTo ->
                    binding.rangeSlider.valueTo

                maxValue < binding.rangeSlider.values[0] ->
                    binding.rangeSlider.values[0]

                else ->
                    maxValue
            }

            binding.rangeSlider.values = listOf(
                binding.rangeSlider.values[0],
                clampedMax.coerceAtLeast(binding.rangeSlider.values[0] + 1f)
            )

            filterMainFragment.presenter.setMaxPrice(clampedMax.toInt())
        }

        private fun onMinAreaEntered(filterMainFragment: FilterMainFragment, it: String) {
            // Text that is not an integer is passed to the presenter as null.
            filterMainFragment.presenter.setMinArea(it.toIntOrNull())
        }

        private fun onMaxAreaEntered(filterMainFragment: FilterMainFragment, it: String) {
            filterMainFragment.presenter.setMaxArea(it.toIntOrNull())
        }

        private fun onTransactionTypeChecked(filterMainFragment: FilterMainFragment, binding: FragmentFilterMainBinding, group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
            // MaterialButtonToggleGroup also reports the button that becomes unchecked; only the
            // newly checked button is handled.
            if (!isChecked) return

            when (checkedId) {
                R.id.buySpaceButton -> {
                    filterMainFragment.lifecycleScope.launch {
                        // The presenter's transaction type is set before the rate is read; the
                        // slider top and sliderStep follow the same rules as in setupFilter.
                        filterMainFragment.presenter.setTransactionType(TransactionType.Sell)
                        val maxValue = filterMainFragment.presenter
                            .getRate(TransactionType.Sell)
                            .let { if (it <= 0f) 1f else it }

                        binding.rangeSlider.valueTo = maxValue
                        binding.rangeMinText.text = maxValue.roundToInt().formatCount() + "+"
                        filterMainFragment.sliderStep = 10000f
                    }
                }

                R.id.rentSpaceButton -> {
                    filterMainFragment.lifecycleScope.launch {
                        // For rent the label uses the raw rate while the slider uses safeRate, and
                        // thumbs at or above safeRate are pulled down as in setupFilter.
                        filterMainFragment.presenter.setTransactionType(TransactionType.Rent)

                        val rate = filterMainFragment.presenter
                            .getRate(TransactionType.Rent)

                        binding.rangeMinText.text = rate.roundToInt().formatCount() + "+"

                        val safeRate = if (rate <= 0f) 1f else rate

                        filterMainFragment.sliderStep = 100f
                        binding.rangeSlider.valueTo = safeRate
                        // 🔒 HARD CONSTRAINT: slider range must always be valid
                        if (binding.rangeSlider.values[0] >= safeRate) {
                            binding.rangeSlider.values = listOf(safeRate - 1f, safeRate)
                        } else if (binding.rangeSlider.values.size > 1 && binding.rangeSlider.values[1] >= safeRate) {
                            binding.rangeSlider.values = listOf(
                                binding.rangeSlider.values[0],
                                safeRate
                            )
                        }

                        binding.rangeSlider.valueTo = safeRate
                        filterMainFragment.sliderStep = 100f
                    }
                }

                else -> Unit
            }
        }

        private fun onProjectsOnlyToggled(filterMainFragment: FilterMainFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // The field follows the switch so onSaveInstanceState stores the current value.
            filterMainFragment.projectsOnlySelected = isChecked
            filterMainFragment.presenter.setProjectListingOnly(isChecked)
        }

        private fun onLuxuryOnlyToggled(filterMainFragment: FilterMainFragment, buttonView: CompoundButton, isChecked: Boolean) {
            filterMainFragment.luxuryOnlySelected = isChecked
            filterMainFragment.presenter.setLuxuryOnly(isChecked)
        }

        /**
         * Reports checked chips by their position in the group, which matches the index in the
         * data list last passed to showSubTypes. Example: five chips with the second and fourth
         * checked sends [1, 3]. Close icons are refreshed in the same pass.
         */
        private fun onSubTypesChecked(filterMainFragment: FilterMainFragment, group: ChipGroup) {
            val selectedIds = mutableListOf<Int>()
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i) as? Chip
                if (chip?.isChecked == true) {
                    selectedIds.add(i)
                }
                chip?.isCloseIconVisible = chip?.isChecked == true
            }

            filterMainFragment.presenter.applySelectedSubTypes(ids = selectedIds.toList())
        }

        /**
         * Same as onSubTypesChecked for the orientation chips; positions match the list last
         * passed to showOrientations.
         */
        private fun onOrientationChecked(filterMainFragment: FilterMainFragment, group: ChipGroup) {
            val selectedIds = mutableListOf<Int>()
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i) as? Chip
                if (chip?.isChecked == true) {
                    selectedIds.add(i)
                }
                chip?.isCloseIconVisible = chip?.isChecked == true
            }

            filterMainFragment.presenter.applySelectedOrientations(ids = selectedIds.toList())
        }
    }
}
