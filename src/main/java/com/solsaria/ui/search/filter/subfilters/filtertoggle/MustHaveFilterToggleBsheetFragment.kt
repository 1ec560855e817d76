/*
 * Shows a bottom sheet where the user picks whether one filter value is a must-have or not, then
 * closes. The caller passes the scope name, value id, display name, current must-have flag and
 * filter type through newInstance, and the fragment reads them back from its arguments. onCreate
 * gets the view model for that scope before onViewCreated wires the two rows to it. Tapping a row
 * asks the view model to change the flag only when the choice differs from the current one, and
 * every tap dismisses the sheet.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentMhaveFilterToggleBsheetBinding
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import args.withArguments
import viewmodels.scopedViewModelProvider

class MustHaveFilterToggleBsheetFragment : BottomSheetDialogFragment() {
    override fun getTheme() = R.style.BottomSheetDialogStyle

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val NAME_ARG = "arg_name"
        private const val ID_ARG = "arg_id"
        private const val IS_MUST_HAVE_ARG = "arg_ismusthave"
        private const val FILTER_TYPE_ARG = "arg_filtertype"
        /**
         * Stores the five values in the arguments bundle under the keys above. The properties
         * below read them back by the same keys, so renaming a key on only one side breaks the
         * lookup.
         */
        fun newInstance(scopeName: String, id: String, name: String, isMustHave: Boolean, filterType: FilterType): MustHaveFilterToggleBsheetFragment =
            MustHaveFilterToggleBsheetFragment().withArguments(
                ARG_SCOPE_NAME to scopeName,
                ID_ARG to id,
                NAME_ARG to name,
                IS_MUST_HAVE_ARG to isMustHave,
                FILTER_TYPE_ARG to filterType
            )
    }

    // Each argument is read lazily from the fragment arguments and must have the declared type
    private val id: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ID_ARG)
        // A present value of another type is rejected with ClassCastException. An absent value
        // passes this check and then fails at the cast below, because null cannot be cast to a
        // non-null type.
        if (value != null && value !is String) {
            throw ClassCastException("Property $ID_ARG has different class type")
        }
        value as String
    }
    private val name: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(NAME_ARG)
        if (value != null && value !is String) {
            throw ClassCastException("Property $NAME_ARG has different class type")
        }
        value as String
    }

    private val isMustHave: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(IS_MUST_HAVE_ARG)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $IS_MUST_HAVE_ARG has different class type")
        }
        value as Boolean
    }

    private val filterType: FilterType by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(FILTER_TYPE_ARG)
        if (value != null && value !is FilterType) {
            throw ClassCastException("Property $FILTER_TYPE_ARG has different class type")
        }
        value as FilterType
    }

    /**
     * requireArguments throws IllegalStateException when no arguments are set, and error() throws
     * when the key itself is missing.
     */
    private val scopeName by lazy { requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope") }

    private lateinit var viewModel: MustHaveFilterToggleViewModel
    private lateinit var binding: FragmentMhaveFilterToggleBsheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mhave_filter_toggle_bsheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet fully each time the dialog starts. If the dialog or its
        // design_bottom_sheet container is absent, the let block is skipped and the sheet keeps
        // its default state.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was already inflated in onCreateView, so binding only attaches to it.
        binding = FragmentMhaveFilterToggleBsheetBinding.bind(view)
        binding.button.setOnClickListener {
            dismiss()
        }
        val inactiveDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_mh_selected, null)
        val activeDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_nm_selected, null)
        // When isMustHave is true, the second image view gets activeDrawable and the first gets
        // inactiveDrawable; when it is false, the two are swapped.
        val first = if (isMustHave) activeDrawable else inactiveDrawable
        val second = if (isMustHave) inactiveDrawable else activeDrawable
        binding.secondImageView.setImageDrawable(first)
        binding.firstImageView.setImageDrawable(second)
        binding.firstLinearLayout.setOnClickListener {
            // The first row sets must-have to true, and only when the value is not already
            // must-have. Choosing the current state again just closes the sheet without emitting a
            // change.
            if(isMustHave.not()) {
                viewModel.toggleFilterValue(id, name, true, filterType)
            }
            dismiss()
        }
        binding.secondLinearLayout.setOnClickListener {
            // The second row mirrors the first: it sends false only when the value is currently
            // must-have.
            if(isMustHave) {
                viewModel.toggleFilterValue(id, name, false, filterType)
            }
            dismiss()
        }


        binding.firstTextView.text = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is resolved here by scopeName, before onViewCreated installs listeners
        // that use it. Touching the lateinit earlier would throw.
        viewModel = scopedViewModelProvider(scopeName, MustHaveFilterToggleViewModel::class.java)
    }
}
