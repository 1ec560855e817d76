/*
 * Sets up the save-favourite sheet from the top flow scope: onCreate injects the localizer, takes
 * the dialog view model from that scope and asks it for a preview of the listing in the arguments.
 * The view follows two streams, loading state and preview item. Each sign-in button launches its
 * call in lifecycleScope and dismisses the sheet only after that call returns.
 */
package com.solsaria.features.fav.ui.dialogs

import androidx.core.text.HtmlCompat
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.FlowScopes
import app.errorlog.ViewUtils
import args.withArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentSaveFavBsheetBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.utilities.coil.loadListingPreview
import html.formatHtml
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels

/**
 * The narrow-screen form of SaveFavAlertDialog: the same listing preview and sign-in choices
 * (Facebook, Google, e-mail) that save the favourite, in a bottom sheet.
 */
class SaveFavBSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_LISTING_ID = "arg_listing_id"

        /**
         * The listing id travels as a Parcelable argument and is read back by listingIdWithClass.
         */
        fun newInstance(listingId: ListingIdWithClass) = SaveFavBSheetDialog().withArguments(ARG_LISTING_ID to listingId)
    }

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private lateinit var binding: FragmentSaveFavBsheetBinding
    private lateinit var viewModel: SaveFavDialogViewModel

    /**
     * Re-read from the arguments on each access; null when there are no arguments or no such
     * entry, and the sign-in calls below still receive that null.
     */
    private val listingIdWithClass: ListingIdWithClass?
        get() = arguments?.getParcelable(ARG_LISTING_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.topFlowScope))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.get(this, FlowScopes.topFlowScope, SaveFavDialogViewModel::class.java)
        // No preview is requested without a listing id.
        listingIdWithClass?.let(viewModel::showMapPreview)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_save_fav_bsheet, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.hideFragmentKeyboard(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSaveFavBsheetBinding.bind(view)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the e-mail button is disabled while loading; the Google and Facebook
                // buttons stay tappable.
                viewModel.getLoadingState().collect { isLoading ->
                    binding.thirdButton.isEnabled = !isLoading
                    ViewUtils.setVisible(binding.progressIndicator, isLoading)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getMapPreviewItemState().collect { item ->
                    if (item == null) return@collect
                    binding.imageView.loadListingPreview(item.photoUrl)
                    binding.subtitleText.text = item.favPriceText(uiLocalizer, resources)
                    // Exactly one of hint and label shows: the hint for projects, the short info
                    // label otherwise.
                    ViewUtils.setVisible(binding.hintText, item.isProject)
                    ViewUtils.setVisible(binding.labelText, !item.isProject)
                    binding.titleText.text = item.title ?: item.location
                    binding.labelText.text = item.shortInfo
                }
            }
        }
        binding.iconButton.setOnClickListener { dismiss() }
        binding.thirdButton.setOnClickListener {
            // An invalid address stops here with the error shown and no call made.
            if (validateInput()) {
                lifecycleScope.launch {
                    viewModel.loginWithEmail(binding.inputEditText.text.toString(), listingIdWithClass)
                    // dismiss runs only after loginWithEmail returns, so the sheet stays up while
                    // the call is in progress.
                    dismiss()
                }
            }
        }
        binding.secondButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.saveFavoriteWithGoogle(listingIdWithClass)
                dismiss()
            }
        }
        binding.firstButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.saveFavoriteWithFacebook(listingIdWithClass)
                dismiss()
            }
        }
        binding.inputEditText.doAfterTextChanged {
            binding.inputLayout.isErrorEnabled = false
            binding.inputLayout.error = null
        }
        val rulesLink = viewModel.getConfigValue()
        // The configured link is inserted right after the opening quote of every a href=" in the
        // string, so each link target begins with it; the result is then parsed as compact-mode
        // HTML.
        binding.statusText.text = getString(R.string.accept_rules).replace("a href=\"", "a href=\"$rulesLink").formatHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without LinkMovementMethod the parsed link would render but not respond to taps.
        binding.statusText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * An empty or malformed address shows the matching error under the field.
     */
    private fun validateInput(): Boolean {
        val text = binding.inputEditText.text?.toString().orEmpty()
        val error = when {
            text.isEmpty() -> getString(R.string.email_required)
            !Patterns.EMAIL_ADDRESS.matcher(text).matches() -> getString(R.string.email_invalid)
            else -> null
        }
        // Error mode is on only while there is a message, so a valid address also clears an
        // earlier error.
        binding.inputLayout.isErrorEnabled = error != null
        binding.inputLayout.error = error
        return error == null
    }
}
