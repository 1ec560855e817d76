/*
 * Shows a bottom sheet that lets the user mark one filter item either as must-have or as not
 * must-have. newInstance packs the scope name, item id, item name, current must-have flag and
 * filter type into the fragment arguments. onCreate uses the scope name to get the scoped view
 * model, which must happen before any click handler runs. onViewCreated highlights the current
 * choice and wires the two options. Picking an option calls applyToggle only when the choice
 * differs from the flag passed in, and always dismisses the sheet.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.mainfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import args.withArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentMhaveFilterToggleBsheetBinding
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import viewmodels.ScopedViewModels

class MustHaveFilterToggleBsheetScoped : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            scopeName: String,
            id: String,
            name: String,
            isMustHave: Boolean,
            filterType: FilterType
        ): MustHaveFilterToggleBsheetScoped {
            return MustHaveFilterToggleBsheetScoped().withArguments(
                "arg_scopeName" to scopeName,
                "arg_id" to id,
                "arg_name" to name,
                "arg_ismusthave" to isMustHave,
                "arg_filtertype" to filterType
            )
        }
    }

    /**
     * Read lazily on first access, which is in onCreate; a missing argument throws
     * IllegalStateException there instead of yielding a wrongly scoped view model.
     */
    private val scopeName by lazy {
        requireArguments().getString("arg_scopeName")
            ?: error("Need parent scope")
    }
    /**
     * Assigned in onCreate; the click handlers read it, so they rely on onCreate having run first.
     */
    private lateinit var viewModel: MustHaveFilterToggleViewModelScoped
    private lateinit var binding: FragmentMhaveFilterToggleBsheetBinding
    /**
     * Each argument delegate rejects a value of the wrong type with ClassCastException; a null
     * value passes the check, but the following non-null cast still fails.
     */
    private val idArg by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_id")
        if (value != null && value !is String) {
            throw ClassCastException("Property arg_id has different class type")
        }
        value as String
    }
    private val nameArg by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_name")
        if (value != null && value !is String) {
            throw ClassCastException("Property arg_name has different class type")
        }
        value as String
    }
    private val isMustHaveArg by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_ismusthave")
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property arg_ismusthave has different class type")
        }
        value as Boolean
    }
    private val filterTypeArg by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_filtertype")
        if (value != null && value !is FilterType) {
            throw ClassCastException("Property arg_filtertype has different class type")
        }
        value as FilterType
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope name selects which view model instance is shared, so this sheet writes into
        // the same filter state as the screen that opened it.
        viewModel = ScopedViewModels.getViewModel(this, scopeName, MustHaveFilterToggleViewModelScoped::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mhave_filter_toggle_bsheet, container, false)
    }

    /**
     * Forces the sheet fully open on every start; if there is no dialog or no bottom sheet view,
     * nothing happens.
     */
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that onCreateView inflated rather than inflating the layout a second
        // time.
        binding = FragmentMhaveFilterToggleBsheetBinding.bind(view)
        binding.button.setOnClickListener(this::onCloseClicked)

        val purpleCircleDrawable = ResourcesCompat.getDrawable(resources, R.drawable.purple_checkbox_circle, null)
        val greyCircleDrawable = ResourcesCompat.getDrawable(resources, R.drawable.grey_checkbox_circle, null)

        // The two images always show opposite drawables; for example, with isMustHaveArg true the
        // first is purple and the second grey.
        binding.firstImageView.setImageDrawable(if (isMustHaveArg) {purpleCircleDrawable} else greyCircleDrawable)
        binding.secondImageView.setImageDrawable(if (isMustHaveArg) {greyCircleDrawable} else purpleCircleDrawable)

        binding.firstLinearLayout.setOnClickListener(this::onMustHaveClicked)
        binding.secondLinearLayout.setOnClickListener(this::onNotMustHaveClicked)
        // Only the first option's label is set from the arguments.
        binding.firstTextView.text = nameArg
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onMustHaveClicked(view: View) {
        // Only update the filter when the selection actually changes
        if (!isMustHaveArg)
            // Passes true, so the view model moves the item into the must-have list for its filter
            // type.
            viewModel.applyToggle(idArg, nameArg, true, filterTypeArg)
        dismiss()
    }
    private fun onNotMustHaveClicked(view: View) {
        // Only update the filter when the selection actually changes
        if (isMustHaveArg)
            // Passes false, so the view model moves the item out of the must-have list and into
            // the preferred list.
            viewModel.applyToggle(idArg, nameArg, false, filterTypeArg)
        dismiss()
    }
}
