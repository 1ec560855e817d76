/*
 * Shows a bottom-sheet confirmation before a property is deleted. The parent passes a scope name
 * through newInstance, and onCreate uses that name to fetch a DeletePropertyViewModel under the
 * same scope. The sheet is opened fully expanded each time it starts. Only the second button
 * dispatches the delete event before dismissing; the other two buttons just dismiss.
 */
package com.solsaria.features.estimate.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import args.withArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentDeleteProperyConfirmBsheetBinding
import viewmodels.ScopedViewModels

class DeletePropertyConfirmationBSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments set by newInstance; a fragment built without that argument
     * throws when onCreate first reads scopeName.
     */
    private val scopeName: String by lazy { requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope") }

    private lateinit var viewModel: DeletePropertyViewModel

    private lateinit var binding: FragmentDeleteProperyConfirmBsheetBinding

    override fun getTheme(): Int {
        return R.style.NotchedBottomSheetStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate, before the view exists, so it is set by the time onDeleteConfirmed
        // can be clicked.
        viewModel = ScopedViewModels.getViewModel(this,
            scopeName,
            DeletePropertyViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delete_propery_confirm_bsheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Expands the sheet on every start; if the dialog has no design_bottom_sheet view, the
            // sheet's state is left unchanged.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDeleteProperyConfirmBsheetBinding.bind(view)
        binding.firstButton.setOnClickListener { onCancelClicked() }
        binding.thirdButton.setOnClickListener { onCloseClicked() }
        binding.secondButton.setOnClickListener { onDeleteConfirmed() }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onDeleteConfirmed() {
        viewModel.dispatchDeleteEvent()
        dismiss()
    }

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"

        fun newInstance(scopeName: String) = DeletePropertyConfirmationBSheetFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }
}
