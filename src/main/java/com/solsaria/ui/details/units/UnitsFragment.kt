/*
 * Shows a scope's units as a list with sell and rent headers, or a progress row while loading.
 * onCreate injects dependencies and gets the view model from the Toothpick scope named in the
 * arguments. Both must exist before onViewCreated, because the recycler's delegates use the
 * injected localizer and settings. The observer turns each view-model state into adapter rows
 * while the view is started. Taps on a unit row go back to the view model through openUnit.
 */
package com.solsaria.ui.details.units

import android.os.Bundle
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import args.withArguments
import viewmodels.ScopedViewModels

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
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem

import javax.inject.Inject

import kotlinx.coroutines.launch

import toothpick.Toothpick

import app.errorlog.setVisible

class UnitsFragment : Fragment(R.layout.details_component_units) {

    private val binding: DetailsComponentUnitsBinding by viewBinding { fragment: UnitsFragment ->
        DetailsComponentUnitsBinding.bind(fragment.requireView())
    }

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private lateinit var contentAdapter: UniversalAdapter
    private lateinit var viewModel: UnitsViewModel

    /**
     * Lazy, so it is read only once arguments exist; throws IllegalStateException with "Need
     * parent scope" when the key set by the companion invoke is missing.
     */
    private val scopeName: String by lazy {
        checkNotNull(requireArguments().getString("arg_scopeName")) {
            "Need parent scope"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else in onCreate, and the view model is fetched from the
        // same scope name, so both share one scope.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.get(this, scopeName, UnitsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycler()
        setupObservers()
    }

    private fun setUpRecycler() {
        val unitItemDelegate = UnitItemDelegate(uiLocalizer, regionalSettingsHolder, { id: Long ->
            viewModel.openUnit(id)
        })
        val unitHeaderItemDelegate = UnitHeaderItemDelegate()
        val progressItemDelegate = ProgressItemDelegate()

        val mapOfDelegates = mapOf(
            281 to unitItemDelegate,
            280 to unitHeaderItemDelegate,
            100 to progressItemDelegate,
        )

        contentAdapter = UniversalAdapter(mapOfDelegates)

        val recyclerView = binding.unitsList
        // The adapter is attached only just before the first draw. Items submitted earlier still
        // reach contentAdapter, because it is created above.
        recyclerView.doOnPreDraw {
            recyclerView.adapter = contentAdapter
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false,
            )

            recyclerView.isNestedScrollingEnabled = true
        }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so no rows are submitted to a stopped or destroyed view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val data = ArrayList<ListItem>()
                    if (state.isLoading.not()) {
                        // Sorting descending by transaction type id keeps units with equal ids
                        // together, with null ids last. This lets a single header precede each
                        // block.
                        state.data?.let { units ->
                            data.addAll(units.sortedByDescending { it.transactionType?.id }
                                .map { UnitListItem(it) })
                        }

                        // Sell header goes right before the first sell unit
                        val sellUnitIndex: Int = data.indexOfFirst {
                            (it is UnitListItem) && (fromApiName(it.unit.transactionType?.id) == TransactionType.Sell)
                        }
                        // The sell header is inserted before the rent index is searched, so the
                        // shift it causes is already counted. Example: for rows [S1, S2, R1], sell
                        // index 0 gives [Hs, S1, S2, R1]; then rent index 3 gives [Hs, S1, S2, Hr,
                        // R1].
                        if (sellUnitIndex != -1) {
                            data.add(sellUnitIndex, UnitHeaderItem(TransactionType.Sell))
                        }

                        // Rent header goes right before the first rent unit
                        val rentUnitIndex: Int = data.indexOfFirst {
                            (it is UnitListItem) && (fromApiName(it.unit.transactionType?.id) == TransactionType.Rent)
                        }
                        if (rentUnitIndex != -1) {
                            data.add(rentUnitIndex, UnitHeaderItem(TransactionType.Rent))
                        }

                        contentAdapter.submitItems(data)
                    } else {
                        // While loading, only the progress row is shown and data stays empty,
                        // which hides the title below.
                        contentAdapter.submitItems(listOf(ProgressItem()))
                    }

                    // The title is shown only after loading ends with at least one unit, since
                    // headers are added only next to units. Null data also hides it.
                    setVisible(binding.title, data.isNotEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * Lets callers write UnitsFragment(scopeName); the name is stored under the key that
         * scopeName reads back.
         */
        operator fun invoke(scopeName: String) = UnitsFragment().withArguments(
            "arg_scopeName" to scopeName,
        )
    }
}
