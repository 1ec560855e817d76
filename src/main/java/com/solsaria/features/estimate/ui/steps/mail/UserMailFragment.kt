/*
 * Shows the email step of the estimate flow. onCreate injects from the Toothpick scope named in
 * the arguments. It then gets a UserMailViewModel and an EstimateViewModel shared with the parent
 * fragment. onViewCreated wires a text watcher that clears errors and forwards each edit, a send
 * button that validates, saves and moves the flow forward, and a collector that applies state
 * while the view is started.
 */
package com.solsaria.features.estimate.ui.steps.mail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateMailBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.scopedViewModel
import viewmodels.sharedScopedViewModel

class UserMailFragment : Fragment(R.layout.fragment_estimate_mail) {

    internal val binding by viewBinding(FragmentEstimateMailBinding::bind)

    /**
     * Lazy, so the arguments are read only when onCreate first uses the name; newInstance is where
     * they get set.
     */
    private val scopeName by lazy { readScopeName() }

    private lateinit var viewModel: EstimateViewModel

    private lateinit var mailViewModel: UserMailViewModel

    private fun observeStateWhenStarted() {
        lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so state is applied only while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mailViewModel.state.collect(MailStateCollector(this@UserMailFragment))
            }
        }
    }

    private fun setupSubmitButton() {
        binding.sendButton.setOnClickListener {
            if (validateInput()) {
                // The mail is saved before the flow advances to the next step.
                mailViewModel.saveMail()
                viewModel.goForward()
            }
        }
    }

    private fun setupEmailWatcher() {
        binding.mailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.emailInputLayout.apply {
                    isErrorEnabled = false
                    error = null
                }
                mailViewModel.updateMail(s.toString())
            }
        })
    }

    private fun validateInput(): Boolean = with(binding) {
        var isEmailInputValidated = true
        var isEmailValidated = true

        val emailDto = mailViewModel.validationDto
        val inputText = mailEditText.text
        // required is nullable, and null counts as not required. With required true and no text,
        // this check shows the empty error and the format check below is skipped, so at most one
        // error appears. Text like "abc" fails only the format check.
        if (emailDto.required == true && (inputText == null || inputText.isEmpty())) {
            emailInputLayout.apply {
                isErrorEnabled = true
                error = getString(R.string.validation_empty)
            }
            isEmailInputValidated = false
        }

        // Skipped on empty text, which only the required check above judges.
        if (!inputText.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(inputText.toString()).matches()) {
            emailInputLayout.apply {
                isErrorEnabled = true
                error = getString(R.string.validation_invalid_email)
            }
            isEmailValidated = false
        }

        isEmailInputValidated && isEmailValidated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // parentFragment!! throws if this fragment is not nested in another fragment. The estimate
        // view model is shared through that parent, while the mail view model belongs to this
        // fragment alone.
        viewModel = sharedScopedViewModel(scopeName, EstimateViewModel::class.java, parentFragment!!)
        mailViewModel = scopedViewModel(scopeName, UserMailViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEmailWatcher()
        setupSubmitButton()
        observeStateWhenStarted()
    }

    private fun readScopeName(): String =
        checkNotNull(
            requireArguments().getString(ARG_SCOPE_NAME)
        ) { "Need parent scope" }

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"

        fun newInstance(scopeName: String): UserMailFragment = UserMailFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }

}
