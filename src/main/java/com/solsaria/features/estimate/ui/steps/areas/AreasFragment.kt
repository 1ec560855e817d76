/*
 * Shows the estimate step where the user enters living and land areas, checks them against the
 * rules AreasViewModel supplies, and saves them. Text typed into either field goes to a watcher
 * that revalidates both fields and passes the raw text to AreasViewModel. State from the shared
 * EstimateViewModel refills the fields and disables the inputs while loading. The Next button
 * saves the parsed areas and asks EstimateViewModel to reload details. Both view models come from
 * the Toothpick scope named in the arguments, which onCreate resolves before any view callback
 * uses them.
 */
package com.solsaria.features.estimate.ui.steps.areas

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateAreasBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import app.errorlog.setVisible
import args.withArguments
import kotlinx.coroutines.launch
import viewmodels.getScopedViewModel
import viewmodels.sharedScopedViewModel
import toothpick.Toothpick
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class AreasFragment : Fragment(R.layout.fragment_estimate_areas) {

    private val binding by viewBinding(FragmentEstimateAreasBinding::bind)
    private lateinit var viewModel: EstimateViewModel
    private lateinit var areasViewModel: AreasViewModel

    /**
     * Resolved on first access, in onCreate; the key must match the one newInstance writes, and a
     * missing argument throws IllegalStateException with the given message.
     */
    private val scopeName by lazy { readScopeName() }

    private fun readScopeName(): String {
        return checkNotNull(requireArguments().getString("arg_scopeName")) { "Need parent scope" }
    }

        /**
         * Passing true, the loading flag, disables both input layouts and the Next button, so
         * edits and saves wait until loading ends.
         */
        private fun setInputsEnabled(isLoading: Boolean) {
        binding.maxInputLayout.isEnabled = !isLoading
        binding.areaInputLayout.isEnabled = !isLoading
        binding.nextButton.isEnabled = !isLoading
    }

        private fun observeScreenState() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on return, so the fields are rewritten from state after each
            // restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission rewrites both fields, which fires the text watchers, so the area
                // view model and the error labels follow the loaded details. "0.##" keeps at most
                // two decimals and drops trailing zeros: 120.456 shows as "120.46", and 80.0 as
                // "80", with a point in every locale, as the field's keys and checks take it. A
                // null area leaves its field untouched.
                viewModel.state.collect { screenState ->
                    val format = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
                    screenState.details?.area?.land?.let {
                        binding.landAreaEditText.setText(format.format(it))
                    }
                    screenState.details?.area?.living?.let {
                        binding.livingAreaEditText.setText(format.format(it))
                    }
                    setInputsEnabled(screenState.isLoading)
                }
            }
        }
    }

        private fun setupClickListeners() {
        binding.nextButton.setOnClickListener {
            onSaveClicked(it)
        }
    }

        /**
         * Saving happens only when validateInputs passes: it first writes the parsed areas into
         * the interactor's details, then reloads the estimate details, whose emission refills the
         * fields through observeScreenState.
         */
        private fun onSaveClicked(view: View) {
        if (validateInputs()) {
            areasViewModel.saveArea()
            viewModel.loadEstimateDetails()
        }
    }

        private fun setupTextWatchers() {
        binding.livingAreaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // validateInputs checks both fields on every edit and shows errors itself, but clears
            // nothing; this watcher clears only the living label, and only once the whole form is
            // valid, while the text is forwarded even when invalid.
            override fun afterTextChanged(text: Editable?) {
                if (validateInputs()) {
                    binding.maxInputLayout.boxStrokeColor =
                        ContextCompat.getColor(requireContext(), R.color.text)

                    binding.livingAreaError.text = ""
                    binding.livingAreaError.setVisible(false)
                }
                areasViewModel.updateLivingArea(text.toString())
            }
        })
        binding.landAreaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same as the living watcher, but it clears only the land label and forwards the raw
            // text to updateLandArea.
            override fun afterTextChanged(text: Editable?) {
                if (validateInputs()) {
                    binding.areaInputLayout.boxStrokeColor =
                        ContextCompat.getColor(requireContext(), R.color.text)

                    binding.landAreaError.text = ""
                    binding.landAreaError.setVisible(false)
                }
                areasViewModel.updateLandArea(text.toString())
            }
        })
    }

        /**
         * Checks the living field, then the land field, against the ValidationDto rules, painting
         * the matching layout and label red for each failing rule, and returns true only if both
         * pass. Every check runs with no early return, so both fields show their errors at once.
         * Example: with a living max of 500, the text "600" fails the max check and shows
         * error_input_max with "500". inputMax holds the living text and inputMin the land text.
         */
        private fun validateInputs(): Boolean {
        // Bounds in messages use the device locale's symbols, unlike the fixed-point format used
        // when filling the fields.
        val format = DecimalFormat("0.##")
        var isLivingFilled = true
        var isLivingMaxIn = true
        var isLivingMinIn = true
        val livingArea = areasViewModel.getLivingValidation()
        val inputMax = binding.livingAreaEditText.text
        // Only an empty field counts as missing; whitespace passes this check and then skips the
        // range checks, which need non-blank text.
        if (livingArea.required == true && (inputMax == null || inputMax.isEmpty())) {
            binding.maxInputLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.design_error)

            binding.livingAreaError.text = getString(R.string.error_input_empty)
            binding.livingAreaError.setVisible(true)
            isLivingFilled = false
        }
        // Range checks run only on non-blank text and compare as Float; text that does not parse
        // as a number yet, such as a lone ".", counts as 0.
        if (!inputMax.isNullOrBlank() && livingArea.max != null && (inputMax.toString().toFloatOrNull() ?: 0f) > livingArea.max!!) {
            binding.maxInputLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.design_error)

            binding.livingAreaError.text =
                getString(R.string.error_input_max, format.format(livingArea.max!!))

            binding.livingAreaError.setVisible(true)
            isLivingMaxIn = false
        }
        // The min check runs after the max check, so if both fail, as with a min above the max,
        // the min message replaces the max one.
        if (!inputMax.isNullOrBlank() && livingArea.min != null && (inputMax.toString()
                .toFloatOrNull() ?: 0f) < livingArea.min!!
        ) {
            binding.maxInputLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.design_error)

            binding.livingAreaError.text =
                getString(R.string.error_input_min, format.format(livingArea.min!!))

            binding.livingAreaError.setVisible(true)
            isLivingMinIn = false
        }
        val isLivingAreaValid = isLivingFilled && isLivingMinIn && isLivingMaxIn

        // The land block repeats the living rules with the landArea limits, areaInputLayout and
        // landAreaError.
        var isLandFilled = true
        var isLandMaxIn = true
        var isLandMinIn = true
        val landArea = areasViewModel.getLandValidation()
        val inputMin = binding.landAreaEditText.text

        if (landArea.required == true && (inputMin == null || inputMin.isEmpty())) {
            binding.areaInputLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.design_error)

            binding.landAreaError.text = getString(R.string.error_input_empty)
            binding.landAreaError.setVisible(true)
            isLandFilled = false
        }
        if (!inputMin.isNullOrBlank() && landArea.max != null && (inputMin.toString()
                .toFloatOrNull() ?: 0f) > landArea.max!!
        ) {
            binding.areaInputLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.design_error)

            binding.landAreaError.text =
                getString(R.string.error_input_max, format.format(landArea.max!!))

            binding.landAreaError.setVisible(true)
            isLandMaxIn = false
        }
        if (!inputMin.isNullOrBlank() && landArea.min != null && (inputMin.toString()
                .toFloatOrNull() ?: 0f) < landArea.min!!
        ) {
            binding.areaInputLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.design_error)

            binding.landAreaError.text =
                getString(R.string.error_input_min, format.format(landArea.min!!))

            binding.landAreaError.setVisible(true)
            isLandMinIn = false
        }
        val isLandAreaValid = isLandFilled && isLandMaxIn && isLandMinIn
        return isLandAreaValid && isLivingAreaValid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope name is read from the arguments, and injection into that Toothpick scope
        // happens before super.onCreate.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The cast throws if the parent is null or not a ViewModelStoreOwner. EstimateViewModel is
        // requested with that parent, so it is shared, while AreasViewModel is requested with only
        // this fragment.
        val parentFragment = parentFragment as ViewModelStoreOwner
        viewModel =
            sharedScopedViewModel(this, scopeName, EstimateViewModel::class.java, parentFragment)
        areasViewModel =
            getScopedViewModel(this, scopeName, AreasViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextWatchers()
        setupClickListeners()
        observeScreenState()
    }

    companion object {

        /**
         * Stores the scope name under the key that readScopeName reads.
         */
        fun newInstance(scopeName: String): AreasFragment {
            return AreasFragment().withArguments(
                "arg_scopeName" to scopeName
            )
        }
    }
}
