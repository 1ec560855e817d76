/*
 * Shows a bottom-sheet dialog for editing a price range with a RangeSlider and two text inputs,
 * then sends the chosen bounds to FilterPricePresenter. Creating the fragment opens a Toothpick
 * scope that binds the search id, the starting filter and one shared FilterInteractor, and the
 * presenter is taken from that same scope. bindViews starts a coroutine that sets the sale price
 * range. setupFilter waits for that coroutine, then sets the range, the step and the thumbs from
 * the filter's transaction type. Slider moves go through PriceSliderLoader, and typed values are
 * clamped here. Apply passes the bounds to the presenter and closes the sheet.
 */
package com.solsaria.ui.search.filter.subfilters.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import args.withArguments
import app.di.FlowScopes
import app.di.bottomSheetScope
import app.errorlog.hideFragmentKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsaria.R
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.databinding.FilterSubPriceBinding
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.toothpick.SearchId
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.solsaria.utilities.formatCount
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.toothpick.PrimitiveWrapper
import filter.toFilter
import filter.toFilterUi
import numbers.convertPrice
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import modules.module
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.roundToInt

class FilterPriceFragment : MvpBSDialogFragment(),
    BackPressHandler,
    FilterPriceView {

    /**
     * Usable only while the fragment's view exists, from onViewCreated until the view is
     * destroyed.
     */
    private val binding: FilterSubPriceBinding by viewBinding(FilterSubPriceBinding::bind)
    private val disposables = CompositeDisposable()
    /**
     * Reads "arg_search_id" from the arguments and throws ClassCastException if it holds another
     * type. A missing argument fails at the final cast instead.
     */
    private val searchId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_search_id"
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        result as Long
    }
    /**
     * Reads "arg_filter", the key that both newInstance and saveFilterToInstanceState write, with
     * the same type check as searchId.
     */
    private val initFilterUi: FilterUi by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_filter"
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is FilterUi) {
            throw ClassCastException("Property $key has different class type")
        }
        result as FilterUi
    }

    @InjectPresenter
    lateinit var presenter: FilterPricePresenter
    /**
     * PriceSliderLoader snaps thumbs to multiples of this value. setupFilter sets it to 100 for
     * rent and 10000 otherwise.
     */
    internal var sliderStep: Float = 10000f
    /** bindViews' setup of the sale range, which setupFilter waits for before it sets its own. */
    private var saleRangeSetup: Job? = null

    //region Toothpick
    private val scopeName: String by bottomSheetScope("FILTER_FLOW_SCOPE") { scopeName ->
        initFilterScope(this@FilterPriceFragment, scopeName)
    }
    //endregion

    //region UI
    private fun bindViews() {
        binding.apply {

            secondaryButton.setOnClickListener { onCloseClick(this@FilterPriceFragment, it) }

            titleText.text = presenter.getRegionalCode()

            priceSlider.also { slider ->
                saleRangeSetup = lifecycleScope.launch {
                    val maxPrice = presenter.fetchPrice(TransactionType.Sell)
                    // The label shows the rounded maximum with "+", e.g. 750000.6 rounds to 750001
                    // and is shown as its formatCount text followed by "+".
                    minPriceLabel.text = maxPrice.roundToInt().formatCount() + "+"

                    slider.valueFrom = 0F
                    slider.valueTo = maxPrice
                    slider.values = listOf(slider.valueFrom, slider.valueTo)

                    // The listener is added after the initial range and thumbs are set, so those
                    // assignments skip PriceSliderLoader. Later programmatic changes reach it with
                    // fromUser false.
                    slider.addOnChangeListener { rangeSlider, value, fromUser ->
                        PriceSliderLoader.applySlider(
                            this@apply,
                            this@FilterPriceFragment,
                            rangeSlider,
                            value,
                            fromUser
                        )
                    }
                }
            }

            // maxPriceEdit drives the left thumb and minPriceEdit the right one, the same way
            // setupFilter and PriceSliderLoader fill these fields.
            maxPriceEdit.onCompleteChange = { onMinInputChanged(this, this@FilterPriceFragment, it) }
            minPriceEdit.onCompleteChange = { onMaxInputChanged(this, this@FilterPriceFragment, it) }

            actionButton.setOnClickListener { onResetClick(this@FilterPriceFragment, it) }
            primaryButton.setOnClickListener { onApplyClick(this, this@FilterPriceFragment, it) }
        }
    }
    //endregion

    //region FilterPriceView
    override fun onBackPressed() {
        hideFragmentKeyboard()
        presenter.navigateBack()
    }
    //endregion

    //region Screen components interactions

    fun resetFilter() {
        // Moving focus to contentLayout takes it off the price edits before the keyboard is
        // hidden.
        binding.contentLayout.requestFocus()
        hideFragmentKeyboard()
        presenter.resetPriceFilter()
    }

    override fun showCountLoading() {
        binding.primaryButton.text = getString(R.string.searches)
    }

    override fun showCountResult(count: Int) {
        binding.primaryButton.text = getString(R.string.searches)
    }

    /**
     * Updates the existing arguments, or a new Bundle when there are none, under the key
     * newInstance uses for the starting filter.
     */
    override fun saveFilterToInstanceState(filter: Filter) {
        (arguments ?: Bundle()).also { arguments ->
            arguments.putParcelable("arg_filter", filter.toFilterUi())
            this.arguments = arguments
        }
    }

    @ProvidePresenter
    fun createPresenter(): FilterPricePresenter {
        // Comes from the same scope as the bindings from bindModule, so the presenter sees this
        // sheet's search id, filter and FilterInteractor.
        return Toothpick.openScope(scopeName).getInstance(FilterPricePresenter::class.java)
    }

    override fun getTheme() = R.style.FlowTheme_VertigoDialogTheme

    override fun setupFilter(filter: FilterUi) {
        val binding = binding
        binding.priceSlider.also { slider ->
            lifecycleScope.launch {
                // The sale range must not land after this filter's range and thumbs.
                saleRangeSetup?.join()
                val transactionType = filter.transactionTypeId.fromApiName()
                // With rent, the thumbs are clamped to the rent maximum before valueTo is lowered,
                // because a RangeSlider rejects values outside its range. E.g. with a maximum of
                // 5000, thumbs [0, 2000000] become [0, 5000] and [8000, 9000] become [5000, 5000].
                if (transactionType == TransactionType.Rent) {
                    val maxPriceRent = presenter.fetchPrice(TransactionType.Rent)

                    binding.minPriceLabel.text = maxPriceRent.roundToInt().formatCount() + "+"

                    if (binding.priceSlider.values.size >= 2) {
                        if (binding.priceSlider.values[0] >= maxPriceRent) {
                            binding.priceSlider.values = listOf(maxPriceRent, maxPriceRent)
                        } else if (binding.priceSlider.values[1] >= maxPriceRent) {
                            binding.priceSlider.values =
                                listOf(binding.priceSlider.values[0], maxPriceRent)
                        }
                    } else {
                        // With fewer than two thumbs, the slider is reset to cover the whole rent
                        // range.
                        binding.priceSlider.values = listOf(0F, maxPriceRent)
                    }

                    binding.priceSlider.valueTo = maxPriceRent
                    sliderStep = 100f
                } else {
                    // Sale keeps the thumbs bindViews set from the same fetch and changes only the
                    // upper end.
                    val maxPriceSale = presenter.fetchPrice(TransactionType.Sell)

                    binding.priceSlider.valueTo = maxPriceSale
                    binding.minPriceLabel.text = maxPriceSale.roundToInt().formatCount() + "+"
                    sliderStep = 10000f
                }

                // A null bound means the filter has no limit on that side.
                val leftValue = filter.priceMin?.convertPrice()
                val rightValue = filter.priceMax?.convertPrice()

                // Without a minimum the left thumb starts at 0. Without a maximum the right thumb
                // starts at the current upper end.
                var leftThumbValue = 0F
                leftValue?.let {
                    leftThumbValue = leftValue.toFloat()
                }

                var rightThumbValue = slider.valueTo
                rightValue?.let {
                    rightThumbValue = rightValue.toFloat()
                }

                // Each edit shows its bound, or empty text when the bound is absent.
                binding.maxPriceEdit.setText(leftValue?.toString() ?: "")
                binding.minPriceEdit.setText(rightValue?.toString() ?: "")

                // Each thumb is capped at valueTo, e.g. rent maximum 5000 with priceMax 8000 puts
                // the right thumb at 5000.
                slider.values = listOf(
                    if (leftThumbValue > slider.valueTo) {
                        binding.priceSlider.valueTo
                    } else {
                        leftThumbValue
                    },
                    if (rightThumbValue > binding.priceSlider.valueTo) {
                        binding.priceSlider.valueTo
                    } else {
                        rightThumbValue
                    }
                )
            }
        }
    }
    //endregion

    //region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and reading scopeName here first opens and fills
        // the scope.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_sub_price, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Fully expands the sheet when the dialog contains the R.id.ubDesignBottomSheet view.
        val bottomSheet = dialog?.findViewById<View>(R.id.ubDesignBottomSheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, which starts a new sale-range job each time.
        bindViews()
        // The presenter's setupFilter comes once: a recreated sheet sets itself up from the
        // filter being edited, or it keeps bindViews' sale range.
        if (savedInstanceState != null) Toothpick.openScope(scopeName).getInstance(FilterInteractor::class.java)
            .filterSubject.value?.let { setupFilter(it.toFilterUi()) }
    }
    //endregion

    //region Companion Object
    companion object {

        /**
         * Stores both values under the keys the searchId and initFilterUi delegates read.
         */
        fun newInstance(searchId: Long, filter: Filter): FilterPriceFragment {
            return FilterPriceFragment().withArguments(
                "arg_search_id" to searchId,
                "arg_filter" to filter.toFilterUi())
        }

        //region UI
        private fun onCloseClick(fragment: FilterPriceFragment, button: View) {
            // Closing only dismisses the sheet and sends nothing to the presenter.
            fragment.dismiss()
        }

        private fun onMinInputChanged(
            binding: FilterSubPriceBinding,
            fragment: FilterPriceFragment,
            newValue: String,
        ) {
            // Empty or non-numeric text counts as 0. The value is capped at valueTo, then at the
            // right thumb, e.g. valueTo 5000, right thumb 3000 and input 4000 give 3000.
            var correctValue = newValue.toFloatOrNull() ?: 0F

            if (correctValue > binding.priceSlider.valueTo) {
                correctValue = binding.priceSlider.valueTo
            } else if (correctValue > binding.priceSlider.values[1]) {
                correctValue = binding.priceSlider.values[1]
            }

            binding.priceSlider.values = listOf(correctValue, binding.priceSlider.values[1])
            // toInt truncates any fraction before the bound reaches the presenter.
            fragment.presenter.setMinPrice(correctValue.toInt())
        }

        private fun onMaxInputChanged(
            binding: FilterSubPriceBinding,
            fragment: FilterPriceFragment,
            newValue: String,
        ) {
            // Empty or non-numeric text counts as 0. The value is capped at valueTo, otherwise
            // raised to the left thumb, e.g. left thumb 1000 and input 500 give 1000.
            var correctValue = newValue.toFloatOrNull() ?: 0F

            if (correctValue > binding.priceSlider.valueTo) {
                correctValue = binding.priceSlider.valueTo
            } else if (correctValue < binding.priceSlider.values[0]) {
                correctValue = binding.priceSlider.values[0]
            }

            binding.priceSlider.values = listOf(binding.priceSlider.values[0], correctValue)
            fragment.presenter.setMaxPrice(correctValue.toInt())
        }

        private fun onResetClick(
            filterPriceFragment: FilterPriceFragment,
            actionButton: View,
        ) {
            filterPriceFragment.presenter.resetPriceFilter()
            filterPriceFragment.resetFilter()
        }

        private fun onApplyClick(
            binding: FilterSubPriceBinding,
            fragment: FilterPriceFragment,
            primaryButton: View,
        ) {
            // Both edits commit any pending focused input before applyFilter, so a value still
            // being typed is included.
            binding.maxPriceEdit.commitIfFocused()
            binding.minPriceEdit.commitIfFocused()
            fragment.presenter.applyFilter()
            fragment.dismiss()
        }
        //endregion

        //region Toothpick

        private fun initFilterScope(fragment: FilterPriceFragment, scopeName: String) {
            // Opens scopeName as a child of FlowScopes.topFlowScope and installs the module built
            // by bindModule.
            Toothpick.openScopes(FlowScopes.topFlowScope, scopeName)
                .installModules(module {
                    bindModule(
                        fragment,
                        this
                    )
                })
        }

        private fun bindModule(
            fragment: FilterPriceFragment,
            module: Module,
        ) {
            // The search id is bound as a PrimitiveWrapper qualified by SearchId.
            module.bind(PrimitiveWrapper::class.java)
                .withName(SearchId::class.java)
                .toInstance(PrimitiveWrapper(fragment.searchId))

            module.bind(Filter::class.java).toInstance(fragment.initFilterUi.toFilter())

            // A singleton in this scope, so each lookup in it, such as the one in onViewCreated,
            // gets one shared instance.
            module.bind(FilterInteractor::class.java).singleton()
        }
        //endregion
    }
    //endregion
}
