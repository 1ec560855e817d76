/*
 * Shows a dialog that saves a listing as a favorite by email, Google or Facebook sign-in, with a
 * preview of that listing. onCreate injects dependencies, gets a view model from the top flow
 * scope and asks it for the preview of the listing id passed in the arguments. onViewCreated binds
 * the view, then collects the view model's loading and preview flows while the dialog is at least
 * STARTED. Each sign-in button hands the listing to a suspend call on the view model and dismisses
 * the dialog once that call returns. favPriceText builds the preview's subtitle from the listing's
 * price data.
 */
package com.solsaria.features.fav.ui.dialogs

import androidx.core.text.HtmlCompat
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.di.FlowScopes
import app.errorlog.ViewUtils
import html.formatHtml
import viewmodels.ScopedViewModels
import com.solsaria.R
import com.solsaria.databinding.FragmentSaveFavAlertdialogBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.ui.search.mappreview.adapter.MapPreviewListItem
import com.solsaria.utilities.coil.loadListingPreview
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick

class SaveFavAlertDialog : DialogFragment() {
    
    companion object {
        private const val ARG_LISTING_ID = "arg_listing_id"
        
        /**
         * The id must go in through this factory so the delegate below finds it under
         * ARG_LISTING_ID; without it listingIdWithClass is null.
         */
        fun newInstance(listingId: ListingIdWithClass) = SaveFavAlertDialog().withArguments(ARG_LISTING_ID to listingId)
    }
    
    @Inject
    lateinit var uiLocalizer: UiLocalizer
    
    private lateinit var binding: FragmentSaveFavAlertdialogBinding
    private lateinit var viewModel: SaveFavDialogViewModel
    
