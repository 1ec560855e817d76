/*
 * Shows the price-guess step: a price field and a next button. It injects itself from the
 * Toothpick scope named by its argument, then obtains an EstimateViewModel through the parent
 * fragment and its own PriceGuessViewModel, so onCreate must finish before any view setup uses
 * them. Typed text flows to PriceGuessViewModel on every change, while the estimate state flows
 * back to prefill the field with the "Original" expected price and to disable input while loading.
 * On next, a required-field check gates submitting the guess and reloading estimate details.
 */
package com.solsaria.features.estimate.ui.steps.priceguess

import viewmodels.ScopedViewModels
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
import com.solsaria.databinding.FragmentEstimatePriceguessBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import kotlinx.coroutines.launch
import toothpick.Toothpick

class PriceGuessFragment : Fragment(R.layout.fragment_estimate_priceguess) {
    companion object {
        /**
         * The scope name is stored under "arg_scopeName", the key scopeName reads back.
         */
        fun newInstance(scopeName: String) = PriceGuessFragment().withArguments(
            "arg_scopeName" to scopeName
        )
    }

    private val binding by viewBinding(FragmentEstimatePriceguessBinding::bind)
    private lateinit var viewModel: EstimateViewModel
    private lateinit var priceGuessViewModel: PriceGuessViewModel
    /**
     * Resolved on first use in onCreate; a fragment built without the argument fails there with
     * IllegalStateException.
     */
    private val scopeName: String by lazy {
        requireArguments().getString("arg_scopeName") ?: error("Need parent scope")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // openScope returns the named scope, creating it if absent; injection happens before
        // super.onCreate.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.provideWithParent(
            this,
            scoped = scopeName,
            viewModelClass = EstimateViewModel::class.java,
            parentFragment = parentFragment as ViewModelStoreOwner
        )
        priceGuessViewModel = ScopedViewModels.provide(
            this,
            scoped = scopeName,
            PriceGuessViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup views
        setupPriceInput()
        setupSubmitButton()

        // Observe estimate flow
        observeEstimateFlow()
    }

    /**
     * The field and the button are toggled together so no guess can be edited or submitted while a
     * load is running.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.priceLayout.isEnabled = !isLoading
        binding.nextButton.isEnabled = !isLoading
    }

    private fun observeEstimateFlow() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return,
            // re-applying the latest state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val originalPrice = state.details?.expectedPrice
                        ?.firstOrNull { it.type == "Original" }
                        ?.value
                    // setText overwrites whatever is in the field and triggers afterTextChanged,
                    // which forwards the value to updatePrice and clears any error.
                    originalPrice?.let {
                        binding.priceEditText.setText(
                            it.toString()
                        )
                    }
                    setLoading(state.isLoading)
                }
            }
        }
    }

    private fun setupSubmitButton() {
        binding.nextButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        // The submit and the reload run only when validatePrice returns true, the submit first; on
        // false the error set by validatePrice is all that happens.
        validatePrice().takeIf { it }?.also {
            priceGuessViewModel.submitPriceGuess()
            viewModel.loadEstimateDetails()
        }
    }

    private fun setupPriceInput() {
        binding.priceLabel.text = getString(R.string.estimate_price_label, priceGuessViewModel.currency)

        binding.priceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any edit clears a shown error; the text is forwarded even when empty.
            override fun afterTextChanged(s: Editable?) {
                binding.priceLayout.isErrorEnabled = false
                binding.priceLayout.error = null
                priceGuessViewModel.updatePrice(s.toString())
            }
        })
    }

    /**
     * Only validation.required equal to true makes an empty field fail: required true with ""
     * shows the error and returns false, while required null or false with "" returns true.
     */
    private fun validatePrice(): Boolean {
        val validation = priceGuessViewModel.validation
        val price = binding.priceEditText.text

        return if (validation.required == true) {
            if (price.isNullOrEmpty()) {
                binding.priceLayout.isErrorEnabled = true
                binding.priceLayout.error = getString(R.string.PhoneRequired)
                false
            } else {
                true
            }
        } else {
            true
        }
    }
}
