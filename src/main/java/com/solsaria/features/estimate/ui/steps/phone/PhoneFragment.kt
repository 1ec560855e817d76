/*
 * Collects a phone number as one step of the estimate wizard. The fragment is injected from a
 * Toothpick scope whose name comes from its arguments. It shares EstimateViewModel with its parent
 * fragment and keeps a scoped UserPhoneViewModel of its own. Every edit is pushed into
 * UserPhoneViewModel, and on submit the input is validated before the phone is submitted and the
 * wizard started. Two collectors run while the view is STARTED: a stored phone prefills and locks
 * the input, and the shared loading flag turns the controls on or off.
 */
package com.solsaria.features.estimate.ui.steps.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.AppConfig
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimatePhoneBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.sharedScopedViewModel
import viewmodels.getScopedViewModel

class PhoneFragment : Fragment(R.layout.fragment_estimate_phone) {

    @Inject
    lateinit var config: AppConfig

    private lateinit var viewModel: EstimateViewModel

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private lateinit var phoneViewModel: UserPhoneViewModel

    private val binding: FragmentEstimatePhoneBinding by viewBinding(FragmentEstimatePhoneBinding::bind)

    /**
     * Set by newInstance; if the argument is missing, the first read throws.
     */
    private val scopeName by lazy {
        requireArguments().getString(ARG_SCOPE_NAME) ?: throw IllegalStateException("Need parent scope")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so config and regionalSettingsHolder are set
        // before onViewCreated reads them.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)

        // Taken from the parent fragment's ViewModelStore so both share one instance; the cast
        // fails when there is no parent fragment.
        viewModel = sharedScopedViewModel(
            this,
            scopeName,
            EstimateViewModel::class.java,
            parentFragment as ViewModelStoreOwner,
        )

        phoneViewModel = getScopedViewModel(
            this,
            scopeName,
            UserPhoneViewModel::class.java,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhoneInput()
        setupSubmitClick()
        observeState()
    }

    private fun setupPhoneInput() {
        binding.phoneInput.setDefaultCountry(regionalSettingsHolder.settings.countryISO)
        binding.phoneInput.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only clears the error; when the check fails, isPhoneEntered itself sets the
                // error, so emptying a required field flags it while typing.
                if (isPhoneEntered()) binding.phoneInput.error = null
                val phoneNumber = binding.phoneInput.phoneNumber
                phoneViewModel.setPhone(phoneNumber)
            }
        })
        // Inserts the base URL right after every opening href quote, so relative link paths in the
        // string resource become absolute.
        val url = config.baseUrl()
        val termsText = getString(R.string.estimate_phone_label, getString(R.string.estimate_phone_terms_title))
        binding.labelText.text =
            HtmlCompat.fromHtml(
                termsText.replace("a href=\"", "a href=\"$url"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        // Without this, the links in the label render but do not respond to taps.
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupSubmitClick() {
        binding.nextButton.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        // The phone is submitted before the wizard starts; nothing happens while validation fails.
        if (validateInput()) {
            phoneViewModel.submitPhone()
            viewModel.startWizard()
        }
    }

    private fun validateInput(): Boolean {
        val validationDto = phoneViewModel.validationDto
        val text = binding.phoneInput.editText.text

        // A text holding only the dial code (e.g. "+7") counts as not entered
        val result = when (validationDto.required) {
            // The regex accepts a plus followed by 1 to 4 digits. So "+44" and "+4420" are
            // rejected as dial code only, while "+44207" passes.
            true -> !(text.isNullOrEmpty() || Regex("^\\+(\\d{1,3}|\\d{1,4})$").matches(text))
            // A field that is not required, or has no flag, always passes.
            false -> true
            null -> true
        }
        if (!result) binding.phoneInput.error = getString(R.string.estimate_not_valid_phone)
        return result
    }

    private fun isPhoneEntered(): Boolean {
        val validationDto = phoneViewModel.validationDto
        val text = binding.phoneInput.editText.text

        val result = when (validationDto.required) {
            // Looser than validateInput: any non-empty text passes, even a bare dial code.
            true -> !text.isNullOrEmpty()
            false -> true
            null -> true
        }
        if (!result) binding.phoneInput.error = getString(R.string.estimate_not_valid_phone)
        return result
    }

    private fun observeState() {
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reacts only when storedPhone changes. A non-blank value is written into the
                // field and locks it; a blank value leaves the input untouched.
                phoneViewModel.state.distinctUntilChangedBy { it.storedPhone }.collect { state ->
                    val storedPhone = state.storedPhone
                    if (storedPhone.isNotBlank()) {
                        binding.phoneInput.editText.setText(storedPhone)
                        binding.phoneInput.isEnabled = false
                        binding.phoneInput.textInputLayout.isEnabled = false
                        binding.phoneInput.spinner.isEnabled = false
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    applyLoadingState(state.isLoading)
                }
            }
        }
    }

    private fun applyLoadingState(isLoading: Boolean) {
        // Reads the current stored phone, so the end of loading does not re-enable a field locked
        // by a stored number; the button depends on loading alone.
        val isStoredPhoneEmpty = phoneViewModel.state.value.storedPhone.isBlank()
        binding.phoneInput.textInputLayout.isEnabled = isStoredPhoneEmpty && !isLoading
        binding.phoneInput.isEnabled = isStoredPhoneEmpty && !isLoading
        binding.nextButton.isEnabled = !isLoading
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Creates the fragment with the scope name that onCreate needs.
         */
        fun newInstance(scopeName: String) =
            PhoneFragment().withArguments(
                ARG_SCOPE_NAME to scopeName,
            )
    }
}
