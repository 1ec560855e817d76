/*
 * Shows a project's units in a vertical list driven by the state flow of a `ProjectUnitsViewModel`
 * taken from a named Toothpick scope. The scope name comes from the arguments set in
 * `newInstance`, and `onCreate` uses it both for injection and for the view model. Each state
 * emission is turned into rows: a progress row while loading, otherwise units sorted by
 * transaction type id, with a Sell header and a Rent header placed before the first unit of each
 * kind. Tapping a unit asks the view model to navigate. The contact action tracks the event and
 * then opens a lead-request bottom sheet on smaller screens or a dialog on medium ones.
 */
package com.solsaria.features.projects.units

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.isMediumScreen
import args.withArguments
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentUnitsBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.units.recycler.UnitHeaderItem
import com.solsaria.ui.details.units.recycler.UnitHeaderItemDelegate
import com.solsaria.ui.details.units.recycler.UnitItemDelegate
import com.solsaria.ui.details.units.recycler.UnitListItem
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.utilities.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class ProjectUnitsFragment : Fragment(R.layout.details_component_units) {

    private val binding by viewBinding(DetailsComponentUnitsBinding::bind)

    private lateinit var viewModel: ProjectUnitsViewModel
    private lateinit var contentAdapter: UniversalAdapter

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * Lazy, so the arguments are read only on first use in `onCreate`. A missing argument bundle
     * or key throws, so the fragment must be created through `newInstance`.
     */
    private val scopeName: String by lazy {
        requireArguments().getString("arg_scopeName") ?: throw IllegalStateException("Need parent scope")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the injected fields from the scope named in the arguments before anything else
        // runs, since `setUpRecycler` later needs all three of them.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // Uses the same scope name, so the view model lives alongside the injected objects.
        viewModel = ScopedViewModels.getViewModel(this, scopeName, ProjectUnitsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycler()
        setupObservers()
    }

    private fun setUpRecycler() {
        // Each delegate is registered under an integer key. Only the unit delegate receives the
        // selection and contact callbacks of this fragment.
        contentAdapter =
            UniversalAdapter(
                mapOf(
                    281 to
                        UnitItemDelegate(
                            uiLocalizer,
                            regionalSettingsHolder,
                            ::onUnitSelected,
                            ::showLeadRequest
                        ),
                    280 to UnitHeaderItemDelegate(),
                    100 to ProgressItemDelegate(),
                )
            )

        // The adapter and layout manager are attached only just before the list first draws.
        // `contentAdapter` already exists, so items submitted earlier are still held by it.
        binding.unitsList.doOnPreDraw {
            binding.unitsList.adapter = contentAdapter
            binding.unitsList.itemAnimator = DefaultItemAnimator()
            binding.unitsList.layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL,
                    false
                )
            binding.unitsList.isNestedScrollingEnabled = true
        }
    }

    private fun onUnitSelected(id: Long) {
        viewModel.navigateToProperty(id)
    }

    /**
     * `trackContactForm` runs before either UI is shown. Both branches pass the project's
     * `listingId` and reuse the same fragment tag.
     */
    private fun showLeadRequest(id: Long) {
        val isTablet = isMediumScreen(requireContext())
        viewModel.trackContactForm(id, isTablet)
        if (!isTablet) {
            LeadRequestMvpFlowBottomSheetFragment
                .newInstance(
                    id,
                    isProjectLead = true,
                    projectId = viewModel.listingId
                ).show(parentFragmentManager, "LeadBSheet")
        } else {
            LeadRequestFlowDialogFragment
                .create(
                    id,
                    isProjectLead = true,
                    projectId = viewModel.listingId
                ).show(parentFragmentManager, "LeadBSheet")
        }
    }

    private fun setupObservers() {
        // Collection runs only while the view lifecycle is at least STARTED and restarts on each
        // return to that state. The whole list is rebuilt from each emitted state.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    val results = mutableListOf<ListItem>()

                    if (!it.isLoading) {
                        // A null `data` leaves `results` empty, so no rows are submitted apart
                        // from the headers, and those cannot appear without units.
                        it.data?.let {
                            results.addAll(
                                it.sortedByDescending {
                                    it.transactionType?.id
                                }.map {
                                    UnitListItem(it)
                                }
                            )
                        }

                        // Insert a section header before the first unit of each transaction type
                        var index =
                            results.indexOfFirst {
                                // Only unit rows are matched, so an already inserted header is
                                // never taken for a unit.
                                it is UnitListItem &&
                                    fromApiName(
                                        it.unit.transactionType?.id
                                    ) == TransactionType.Sell
                            }
                        if (index != -1) {
                            results.add(
                                index,
                                UnitHeaderItem(
                                    TransactionType.Sell,
                                    it.ownership,
                                    it.saleStatus
                                )
                            )
                        }

                        // Searched after the Sell header is inserted, so this index already
                        // accounts for the shifted positions and the Rent header lands directly
                        // before the first Rent unit.
                        index =
                            results.indexOfFirst {
                                it is UnitListItem &&
                                    fromApiName(
                                        it.unit.transactionType?.id
                                    ) == TransactionType.Rent
                            }
                        if (index != -1) {
                            results.add(
                                index,
                                UnitHeaderItem(
                                    TransactionType.Rent,
                                    statusText = it.rentStatus
                                )
                            )
                        }

                        contentAdapter.submitItems(results)
                    } else {
                        // The progress row goes straight to the adapter and never into `results`,
                        // so the title below stays hidden while loading.
                        contentAdapter.submitItems(listOf(ProgressItem()))
                    }

                    // The title shows only when there is at least one unit row, and each such
                    // emission resets its top margin to 96 dp while keeping the other margins.
                    binding.title.setVisible(results.isNotEmpty())
                    if (results.isNotEmpty()) {
                        (binding.title.layoutParams as ViewGroup.MarginLayoutParams).let {
                            it.setMargins(it.leftMargin, dpToPx(96), it.rightMargin, it.bottomMargin)
                            // Reassigning the layout params is what makes the view apply the
                            // changed margin.
                            binding.title.layoutParams = it
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(scopeName: String): ProjectUnitsFragment {
            return ProjectUnitsFragment().withArguments("arg_scopeName" to scopeName)
        }
    }
}
