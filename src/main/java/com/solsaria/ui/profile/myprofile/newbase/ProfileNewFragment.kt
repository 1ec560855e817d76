/*
 * Opens a Toothpick scope named by the fragment's arguments, injects the fragment and obtains a
 * ProfileViewModel, then wires click listeners and collects the view model's screen state while
 * the view is started. Rendering goes to ProfileScreenStateCollector, which calls back into
 * showProgress, displayError and applyHeaderVisibility on this fragment. Back presses are sent to
 * the view model. If injection failed, the fragment logs the error, removes itself on a later
 * main-thread message and handles back by popping the back stack. The scope name must be supplied
 * through newInstance.
 */
package com.solsaria.ui.profile.myprofile.newbase

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import navigation.BackPressHandler
import app.errorlog.logError
import app.errorlog.setVisible
import viewmodels.provideViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentProfileNewBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.ui.common.ZeroViewHolder
import kotlinx.coroutines.launch
import toothpick.Toothpick

class ProfileNewFragment : Fragment(R.layout.fragment_profile_new), BackPressHandler {

    internal val binding: FragmentProfileNewBinding by viewBinding(FragmentProfileNewBinding::bind)

    /**
     * Read on first access, which is in onCreate; if the argument is missing, error() throws an
     * IllegalStateException there.
     */
    private val scopeName: String by lazy {
        requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")
    }

    /**
     * Stays unset when injection or provideViewModel throws, which is why onBackPressed and
     * onViewCreated check isInitialized first.
     */
    internal lateinit var viewModel: ProfileViewModel
    /**
     * Created only in onViewCreated after the view model check; while it is null, displayError
     * does nothing.
     */
    private var zeroViewHolder: ZeroViewHolder? = null

    override fun onBackPressed() {
        if (::viewModel.isInitialized) {
            viewModel.goBack()
        } else {
            logError("ProfileNewFragment: onBackPressed called but viewModel not initialized")
            try {
                parentFragmentManager.popBackStack()
            } catch (e: Exception) {
                logError("ProfileNewFragment: Error in fallback back press handling: ${e.message}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Open the DI scope before super.onCreate()
        val scope = if (Toothpick.isScopeOpen(scopeName)) {
            Toothpick.openScope(scopeName)
        } else {
            Toothpick.openScope("ENV_SCOPE")
            Toothpick.openScopes("ENV_SCOPE", scopeName)
        }
        
        super.onCreate(savedInstanceState)
        
        // Inject dependencies and obtain the ViewModel
        try {
            Toothpick.inject(this, scope)
            viewModel = provideViewModel(scopeName, ProfileViewModel::class.java)
        } catch (e: Exception) {
            logError("ProfileNewFragment: DI injection failed: ${e.message}")
            // Remove this fragment once DI has failed
            Handler(Looper.getMainLooper()).post {
                removeFragmentAfterDiFailure()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Check if viewModel was properly initialized
        if (!::viewModel.isInitialized) {
            logError("ProfileNewFragment: onViewCreated called but viewModel not initialized, skipping setup")
            // Returning here leaves the inflated layout without listeners or state collection.
            return
        }
        
        // The zero-state retry action asks the view model to reload the profile.
        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) {
            viewModel.refreshProfile()
        }
        bindClickListeners()
        observeScreenState()
    }

    private fun observeScreenState() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, creating a new collector each time.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect(ProfileScreenStateCollector(this@ProfileNewFragment))
            }
        }
    }

    private fun bindClickListeners() = with(binding) {
        actionButton4.setOnClickListener { viewModel.openLogin() }
        actionButton3.setOnClickListener { viewModel.openEstimate() }
        actionButton8.setOnClickListener { viewModel.openProperties() }
        footerButton.setOnClickListener { viewModel.openLogin() }
        actionButton5.setOnClickListener { viewModel.openLogin() }
        actionButton10.setOnClickListener { viewModel.openRegistration() }
        btnLogoutProfile.setOnClickListener { viewModel.logout() }
        // When isProfileAvailable() returns true the tap routes to login; otherwise it opens the
        // current user's profile. btnSecurity below follows the same rule.
        btnProfile.setOnClickListener {
            if (viewModel.isProfileAvailable()) {
                viewModel.openLogin()
            } else {
                viewModel.openCurrentUserProfile()
            }
        }
        btnSecurity.setOnClickListener {
            if (viewModel.isProfileAvailable()) {
                viewModel.openLogin()
            } else {
                viewModel.openProfileSecurity()
            }
        }
        headerContainer.setOnClickListener {
            viewModel.openSettings()
        }
        actionButton1.setOnClickListener { viewModel.switchToB2bDashboard() }
        btnDashboardSwitch.setOnClickListener { viewModel.switchToB2bDashboard() }
    }

    /**
     * The dismiss icon is hidden on every call. Example: showProgress(true) hides the text and
     * shows the overlay; showProgress(false, "x") ignores the message and only hides the overlay.
     */
    internal fun showProgress(show: Boolean, message: String? = null) {
        binding.progressBinding.progressDismissIcon.setVisible(false)
        if (show) {
            if (message != null) {
                binding.progressBinding.progressText.text = message
                binding.progressBinding.progressText.setVisible(true)
            } else {
                binding.progressBinding.progressText.setVisible(false)
            }
            binding.progressOverlay.setVisible(true)
        } else {
            binding.progressOverlay.setVisible(false)
        }
    }

    internal fun displayError(message: UserErrorMessage) {
        zeroViewHolder?.showError(message)
    }

    internal fun applyHeaderVisibility(isVisible: Boolean) {
        binding.avatar.setVisible(isVisible)
        binding.fullName.setVisible(isVisible)
        binding.userMail.setVisible(isVisible)
    }

    /**
     * Removes the fragment from FragmentManager when DI fails
     */
    private fun removeFragmentAfterDiFailure() {
        try {
            // Only acts while the fragment is still added and not detached; exceptions from the
            // transaction are logged, not rethrown.
            if (isAdded && !isDetached) {
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commit()
                logError("ProfileNewFragment: Removed fragment due to DI failure")
            }
        } catch (e: Exception) {
            logError("ProfileNewFragment: Error removing fragment after DI failure: ${e.message}")
        }
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * The scope name is stored under ARG_SCOPE_NAME, the key scopeName reads back in onCreate.
         */
        fun newInstance(scopeName: String) = ProfileNewFragment().withArguments(
            ARG_SCOPE_NAME to scopeName,
        )
    }
}
