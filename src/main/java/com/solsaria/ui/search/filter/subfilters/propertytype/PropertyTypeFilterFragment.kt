/*
 * Shows a bottom-sheet dialog that lists property types and reports the tapped type to a presenter
 * before it closes. The fragment arguments carry a search id and a filter. These seed a Toothpick
 * scope that binds the id, the filter converted back to Filter, and a singleton FilterInteractor.
 * Injection in onCreate and the presenter from providePresenter both come from that named scope.
 * The presenter calls setupFilter to build the list, and saveFilterToInstanceState writes its
 * current filter back into the arguments.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype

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
import app.di.FlowScopes
import app.di.scopeDelegate
import app.errorlog.hideFragmentKeyboard
import navigation.BackPressHandler
import modules.module
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solsaria.R
import com.solsaria.databinding.FragmentFilterPropertyTypeBinding
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.toothpick.SearchId
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.toothpick.PrimitiveWrapper
import filter.toFilter
import filter.toFilterUi
import io.reactivex.disposables.CompositeDisposable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class PropertyTypeFilterFragment : MvpBSDialogFragment(), BackPressHandler, FilterPropertyTypeView {

	@InjectPresenter
	lateinit var presenter: PropertyTypeFilterPresenter

	private val binding: FragmentFilterPropertyTypeBinding by viewBinding<PropertyTypeFilterFragment, FragmentFilterPropertyTypeBinding> {
		FragmentFilterPropertyTypeBinding.bind(requireView())
	}

	private val disposables = CompositeDisposable()

	/**
	 * A present value of the wrong type throws ClassCastException, and a missing argument also
	 * fails at the non-null cast.
	 */
	private val searchId: Long by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get(ARG_SEARCH_ID)
		if (value != null && value !is Long) {
			throw ClassCastException("Property $ARG_SEARCH_ID has different class type")
		}
		value as Long
	}

	/**
	 * Reads the same ARG_FILTER key that saveFilterToInstanceState overwrites, so a recreated
	 * fragment sees the latest saved filter.
	 */
	private val initFilterUi: FilterUi by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get(ARG_FILTER)
		if (value != null && value !is FilterUi) {
			throw ClassCastException("Property $ARG_FILTER has different class type")
		}
		value as FilterUi
	}
	override fun getTheme(): Int {
		return R.style.BottomSheetDialogTheme
	}


	/**
	 * The delegate is handed initScope, which it calls with the scope name; onCreate and
	 * providePresenter both read this name.
	 */
	private val scopeName by scopeDelegate("FILTER_FLOW_SCOPE") { initScope(it) }

	/**
	 * Each call builds a new adapter, so a replayed setup replaces the list instead of adding to
	 * it. An item is marked selected when it equals filter.propertyType.selected; for example,
	 * types [A, B] with B selected give (A, false) and (B, true), and no item is marked if nothing
	 * matches.
	 */
	override fun setupFilter(filter: FilterUi) {
		val propertyTypeAdapter = UniversalAdapter(
				mapOf(501 to PropertyTypeItemDelegate(::onTypeSelected))
		)
		binding.recyclerView.apply {
			adapter = propertyTypeAdapter
			itemAnimator = DefaultItemAnimator()
			layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			isNestedScrollingEnabled = false
		}

		propertyTypeAdapter.submitItems(filter.propertyType.types.map { type ->
			PropertyTypeItem(type, type == filter.propertyType.selected)
		})
	}

	/**
	 * Reuses the existing arguments bundle or creates one when there is none, and stores the
	 * filter as FilterUi so initScope can convert it back with toFilter.
	 */
	override fun saveFilterToInstanceState(filter: Filter) {
		val arguments = arguments ?: Bundle()
		arguments.putParcelable(ARG_FILTER, filter.toFilterUi())
		setArguments(arguments)
	}

	override fun showCountLoading() {
		binding
	}

	override fun showCountResult(count: Int) {
		binding
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate and uses the same scope name that providePresenter
		// reads.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_filter_property_type, container, false)

	override fun onDestroyView() {
		super.onDestroyView()
		disposables.dispose()
	}

	override fun onStart() {
		super.onStart()
		// The nullable cast lets a missing dialog or design_bottom_sheet view skip the state
		// change instead of throwing.
		val bottomSheet = (this.dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
		// expand the bottom sheet
		bottomSheet?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupClickListeners()

	}

	private fun setupClickListeners() {
		binding.actionButton.setOnClickListener(::onCloseClicked)
	}

	override fun onBackPressed() {
		hideFragmentKeyboard()

		// The keyboard is hidden first, and then the presenter decides the back navigation.
		presenter.goBack()
	}

	@ProvidePresenter
	fun providePresenter(): PropertyTypeFilterPresenter {
		return Toothpick.openScope(scopeName).getInstance(PropertyTypeFilterPresenter::class.java)
	}

	/**
	 * The named scope opens as a child of the top flow scope. Its bindings use the id and filter
	 * read from the arguments.
	 */
	private fun initScope(scopeName: String) {
		Toothpick.openScopes(FlowScopes.topFlowScope, scopeName).installModules(
				module {
					bind(PrimitiveWrapper::class.java).withName(SearchId::class.java).toInstance(PrimitiveWrapper(searchId))

					bind(Filter::class.java).toInstance(initFilterUi.toFilter())

					bind(FilterInteractor::class.java).singleton()
				}
		)
	}

	/**
	 * The presenter receives the selection first, and only then does the dialog close.
	 */
	private fun onTypeSelected(types: PropertyTypeUi) {
		presenter.onPropertyTypeSelected(types)
		dismiss()
	}

	private fun onCloseClicked(view: View) {
		dismiss()
	}

	companion object {
		private const val ARG_FILTER = "arg_filter"
		private const val ARG_SEARCH_ID = "arg_search_id"

		/**
		 * The filter is stored as FilterUi so it can go into the arguments bundle, and initScope
		 * turns it back into a Filter.
		 */
		fun newInstance(searchId: Long, filter: Filter) = PropertyTypeFilterFragment().withArguments(
				ARG_SEARCH_ID to searchId,
				ARG_FILTER to filter.toFilterUi()
		)
	}
}
