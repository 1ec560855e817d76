/*
 * Shows a listing's area details as a grid of sections inside a root layout that can be hidden.
 * The fragment's arguments carry a Toothpick scope name. onCreate injects the translator and
 * regional settings from that scope, and providePresenter takes the presenter from the same scope.
 * The presenter then calls showData, which hides or shows the root layout. When it is given data,
 * showData flattens it into titled sections for the adapter built in createAdapter.
 */
package com.solsaria.ui.details.areas

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentAreasBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.tools.KeyValueDelegate
import com.solsaria.ui.details.tools.ListSectionAdapter
import com.solsaria.ui.details.tools.ListSectionFragment
import com.solsaria.ui.details.tools.SeparatorItem
import com.solsaria.ui.details.tools.TitleItem
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import listitem.ListItem
import toothpick.Toothpick
import app.errorlog.setVisible

class AreasFragment: ListSectionFragment(R.layout.details_component_areas), AreasView {

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"

        fun newInstance(scopeName: String) = AreasFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )

        private fun readScopeName(fragment: AreasFragment) = fragment.requireArguments()
            .getString(ARG_SCOPE_NAME)
    }

    private val binding by viewBinding { fragment: AreasFragment ->
        DetailsComponentAreasBinding.bind(fragment.requireView())
    }

    /**
     * Read on first use, so it needs the arguments that newInstance sets. getString gives null if
     * the key is absent.
     */
    private val scopeName by lazy {
        readScopeName(this)
    }

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var translator: TranslateManager

    @InjectPresenter
    lateinit var presenter: AreasPresenter

    @ProvidePresenter
    fun providePresenter(): AreasPresenter {
        return Toothpick.openScope(scopeName).getInstance(AreasPresenter::class.java)
    }

    /**
     * Uses both injected fields, so it must not run before the injection in onCreate, or the
     * lateinit access throws.
     */
    override fun createAdapter() = ListSectionAdapter(
        listOf(
            KeyValueDelegate(translator),
            DetailedAreaItemDelegate(regionalSettingsHolder)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are already set for
        // anything the base class runs there.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        expanded = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.apply {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            // Items other than the full-row types fill one cell each, so with a spanCount of 3,
            // three such items share a row.
            val manager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View types 100 and 101 take the whole row
                    override fun getSpanSize(position: Int) = when (myAdapter.getItemViewType(position)) {
                        100 -> this@apply.spanCount
                        101 -> this@apply.spanCount
                        else -> 1
                    }
                }
            }
            layoutManager = manager
            addItemDecoration(itemDecoration)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Sections come out in a fixed order, and variants are never added. With no spaces, two
     * detailed areas and one surface, the list is [spaces title, area, area, surfaces title,
     * surface]. When spaces are present, a SeparatorItem takes the place of that second title
     * before the detailed areas.
     */
    private fun buildItems(data: AreasInfo): List<ListItem> {
        val (spacesTitle, surfacesTitle) = resources.run {
            Pair(
                getString(R.string.details_areas_spaces),
                getString(R.string.details_areas_area_type)
            )
        }
        return mutableListOf<ListItem>().apply {
            if (data.spaces.isNotEmpty()) {
                add(TitleItem(spacesTitle))
                addAll(data.spaces)
            }
            if (data.detailedAreas.isNotEmpty()) {
                if (data.spaces.isEmpty()) {
                    add(TitleItem(spacesTitle))
                } else {
                    add(SeparatorItem(1))
                }
                addAll(data.detailedAreas)
            }
            if (data.surfaces.isNotEmpty()) {
                add(TitleItem(surfacesTitle))
                addAll(data.surfaces)
            }
        }
    }

    override fun showData(show: Boolean, data: AreasInfo?) {
        // The root layout is shown or hidden first. The list only changes when data comes with
        // show set, so a hide keeps the old items.
        binding.rootLayout.setVisible(show)
        if (show && data != null) {
            setItems(buildItems(data), 5)
        }
    }

    override fun setSeeMoreButton(show: Boolean, url: String?) {

    }
}
