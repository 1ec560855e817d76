/*
 * Shows a bottom sheet of actions for one saved search: notifications, rename, delete and close.
 * Callers build it through newInstance, which stores the search's id, title, subtitle and
 * notification flag in the argument bundle, and delegated properties read them back. onCreate
 * obtains the view model; onViewCreated fills the views and wires each button to a handler in the
 * companion object, which calls back into the fragment. Rename and delete ask the view model
 * whether the account is a guest and show a login prompt in that case; delete also goes through a
 * confirmation dialog.
 */
package com.solsaria.features.startpage.ui.place.editsearch

import args.withArguments
import app.di.FlowScopes
import app.errorlog.Logger
import app.errorlog.ViewUtils
import viewmodels.scopedViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.solsaria.databinding.FragmentEditSearchBsheetBinding
import com.solsaria.features.myhome.ui.rename.RenameSearchDialogFragment
import com.solsaria.ui.profile.alert.SuggestLoginDialogFragment
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import kotlinx.coroutines.launch

class EditSearchBSheetDialogFragment : BottomSheetDialogFragment() {

    // Arguments are read from the fragment bundle, falling back to the default value
    private val searchId: Long? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_searchid"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Long?
    }
    private val searchTitle: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_search_title"
        val value = thisRef.arguments?.get(key) ?: ""
        if (value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value
    }
    private val searchSubtitle: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_search_subtitle"
        val value = thisRef.arguments?.get(key) ?: ""
        if (value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value
    }
    private val isNotificationsEnabled: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_is_notifications_enabled"
        // Defaults to false, so without the flag the sheet shows notificationsEnableButton and
        // hides notificationsButton.
        val value = thisRef.arguments?.get(key) ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value
    }

    private lateinit var binding: FragmentEditSearchBsheetBinding

    /**
     * Assigned in onCreate, which runs before onViewCreated and every click handler that reads it.
     */
    private lateinit var viewModel: EditSearchDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        super.onCreate(savedInstanceState)
        viewModel = scopedViewModel(FlowScopes.topFlowScope, EditSearchDialogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_search_bsheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container exists only once the dialog has been created and shown, so it is
        // looked up here rather than in onCreateView. Forcing STATE_EXPANDED shows the whole
        // content without the user dragging the sheet up.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView, so the layout ids there and here must match.
        binding = FragmentEditSearchBsheetBinding.bind(view)
        binding.tvTitle.text = searchTitle
        binding.tvSubTitle.text = searchSubtitle
        ViewUtils.setVisible(binding.tvTitle, searchTitle.isNullOrBlank() == false)
        ViewUtils.setVisible(binding.tvSubTitle, searchSubtitle.isNullOrBlank() == false)
        // The filter summary row is only set up when an id is present; without one it keeps its
        // layout default.
        searchId?.let {
            val description = viewModel.getSearchSummary(it)
            ViewUtils.setVisible(binding.tvFilterSubTitle, description.isNullOrBlank() == false)
            binding.tvFilterSubTitle.text = description
        }
        // Exactly one of the two notification buttons is visible, and a null flag counts as not
        // enabled.
        ViewUtils.setVisible(binding.notificationsButton, isNotificationsEnabled == true)
        ViewUtils.setVisible(binding.notificationsEnableButton, isNotificationsEnabled != true)
        setupClickListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun setupClickListeners() {
        // Captured because inside binding.apply the receiver is the binding, while the companion
        // handlers need the fragment.
        val fragment = this
        binding.apply {
            btnDone.setOnClickListener { onCloseClick(fragment, it) }
            notificationsButton.setOnClickListener { onNotificationsEnableClick(fragment, it) }
            notificationsEnableButton.setOnClickListener { onNotificationsDisableClick(fragment, it) }
            deleteButton.setOnClickListener { onDeleteClick(fragment, it) }
            renameButton.setOnClickListener { onRenameClick(fragment, it) }
        }
    }

    private fun showRenameDialog(searchId: Long, searchTitle: String) {
        if (!viewModel.isGuestProfile()) {
            // Shown on the parent fragment manager so the rename dialog outlives this sheet, which
            // is dismissed right after.
            RenameSearchDialogFragment.newInstance(
                "searchTitle", getString(R.string.search_new_name), searchTitle, FlowScopes.topFlowScope, searchId
            ).show(parentFragmentManager, "searchRenameDialog")
            dismiss()
        } else {
            showLoginForRename()
        }
    }

    private fun showDeleteConfirmation(searchId: Long, searchTitle: String) {
        if (!viewModel.isGuestUser()) {
            val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.search_remove_title)
                .setMessage(R.string.search_remove_text)
                .setNegativeButton(R.string.generic_cancel, null)
                .setPositiveButton(R.string.generic_remove) { di, _ ->
                    di.dismiss()
                    dismiss()
                }
                .create()
            // getButton returns the button only after show(), so the dialog must be shown before
            // its positive button is looked up.
            dialog.show()

            val removeButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Setting the listener directly on the button replaces the builder's positive handler,
            // so a tap no longer closes the dialog on its own and it stays open while the delete
            // runs.
            removeButton.setOnClickListener {
                // Disabled at once so repeated taps cannot start several deletes of the same
                // search.
                removeButton.isEnabled = false
                // The work is tied to the confirmation dialog's lifecycle. Both dialogs close only
                // after deleteSearch returns; a failed delete leaves the confirmation open with its
                // button enabled again.
                dialog.lifecycleScope.launch {
                    try {
                        viewModel.deleteSearch(searchId, searchTitle)
                        dialog.dismiss()
                        dismiss()
                    } catch (e: Exception) {
                        // The exception is only logged; the user sees the confirmation dialog
                        // again with a usable button.
                        Logger.logThrowable(this@EditSearchBSheetDialogFragment, e)
                        removeButton.isEnabled = true
                    }
                }
            }
            dialog.show()
        } else {
            showLoginForDelete()
        }
    }

    private fun showLoginForDelete() {
        // The coroutine is bound to this fragment's lifecycle and is cancelled if the sheet is
        // destroyed first. Unlike the rename variant, this sheet stays open behind the login
        // prompt.
        lifecycleScope.launch {
            SuggestLoginDialogFragment.newInstance(
                viewModel.getUserDisplayName(),
                getString(R.string.login_to_delete_search),
                FlowScopes.topFlowScope
            ).show(parentFragmentManager, "loginDialog")
        }
    }

    private fun showLoginForRename() {
        lifecycleScope.launch {
            SuggestLoginDialogFragment.newInstance(
                viewModel.getUserDisplayName(),
                getString(R.string.login_to_rename_search),
                FlowScopes.topFlowScope
            ).show(parentFragmentManager, "loginDialog")
            // Dismissed after the prompt is shown; the prompt lives on the parent manager, so it
            // is not removed with this sheet.
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {

        fun newInstance(
            searchId: Long, searchTitle: String, searchSubtitle: String, isNotificationsEnabled: Boolean
        ): EditSearchBSheetDialogFragment {
            // The keys must match the ones the delegated properties read, or the values fall back
            // to their defaults.
            return EditSearchBSheetDialogFragment().withArguments(
                "arg_searchid" to searchId,
                "arg_search_title" to searchTitle,
                "arg_search_subtitle" to searchSubtitle,
                "arg_is_notifications_enabled" to isNotificationsEnabled
            )
        }

        private fun onRenameClick(dialogFragment: EditSearchBSheetDialogFragment, v: View) {
            dialogFragment.apply {
                // Does nothing when the id is missing; a null title is passed on as "".
                searchId?.let { showRenameDialog(it, searchTitle ?: "") }
            }
        }

        private fun onCloseClick(dialogFragment: EditSearchBSheetDialogFragment, v: View) {
            dialogFragment.apply {
                dismiss()
            }
        }

        private fun onNotificationsEnableClick(dialogFragment: EditSearchBSheetDialogFragment, v: View) {
            dialogFragment.apply {
                // Without an id the view model is not called, but the sheet still closes.
                searchId?.let { viewModel.addSearchToMyHome(it) }
                dismiss()
            }
        }

        private fun onNotificationsDisableClick(dialogFragment: EditSearchBSheetDialogFragment, v: View) {
            dialogFragment.apply {
                searchId?.let { viewModel.addSearchToMyHome(it) }
                dismiss()
            }
        }

        private fun onDeleteClick(dialogFragment: EditSearchBSheetDialogFragment, v: View) {
            dialogFragment.apply {
                // A guest account gets the login prompt instead of the confirmation dialog.
                searchId?.let { showDeleteConfirmation(it, searchTitle ?: "") }
            }
        }
    }
}
