/*
 * Shows and edits the address step of an estimate flow: street, city, house number and postcode
 * fields, a country spinner, a static map image and a save button. In onCreate the fragment takes
 * two view models from a named injection scope. The shared EstimateViewModel's state stream drives
 * the screen, while VerifyAddressViewModel receives every edit and builds the map URL. Edits flow
 * out through the text watchers and the spinner listener. Each collected state flows back in
 * through updateScreen, which refills the fields, picks the map layout and toggles loading. Saving
 * runs only after validateRequiredFields passes against the step's field definitions.
 */
package com.solsaria.features.estimate.ui.steps.verifyaddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateAddressBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.utilities.coil.loadListingImage
import com.solsaria.utilities.coil.loadRoundedImage
import com.skydoves.powerspinner.IconSpinnerItem
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels

/**
 * Must be created through newInstance, since scopeName is read from the arguments and onCreate
 * opens that scope before anything else.
 */
class VerifyAddressFragment : Fragment(R.layout.fragment_estimate_address) {

    private lateinit var addressViewModel: VerifyAddressViewModel
    private lateinit var viewModel: EstimateViewModel
    private val binding by viewBinding(FragmentEstimateAddressBinding::bind)

    /**
     * Lazy, so the arguments are first read in onCreate; a missing scope name throws here rather
     * than opening a scope under no name.
     */
    private val scopeName by lazy { requireArguments().getString(ARG_SCOPE) ?: throw IllegalStateException("Need parent scope") }

    private fun updateLoading(isLoading: Boolean) {
        binding.setLoading(isLoading)
    }

    /**
     * Applies one loading flag to all six controls at once, so the address cannot change and save
     * cannot be pressed while loading; false re-enables them all.
     */
    private fun FragmentEstimateAddressBinding.setLoading(isLoading: Boolean) {
        cityInputLayout.isEnabled = !isLoading
        streetInputLayout.isEnabled = !isLoading
        unitInputLayout.isEnabled = !isLoading
        zipInputLayout.isEnabled = !isLoading
        stateSpinner.isEnabled = !isLoading
        saveButton.isEnabled = !isLoading
    }

