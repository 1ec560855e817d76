/*
 * Shows a full-height bottom sheet that asks the user to confirm account deletion. newInstance
 * puts a scope name in the arguments, and onCreate reads it lazily to fetch DeleteAccountViewModel
 * from that scope, so the sheet shares the view model of the screen that opened it. Only the
 * delete button reaches the view model, which turns the tap into a dispatched event. Every button
 * then dismisses the sheet.
 */
package com.solsaria.ui.profile.myprofile.deleteconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import args.withArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentDeleteAccountBsheetBinding
import viewmodels.ScopedViewModels

class DeleteAccountConfirmBsheetFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: DeleteAccountViewModel

    private val scopeName: String by lazy { readScopeName() }
    /**
     * Fails with IllegalStateException when the sheet was built without newInstance, because then
     * there is no scope to fetch the view model from.
     */
    private fun readScopeName(): String {
        return requireArguments().getString("arg_scopeName")
            ?: throw java.lang.IllegalStateException("Need parent scope")

    }

    private lateinit var binding: FragmentDeleteAccountBsheetBinding

    override fun getTheme(): Int {
        return R.style.PM_App_BottomSheetDialog_FillHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model lives in the scope named by the caller
        viewModel = ScopedViewModels.get(this, scopeName ,
            DeleteAccountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delete_account_bsheet, container, false)
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        viewModel.requestAccountDeletion()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The sheet container exists only once the dialog is shown, which is why this runs in
        // onStart. Setting STATE_EXPANDED opens the sheet at full height instead of its collapsed
        // peek height.
        val bottomSheet =
            dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet) as View?
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeleteAccountBsheetBinding.bind(view)
        // Buttons map by position: the first cancels, the third closes and the second deletes.
        binding.firstButton.setOnClickListener { onCancelClick(it) }
        binding.thirdButton.setOnClickListener { onCloseClick(it) }
        binding.secondButton.setOnClickListener { onDeleteClick(it) }
    }

    companion object {
        fun newInstance(scopeName: String): DeleteAccountConfirmBsheetFragment {
            return DeleteAccountConfirmBsheetFragment().withArguments(
                "arg_scopeName" to scopeName
            )
        }
    }
}
