/*
 * A bottom-sheet dialog for editing the minimum and maximum area of a search filter. It receives a
 * search id and a filter as arguments. On creation it builds a Toothpick scope from them, and both
 * injection and the Moxy presenter come from that scope. Typed values are passed to
 * FilterAreaPresenter as nullable ints, and apply commits them. The presenter calls back
 * `setupFilter` to fill the fields and `saveFilterToInstanceState` to keep the current filter in
 * the arguments. Labels and values switch between square meters and square feet according to
 * `presenter.isMetricUnits()`.
 */
package com.solsaria.ui.search.filter.subfilters.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.extensions.NotificationUtil
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solsaria.R
import com.solsaria.databinding.FilterSubAreaBinding
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.toothpick.SearchId
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.toothpick.PrimitiveWrapper
import app.di.FlowScopes
import filter.FilterConversions
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt
import modules.module
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import app.di.UiScopeDelegates
import toothpick.Toothpick
import app.errorlog.ViewUtils

class FilterAreaFragment : MvpBSDialogFragment(), FilterAreaView, BackPressHandler {

    companion object {
        /**
         * The filter is stored in the bundle as a FilterUi, and `initScope` converts it back to a
         * Filter.
         */
        fun newInstance(searchId: Long, filter: Filter) = FilterAreaFragment()
            .withArguments(
                "arg_search_id" to searchId,
                "arg_filter" to FilterConversions.toFilterUi(filter)
            )
    }

    private val binding: FilterSubAreaBinding by viewBinding(FilterSubAreaBinding::bind)
    /**
     * A value of any other type throws ClassCastException. A missing argument also fails, at the
     * cast to the non-null Long.
     */
    private val searchId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_search_id")
        if (value != null && value !is Long) {
            throw ClassCastException("Property arg_search_id has different class type")
        }
        value as Long
    }
    private val initFilterUi: FilterUi by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_filter")
        if (value != null && value !is FilterUi) {
            throw ClassCastException("Property arg_filter has different class type")
        }
        value as FilterUi
    }
    private val disposables = CompositeDisposable()
    /**
     * The name is supplied by UiScopeDelegates.uiScope, which is handed `initScope` to set up the
     * scope's bindings.
     */
    private val scopeName by UiScopeDelegates.uiScope(this, "FILTER_FLOW_SCOPE", ::initScope)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so injected members are set before the base
        // class's creation logic runs.
        Toothpick.inject(this@FilterAreaFragment, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Watchdawg_BottomSheet
    }

    @InjectPresenter
    lateinit var presenter: FilterAreaPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.filter_sub_area, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let {
            // Opens the sheet fully expanded so both fields and buttons show without dragging. If
            // the sheet view is not found, nothing happens.
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            secondaryButton.setOnClickListener { dismissOnClick(it) }

            // The second field and label hold the minimum and the first hold the maximum. Both
            // labels get the unit chosen here.
            val squareUnit = if (presenter.isMetricUnits()) getString(R.string.unit_square_meters) else getString(R.string.unit_square_feet)
            secondLabel.text = getString(R.string.filter_area_min_hint, squareUnit)
            firstLabel.text = getString(R.string.filter_area_max_hint, squareUnit)

            // Text is passed on as Int, and empty or non-numeric text becomes null. For example,
            // "12a" is sent as null.
            secondEditText.onCompleteChange = { onMinChanged(it) }
            firstEditText.onCompleteChange = { onMaxChanged(it) }
            actionButton.setOnClickListener { onResetClick(it) }
            primaryButton.setOnClickListener { onApplyClick(binding, it) }
        }
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    private fun onMinChanged(minText: String) {
        presenter.setMinArea(minText.toIntOrNull())
    }

    private fun onMaxChanged(maxText: String) {
        presenter.setMaxArea(maxText.toIntOrNull())
    }

    private fun onResetClick(v: View) {
        presenter.resetAreaFilter()
        resetAndDismiss()
    }

    /**
     * Both fields are read again here, so text whose edit never completed is still sent before the
     * commit.
     */
    private fun onApplyClick(binding: FilterSubAreaBinding, view: View) {
        presenter.setMinArea(
            binding.secondEditText.text.toString().toIntOrNull()
        )
        presenter.setMaxArea(
            binding.firstEditText.text.toString().toIntOrNull()
        )
        presenter.commitFilter()
        dismiss()
    }

    private fun initScope(scopeName: String) {
        // This is a child scope of `topFlowScope`, so the bindings below add to what the parent
        // flow provides.
        Toothpick.openScopes(FlowScopes.topFlowScope, scopeName).installModules(module {
            bind(PrimitiveWrapper::class.java)
                .withName(SearchId::class.java)
                .toInstance(PrimitiveWrapper(searchId))

            bind(Filter::class.java).toInstance(FilterConversions.toFilter(initFilterUi))

            // FilterInteractor is a singleton within this scope, so everything resolved from it,
            // including the presenter, shares one instance.
            bind(FilterInteractor::class.java)
                .singleton()
        })
    }

    override fun onBackPressed() {
        ViewUtils.hideFragmentKeyboard(this)
        // The keyboard is hidden first, and navigation is left to the presenter.
        presenter.navigateBack()
    }

    fun resetAndDismiss() {
        // Moving focus to the container takes it off the edit fields before the keyboard is
        // hidden.
        binding.contentLayout.requestFocus()
        ViewUtils.hideFragmentKeyboard(this)
        presenter.resetAreaFilter()
    }

    @ProvidePresenter
    fun providePresenter(): FilterAreaPresenter {
        // Called by Moxy through the binder. It resolves from the same scope that `initScope`
        // configured.
        return Toothpick.openScope(scopeName).getInstance(FilterAreaPresenter::class.java)
    }

    override fun showCountLoading() {
        // The count is not put on the button; loading and result both show the plain apply label.
        binding.primaryButton.setText(R.string.filter_apply_filter)
    }

    override fun showCountResult(count: Int) {
        binding.primaryButton.setText(R.string.filter_apply_filter)
    }

    override fun saveFilterToInstanceState(filter: Filter) {
        // Writes into the fragment arguments, creating a bundle if there is none, so `arg_filter`
        // holds the latest filter when the fragment is recreated.
        val args = arguments ?: Bundle()
        args.putParcelable("arg_filter", FilterConversions.toFilterUi(filter))
        arguments = args
    }

    override fun setupFilter(filter: FilterUi) {
        binding.apply {
            // In metric units the stored square-meter value is rounded, for example 45.6 becomes
            // 46. A null value leaves the field empty.
            val isMetric = presenter.isMetricUnits()
            // Imperial values go through NotificationUtil.resolveArea; metric ones are the filter's m².
            val areaMin = if (!isMetric) {
                NotificationUtil.resolveArea(filter.areaMinFt2, filter.areaMin)
            } else {
                filter.areaMin?.roundToInt()
            }
            secondEditText.setText(areaMin?.toString().orEmpty())

            val areaMax = if (!isMetric) {
                NotificationUtil.resolveArea(filter.areaMaxFt2, filter.areaMax)
            } else {
                filter.areaMax?.roundToInt()
            }
            firstEditText.setText(areaMax?.toString().orEmpty())
        }
    }
}
