/*
 * Shows a save-search prompt for a search id passed in the fragment arguments. The dialog gets its
 * view model from FlowScopes.topFlowScope and collects its loading flow while started: loading
 * disables the button and shows the progress indicator. Tapping the button saves the search and
 * then dismisses. Tapping the image dismisses without saving. Every dismissal passes through
 * onDismiss, which calls dismissNotifications first. resetState is called both in onCreate and in
 * onDestroyView.
 */
package com.solsaria.features.auth.ui.savefavsavefirstsearch

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.di.FlowScopes
import app.errorlog.resetState
import app.errorlog.setVisible
import viewmodels.ScopedViewModels
import com.solsaria.R
import com.solsaria.databinding.FragmentSaveFirstSearchAlertdialogBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import kotlinx.coroutines.launch

class SaveFirstSearchAlertDialog : DialogFragment() {
    private lateinit var viewModel: SaveFirstSearchDialogViewModel
    /**
     * The argument is read through the delegate, and a missing argument gives null.
     */
    private val searchId: Long? by BundleExtractorDelegate { thisRef: Fragment ->
        // Falls back to null when the argument is missing
        val value = thisRef.arguments?.get(ARG_SEARCHID)
        // Any value that is present but not a Long throws here, so the cast below only ever sees a
        // Long or null.
        if (value != null && value !is Long) {
            throw ClassCastException("Property $ARG_SEARCHID has different class type")
        }
        value as Long?
    }
    private lateinit var binding: FragmentSaveFirstSearchAlertdialogBinding

    companion object {
        private const val ARG_SEARCHID = "arg_searchid"

        /**
         * Use this to build the dialog. An instance built directly has no argument, so searchId is
         * null when saveSearch is called.
         */
        fun newInstance(searchId: Long): SaveFirstSearchAlertDialog {
            return SaveFirstSearchAlertDialog().withArguments(ARG_SEARCHID to searchId)
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Mobile_SaveFavEnabledAlert
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; paired with resetState in onDestroyView.
        resetState()
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.create(this, FlowScopes.topFlowScope, SaveFirstSearchDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_save_first_search_alertdialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetState()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both click paths end in dismiss(), so dismissNotifications runs for a save and for a
        // plain close alike, before the base dismissal.
        viewModel.dismissNotifications()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSaveFirstSearchAlertdialogBinding.bind(view)
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts on return, so
            // loading changes reach the views only while they are shown.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { visible ->
                    binding.button.isEnabled = !visible
                    binding.progressIndicator.setVisible(visible)
                }
            }
        }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.button.setOnClickListener {
            lifecycleScope.launch {
                // dismiss only runs after saveSearch returns normally. If saveSearch throws, the
                // dialog is not dismissed.
                viewModel.saveSearch(searchId)
                dismiss()
            }
        }
    }
}
