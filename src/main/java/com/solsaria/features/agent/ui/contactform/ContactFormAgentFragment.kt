/*
 * Contact form shown on an agent page. It injects its dependencies and its presenter from a
 * Toothpick scope whose name is passed in the arguments. User input flows through registered
 * validation fields and submit actions to the presenter. The presenter calls back to prefill
 * fields, show per-field and combined validation errors, toggle the submit button between send and
 * cancel, and reveal the form together with the policy and call-me links.
 */
package com.solsaria.features.agent.ui.contactform

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import args.withArguments
import app.config.AppConfig
import app.errorlog.Logger
import app.errorlog.ViewUtils
import app.text.TextFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentContactformBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.MvpValidationFragment
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ContactFormAgentFragment : MvpValidationFragment(), ContactFormAgentView {

  companion object {
    /**
     * The scope name is stored in the arguments, so it survives fragment recreation and is read
     * back lazily by scopeName.
     */
    fun newInstance(scopeName: String): ContactFormAgentFragment {
      return ContactFormAgentFragment()
        .withArguments("arg_scopeName" to scopeName)
    }
  }

  private val layoutResId: Int = R.layout.agentpage_component_contactform

  private val binding by viewBinding<AgentpageComponentContactformBinding>()

  private val scopeName: String? by lazy {
    requireArguments().getString("arg_scopeName")
  }
  /**
   * An IME send action without a key event submits but returns false, so it is not reported as
   * consumed. Any key-down event also submits and is consumed.
   */
  private val editorActionListener = TextView.OnEditorActionListener { v, imeAction, keyEvent ->
    if (keyEvent == null && imeAction == EditorInfo.IME_ACTION_SEND) {
      presenter.submitForm()
    } else if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
      presenter.submitForm()
      return@OnEditorActionListener true
    }
    return@OnEditorActionListener false
  }

  @InjectPresenter
  lateinit var presenter: ContactFormAgentPresenter

  @Inject
  lateinit var uiLocalizer: UiLocalizer

  @Inject
  lateinit var regionalSettingsHolder: RegionalSettingsHolder

  @Inject
  lateinit var config: AppConfig

  override fun getValidationListener(): ValidationListener = presenter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so the injected fields are set before the base
    // class runs its creation logic.
    Toothpick.inject(this, Toothpick.openScope(scopeName))
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(layoutResId, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the editor listener so that it no longer holds onto the destroyed view.
    binding.editComments.setOnEditorActionListener(null)
    clearAllFocus()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  override fun showInitProgress(show: Boolean) {
    Logger.logDebug(this, "showInitProgress... $show")
  }

  override fun preFillData(data: LeadRequestFormData) {
    // Null values become empty text. A non-blank prefilled value disables its layout, so name,
    // phone and email taken from existing data cannot be edited; comments always stay editable.
    val fullName: String? = data.fullName
    binding.editFullname.setText(fullName ?: "")
    val phone: String? = data.phone

    // The phone is only written when non-blank, leaving the phone input's own default content
    // otherwise.
    if (!phone.isNullOrBlank()) {
      binding.phoneInput.editText.setText(phone)
    }
    val email: String? = data.email
    binding.editEmail.setText(email ?: "")
    val comments: String? = data.comments
    binding.editComments.setText(comments ?: "")

    binding.fullnameLayout.isEnabled = fullName.isNullOrBlank()
    binding.phoneInput.isEnabled = phone.isNullOrBlank()
    binding.emailLayout.isEnabled = email.isNullOrBlank()

  }

  override fun provideErrorMessage(
    fieldId: String,
    validationState: ValidationState
  ): String {
    // The text is looked up from the failure kind: min and max failures include the validator's
    // bound, and pattern, value and any other result share the pattern text.
    val result: ValidationResult = validationState.validationResult
    val validator: Validator = validationState.validator
    val message: String = when (result) {
      ValidationResult.FAIL_REQUIRE -> resources.getString(R.string.validate_empty_description)
      ValidationResult.FAIL_MIN -> resources.getString(
        R.string.validate_minLength_description,
        validator.min.toString()
      )
      ValidationResult.FAIL_MAX -> resources.getString(
        R.string.validate_maxLength_description,
        validator.max.toString()
      )
      ValidationResult.FAIL_PATTERN -> resources.getString(R.string.validate_pattern_description)
      ValidationResult.FAIL_VALUE -> resources.getString(R.string.validate_pattern_description)
      else -> resources.getString(R.string.validate_pattern_description)
    }
    // The message is shown through the field's own error display and an empty string is returned.
    // An OK result still builds a message but passes show=false, which clears the error.
    this.showServerValidationError(fieldId, ValidationResult.OK !== result, message)
    return ""
  }


  override fun showServerValidationError(
    id: String,
    show: Boolean,
    serverMessage: String
  ) {
    // Name, email and phone each overwrite the shared unifiedError label when shown, so the last
    // failing field's message wins. Comments only uses its own layout. Unknown ids are ignored.
    val errorElevation = if (show) 1f else 0f
    when (id) {
      "fullname" -> {
        if (show) binding.unifiedError.text = serverMessage
        binding.fullnameLayout.error = serverMessage
        binding.fullnameLayout.isErrorEnabled = show
        binding.fullnameLayout.elevation = errorElevation
        if (binding.fullnameLayout.childCount == 2) { // only the first child stays visible
          binding.fullnameLayout.getChildAt(1).visibility = View.GONE
        }
      }
      "email" -> {
        if (show) binding.unifiedError.text = serverMessage
        binding.emailLayout.error = serverMessage
        binding.emailLayout.isErrorEnabled = show
        binding.emailLayout.elevation = errorElevation
        if (binding.emailLayout.childCount == 2) { // only the first child stays visible
          binding.emailLayout.getChildAt(1).visibility = View.GONE
        }
      }
      "phone" -> {
        if (show) binding.unifiedError.text = serverMessage
        binding.phoneInput.elevation = errorElevation
        if (show) binding.phoneInput.setError(serverMessage)
        else binding.phoneInput.setError(null)
      }
      "comments" -> {
        binding.commentsLayout.error = serverMessage
        binding.commentsLayout.isErrorEnabled = show
      }
    }
  }

  override fun showSnackbarError(message: UserErrorMessage?) {
    // A null message shows nothing.
    if (message != null) {
      Snackbar.make(binding.constraintLayout, message.message, Snackbar.LENGTH_LONG).show()
    }
  }

  override fun showData(
    show: Boolean,
    agentInfo: AgentPageData?
  ) {

    // Visibility always follows show, but links are only rebuilt when the form is shown and agent
    // data is present.
    ViewUtils.setVisible(binding.constraintLayout, show)
    agentInfo?.let {
      if (show) {
        clearAllFocus()
        showPolicyLink()
        showCallMeLink(it)
      }
    }
  }

  override fun showSendingProgress(show: Boolean) {
    // The same button switches role: while sending it cancels the lead request, otherwise it
    // submits. Its label and click listener are replaced together.
    if (show) {
      binding.submitButton.text = resources.getString(R.string.contactRequestCancel)
      binding.submitButton.setOnClickListener { onCancelClick(this, it) }
      ViewUtils.setVisible(binding.progressBarSend, true)
    } else {
      binding.submitButton.text = resources.getString(R.string.cl_and_pl_page_sendButton)
      binding.submitButton.setOnClickListener { onSendClick(this, it) }
      ViewUtils.setVisible(binding.progressBarSend, false)
    }
  }

  override fun hideKeyboard() {
    // Nothing happens unless the activity currently has a focused view whose window token can be
    // used.
    val view: View? = activity?.currentFocus
    if (view != null) {
      val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
  }

  @ProvidePresenter
  fun createPresenter(): ContactFormAgentPresenter {
    // Uses the same scope as onCreate, so the presenter shares its dependencies with the
    // fragment's injected fields.
    val scope = Toothpick.openScope(scopeName)
    return scope.getInstance(ContactFormAgentPresenter::class.java)
  }

  override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
    // Only email, phone and fullname decide whether the unified label is shown. For example, if
    // comments fails max length and the rest pass, the comments layout shows its error while the
    // label stays hidden.
    var valid = true
    for ((key, state) in validationState.entries) {
      val result = state.validationResult
      val error = validationState[key]
      if (error != null) {
        val isError = result !== ValidationResult.OK
        valid = if (key == "email" || key == "phone" || key == "fullname") {
          valid && !isError
        } else {
          valid
        }
        // Called for every entry, including OK ones, so earlier errors get cleared.
        provideErrorMessage(key, state)
      }
    }
    val label = binding.unifiedError
    ViewUtils.setVisible(label, !valid)
  }

  private fun clearAllFocus() {
    hideKeyboard()
    binding.editFullname.clearFocus()
    binding.phoneInput.editText.clearFocus()
    binding.editEmail.clearFocus()
    binding.editComments.clearFocus()
  }

  private fun initViews() {
    // This initial listener is replaced the first time showSendingProgress runs.
    binding.submitButton.setOnClickListener { onSubmitClick(this@ContactFormAgentFragment, it) }
    binding.phoneInput.setDefaultCountry(regionalSettingsHolder.settings.countryISO)
    // These ids must match the ids handled in showServerValidationError and counted in
    // showValidationStates.
    this.validationViewController.registerField("fullname", binding.editFullname)
    this.validationViewController.registerField("email", binding.editEmail)
    this.validationViewController.registerField("phone", binding.phoneInput.editText)
    this.validationViewController.registerField("comments", binding.editComments)
    // The comments field offers a send action that is routed to editorActionListener.
    binding.editComments.imeOptions = EditorInfo.IME_ACTION_SEND
    binding.editComments.setRawInputType(InputType.TYPE_CLASS_TEXT)
    binding.editComments.setOnEditorActionListener(editorActionListener)
  }

  private fun onSendClick(
    contactFormFragment: ContactFormAgentFragment,
    it: View?
  ) {
    presenter.submitForm()
  }

  private fun onCancelClick(
    contactFormFragment: ContactFormAgentFragment,
    it: View?
  ) {
    presenter.cancelLeadRequest()
  }

  private fun onSubmitClick(contactFormFragment: ContactFormAgentFragment, v: View?) {
    presenter.submitForm()
  }

  private fun showPolicyLink() {
    val url: String = config.baseUrl
    val pid: String = this.getString(R.string.terms_and_conditions)
    val pattern: String = this.getString(R.string.cl_and_pl_page_confirmSubscribe, pid)
    // Prefixes the configured base URL to every href in the localized text, so a link whose href
    // is a path p becomes the base URL followed by p.
    val text: String = pattern.replace("a href=\"", "a href=\"$url")

    val spanned: Spanned = TextFormatter.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    binding.subtitleText.setText(spanned)
    // LinkMovementMethod makes the links in the text clickable.
    binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun showCallMeLink(agentInfo: AgentPageData) {
    // The mobile number is preferred and the phone number is the fallback. If both are null, the
    // call-me view is hidden.
    var onPhone: String? = agentInfo.agentInfo.mobile
    if (onPhone == null) {
      onPhone = agentInfo.agentInfo.phone
    }
    if (onPhone == null) {
      ViewUtils.setVisible(binding.tvOrCallMe, false)
    } else {
      val text = resources.getString(R.string.phoneButton)
      val requestText = "$text $onPhone"
      val spannableBuilder = SpannableString(requestText)
      val onPhoneClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          presenter.callPhone(onPhone!!)
        }
      }
      // Only the trailing number is clickable. For example, with label "Call" and number "12345"
      // the text "Call 12345" has length 10, so the span covers positions 5 to 10.
      spannableBuilder.setSpan(
        onPhoneClickableSpan,
        requestText.length - onPhone.length,
        requestText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      ViewUtils.setVisible(binding.tvOrCallMe, true)
      binding.tvOrCallMe.setText(spannableBuilder)
      binding.tvOrCallMe.movementMethod = LinkMovementMethod.getInstance()
      // The transparent highlight avoids a colored background flash when the number is tapped.
      binding.tvOrCallMe.highlightColor = Color.TRANSPARENT
    }
  }
}
