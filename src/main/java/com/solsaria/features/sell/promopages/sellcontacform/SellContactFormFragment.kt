/*
 * Shows a contact form with a full-name field and a phone field, and passes submission, keyboard,
 * progress and validation work between the views and SellContactFormPresenter. The fragment is
 * injected from, and its presenter is fetched from, the Toothpick scope named by the scopeName
 * argument, so it must be created through newInstance. showValidationStates takes each field's
 * validation state, turns it into a message in provideErrorMessage, applies it in setFieldError
 * and toggles a shared error banner. Progress dialogs live as one child fragment under a single
 * tag and are replaced on every call.
 */
package com.solsaria.features.sell.promopages.sellcontacform

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentSellContactFormBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.ui.common.ProgressDialog
import com.valsarex.system.ui.validation.MvpValidationFragment
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.ValidationViewController
import app.config.AppConfig
import args.withArguments
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible
import javax.inject.Inject

class SellContactFormFragment : MvpValidationFragment(), BackPressHandler, SellContactView {

  private val layoutId = R.layout.fragment_sell_contact_form
  private val binding: FragmentSellContactFormBinding by viewBinding(FragmentSellContactFormBinding::bind)

  @Inject
  lateinit var regionalSettingsHolder: RegionalSettingsHolder

  @Inject
  lateinit var config: AppConfig

  @Inject
  lateinit var uiLocalizer: UiLocalizer

  /**
   * Read lazily from the arguments written by newInstance; requireArguments throws if the fragment
   * was built without arguments.
   */
  private val scopeName: String? by lazy { requireArguments().getString("arg_scopeName") }

  @InjectPresenter
  lateinit var presenter: SellContactFormPresenter

  companion object {

    /**
     * Uses the same key that scopeName reads, and the value rides in the arguments bundle, which
     * Android restores when the fragment is recreated.
     */
    fun newInstance(scopeName: String) = SellContactFormFragment().withArguments("arg_scopeName" to scopeName)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the lateinit fields are set before the base class
    // runs its own onCreate.
    Toothpick.inject(this, Toothpick.openScope(scopeName))
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The viewBinding delegate binds to this inflated root, so layoutId must stay the layout that
    // FragmentSellContactFormBinding was generated from.
    return inflater.inflate(layoutId, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupButtons()
    // Besides registering the fields, setupValidation also installs the submit button's click
    // listener.
    setupValidation()
  }

  override fun showSendingProgress(show: Boolean) {
    showProgressDialog(show, textResId = R.string.progress_sending_request) { presenter.cancelSending() }
  }

  /**
   * Uses the same dialog tag as showSendingProgress, so either call replaces a dialog the other
   * opened.
   */
  override fun showInitProgress(show: Boolean) {
    showProgressDialog(show, textResId = R.string.progress_loading_data) { presenter.cancelSending() }
  }

  override fun showKeyboard() {
    with(binding) {
      this.editFullname.requestFocus()
      val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // The keyboard request is posted 500 ms later on a Handler tied to the calling thread's
      // looper, after focus has moved to the name field.
      Handler().postDelayed(
        { inputMethodManager.showSoftInput(editFullname, InputMethodManager.SHOW_IMPLICIT) },
        500
      )
    }
  }

  override fun hideKeyboard() {
    // Does nothing when no view in the activity holds focus, because the window token comes from
    // the focused view.
    activity?.currentFocus?.let { view ->
      (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
      )
    }
  }

  override fun preFillData(data: LeadRequestFormData) {
    with(binding) {
      editFullname.setText(data.fullName. orEmpty())
      // A null or blank phone leaves the phone field as it is, while the name is always
      // overwritten, with empty text when absent.
      if (!data.phone.isNullOrBlank()) {
        phoneInputLayout.editText.setText(data.phone)
      }
      textInputLayout.isEnabled = true
      phoneInputLayout.isEnabled = true
    }
  }

  fun retry() {
    presenter.submitForm()
  }

  @ProvidePresenter
  fun providePresenter(): SellContactFormPresenter {
    return Toothpick.openScope(scopeName).getInstance(SellContactFormPresenter::class.java)
  }

  // region VALIDATION
  private fun setupValidation(): ValidationViewController {
    with(binding) {
      // Needs regionalSettingsHolder, which is only set once onCreate has injected it.
      phoneInputLayout.setDefaultCountry(regionalSettingsHolder.settings.countryISO)
      button.setOnClickListener { submitContact() }
      return validationViewController.apply {
        // These ids are the keys that showValidationStates and setFieldError match on, so a
        // renamed id has to change in all three places.
        registerField("fullname", editFullname)
        registerField("phone", phoneInputLayout.editText)
      }
    }
  }

  private fun submitContact() {
    with(binding) {
      // Only the phone number from phoneInputLayout is passed; the name field is not read here.
      presenter.submitWithPhone(phoneInputLayout.phoneNumber)
    }
  }

  override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
    var allValid = true
    // Example: {fullname: OK, phone: FAIL_REQUIRE} leaves allValid false, so the banner shows.
    // Keys other than the three named still reach provideErrorMessage but never change allValid.
    for ((key, value) in validationState) {
      val state = value.validationResult
      val isValid = state == ValidationResult.OK
      if (validationState[key] != null) {
        when (key) {
          "fullname" -> {
            allValid = allValid && isValid
          }
          "phone" -> {
            allValid = allValid && isValid
          }
          "email" -> {
            allValid = allValid && isValid
          }
        }
        // Runs for every key, valid or not, so a field that has become valid gets its error
        // cleared in setFieldError.
        provideErrorMessage(key, value)
      }
    }
    binding.unifiedError.setVisible(!allValid)
  }

