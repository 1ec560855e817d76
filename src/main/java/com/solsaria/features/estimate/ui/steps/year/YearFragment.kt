/*
 * Runs one step of an estimate flow in which the user enters a construction year. onCreate opens a
 * Toothpick scope named by the fragment argument, injects into it, and gets the EstimateViewModel
 * shared with the parent fragment plus this step's YearViewModel. Each text change is checked
 * against the interactor's validation rules and passed to YearViewModel as raw text. Submit checks
 * the input again, saves the year into the property details and asks the shared view model to load
 * estimate details. While the view is STARTED, the shared state fills the field and locks the
 * controls during loading.
 */
package com.solsaria.features.estimate.ui.steps.year

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import com.solsaria.databinding.FragmentEstimateYearBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import viewmodels.ScopedViewModels
import kotlinx.coroutines.launch
import toothpick.Toothpick

class YearFragment : Fragment(R.layout.fragment_estimate_year) {

  private lateinit var viewModel: EstimateViewModel
  private lateinit var yearViewModel: YearViewModel
  private val binding by viewBinding(FragmentEstimateYearBinding::bind)
  /**
   * Lazy, so the arguments are read on first use in onCreate; a missing scope argument throws
   * IllegalStateException through error().
   */
  private val scopeName: String by lazy { resolveScopeName() }

  override fun onCreate(savedInstanceState: Bundle?) {
    val scope = Toothpick.openScope(scopeName)
    Toothpick.inject(this, scope)
    super.onCreate(savedInstanceState)
    // The parent fragment provides the store for the shared view model, so this fragment must be
    // hosted as a child; with no parent the cast to a non-null type throws.
    viewModel = ScopedViewModels.getParentViewModel(
      this,
      scopeName,
      EstimateViewModel::class.java,
      parentFragment as ViewModelStoreOwner
    )
    yearViewModel = ScopedViewModels.getViewModel(this, scopeName, YearViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupYearInput()
    setupSubmitButton()
    observeState()
  }

  private fun resolveScopeName(): String {
    return requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")
  }

  private fun setupSubmitButton() {
    binding.button.setOnClickListener(this::onSubmitClick)
  }

  /**
   * Runs only when validation passes; saveYear reads the year that the text watcher last stored in
   * YearViewModel.
   */
  private fun onSubmitClick(view: View) {
    if(validateInput()) {
      yearViewModel.saveYear()
      viewModel.loadEstimateDetails()
    }
  }

  private fun setupYearInput() {
    // The length limit comes from the validation rules; when maxLength is null the field accepts 4
    // characters.
    binding.yearEditText.filters = arrayOf(InputFilter.LengthFilter(yearViewModel.validation.maxLength ?: DEFAULT_SIZE))
    binding.yearEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // validateInput sets its own error messages on failure, so this only clears them once the
        // input is valid; setYear runs either way, so invalid text still reaches the state.
        val validationResult = validateInput()
        if (validationResult) {
          binding.textInputLayout.isErrorEnabled = false
          binding.textInputLayout.error = null
        }
        yearViewModel.setYear(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
  }

  private fun setControlsLoading(isLoading: Boolean) {
    binding.textInputLayout.isEnabled = !isLoading
    binding.button.isEnabled = !isLoading
  }

  /**
   * Each failing check writes to the same error slot, so if several fail the last one wins.
   * Example: max 2024 and input "2030" give maxValid false and an error naming 2024; the result is
   * true only when all three checks pass.
   */
  private fun validateInput(): Boolean {
    val validation = yearViewModel.validation
    val input = binding.yearEditText.text
    val requiredValid = !(validation.required == true && input.isNullOrEmpty())

    if (!requiredValid) {
      binding.textInputLayout.isErrorEnabled = true
      binding.textInputLayout.error = getString(R.string.estimate_detailsForm_requiredFieldErr)
    }

    // Blank input or a missing bound skips the range checks
    val maxValid = !(!input.isNullOrBlank() && validation.max != null && input.toString().toFloat() > validation.max!!)
    if (!maxValid) {
      binding.textInputLayout.isErrorEnabled = true
      binding.textInputLayout.error =
          getString(R.string.estimate_field_maxValueErr, validation.max!!.toInt().toString())
    }

    val minValid = !(!input.isNullOrBlank() && validation.min != null && input.toString().toFloat() < validation.min!!)
    if (!minValid) {
      binding.textInputLayout.isErrorEnabled = true
      binding.textInputLayout.error =
          getString(R.string.estimate_field_minValueErr, validation.min!!.toInt().toString())
    }

    return requiredValid && maxValid && minValid
  }

  private fun observeState() {
    lifecycleScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // setText fires the text watcher, so a loaded year is validated and pushed back into
        // YearViewModel as well.
        viewModel.state.collect { state ->
          state.details?.constructionYear?.let { year ->
            binding.yearEditText.setText(year.toString())
          }
          setControlsLoading(state.isLoading)
        }
      }
    }
  }

  companion object {
    private const val ARG_SCOPE_NAME = "arg_scopeName"
    private const val DEFAULT_SIZE = 4

    /**
     * Pass the scope name that the parent opened; resolveScopeName reads it back in onCreate.
     */
    fun newInstance(scopeName: String): YearFragment {
      return YearFragment().withArguments(ARG_SCOPE_NAME to scopeName)
    }
  }
}