    // Reads the listing from the fragment arguments; fails if the stored value has another type
    private val listingIdWithClass: ListingIdWithClass? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_LISTING_ID)
        if (value != null && value !is ListingIdWithClass) {
            throw ClassCastException("Property $ARG_LISTING_ID has different class type")
        }
        // A missing argument yields null instead of throwing, because the cast is to the nullable
        // type.
        value as ListingIdWithClass?
    }
    
    override fun getTheme(): Int = R.style.SaveFavoriteDialogTheme
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // uiLocalizer is lateinit and is read by the preview collector, so injection must happen
        // before any view work; the view model below comes from the same top flow scope.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.topFlowScope))
        ViewUtils.resetState(this)
        
        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.get(this, FlowScopes.topFlowScope, SaveFavDialogViewModel::class.java)
        // A preview is requested only when an id was passed, and again on every onCreate,
        // including recreation.
        listingIdWithClass?.let(viewModel::showMapPreview)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_save_fav_alertdialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.hideFragmentKeyboard(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is lateinit, so the collectors and setupListeners must run after this
        // assignment.
        binding = FragmentSaveFavAlertdialogBinding.bind(view)

        lifecycleScope.launch {
            // Collection stops when the dialog drops below STARTED and restarts when it returns,
            // so views are not updated while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While the view model reports loading, the email button is disabled and the
                // progress indicator is visible.
                viewModel.getLoadingState().collect { isLoading ->
                    binding.thirdButton.isEnabled = !isLoading
                    ViewUtils.setVisible(binding.progressIndicator, isLoading)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null item leaves the views as they are.
                viewModel.getMapPreviewItemState().collect { mapPreviewListItem ->
                    mapPreviewListItem?.let { item ->
                        binding.iconImage.loadListingPreview(item.photoUrl)
                        binding.subtitleText.text = item.favPriceText(uiLocalizer, resources)

                        // Project listings show the hint text; other listings show the label with
                        // their short info.
                        ViewUtils.setVisible(binding.hintText, item.isProject)
                        ViewUtils.setVisible(binding.labelText, !item.isProject)
                        // When title is null, the location is shown instead.
                        binding.titleText.text = item.title ?: item.location
                        binding.labelText.text = item.shortInfo
                    }
                }
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener { dismiss() }

        binding.thirdButton.setOnClickListener {
            // The email path runs only if validation passes; otherwise validateInput leaves an
            // error on the input layout.
            if (validateInput()) {
                lifecycleScope.launch {
                    viewModel.loginWithEmail(binding.inputEditText.text.toString(), listingIdWithClass)
                    dismiss()
                }
            }
        }

        binding.secondButton.setOnClickListener {
            lifecycleScope.launch {
                // Google and Facebook skip validation and pass listingIdWithClass even when it is
                // null.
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
        
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            // Any edit clears the error that validateInput set.
            override fun afterTextChanged(s: Editable?) {
                with (binding.inputLayout) {
                    isErrorEnabled = false
                    error = null
                }
            }
            
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
            
        })

        // Insert the configured link into the rules text
        val rulesString = viewModel.getConfigValue().let { rulesLink ->
            val text = getString(R.string.accept_rules)
            // replace changes every occurrence, so the configured link is prepended to the href
            // value of each anchor in the resource text.
            text.replace("a href=\"", "a href=\"$rulesLink")
        }
        binding.statusText.text = rulesString.formatHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without a movement method, the links in the rendered HTML would not respond to taps.
        binding.statusText.movementMethod = LinkMovementMethod.getInstance()
    }



    /**
     * Both checks always run. Empty input also fails the email pattern, so the "invalid" message
     * overwrites the "required" one, and the user sees email_invalid.
     */
    private fun validateInput(): Boolean {
        val inputText = binding.inputEditText.text
        
        var validInput = true
        
        if (inputText.isNullOrEmpty()) {
            validInput = false
            with (binding.inputLayout) {
                isErrorEnabled = true
                error = getString(R.string.email_required)
            }
        }
        
        
        if (!Patterns.EMAIL_ADDRESS.matcher(inputText.toString()).matches()) {
            validInput = false
            with (binding.inputLayout) {
                isErrorEnabled = true
                error = getString(R.string.email_invalid)
            }
        }
        
        return validInput
    }
    
}

/**
 * The preview's price line: rent price for rentals, a range when a maximum is set, the price
 * text, or "price on request".
 */
internal fun MapPreviewListItem.favPriceText(uiLocalizer: UiLocalizer, resources: Resources): String {
    val item = this
    val displayPrice = item.displayPrice
    return when (displayPrice) {
        is DisplayPriceSerp.PriceAmount -> {
            // Rentals use rentPrice and all other types use mainPrice. Because mainPrice is read
            // without a null check, price can be null only for a rental whose rentPrice is null.
            val price = if (item.transactionType == TransactionType.Rent) displayPrice.rentPrice else displayPrice.mainPrice

            // A range is shown only when maxAmount is set and non-zero. For example, amount 1000
            // and maxAmount 1500 give "<1000> - <1500>" in the listing's currency, while a
            // maxAmount of 0 gives the single amount.
            if (price?.maxAmount != null && price.maxAmount != 0.0f) {
                // Each Float goes through toString before BigDecimal, so 0.1f becomes 0.1 rather
                // than the float's full binary expansion.
                uiLocalizer.formatCurrency(
                    BigDecimal(price.amount.toString()),
                    price.currency
                ) + " - " + uiLocalizer.formatCurrency(
                    if (price.maxAmount != null) BigDecimal(price.maxAmount.toString()) else BigDecimal(0.0f.toString()),
                    price.currency,
                )
            } else {
                if (price != null) {
                    uiLocalizer.formatCurrency(
                        BigDecimal(price.amount.toString()),
                        price.currency
                    )
                } else {
                    // This covers a rental without a rent price, which falls back to the main
                    // price.
                    uiLocalizer.formatCurrency(
                        BigDecimal(displayPrice.mainPrice.amount.toString()),
                        displayPrice.mainPrice.currency,
                    )
                }
            }
        }

        is DisplayPriceSerp.PriceString -> displayPrice.priceString
        is DisplayPriceSerp.Hidden -> resources.getString(R.string.PRICES_ON_REQUESTION)
    }
}
