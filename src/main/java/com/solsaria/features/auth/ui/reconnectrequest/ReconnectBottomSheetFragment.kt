/*
 * Shows a bottom sheet that puts the email from its arguments into a formatted message and lets
 * the user continue with that email through one of three buttons. newInstance packs the email, a
 * search id and a listing id into the arguments, and onCreate passes them to
 * ReconnectRequestViewModel. onViewCreated collects the view model's uiState while the view is at
 * least STARTED, and renderState picks which button is visible, shows or hides a loading overlay,
 * or dismisses the sheet on Connecting. Each continue button passes the email and this fragment to
 * the view model's onContinue.
 */
package com.solsaria.features.auth.ui.reconnectrequest

import androidx.core.text.HtmlCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.getFormattedString
import args.withArguments
import app.config.AppConfig
import app.di.FlowScopes
import app.errorlog.resetState
import app.errorlog.setVisible
import app.text.TextFormatter
import viewmodels.ScopedViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentReconnectRequestBsheetBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.solsaria.utilities.hideKeyboardForActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReconnectBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onViewCreated; renderState and setLoading read it, and they run only from
     * the collection started there, after the assignment.
     */
    private lateinit var binding: FragmentReconnectRequestBsheetBinding

    // Each argument is read from the fragment's bundle and must match the declared type
    private val userMail: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_EMAIL)
        // A missing bundle or key yields null rather than an error; only a value of another type
        // throws.
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_EMAIL has different class type")
        }
        value as String?
    }
    private val searchId: Long? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SEARCH_ID)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $ARG_SEARCH_ID has different class type")
        }
        value as Long?
    }
    private val listingIdWithClass: ListingIdWithClass? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_LISTING_ID)
        if (value != null && value !is ListingIdWithClass) {
            throw ClassCastException("Property $ARG_LISTING_ID has different class type")
        }
        value as ListingIdWithClass?
    }
    private lateinit var viewModel: ReconnectRequestViewModel

    @Inject
    lateinit var config: AppConfig

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        resetState()
        super.onCreate(savedInstanceState)
        // Created here, before the argument values are passed to it and before onViewCreated
        // starts collecting its uiState.
        viewModel = ScopedViewModels.provideViewModel(this, FlowScopes.topFlowScope, ReconnectRequestViewModel::class.java)
        // With no email argument the sheet dismisses itself at once, because every continue action
        // needs the email.
        userMail?.let(viewModel::checkAccount) ?: dismiss()
        // Zero counts as no value, so newInstance(..., searchId = 0L, ...) leaves the view model's
        // search id unset.
        searchId?.takeIf { it != 0L }?.let(viewModel::setSearchId)
        // Same rule for the listing: a listingId of 0L is not forwarded.
        listingIdWithClass?.takeIf { it.listingId != 0L }?.let(viewModel::setListingIdWithClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reconnect_request_bsheet, container, false)
    }

    /**
     * Runs on every start, so the sheet opens expanded again when it comes back into view; if the
     * dialog or its sheet container is missing, nothing changes.
     */
    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded
        (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))?.let {
            val behaviour = BottomSheetBehavior.from(it)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReconnectRequestBsheetBinding.bind(view)

        // This button only closes the sheet.
        binding.reconnectButton.setOnClickListener(::onCloseClick)

        // The labels are set here, but renderState decides which of these buttons is visible.
        binding.btnLoginGoogleSingle.text = getString(R.string.auth_signin_passwordless_cta, getString(R.string.auth_provider_passwordless))
        binding.btnLoginGoogleSingle.setOnClickListener(::onReconnectKeyboardClick)
        binding.btnLoginFacebookSingle.text = getString(R.string.auth_signin_passwordless_cta, getString(R.string.auth_provider_phone))
        binding.btnLoginFacebookSingle.setOnClickListener(::onReconnectSubmitClick)

        // TextFormatter.fromHtml reads the formatted text as HTML (flags 63: compact); if there is
        // no email, the layout's default text stays.
        userMail?.let { userMail ->
            binding.detailText.text = TextFormatter.fromHtml(
                resources.getFormattedString(
                    R.string.network_centric_reconnect, getString(R.string.brand_name),
                    userMail
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collection stops when the view drops below STARTED and restarts when it
                // returns, so the screen is not updated while it is stopped.
                viewModel.uiState.collectLatest { state -> renderState(state) }
            }
        }

        binding.loginDefaultButton.setOnClickListener(::onReconnectClick)
    }

    private fun renderState(state: ReconnectState) {
        when (state) {
            ReconnectState.Connected -> setLoading(true)
            is ReconnectState.Social -> {
                setLoading(false)
                // The match is exact and case-sensitive, so "facebook" or any other value goes to
                // the else branch.
                if (state.networkType == "Facebook") {
                    binding.loginDefaultButton.setVisible(false)
                    binding.btnLoginGoogleSingle.setVisible(false)
                    binding.btnLoginFacebookSingle.setVisible(true)

                } else {
                    //Display Google button only
                    binding.loginDefaultButton.setVisible(false)
                    binding.btnLoginGoogleSingle.setVisible(true)
                    binding.btnLoginFacebookSingle.setVisible(false)
                }
            }
            ReconnectState.Disconnected -> {
                setLoading(false)
                binding.loginDefaultButton.setVisible(true)
                binding.btnLoginGoogleSingle.setVisible(false)
                binding.btnLoginFacebookSingle.setVisible(false)
                binding.loginDefaultButton.text = getString(R.string.confirm_action)
            }
            ReconnectState.Idle -> {
                setLoading(false)
                binding.loginDefaultButton.setVisible(true)
                binding.btnLoginGoogleSingle.setVisible(false)
                binding.btnLoginFacebookSingle.setVisible(false)
                binding.loginDefaultButton.text = getString(R.string.email)
            }
            is ReconnectState.Error -> {
                setLoading(false)
            }
            ReconnectState.Connecting -> {
                // Moving to Connecting closes the sheet rather than drawing anything.
                dismiss()
            }
        }
    }

    /**
     * While loading, all three continue buttons are disabled, so a second tap cannot call
     * onContinue again before a new state arrives.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBinding.progressText.text = getString(R.string.please_wait)
            binding.progressBinding.progressText.setVisible(true)
            binding.progressOverlay.setVisible(true)
            // The cancel listener exists only while loading and is removed in the else branch, so
            // a tap on the hidden cancel control does nothing.
            binding.progressBinding.progressCancel.setOnClickListener(::onCancelLoadingClick)

            //Disable other button
            binding.loginDefaultButton.isEnabled = false
            binding.btnLoginGoogleSingle.isEnabled = false
            binding.btnLoginFacebookSingle.isEnabled = false
        } else {
            binding.progressOverlay.setVisible(false)
            binding.progressBinding.progressCancel.setOnClickListener(null)

            //Restore buttons
            binding.loginDefaultButton.isEnabled = true
            binding.btnLoginGoogleSingle.isEnabled = true
            binding.btnLoginFacebookSingle.isEnabled = true
        }
    }

    //region listener
    private fun onReconnectClick(v: View) {
        userMail?.let { userMail ->
            viewModel.onContinue(userMail, this)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onCancelLoadingClick(v: View) {
        dismiss()
    }

    private fun onReconnectSubmitClick(v: View) {
        hideKeyboardForActivity(activity)
        userMail?.let { userMail ->
            viewModel.onContinue(userMail, this)
        }
    }

    /**
     * Wired to btnLoginGoogleSingle; it behaves the same as onReconnectSubmitClick.
     */
    private fun onReconnectKeyboardClick(v: View) {
        hideKeyboardForActivity(activity)
        userMail?.let { userMail ->
            viewModel.onContinue(userMail, this)
        }
    }
    //endregion

    companion object {

		private const val ARG_EMAIL = "arg_email"
        private const val ARG_SEARCH_ID = "arg_search_id"
        private const val ARG_LISTING_ID = "arg_listing_id"

        /**
         * The email is non-null here, so a sheet built this way does not dismiss itself in
         * onCreate; passing 0L for searchId or for the listing id leaves that value unset in the
         * view model.
         */
        fun newInstance(
            email: String, searchId: Long, listingIdWithClass: ListingIdWithClass
) =
            ReconnectBottomSheetFragment().withArguments(
                ARG_EMAIL to email,
                ARG_SEARCH_ID to searchId,
                ARG_LISTING_ID to listingIdWithClass
            )
    }
}