  override fun provideErrorMessage(fieldId: String, validationState: ValidationState): String {
    val validationResult = validationState.validationResult
    val validator = validationState.validator
    val message =
      when (validationResult) {
        ValidationResult.FAIL_REQUIRE -> resources.getString(R.string.sell_form_validation_field_is_empty)
        ValidationResult.FAIL_MIN -> resources.getString(R.string.sell_form_validation_at_least_characters, validator.min.toString())
        ValidationResult.FAIL_MAX -> resources.getString(R.string.sell_form_validation_min_amount_characters, validator.max.toString())
        ValidationResult.FAIL_PATTERN -> resources.getString(R.string.sell_form_validation_wrong_input)
        ValidationResult.FAIL_VALUE -> resources.getString(R.string.sell_form_validation_wrong_input)
        else -> resources.getString(R.string.sell_form_validation_wrong_input)
      }
    setFieldError(fieldId, validationResult != ValidationResult.OK, message)
    return ""
  }

  override fun getValidationListener(): ValidationListener {
    return presenter
  }

  fun setFieldError(id: String, isError: Boolean, errorTextMessage: String?) {
    with(binding) {
      when (id) {
        "fullname" -> {
          // Both fields write the shared banner text when in error, so it holds the message of
          // whichever failing field was handled last.
          if (isError) unifiedError.text = errorTextMessage
          // TextInputLayout.setError with a non-null text turns error display on, so
          // isErrorEnabled must be set after it for a valid field to hide the text.
          textInputLayout.error = errorTextMessage
          textInputLayout.isErrorEnabled = isError
          if (isError) {
            textInputLayout.elevation = 1f
          } else {
            textInputLayout.elevation = 0f
          }
          // Hides the second child only when the layout has exactly two; with any other count
          // nothing is hidden.
          if (textInputLayout.childCount == 2) (textInputLayout.getChildAt(1)).visibility = View.GONE
        }
        "phone" -> {
          if (isError) unifiedError.text = errorTextMessage
          if (isError) {
            phoneInputLayout.elevation = 1f
          } else {
            phoneInputLayout.elevation = 0f
          }
          if (isError) {
            phoneInputLayout.setError(errorTextMessage)
          } else {
            phoneInputLayout.setError(null)
          }

        }

        else -> {
        }
      }
    }
  }

  private fun setupButtons() {
    binding.imageView.setOnClickListener {
      onCancelClick()
    }
  }

  override fun showSnackbarError(show: Boolean, message: UserErrorMessage?) {
    // Nothing is shown when show is false or the message is null, and a snackbar already on screen
    // is left alone.
    if (show && message != null) {
      Snackbar.make(binding.root, message.message, Snackbar.LENGTH_LONG).show()
    }
  }

  private fun onCancelClick() {
    retry()
  }

  private fun showProgressDialog(progress: Boolean, text: String? = null, textResId: Int? = null, whenCancel: (() -> Unit)? = null) {
    // childFragmentManager throws when the fragment is not attached, so the method returns early
    // in that case.
    if (!isAdded) return

    // Any dialog already under the tag is dismissed and its removal executed at once, so at most
    // one exists and a call with progress false just closes it.
    val progressFragment = childFragmentManager.findFragmentByTag("bf_progress")
    progressFragment?.let {
      (it as ProgressDialog).dismissAllowingStateLoss()
      childFragmentManager.executePendingTransactions()
    }

    if (progress) {
      ProgressDialog().apply {
        setText(text)
        setTextResId(textResId)
        // whenCancel becomes the dialog's dismiss listener.
        setDismissListener(whenCancel)
      }.apply {
        show(this@SellContactFormFragment.childFragmentManager, "bf_progress")
        // Running the transaction at once lets the next call find this dialog by its tag and
        // dismiss it.
        this@SellContactFormFragment.childFragmentManager.executePendingTransactions()
      }
    }
  }
}
