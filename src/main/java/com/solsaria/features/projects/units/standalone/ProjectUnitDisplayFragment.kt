/*
 * Shows a swipeable pager of project units, with one ProjectUnitSingleFragment per unit, using a
 * Toothpick scope whose name comes from the arguments. onCreate injects from that scope and gets a
 * view model scoped by the same name. onViewCreated wires the pager, starts a load when the
 * wrapped flag is set, and then collects view model state. Each finished state that has data
 * rebuilds the pages, jumps to the requested unit, and keeps the title and arrows matched to the
 * current page.
 */
package com.solsaria.features.projects.units.standalone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import args.withArguments
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentUnitDisplayBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.projects.units.standalone.single.ProjectUnitSingleFragment
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.units.recycler.UnitFullDelegate
import com.solsaria.ui.details.units.standalone.UnitsPagerAdapter
import com.solsaria.ui.details.units.standalone.ZoomOutTransformer
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import toothpick.Toothpick
import viewmodels.ScopedViewModels
import navigation.BackPressHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProjectUnitDisplayFragment : Fragment(R.layout.fragment_unit_display), BackPressHandler {

	@Inject lateinit var regionalSettingsHolder: RegionalSettingsHolder
	@Inject lateinit var translator: TranslateManager
	@Inject lateinit var uiLocalizer: UiLocalizer

	private lateinit var universalAdapter: UniversalAdapter
	private lateinit var pagerAdapter: UnitsPagerAdapter
	private lateinit var viewModel: ProjectUnitDisplayViewModel
	private lateinit var viewPager: ViewPager2
	private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
	private val binding: FragmentUnitDisplayBinding by viewBinding(FragmentUnitDisplayBinding::bind)

	/**
	 * Read lazily but first used in onCreate, so a missing scope name fails before injection with
	 * the thrown IllegalStateException.
	 */
	private val scopeName: String by lazy {
		requireArguments().getString(ARGUMENT_SCOPE_NAME)
			?: throw IllegalStateException("Need parent scope")
	}
	/**
	 * Only an absent value or a Long passes the type check, and the final cast then needs a
	 * non-null Long.
	 */
	private val selectedUnitId: Long by BundleExtractorDelegate { thisRef: Fragment ->
		val key = ARGUMENT_SELECTED_UNIT
		val value = thisRef.arguments?.get(key)
		if (value != null && value !is Long) {
			throw ClassCastException("Property $key has different class type")
		}
		value as Long
	}
	private val isWrapped: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
		val key = ARGUMENT_IS_WRAPPED
		val value = thisRef.arguments?.get(key)
		if (value != null && value !is Boolean) {
			throw ClassCastException("Property $key has different class type")
		}
		value as Boolean
	}

	private fun setupAdapter() {

		// Registers UnitFullDelegate, built with the injected localizer and regional settings,
		// under a single view type key.
		universalAdapter = UniversalAdapter(
			mapOf(
				287 to UnitFullDelegate(uiLocalizer, regionalSettingsHolder)
			)
		)
	}

	private fun setupObservers() {
		lifecycleScope.launch {
			// Collection starts each time the view reaches STARTED and is cancelled when it stops,
			// so every restart re-applies the latest state.
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.state.collect { state ->
					// A failed load ends the progress too, so the overlay does not stay up.
					if (state.isError) setVisible(binding.progressLayout.progressLayout, false)
					if (!state.isLoading && state.data != null) {
						setVisible(binding.progressLayout.progressLayout, false)
						val units = state.data
							.sortedByDescending { it.transactionType?.id }
						pagerAdapter.setFragments(
							units.map {
								ProjectUnitSingleFragment
									.newInstance(it.id, scopeName)
							}
						)
						// An id that is not in the list gives -1 from indexOfFirst, which is
						// raised to 0 so the first page is shown.
						val selectedIndex = units
							.indexOfFirst { it.id == selectedUnitId }
							.coerceAtLeast(0)
						binding.counterText.text = units.getOrNull(selectedIndex)?.title
						// The earlier callback is removed first; otherwise each new emission would
						// add another callback that reads its own older units list.
						pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
						viewPager.registerOnPageChangeCallback(
							object : ViewPager2.OnPageChangeCallback() {
								override fun onPageSelected(position: Int) {
									binding.counterText.text = units[position].title
									// With three units, page 0 hides previous and shows next, page
									// 2 hides next and shows previous, and page 1 shows both. With
									// one unit, only the first branch runs, and since lastIndex is
									// 0 the next button is not turned on.
									when (position) {
										0 -> {
											binding.previousButton.visibility = View.INVISIBLE
											if (units.lastIndex > 0) {
												setVisible(binding.nextButton, true)
											}
										}
										units.lastIndex -> {
											binding.nextButton.visibility = View.INVISIBLE
											if (units.lastIndex > 0) {
												setVisible(binding.previousButton, true)
											}
										}
										else -> {
											setVisible(binding.previousButton, true)
											setVisible(binding.nextButton, true)
										}
									}
									super.onPageSelected(position)
								}
							}.also { pageChangeCallback = it }
						)
						// The jump is instant, without smooth scrolling, so the pager opens
						// directly on the selected unit.
						viewPager.setCurrentItem(
							selectedIndex,
							false
						)
						pagerAdapter.notifyDataSetChanged()
					}
				}
			}
		}
	}

	override fun onBackPressed() {
		// The wrapped flag picks between the two navigation calls, the same choice the dismiss tap
		// makes.
		if (!isWrapped) viewModel.navigateUp() else viewModel.navigateBack()
	}

	private fun onDismissClicked(view: View) {
		if (!isWrapped) viewModel.navigateUp() else viewModel.navigateBack()
	}
	private fun onNextClicked(view: View) {
		// Moves one page forward while the current index is below the adapter's fragment count.
		if (viewPager.currentItem < pagerAdapter.getFragmentCount()) {
			viewPager.currentItem += 1
		}
	}

	private fun onPreviousClicked(view: View) {
		if (viewPager.currentItem > 0) {
			viewPager.currentItem -= 1
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so the injected fields are set before any child
		// fragments are restored.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
		viewModel = ScopedViewModels.scopedViewModel(this, scopeName, ProjectUnitDisplayViewModel::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewPager = binding.unitPager
		pagerAdapter = UnitsPagerAdapter(this)
		viewPager.adapter = pagerAdapter
		viewPager.setPageTransformer(ZoomOutTransformer())
		// Only a wrapped fragment hides dismiss, shows the progress overlay and asks the view
		// model to load. Otherwise the state already held by the scoped view model drives the
		// pager.
		if (isWrapped) {
			setVisible(binding.progressLayout.dismissButton, false)
			setVisible(binding.progressLayout.progressLayout, true)
			viewModel.loadDetails()
		}
		setupAdapter()
		setupObservers()
		binding.unitImage.setOnClickListener { onDismissClicked(it) }
		binding.nextButton.setOnClickListener { onNextClicked(it) }
		binding.previousButton.setOnClickListener { onPreviousClicked(it) }
	}

	companion object {

		private const val ARGUMENT_SCOPE_NAME = "arg_scopeName"
		private const val ARGUMENT_SELECTED_UNIT = "arg_selected_unit"
		private const val ARGUMENT_IS_WRAPPED = "arg_is_wrapped"

		/**
		 * Packs the three values under the private keys that the property delegates above read
		 * back.
		 */
		fun newInstance(
			selectedUnit: Long,
			scopeName: String,
			isWrapped: Boolean
		): ProjectUnitDisplayFragment {
			return ProjectUnitDisplayFragment().withArguments(
				ARGUMENT_SCOPE_NAME to scopeName,
				ARGUMENT_SELECTED_UNIT to selectedUnit,
				ARGUMENT_IS_WRAPPED to isWrapped
			)
		}
	}
}
