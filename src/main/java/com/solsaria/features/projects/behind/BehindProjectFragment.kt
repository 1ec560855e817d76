/*
 * Shows the companies behind a project as a grid that follows a view model's state flow. The scope
 * name stored in the arguments picks the Toothpick scope used both for field injection and for the
 * view model, so the fragment has to be built with newInstance. Each state becomes either one
 * progress row or company rows plus an optional website row, and the title is shown only when rows
 * exist.
 */
package com.solsaria.features.projects.behind

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDocumentsBinding
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.model.entity.CompanyDetails
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.utilities.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.scopedViewModel
import app.errorlog.setVisible

class BehindProjectFragment : Fragment(R.layout.details_component_documents) {

	private val binding by viewBinding(DetailsComponentDocumentsBinding::bind)

	companion object {
		// Stores the scope name under the key that scopeName reads back; a fragment made without
		// it throws on first access in onCreate.
		fun newInstance(scopeName: String): BehindProjectFragment {
			return BehindProjectFragment().withArguments("arg_scopeName" to scopeName)
		}
	}

	private lateinit var viewModel: BehindProjectViewModel
	private lateinit var contentAdapter: UniversalAdapter

	@Inject
	lateinit var uiLocalizer: UiLocalizer

	@Inject
	lateinit var localeSettingsHolder: LocaleSettingsHolder

	@Inject
	lateinit var regionalSettingsHolder: RegionalSettingsHolder

	@Inject
	lateinit var translator: TranslateManager

	// One column on screens narrower than 460dp, two otherwise
	private fun computeSpanCount(context: Context): Int {
		val displayMetrics: DisplayMetrics = context.resources.displayMetrics
		// Width in dp: 1080 px at density 2.625 gives about 411 dp, and 411 / 460 truncates to 0,
		// so one column; 600 dp gives 1, so two columns.
		val dpWidth: Float = displayMetrics.widthPixels / displayMetrics.density
		if ((dpWidth / 460).toInt() == 0) {
			return 1
		}
		return 2
	}

	private val scopeName by lazy {
		requireArguments().getString("arg_scopeName") ?: throw IllegalStateException("Need parent scope")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs first so the lateinit fields are set before setUpRecycler reads them in
		// onViewCreated.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
		viewModel = scopedViewModel(scopeName, BehindProjectViewModel::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setUpRecycler()
		startObservingState()
	}

	private fun setUpRecycler() {
		contentAdapter = UniversalAdapter(
			mapOf(
				376 to CompanyItemDelegate(uiLocalizer = uiLocalizer, regionalSettingsHolder = localeSettingsHolder),
				100 to ProgressItemDelegate(),
			)
		)
		binding.documentsList.apply {
			// The adapter and layout manager are attached only at the first pre-draw. Items
			// submitted earlier still land in contentAdapter, because it already exists.
			doOnPreDraw {
				adapter = contentAdapter
				itemAnimator = DefaultItemAnimator()
				layoutManager = GridLayoutManager(
					activity,
					computeSpanCount(context = context),
					GridLayoutManager.VERTICAL,
					false
				)
				isNestedScrollingEnabled = true
			}
		}
	}

	private fun startObservingState() {
		lifecycleScope.launch {
			// Collection stops when the view drops below STARTED and restarts when it returns. A
			// StateFlow hands the latest state to each new collector, so the list is rebuilt from
			// that state.
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.state.collect { state ->
					val list = arrayListOf<CompanyItem>()

					// While loading, list stays empty, so the progress row is the only item and
					// the title is hidden.
					if (state.isLoading.not()) {
						state.data?.let {
							list.addAll(
								it.map { item ->
									CompanyItem(item)
								}
							)
						}

						// The website entry is a made-up company whose name comes from a string
						// resource, added after the real companies.
						if (state.websiteUrl.isNullOrBlank().not()) {
							list.add(
								CompanyItem(company = CompanyDetails(name = getString(R.string.projectbehind_website),
									websiteUrl = state.websiteUrl))
							)
						}

						contentAdapter.submitItems(list)
					} else {
						contentAdapter.submitItems(listOf(ProgressItem()))
					}

					binding.title.also {
						it.setVisible(list.isNotEmpty())
						it.text = getString(R.string.projectbehind_empty, state.name)
						// The top margin is set to 96 dp only when rows exist. Nothing here sets
						// it back when a later state has no rows.
						if (list.isNotEmpty()) {
							val params = it.layoutParams as ViewGroup.MarginLayoutParams
							params.setMargins(params.leftMargin, dpToPx(96), params.rightMargin, params.bottomMargin)
							it.layoutParams = params
						}
					}
				}
			}
		}
	}

}