    private fun setupClickListeners() {
        binding.saveButton.setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * Validation gates both calls, and the address is handed to addressViewModel before the shared
     * view model is asked to reload the estimate details.
     */
    private fun onSubmitClick(view: View) {
        if (validateRequiredFields()) {
            addressViewModel.saveAddress()
            viewModel.loadEstimateDetails()
        }
    }

    /**
     * Builds spinner items from the view model's country options, each pair destructured as icon
     * resource then label, and routes each selection back to the view model.
     */
    private fun setupLocationSpinner() {
        val iconSpinnerItems =
            addressViewModel.getCountryOptions().map { (iconRes, label) ->
                IconSpinnerItem(label, null, iconRes, 16)
            }
        binding.stateSpinner.setSpinnerAdapter(LanguageSpinnerAdapter(binding.stateSpinner))
        binding.stateSpinner.setItems(iconSpinnerItems)
        binding.stateSpinner.getSpinnerRecyclerView().layoutManager =
            LinearLayoutManager(binding.stateSpinner.context)
        // Ties the spinner to the view lifecycle rather than the fragment's, matching how long the
        // binding lives.
        binding.stateSpinner.lifecycleOwner = viewLifecycleOwner
        binding.stateSpinner.setOnSpinnerItemSelectedListener<IconSpinnerItem> { _, _, _, newItem ->
            onLocationSelected(newItem)
        }
    }

    /**
     * The item's displayed text is what gets forwarded as the selected country.
     */
    private fun onLocationSelected(newItem: IconSpinnerItem) {
        val selectedIso = newItem.text.toString()
        addressViewModel.onCountrySelected(selectedIso)
    }

    /**
     * Each watcher ignores the before and during callbacks and acts only once an edit is applied.
     * It clears the error on one input layout so a stale required-field message goes away as soon
     * as the user types, then forwards the full text to addressViewModel. These watchers also fire
     * when updateScreen calls setText.
     */
    private fun setupTextWatchers() {
        binding.addressEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    binding.streetInputLayout.isErrorEnabled = false
                    binding.streetInputLayout.error = null
                    addressViewModel.onAddressChanged(s.toString())
                }
            },
        )
        binding.cityEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    binding.cityInputLayout.isErrorEnabled = false
                    binding.cityInputLayout.error = null
                    addressViewModel.onCityChanged(s.toString())
                }
            },
        )
        binding.numberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    binding.zipInputLayout.isErrorEnabled = false
                    binding.zipInputLayout.error = null
                    addressViewModel.onNumberChanged(s.toString())
                }
            },
        )
        binding.zipEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    binding.unitInputLayout.isErrorEnabled = false
                    binding.unitInputLayout.error = null
                    addressViewModel.onZipChanged(s.toString())
                }
            },
        )
    }

    // Each flag is decided by the last field with the matching id.
    private fun validateRequiredFields(): Boolean {
        // Without step field definitions nothing can be checked, so submission is refused
        // outright.
        val model = addressViewModel.getStepFields() ?: return false

        var hasAddress = false
        var hasCity = false
        var hasNumber = false
        var hasZip = false

        // A flag becomes true only when its id appears, so a step whose list lacks, say,
        // location.city returns false even if every box is filled. A field whose
        // validation.required is not true passes even when empty. Example: required street left
        // empty, optional city empty, house number and postcode filled gives false, true, true,
        // true, so the result is false and an error is shown.
        model.forEach { field ->
            when (field.id) {
                "location.street" -> {
                    hasAddress = true
                    if (field.validation.required == true) {
                        val text = binding.addressEditText.text
                        if (text.isNullOrEmpty()) {
                            binding.streetInputLayout.isErrorEnabled = true
                            binding.streetInputLayout.error = getString(com.solsaria.R.string.common_fill_required)
                            hasAddress = false
                        }
                    }
                }
                "location.city" -> {
                    hasCity = true
                    if (field.validation.required == true) {
                        val text = binding.cityEditText.text
                        if (text.isNullOrEmpty()) {
                            binding.cityInputLayout.isErrorEnabled = true
                            binding.cityInputLayout.error = getString(com.solsaria.R.string.common_fill_required)
                            hasCity = false
                        }
                    }
                }
                "location.houseNumber" -> {
                    hasNumber = true
                    if (field.validation.required == true) {
                        val text = binding.numberEditText.text
                        if (text.isNullOrEmpty()) {
                            binding.zipInputLayout.isErrorEnabled = true
                            binding.zipInputLayout.error = getString(com.solsaria.R.string.common_fill_required)
                            hasNumber = false
                        }
                    }
                }
                "location.postCode" -> {
                    hasZip = true
                    if (field.validation.required == true) {
                        val text = binding.zipEditText.text
                        if (text.isNullOrEmpty()) {
                            binding.unitInputLayout.isErrorEnabled = true
                            binding.unitInputLayout.error = getString(com.solsaria.R.string.common_fill_required)
                            hasZip = false
                        }
                    }
                }
            }
        }

        // All four ids must be present and satisfied; every failing field already shows its error,
        // since the loop never stops at the first failure.
        return hasAddress && hasCity && hasNumber && hasZip
    }

    /**
     * Runs for each state emission. Blank or missing location values leave a field untouched, so a
     * state without data does not wipe what the user typed. Non-blank values overwrite the field
     * and, through the watchers, are passed back to addressViewModel.
     */
    private suspend fun updateScreen(state: EstimateViewModel.EstimateScreenState) {
        state.details?.location?.street?.takeIf { it.isNotBlank() }?.let {
            binding.addressEditText.setText(it)
        }
        state.details?.location?.city?.takeIf { it.isNotBlank() }?.let {
            binding.cityEditText.setText(it)
        }
        state.details?.location?.houseNumber?.takeIf { it.isNotBlank() }?.let {
            binding.numberEditText.setText(it)
        }
        state.details?.location?.postCode?.takeIf { it.isNotBlank() }?.let {
            binding.zipEditText.setText(it)
        }
        // The map is shown only when both coordinates are present; otherwise the image is hidden.
        if (
            state.details?.location?.latitude != null &&
            state.details.location.longitude != null
        ) {
            val displayMetrics =
                resources.displayMetrics
            val density = displayMetrics.density
            // Converts the screen width to density-independent pixels, e.g. 1080 px at density
            // 2.625 gives about 411 dp.
            val widthDp = displayMetrics.widthPixels / density

            // Reads the maps key from the application's manifest metadata and passes it, with the
            // details, to build the static map URL.
            val apiKey =
                requireContext()
                    .packageManager
                    .getApplicationInfo(
                        requireContext().packageName,
                        android.content.pm.PackageManager.GET_META_DATA,
                    ).metaData
                    .getString("com.google.android.geo.API_KEY")
            val mapUrl =
                addressViewModel.buildStaticMapUrl(
                    state.details,
                    apiKey,
                )

            // The width in dp picks the image loader: the example's 411 dp is below 585 and uses
            // loadListingImage, while wider screens use loadRoundedImage.
            if (widthDp < 585) {
                binding.image.loadListingImage(
                    mapUrl,
                )
            } else {
                binding.image.loadRoundedImage(
                    mapUrl,
                )
            }
            binding.image.visibility = View.VISIBLE
            // With the map shown, the scroll view's vertical bias inside addressContainer is set
            // to 0, pinning the form to the top. Cloning copies the current constraints first, so
            // only the bias changes.
            ConstraintSet().apply {
                clone(binding.addressContainer)
                setVerticalBias(
                    R.id.scrollView,
                    0f,
                )
                applyTo(binding.addressContainer)
            }
        } else {
            binding.image.visibility = View.GONE

            // Without the map the bias is 0.5, centring the scroll view vertically in the
            // container.
            ConstraintSet().apply {
                clone(binding.addressContainer)
                setVerticalBias(
                    R.id.scrollView,
                    0.5f,
                )
                applyTo(binding.addressContainer)
            }
        }

        // With no country code on the location, the spinner falls back to its first item;
        // otherwise the view model maps the code to an index.
        val iso = state.details?.location?.countryISO
        if (!iso.isNullOrBlank()) {
            binding.stateSpinner.selectItemByIndex(addressViewModel.indexOfCountry(iso))
        } else {
            binding.stateSpinner.selectItemByIndex(0)
        }

        // Applied last, so the controls' enabled state follows this state's loading flag.
        updateLoading(isLoading = state.isLoading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is opened and members injected before super.onCreate, so the injected
        // dependencies exist for anything super triggers.
        val validationScope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, validationScope)
        super.onCreate(savedInstanceState)
        // EstimateViewModel is shared with the parent fragment, which must be a
        // ViewModelStoreOwner; the cast fails when there is no parent. addressViewModel belongs to
        // this fragment alone.
        viewModel =
            ScopedViewModels.getSharedViewModel(
                this,
                scopeName,
                EstimateViewModel::class.java,
                parentFragment as ViewModelStoreOwner,
            )
        addressViewModel =
            ScopedViewModels.getViewModel(
                this,
                scopeName,
                VerifyAddressViewModel::class.java,
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is launched first but waits until the view lifecycle reaches STARTED,
        // which comes after this method returns. Watchers, spinner items and the click listener
        // are therefore in place before updateScreen first runs.
        launchStateCollection()
        setupTextWatchers()
        setupLocationSpinner()
        setupClickListeners()
    }

    private fun launchStateCollection() {
        // Collection is cancelled whenever the view stops and starts again when it is restarted,
        // so no screen updates reach a stopped view.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    updateScreen(state)
                }
            }
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the scope name that scopeName reads.
         */
        private const val ARG_SCOPE = "arg_scopeName"

        fun newInstance(
            scopeName: String,
        ): VerifyAddressFragment =
            VerifyAddressFragment()
                .withArguments(ARG_SCOPE to scopeName)
    }
}
