/*
 * Shows a bottom-sheet dialog where the user picks one transaction type, Sell or Rent, for a
 * search filter. newInstance stores the search id and the filter, as FilterUi, in the arguments.
 * The scope delegate builds a Toothpick scope under the top flow scope from those arguments, and
 * the presenter is fetched from that scope. The presenter drives the view: setupFilter fills the
 * list with the current choice marked, and saveFilterToInstanceState writes the latest filter back
 * into the arguments. A tap on a type hands it to the presenter and closes the sheet.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solsaria.R
import com.solsaria.databinding.FragmentFilterPropertyTypeBinding
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.toothpick.SearchId
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.toothpick.PrimitiveWrapper
import com.valsarex.system.toothpick.UiScopeDelegate
import app.di.FlowScopes
import filter.toFilter
import filter.toFilterUi
import io.reactivex.disposables.CompositeDisposable
import app.errorlog.hideFragmentKeyboard
import modules.module
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import app.di.bottomSheetScope
import toothpick.Toothpick
import toothpick.config.Module

class TransactionTypeFilterBSheetFragment : MvpBSDialogFragment(), BackPressHandler, FilterTransactionTypeView {

    @InjectPresenter
    lateinit var presenter: TransactionTypeFilterPresenter

    companion object {
        fun newInstance(
            searchId: Long,
            filter: Filter
        ): TransactionTypeFilterBSheetFragment {
            return TransactionTypeFilterBSheetFragment().withArguments(
                "arg_search_id" to searchId,
                "arg_filter" to filter.toFilterUi(),
            )
        }
    }

    private val binding by viewBinding(FragmentFilterPropertyTypeBinding::bind)

    private val disposables = CompositeDisposable()

    // Missing argument and wrong value type both fail on read
    private val searchId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_search_id"
        // A missing arguments bundle and a missing key both give null here, which the cast below
        // rejects.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Long
    }

    private val initFilterUi: FilterUi by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_filter"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is FilterUi) {
            throw ClassCastException("Property $key has different class type")
        }
        value as FilterUi
    }

    /**
     * bottomSheetScope is given initScope as the step that builds the scope under the name it
     * supplies, and scopeName is read through this delegate.
     */
    private val scopeDelegate: UiScopeDelegate<*> =
        bottomSheetScope("FILTER_FLOW_SCOPE") {
            initScope(it)
        }

    private val scopeName: String by scopeDelegate

    /**
     * Hides the keyboard first, then leaves navigation to the presenter instead of dismissing the
     * sheet here.
     */
    override fun onBackPressed() {
        hideFragmentKeyboard()
        presenter.goBack()
    }

    /**
     * The presenter is resolved from the scope named by scopeName, so it receives the search id,
     * filter and interactor bound in configureModule.
     */
    @ProvidePresenter
    fun createPresenter(): TransactionTypeFilterPresenter {
        return Toothpick.openScope(scopeName).getInstance(TransactionTypeFilterPresenter::class.java)
    }

    override fun showCountLoading() = binding.run {

    }

    override fun showCountResult(count: Int) = binding.run {

    }

    /**
     * Creates a bundle when there are no arguments and overwrites arg_filter, so a later read of
     * that key, such as initFilterUi after the fragment is recreated, sees the latest filter
     * rather than the one passed to newInstance.
     */
    override fun saveFilterToInstanceState(filter: Filter) {
        val arguments = this.arguments ?: Bundle()
        arguments.putParcelable("arg_filter", filter.toFilterUi())
        this.arguments = arguments
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_AppBottomSheetDialog
    }

    override fun setupFilter(filter: FilterUi) = with(binding) {

        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        val adapter = UniversalAdapter(
            mapOf(
                507 to TransactionTypeItemDelegate { type ->
                    onTypeSelected(type)
                },
            )
        )

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val transactionsTypes = listOf(
            TransactionType.Sell,
            TransactionType.Rent,
        )

        // A type is marked selected only when transactionTypeId maps through fromApiName to it;
        // for example, if it maps to Rent the items are Sell unselected and Rent selected, and if
        // it maps to neither, no item is selected.
        val items = transactionsTypes.map { type ->
            val isSelected = filter.transactionTypeId.fromApiName() == type
            TransactionTypeItem(type, isSelected)
        }

        adapter.submitItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_filter_property_type, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // The cast is nullable, so without a dialog or without the design_bottom_sheet frame
        // nothing is changed.
        val bottomSheet = (dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.run {
            val behavior = BottomSheetBehavior.from(this)
            // Opens the sheet fully each time the fragment starts instead of leaving it in the
            // behavior's initial state.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyText.text = getString(R.string.nothing_found)
        initCloseButton()
    }

    private fun initCloseButton() {
        binding.actionButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dependencies init

    private fun initScope(scopeName: String) {
        Toothpick.openScopes(FlowScopes.topFlowScope, scopeName)
            .installModules(module { configureModule(this) })
    }

    /**
     * searchId is bound under the SearchId name to tell it apart from other PrimitiveWrapper
     * bindings; the filter from the arguments is converted back to Filter; FilterInteractor is a
     * singleton, so everything resolved from this scope shares one instance.
     */
    private fun configureModule(module: Module) {
        module.bind(PrimitiveWrapper::class.java)
            .withName(SearchId::class.java)
            .toInstance(PrimitiveWrapper(searchId))

        module.bind(Filter::class.java).toInstance(initFilterUi.toFilter())

        module.bind(FilterInteractor::class.java).singleton()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Item selection handlers

    private fun onTypeSelected(types: TransactionType) {
        // The type goes to the presenter before the sheet closes, so one tap both applies the
        // choice and ends the selection.
        presenter.selectTransactionType(types)
        dismiss()
    }

}
