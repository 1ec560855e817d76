/*
 * Shows a bottom sheet that offers to save a search whose id arrives through the fragment
 * arguments, backed by a view model obtained from ScopedViewModels in onCreate. While the view is
 * started, the view model's loading flow drives the primary button and the progress indicator. The
 * primary button asks the view model to save and then closes the sheet, and the second button only
 * closes it. Every dismissal passes through onDismiss, which lets the view model run its
 * notification step.
 */
package com.solsaria.features.auth.ui.savefavsavefirstsearch

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.di.FlowScopes
import app.errorlog.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentSaveFirstSearchBsheetBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import kotlinx.coroutines.launch
import viewmodels.ScopedViewModels

class SaveFirstSearchBSheetDialog : BottomSheetDialogFragment() {

    // Reads the search id from the fragment arguments, failing if it is stored with another type
    private val searchId: Long? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SEARCH_ID)
        // A missing argument yields null and only a value of another type fails, so the Long
        // stored by newInstance reads back without error.
        if (value != null && value !is Long) {
            throw ClassCastException("Property $ARG_SEARCH_ID has different class type")
        }
        value as Long?
    }

    private lateinit var viewModel: SaveFirstSearchDialogViewModel
    private lateinit var binding: FragmentSaveFirstSearchBsheetBinding

    override fun getTheme() = R.style.RoundedCornersBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        super.onCreate(savedInstanceState)

        // Assigned here because onViewCreated and onDismiss both read this lateinit field, and
        // reaching either one first would throw.
        viewModel = ScopedViewModels.get(
            this,
            FlowScopes.topFlowScope(),
            SaveFirstSearchDialogViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_save_first_search_bsheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.resetView(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs before super on every dismissal, whichever button or gesture caused it, and
        // the view model keeps its check from running more than once.
        viewModel.dismissNotifications()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is looked up by its Material id. If it is absent, the state is left
        // as the library set it; otherwise the sheet opens fully expanded instead of at its peek
        // height.
        val bottomSheetBehavior = dialog?.findViewById<View?>(
            com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it)
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSaveFirstSearchBsheetBinding.bind(view)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so binding is touched only
            // while the view is started, and the StateFlow replays its current value on each
            // restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { isLoading ->
                    binding.button.isEnabled = !isLoading
                    ViewUtils.setVisible(binding.progressIndicator, isLoading)
                }
            }
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.secondButton.setOnClickListener {
            dismiss()
        }

        binding.button.setOnClickListener {
            lifecycleScope.launch {
                // saveSearch only launches its work in viewModelScope and returns, so dismiss runs
                // without waiting for the save to finish.
                viewModel.saveSearch(searchId)
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_SEARCH_ID = "arg_searchid"

        fun newInstance(searchId: Long) = SaveFirstSearchBSheetDialog()
            .withArguments(ARG_SEARCH_ID to searchId)
    }
}
