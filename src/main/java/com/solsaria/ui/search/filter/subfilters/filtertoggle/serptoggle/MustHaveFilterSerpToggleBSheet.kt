/*
 * Shows a bottom sheet of toggle rows for amenities, views and view types passed in as arguments,
 * and forwards each toggle straight to a view model looked up by scope name. newInstance packs the
 * scope name and three RepoValue lists into the arguments, and the properties read them back
 * through repoValuesArgument. onCreate resolves the view model before any view exists.
 * onViewCreated then binds the layout, builds an adapter with one delegate per row kind and
 * submits the combined rows, and onStart opens the sheet fully expanded.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentMhaveFilterSerpToggleBsheetBinding
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items.AmenityToggleItem
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items.AmenityToggleItemDelegate
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items.ViewToggleItem
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items.ViewToggleItemDelegate
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items.ViewTypeToggleItem
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items.ViewTypeToggleItemDelegate
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewmodels.getScopedViewModel

class MustHaveFilterSerpToggleBSheet : BottomSheetDialogFragment() {

    private var binding: FragmentMhaveFilterSerpToggleBsheetBinding? = null
    private val amenitites: List<RepoValue> by BundleExtractorDelegate(repoValuesArgument("arg_amenitites"))
    private val views: List<RepoValue> by BundleExtractorDelegate(repoValuesArgument("arg_views"))
    private val viewTypes: List<RepoValue> by BundleExtractorDelegate(repoValuesArgument("arg_view_types"))
    /**
     * Read lazily on first access, which is in onCreate, so a sheet created without this argument
     * fails there with an error rather than later.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") ?: error("Need parent scope") }
    private lateinit var viewModel: MustHaveFilterSerpToggleViewModel

    override fun getTheme(): Int = R.style.StandardBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the toggle callbacks wired in onViewCreated already have a view
        // model to call.
        viewModel = getScopedViewModel(scopeName, MustHaveFilterSerpToggleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mhave_filter_serp_toggle_bsheet, container, false)

    override fun onStart() {
        super.onStart()
        // Sets the sheet to fully expanded on every start, skipping the collapsed peek height; if
        // the dialog or its sheet view is not found, nothing changes.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { safeView ->
            BottomSheetBehavior.from(safeView).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMhaveFilterSerpToggleBsheetBinding.bind(view)
        binding?.let { binding ->
            binding.button.setOnClickListener {
                // Dismissing only closes the sheet, because every toggle has already been sent to
                // the view model as it happened and there is no separate apply step.
                this@MustHaveFilterSerpToggleBSheet.dismiss()
            }
            // Each row kind is registered under its own numeric key, and each delegate gets a
            // method reference that passes the value and its new state to the view model.
            val adapter = UniversalAdapter(
                mapOf(
                    401 to AmenityToggleItemDelegate(::onAmenityToggled),
                    402 to ViewToggleItemDelegate(::onViewToggled),
                    407 to ViewTypeToggleItemDelegate(::onViewTypeToggled)
                )
            )
            binding.recyclerView.apply {
                this.adapter = adapter
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(
                    this.context,
                    RecyclerView.VERTICAL,
                    false
                )
                // The list then sends no nested scroll events to its parents, such as the bottom
                // sheet behavior.
                isNestedScrollingEnabled = false
            }
            // When all three lists are empty, submitItems is never called and the list stays
            // blank. With two amenities, no views and one view type, three rows are submitted.
            if (amenitites.isNotEmpty() || views.isNotEmpty() || viewTypes.isNotEmpty()) {
                // Amenity rows come first, followed by view rows and then view type rows, in the
                // order the argument lists give.
                adapter.submitItems(
                    amenitites.map { AmenityToggleItem(it) } +
                        views.map { ViewToggleItem(it) } +
                        viewTypes.map { ViewTypeToggleItem(it) }
                )
            }
        }
    }

    /**
     * Each handler is a one-line pass-through, so the view model holds the toggle state; toggled
     * is the row's new checked state.
     */
    private fun onAmenityToggled(value: RepoValue, toggled: Boolean) =
        viewModel.onAmenityToggled(value, toggled)

    private fun onViewToggled(value: RepoValue, toggled: Boolean) =
        viewModel.onViewToggled(value, toggled)

    private fun onViewTypeToggled(value: RepoValue, toggled: Boolean) =
        viewModel.onViewTypeToggled(value, toggled)

    companion object {
        // These keys must match the ones read by the properties above, or the read fails when the
        // property is first used.
        fun newInstance(
            scopeName: String,
            amenities: List<RepoValue>,
            views: List<RepoValue>,
            viewTypes: List<RepoValue>
        ): MustHaveFilterSerpToggleBSheet = MustHaveFilterSerpToggleBSheet().withArguments(
            "arg_scopeName" to scopeName,
            "arg_amenitites" to amenities,
            "arg_views" to views,
            "arg_view_types" to viewTypes
        )
    }
}

// Reads a list argument from the fragment's bundle; fails when it is missing or of another type
@Suppress("DEPRECATION", "UNCHECKED_CAST")
private fun repoValuesArgument(key: String): (Fragment) -> List<RepoValue> = { thisRef ->
    val value = thisRef.arguments?.get(key)
    if (value != null && value !is List<*>) {
        // A value that is not a list fails here and the message names the key. A null value passes
        // this check and fails at the cast below, and that cast does not check the element type.
        throw ClassCastException("Property $key has different class type")
    }
    value as List<RepoValue>
}
