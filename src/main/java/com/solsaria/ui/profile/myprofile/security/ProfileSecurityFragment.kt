/*
 * Shows the account security screen inside a Toothpick scope whose name arrives in the fragment
 * arguments. In onCreate the fragment injects itself into that scope and then gets a
 * ProfileSecurityViewModel bound to the same scope name. The action button opens a delete-account
 * confirmation sheet that receives the same scope name. The back icon and the BackPressHandler
 * path both end in the view model's router exit.
 */
package com.solsaria.ui.profile.myprofile.security

import android.os.Bundle
import android.view.View
import args.withArguments
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentProfileSecurityBinding
import com.solsaria.ui.profile.myprofile.deleteconfirm.DeleteAccountConfirmBsheetFragment
import com.valsarex.system.base.RealDestroyFragment
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class ProfileSecurityFragment :
    RealDestroyFragment(R.layout.fragment_profile_security),
    BackPressHandler {
    private lateinit var viewModel: ProfileSecurityViewModel
    private val binding by viewBinding(FragmentProfileSecurityBinding::bind)
    /**
     * Lazy, so the arguments are read on first access in onCreate, once they are attached; later
     * reads reuse the cached value.
     */
    private val scopeName by lazy { readScopeName() }

    private fun readScopeName(): String {
        // Missing arguments or a missing key throw IllegalArgumentException, so the fragment must
        // be created through newInstance.
        return arguments?.getString(ARG_SCOPE_NAME)
            ?: throw IllegalArgumentException("ARG_SCOPE_NAME required")
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener(::openDeleteConfirm)
        binding.iconImage.setOnClickListener(::onBackClick)
    }

    private fun openDeleteConfirm(view: View) {
        // Passes this screen's scope name on, so the sheet is resolved within the same scope.
        DeleteAccountConfirmBsheetFragment.newInstance(scopeName = scopeName)
            .show(parentFragmentManager, "accountDelete")
    }

    private fun onBackClick(view: View) = navigateBack()

    /**
     * Both the toolbar icon and the system back press end here, so both leave through the same
     * router exit.
     */
    override fun navigateBack() {
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // scopeName is first read here, so a fragment built without arguments fails during
        // creation, before any view exists.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so navigateBack before this line runs would throw
        // UninitializedPropertyAccessException.
        viewModel = ScopedViewModels.getViewModel(this, scopeName, ProfileSecurityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * parentScope is stored under ARG_SCOPE_NAME and is later returned by readScopeName as
         * scopeName.
         */
        fun newInstance(parentScope: String) =
            ProfileSecurityFragment().withArguments(
                ARG_SCOPE_NAME to parentScope,
            )
    }
}
