/*
 * Shows a dialog for saving a search, either by entering an email address or through one of two
 * social-login buttons. Typed arguments are read through a reified delegate, and the view model is
 * fetched in onCreate so that every later callback can use it. onViewCreated fills the header and
 * filter summary, hides the email field once an email is known, mirrors the view model's loading
 * flow onto the submit button, and then wires the listeners. Each action launches a coroutine that
 * calls the view model and then dismisses. When the email was already submitted, dismissal asks
 * the view model to show the login sheet.
 */
package com.solsaria.features.auth.ui.submitmailandsavesearch

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import com.solsaria.R
import com.solsaria.databinding.FragmentSaveSearchAlertdialogBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import app.di.FlowScopes
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.launch
import viewmodels.viewModelForScope
import app.errorlog.hideFragmentKeyboard
import app.errorlog.resetState
import app.errorlog.setVisible

// Reads a fragment argument, falling back to the default value when it is missing.
private inline fun <reified T> argument(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
    BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // A missing key or null arguments yields the default, so null passes this check for a
        // nullable T. A stored value of another type throws instead of being silently cast.
        if (value != null && value !is T) {
            throw ClassCastException("Property $key has different class type")
        }
        value as T
    }

class SaveSearchAlertDialog : DialogFragment() {
    private lateinit var binding: FragmentSaveSearchAlertdialogBinding
    private lateinit var viewModel: SaveSearchDialogViewModel

    /**
     * The default is null, so a missing search id skips the filter summary and passes null to
     * every view-model call.
     */
    private val searchId: Long? by argument<Long?>("arg_searchid", null)
    private val searchTitle: String? by argument<String>("arg_search_title", "")
    private val searchSubtitle: String? by argument<String>("arg_search_subtitle", "")
    /**
     * The delegate never returns null here, but callers still compare with == true because the
     * property type is nullable.
     */
    private val isEmailSubmitted: Boolean? by argument<Boolean>("arg_is_email_submitted", false)

    override fun getTheme(): Int = R.style.ThemeOverlay_App_Material3_DialogWithFullRoundCorners

    override fun onCreate(savedInstanceState: Bundle?) {
        resetState()
        super.onCreate(savedInstanceState)
        // The view model is resolved before the view exists, so the lateinit field is set before
        // onViewCreated, the listeners or onDismiss read it.
        viewModel = viewModelForScope(FlowScopes.topFlowScope(), SaveSearchDialogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_save_search_alertdialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        hideFragmentKeyboard()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, including the close icon and each button's automatic
        // dismiss. The login check is skipped only when no email had been submitted.
        if (isEmailSubmitted == true) {
            viewModel.showLoginSheetIfNeeded()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSaveSearchAlertdialogBinding.bind(view)

        binding.tvTitle.text = searchTitle
        binding.tvSubTitle.text = searchSubtitle
        // A title made only of whitespace is still assigned as text, but the view is hidden.
        binding.tvTitle.setVisible(!searchTitle.isNullOrBlank())
        binding.tvSubTitle.setVisible(!searchSubtitle.isNullOrBlank())

        searchId?.let { searchId ->
            viewModel.buildFilterSummary(searchId).let { summary ->
                binding.tvFilterSubTitle.setVisible(summary.isNullOrBlank().not())
                // A null or blank summary leaves the view hidden.
                binding.tvFilterSubTitle.text = summary
            }
        }

        if (isEmailSubmitted == true) {
            binding.username.setVisible(false)
            binding.emailSaveHint.setVisible(false)
        }

        // Both social buttons share one format string and differ only in the name resource
        // inserted into it.
        binding.secondButton.text = getString(R.string.save_search_third_button_single_line, getString(R.string.facebook))
        binding.firstButton.text = getString(R.string.save_search_third_button_single_line, getString(R.string.base_google))

        lifecycleScope.launch {
            // Collection restarts each time the dialog reaches STARTED and is cancelled when it
            // stops. While loading is true, submit is disabled and the progress indicator shows.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { loading ->
                    binding.thirdButton.isEnabled = !loading
                    binding.progressIndicator.setVisible(loading)
                }
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.thirdButton.setOnClickListener {
            onSubmitClicked()
        }
        binding.secondButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.loginWithGoogle(searchId)
                // dismiss runs only after the suspend call returns normally.
                dismiss()
            }
        }
        binding.firstButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.loginWithFacebook(searchId)
                dismiss()
            }
        }
        with(binding.editUsername) {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    // Any edit clears the error that validateInput may have set, so the message
                    // disappears as soon as the user types.
                    override fun afterTextChanged(s: Editable?) =
                        hideError()

                    private fun hideError() {
                        binding.username.isErrorEnabled = false
                        binding.username.error = null
                    }
                },
            )
        }
        // Prepends the configured value to every link target in the terms text.
        val termsUrl = viewModel.getConfigValue()
        // Every `a href="` gets the value inserted after it, so `<a href="terms">` becomes a link
        // to the configured value followed by "terms".
        val htmlText = getString(R.string.save_search_term_description).replace("a href=\"", "a href=\"$termsUrl")
        binding.textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without a LinkMovementMethod, the spans from fromHtml render but do not respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Validates the input and then either submits the entered email address together with the search or,
     * when the email address was already submitted, saves the search directly.
     */
    private fun onSubmitClicked() {
        // Validation always runs, but its result is ignored once an email was submitted.
        val isValid = validateInput()

        // With an email already submitted, the search is saved without reading the field.
        // Otherwise the typed text is sent as the email.
        if (isValid || isEmailSubmitted == true) {
            lifecycleScope.launch {
                if (isEmailSubmitted == true) {
                    viewModel.saveSearchAndShowLogin(searchId)
                    dismiss()
                } else {
                    val email = binding.editUsername.text.toString()
                    viewModel.submitEmailAndSave(email, searchId)
                    dismiss()
                }
            }
        }
    }

    private fun validateInput(): Boolean {
        val email = binding.editUsername.text
        val isEmailNotEmpty = if (!email.isNullOrEmpty()) {
            true
        } else {
            binding.username.isErrorEnabled = true
            binding.username.error = getString(R.string.settings_save_search_error_enter_your_email_address)
            false
        }

        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()
        if (!isEmailValid) {
            binding.username.isErrorEnabled = true
            binding.username.error = getString(R.string.validation_enter_a_valid_email_address)
        }
        return isEmailNotEmpty && isEmailValid
    }

    companion object {
        /**
         * The keys must match the ones the property delegates read, or the dialog falls back to
         * the defaults.
         */
        fun newInstance(
            searchId: Long,
            searchTitle: String,
            searchSubtitle: String,
            isEmailSubmitted: Boolean,
        ): SaveSearchAlertDialog = SaveSearchAlertDialog().withArguments(
            "arg_searchid" to searchId,
            "arg_search_title" to searchTitle,
            "arg_search_subtitle" to searchSubtitle,
            "arg_is_email_submitted" to isEmailSubmitted,
        )
    }
}
