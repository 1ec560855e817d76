/*
 * Shows the prompt to continue an unfinished valuation. The fragment reads its scope name from its
 * arguments, injects from that scope before super.onCreate and gets a view model tied to the
 * scope. The continue button opens the valuation, while the separator view and the back handler
 * both leave the flow through the view model.
 */
package com.solsaria.features.estimate.ui.incomplete

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import args.withArguments

import by.kirich1409.viewbindingdelegate.viewBinding

import com.solsaria.R
import com.solsaria.databinding.FragmentValuationContinueBinding

import toothpick.Toothpick

import viewmodels.ScopedViewModels
import navigation.BackPressHandler

class ContinueValuationFragment : Fragment(R.layout.fragment_valuation_continue), BackPressHandler {

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        fun newInstance(scopeName: String): ContinueValuationFragment {
            return ContinueValuationFragment().withArguments(ARG_SCOPE_NAME to scopeName)
        }

        /**
         * Throws when the argument is missing, for example on an instance that was not created
         * with newInstance.
         */
        private fun Fragment.readScopeName(): String {
            return requireArguments().getString(ARG_SCOPE_NAME)
                ?: throw IllegalStateException("Need parent scope")
        }
    }

    private val binding: FragmentValuationContinueBinding by viewBinding(FragmentValuationContinueBinding::bind)
    private lateinit var viewModel: ContinueValuationViewModel
    /**
     * Lazy, so the arguments are first read in onCreate, when they are already attached.
     */
    private val scopeName: String by lazy { readScopeName() }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.getViewModel(this, scopeName, ContinueValuationViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener(this::onContinueClick)
        // The separator view serves as the skip control and leaves the flow, the same as back.
        binding.separatorView.setOnClickListener(this::onSkipClick)
    }

    private fun onContinueClick(view: View) {
        viewModel.openValuation()
    }

    private fun onSkipClick(view: View) {
        viewModel.goBack()
    }

    override fun handleBack() {
        viewModel.goBack()
    }
}
