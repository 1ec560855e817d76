/*
 * Shows a bottom sheet for one saved search with its title, subtitle and filter summary, and
 * offers email submission, two login actions and a close button. The search id, texts and email
 * flag come from the fragment arguments through lazy delegates. `newInstance` writes them under
 * the same keys. The view model is fetched in `onCreate`, before the view callbacks and
 * `onDismiss` use it. While started, its `loading` flow disables the submit button and shows
 * progress. On dismissal, an already submitted email leads the view model to show a login sheet if
 * needed.
 */
package com.solsaria.features.auth.ui.submitmailandsavesearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.di.FlowScopes
import app.errorlog.ViewUtils
import viewmodels.ScopedViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentSaveSearchBsheetBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import kotlinx.coroutines.launch

class SaveSearchBSheetDialog : BottomSheetDialogFragment() {
    // Each argument falls back to its default when missing and must match the declared type.
    private val searchId: Long? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_searchid"
        // A missing key or missing arguments give null, which is kept as the search id; a value of
        // another type throws.
        val value: Any? = thisRef.arguments?.get(key)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Long?
    }
    private val searchTitle: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_search_title"
        // A missing or null value becomes "", so the later cast never meets null.
        val value: Any? = thisRef.arguments?.get(key) ?: ""
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value as String
    }
    private val searchSubtitle: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_search_subtitle"
        val value: Any? = thisRef.arguments?.get(key) ?: ""
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value as String
    }
    private val isEmailSubmitted: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_is_email_submitted"
        // A missing flag reads as false, so the dismissal and submit paths treat it like a not yet
        // submitted email.
        val value: Any? = thisRef.arguments?.get(key) ?: false
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean
    }

    companion object {
        /**
         * The keys must match the ones the delegates read; a mismatch leaves each property at its
         * default.
         */
        fun newInstance(
            searchId: Long,
            searchTitle: String,
            searchSubtitle: String,
            isEmailSubmitted: Boolean
        ) = SaveSearchBSheetDialog().withArguments(
            "arg_searchid" to searchId,
            "arg_search_title" to searchTitle,
            "arg_search_subtitle" to searchSubtitle,
            "arg_is_email_submitted" to isEmailSubmitted
        )
    }

    /**
     * Bound in `onViewCreated`; the click handlers and the loading collector rely on it being set
     * there first.
     */
    private lateinit var binding: FragmentSaveSearchBsheetBinding

    private lateinit var viewModel: SaveSearchDialogViewModel

    override fun getTheme() = R.style.BottomSheetDialogTheme_AdRpt

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.get(this, FlowScopes.topFlowScope(), SaveSearchDialogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_save_search_bsheet, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.hideFragmentKeyboard(this)
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // Only an explicit true triggers the login sheet; false leaves it alone.
        if (isEmailSubmitted == true) {
            viewModel.showLoginSheetIfNeeded()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // If the dialog has no `design_bottom_sheet` view, the sheet keeps its default state;
        // otherwise it opens fully expanded.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSaveSearchBsheetBinding.bind(view)
        binding.tvTitle.text = searchTitle
        binding.tvSubTitle.text = searchSubtitle
        // With the "" default from the delegates, a missing title or subtitle hides its text view.
        ViewUtils.setVisible(binding.tvTitle, searchTitle.isNullOrBlank().not())
        ViewUtils.setVisible(binding.tvSubTitle, searchSubtitle.isNullOrBlank().not())
        // Without a search id the filter subtitle keeps its layout state; with one, a blank
        // summary hides it.
        searchId?.let { searchId ->
            val filterSummary = viewModel.buildFilterSummary(searchId)
            ViewUtils.setVisible(binding.tvFilterSubTitle, filterSummary.isNullOrBlank().not())
            binding.tvFilterSubTitle.text = filterSummary
        }
        // With the email already submitted, the email field is hidden, and `onSubmitClick` accepts
        // the click whatever `validateInput` returns.
        if (isEmailSubmitted == true) {
            ViewUtils.setVisible(binding.username, false)
            ViewUtils.setVisible(binding.emailSaveHint, false)
        }
        binding.saveButton.text =
            getString(R.string.formatItemText, getString(R.string.unsubscribe))
        binding.cancelButton.text =
            getString(R.string.formatItemText, getString(R.string.delete))
        lifecycleScope.launch {
            // Collection stops when the sheet stops and restarts on start; while `loading` is
            // true, `deleteButton` (the submit action) is disabled.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { loading ->
                    binding.deleteButton.isEnabled = loading.not()
                    ViewUtils.setVisible(binding.progressIndicator, loading)
                }
            }
        }
        setupViews()
    }

    private fun setupViews() = binding.run {
        // Button-to-handler wiring: `applyButton` closes, `deleteButton` submits, `saveButton`
        // calls `onUnsubscribeClick`, and `cancelButton` calls `onDeleteClick`.
        applyButton.setOnClickListener(::onCloseClick)
        deleteButton.setOnClickListener(::onSubmitClick)
        saveButton.setOnClickListener(::onUnsubscribeClick)
        cancelButton.setOnClickListener(::onDeleteClick)
        editUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                // Any edit clears the message `validateInput` set, so the error disappears as soon
                // as the user types.
                username.isErrorEnabled = false
                username.error = null
            }

        })
        // Prefixes the link targets in the text with the value supplied by the view model.
        val modifiedText = viewModel.getConfigValue().let {
            // Every occurrence is replaced; for a config value "X", `<a href="/p">` becomes `<a
            // href="X/p">`.
            getString(R.string.unsubscribe_sub_txt).replace(
                "a href=\"",
                "a href=\"$it"
            )
        }
        subtitleText.text =
            HtmlCompat.fromHtml(modifiedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without this movement method the links render but do not respond to taps.
        subtitleText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun onSubmitClick(view: View) {
        // `validateInput` runs first in every case, so it still sets its error state when the
        // email flag is true.
        if (validateInput() || isEmailSubmitted == true) {
            lifecycleScope.launch {
                if (isEmailSubmitted == true) {
                    viewModel.saveSearchAndShowLogin(searchId)
                    // Dismissal waits for the suspending call; if the lifecycle scope is cancelled
                    // first, the sheet stays open.
                    dismiss()
                } else {
                    viewModel.submitEmailAndSave(
                        email = binding.editUsername.text.toString(),
                        searchId = searchId
                    )
                    dismiss()
                }
            }
        }
    }

    private fun onUnsubscribeClick(view: View) {
        lifecycleScope.launch {
            // The sheet closes only after `loginWithGoogle` returns.
            viewModel.loginWithGoogle(searchId)
            dismiss()
        }
    }

    private fun onDeleteClick(view: View) {
        lifecycleScope.launch {
            // Same order as above: the sheet is dismissed after `loginWithFacebook` completes.
            viewModel.loginWithFacebook(searchId)
            dismiss()
        }
    }

    private fun validateInput(): Boolean {
        // `nameEmpty` is true when the field has text.
        val nameEmpty = binding.editUsername.text.isNullOrEmpty().not()
        if (!nameEmpty) {
            binding.username.isErrorEnabled = true
            binding.username.error = getString(R.string.field_required)
        }
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(binding.editUsername.text.toString())
            .matches()
        if (isEmailValid.not()) {
            binding.username.isErrorEnabled = true
            binding.username.error = getString(R.string.invalid_email)
        }
        // True only when the field has text and that text matches `Patterns.EMAIL_ADDRESS`.
        return nameEmpty && isEmailValid
    }

}
