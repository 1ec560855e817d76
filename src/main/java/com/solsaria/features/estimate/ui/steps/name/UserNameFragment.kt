/*
 * Shows the name step of the estimate flow and wires it to two view models. It injects from a
 * Toothpick scope named in its arguments, takes an EstimateViewModel keyed to the parent fragment,
 * and creates its own UserNameViewModel. Each text edit clears the field error and is forwarded to
 * the name view model. While the view is started, a non-blank stored name fills the field and
 * locks it. On save, the name is validated, then saved, and then the shared view model moves
 * forward.
 */
package com.solsaria.features.estimate.ui.steps.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateNameBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class UserNameFragment : Fragment(R.layout.fragment_estimate_name) {

    private val binding by viewBinding(FragmentEstimateNameBinding::bind)
    /**
     * Throws when the argument is absent, so instances must come from newInstance.
     */
    private val scopeName by lazy {
        requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")
    }
    private lateinit var nameViewModel: UserNameViewModel
    private lateinit var viewModel: EstimateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading scopeName here is the first access, so a missing argument fails at creation.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The cast throws if there is no parent fragment, because this view model is owned by the
        // parent's store rather than this fragment's.
        viewModel = ScopedViewModels.getSharedViewModel(
            this,
            scopeName,
            EstimateViewModel::class.java,
            parentFragment as ViewModelStoreOwner
        )
        nameViewModel = ScopedViewModels.getViewModel(this, scopeName, UserNameViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached before observing, so the setText of a stored name also reaches
        // updateName through afterTextChanged.
        addTextWatcher()
        bindClickListener()
        observeNameState()
    }

    private fun observeNameState() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts with the current value each time the
            // view starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                nameViewModel.nameState.collect { userState ->
                    if (userState.storedName.isNotBlank()) {
                        with(binding) {
                            nameEditText.setText(userState.storedName)
                            nameLayout.isEnabled = false
                        }
                    }
                }
            }

        }
    }

    private fun bindClickListener() {
        with(binding) {
            saveButton.setOnClickListener {
                // saveName runs before goForward, and neither runs when validation fails.
                if (validateName()) {
                    nameViewModel.saveName()
                    viewModel.goForward()
                }
            }
        }
    }

    private fun addTextWatcher() {
        with(binding) {
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Any edit removes an error shown by a failed save.
                    binding.nameLayout.isErrorEnabled = false
                    binding.nameLayout.error = null
                    nameViewModel.updateName(s.toString())
                }
            })
        }
    }

    /**
     * Only emptiness is checked, and only when required is true. A null or false required passes,
     * and "  " passes because it is not empty.
     */
    private fun validateName(): Boolean {
        val validationDto = nameViewModel.getValidationDto()
        val text = binding.nameEditText.text
        return if (validationDto.required == true) {
            if (text.isNullOrEmpty()) {
                binding.nameLayout.isErrorEnabled = true
                binding.nameLayout.error = getString(R.string.error_required_name)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Stores the scope name that onCreate later opens.
         */
        fun newInstance(scopeName: String): UserNameFragment = UserNameFragment().withArguments(ARG_SCOPE_NAME to scopeName)
    }
}
