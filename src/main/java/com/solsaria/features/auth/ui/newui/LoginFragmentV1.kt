/*
 * Drives a sign-in screen with several forms, and the presenter decides which one is visible:
 * email login, password login, four-digit code login, registration, Google and Facebook pages, and
 * an error page. Button taps, IME actions and field edits go to LoginPresenter, which calls back
 * through the LoginView methods to switch forms and to show errors, progress and validation
 * states. The four code fields form a chain. Typing moves focus forward, deleting moves it back, a
 * paste fills them in order, and a character in the last field submits the code. A resend-code
 * countdown flow from the presenter is collected while the view is started and drives the resend
 * button. Both config and the presenter come from the auth flow Toothpick scope.
 */
package com.solsaria.features.auth.ui.newui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentLoginNativeV1Binding
import com.solsaria.features.auth.ui.login.LoginPresenter
import com.solsaria.features.auth.ui.login.LoginView
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.solsaria.utilities.hideKeyboardForActivity
import com.valsarex.system.mvp.MvpFragment
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.ValidationViewController
import args.getFormattedString
import args.withArguments
import app.config.AppConfig
import app.di.FlowScopes
import app.errorlog.ViewUtils
import navigation.BackPressHandler
import app.text.TextFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import javax.inject.Inject

/**
 * Implements LoginView so the presenter can drive every visible change. The layout goes to the
 * base constructor, so onViewCreated works on an already inflated view.
 */
class LoginFragmentV1 : MvpFragment(R.layout.fragment_login_native_v1), LoginView, BackPressHandler {

    /**
     * Read only by setupTermsText to fetch the terms link. It is filled by Toothpick.inject in
     * onCreate, before the view is built.
     */
    @Inject
    internal lateinit var config: AppConfig

    /**
     * Assigned by the binder class at the bottom of this file, which obtains the instance from
     * createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: LoginPresenter

    /**
     * Tied to the fragment view, so the LoginView methods that read it touch views that exist only
     * between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentLoginNativeV1Binding::bind)

    /**
     * Each controller owns the fields of one form. All three are built in setupValidation and
     * unbound in onDestroyView.
     */
    private lateinit var loginValidationViewController: ValidationViewController
    private lateinit var registerValidationViewController: ValidationViewController
    private lateinit var loginPasswordViewController: ValidationViewController

    // ** DATA **
    // Flags read from the fragment arguments; a value of another type is rejected
    private val isRegister: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_is_register"
        // A missing argument bundle or key yields null, which the callers treat as false through
        // their == true checks.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean?
    }
    /**
     * Set to true by newInstance. Besides onCreate, it decides in the "login" form whether the
     * close button or the guest button shows.
     */
    private val isWelcome: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_is_welcome"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean?
    }
    /**
     * Held so onDestroyView can cancel a recovery dialog that is still open when the view goes
     * away.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        // Injection runs before super.onCreate so config is set before any later lifecycle step
        // reads it. createPresenter opens this same scope.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.authFlowScope))

        super.onCreate(savedInstanceState)

        // Only an explicit true selects the register tab. A missing argument, as with newInstance,
        // falls through to the login tab.
        if (isRegister == true) {
            presenter.onRegisterTab()
        } else {
            presenter.onLoginTab()
        }

        // Welcome mode also calls showHelp. The flag has no effect when it is absent or false.
        if (isWelcome == true) {
            presenter.showHelp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The controllers hold listeners on fields of the view being destroyed, so they are
        // unbound here. The keyboard is hidden and any recovery dialog is cancelled so that
        // neither outlives the view.
        loginValidationViewController.unbindFields()
        registerValidationViewController.unbindFields()
        loginPasswordViewController.unbindFields()
        ViewUtils.hideFragmentKeyboard(this)
        alertDialog?.cancel()
    }

    // LIFECYCLE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupViews()
        // Creates the lateinit controllers that showValidationStates and onDestroyView read, so it
        // must run on every view creation.
        setupValidation()

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when the view
            // returns, so the button is never updated on a stopped view. collectLatest drops an
            // unfinished update when a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    presenter.resendCodeStateFlow.collectLatest { state ->
                        when (state) {
                            is LoginPresenter.ResendCodeState.CountingDown -> {
                                // While counting down, the resend button is disabled and its label
                                // carries the remaining time. For example, secondsLeft 75 gives
                                // "01:15", formatted into the wait string.
                                binding.materialButton12.isEnabled = false
                                val formattedTime = formatCountdown(state.secondsLeft)
                                binding.materialButton12.text = resources.getFormattedString(
                                    R.string.ac_login_resend_code_btn_name_wait,
                                    formattedTime
                                )
                            }
                            is LoginPresenter.ResendCodeState.Idle -> {
                                // Idle restores the plain label and re-enables the button, so taps
                                // reach presenter.resendCode again.
                                binding.materialButton12.isEnabled = true
                                binding.materialButton12.text = getString(R.string.ac_login_resend_code_btn_name)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        // The keyboard's Done action on the email field submits just as materialButton6 does.
        // Other actions return false so the default handling still runs.
        binding.editUsername.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardForActivity(activity)
                submitLoginEmail()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Both Google buttons and both Facebook buttons share one format string, filled with the
        // provider label.
        binding.materialButton4.text = getString(R.string.ac_registration_google_btn_name, getString(R.string.ac_registration_sign_in_btn))
        binding.materialButton4.setOnClickListener {
            hideKeyboardForActivity(activity)
            startGoogleLogin()
        }
        binding.materialButton5.text = getString(R.string.ac_registration_google_btn_name, getString(R.string.ac_registration_sign_in_btn))
        binding.materialButton5.setOnClickListener {
            hideKeyboardForActivity(activity)
            startGoogleLogin()
        }
        binding.materialButton2.text = getString(R.string.ac_registration_google_btn_name, getString(R.string.ac_registration_signin_facebook))
        binding.materialButton2.setOnClickListener {
            hideKeyboardForActivity(activity)
            startFacebookLogin()
        }
        binding.materialButton3.text = getString(R.string.ac_registration_google_btn_name, getString(R.string.ac_registration_signin_facebook))
        binding.materialButton3.setOnClickListener {
            hideKeyboardForActivity(activity)
            startFacebookLogin()
        }
        binding.materialButton6.setOnClickListener {
            hideKeyboardForActivity(activity)
            submitLoginEmail()
        }
        binding.materialButton7.setOnClickListener {
            hideKeyboardForActivity(activity)
            submitLoginPassword()
        }
        binding.materialButton8.setOnClickListener {
            hideKeyboardForActivity(activity)
            submitRegistration()
        }

        // materialButton12 and materialButton9 both request a new code. The countdown state
        // disables only materialButton12.
        binding.materialButton12.setOnClickListener {
            presenter.resendCode()
        }

        binding.materialButton9.setOnClickListener {
            presenter.resendCode()
        }

        // Underlines the whole label of materialButton9 with a span from 0 to its length.
        val text = getString(R.string.ac_login_login_code_btn_name)
        val spannableString = SpannableString(text)
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.materialButton9.setText(spannableString)

        setupTermsText()

        // Chains the four code fields. The first has no previous field and the last has no next,
        // so focus stops at both ends.
        setupOtpField(binding.otpEditText1, null, binding.otpEditText2)
        setupOtpField(binding.otpEditText2, binding.otpEditText1, binding.otpEditText3)
        setupOtpField(binding.otpEditText3, binding.otpEditText2, binding.otpEditText4)
        setupOtpField(binding.otpEditText4, binding.otpEditText3, null)

        // Submits whatever the four fields hold, joined together. updateSubmitEnabled keeps this
        // button enabled only while each field holds exactly one character.
        binding.materialButton1.setOnClickListener {
            ViewUtils.hideFragmentKeyboard(this)
            presenter.loginWithCode(getOtpCode())
        }
    }

    /**
     * Shared by all four code fields. It is set when a delete in an empty field is about to clear
     * the previous field, so the watcher of that previous field skips its next change instead of
     * moving focus back again.
     */
    private var otpBackspaceFlag = false

    private fun setupOtpField(currentEditText: EditText, previousEditText: EditText?, nextEditText: EditText?) {
        // Caps a typed entry at one character. setupPasteFilter replaces this filter array when
        // the field gains focus.
        currentEditText.filters = arrayOf(InputFilter.LengthFilter(1))

        currentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Consumes the flag once, because this change is the clear made by the key
                // listener, and returning leaves focus on the field just cleared. Example: fields
                // hold 1, 2 and nothing, and a delete in field three clears field two; focus stays
                // on field two instead of jumping to field one. updateSubmitEnabled is skipped for
                // this change.
                if (otpBackspaceFlag) {
                    otpBackspaceFlag = false
                    return
                }
                // Text longer than one character is cut to its first character. The setText call
                // re-enters this watcher with one character, which then moves focus on.
                if (s?.length ?: 0 > 1) {
                    val first = s?.get(0)?.toString() ?: ""
                    currentEditText.setText(first)
                    currentEditText.setSelection(1)
                }

                // One character advances focus to the next field and an empty field steps back to
                // the previous one. The ends of the chain pass null, so focus stays put there.
                if (s?.length == 1) {
                    nextEditText?.requestFocus()
                } else if (s?.length == 0) {
                    previousEditText?.requestFocus()
                }

                // A character in the last field submits the joined code of all four fields at
                // once.
                if (currentEditText.id == binding.otpEditText4.id && s?.length == 1) {
                    presenter.loginWithCode(getOtpCode())
                }

                updateSubmitEnabled()
            }
        })

        // A delete in an empty field moves to the previous field and clears it. The event is
        // consumed, so the empty field gets no further delete. In a non-empty field the key passes
        // through to normal editing.
        currentEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (currentEditText.text.isEmpty()) {
                    // The flag is raised only when the previous field has text to clear.
                    otpBackspaceFlag = previousEditText?.text?.isNotEmpty() == true
                    previousEditText?.requestFocus()
                    previousEditText?.text?.clear()
                    return@setOnKeyListener true
                }
            }
            false
        }

        // Each time a field gains focus it gets the long-press paste handler and the
        // multi-character filter, set again on every focus.
        currentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                attachPasteListener(currentEditText)
                setupPasteFilter(currentEditText)
            }
        }
    }

    /**
     * A long press pastes only clipboard text of exactly four characters, spreading it across the
     * fields and consuming the click. Anything else returns false so the normal long-press
     * handling can run.
     */
    private fun attachPasteListener(currentEditText: EditText) {
        currentEditText.setOnLongClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            val primaryClip = clipboard?.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val text = primaryClip.getItemAt(0).text?.toString() ?: ""
                if (text.length == 4) {
                    fillOtpFromPaste(text)
                    return@setOnLongClickListener true
                }
            }
            return@setOnLongClickListener false
        }
    }

    private fun setupPasteFilter(editText: EditText) {
        // A multi-character insert, such as a paste, is dropped from this field and spread over
        // all four fields starting from the first. Single characters and deletions return null,
        // which keeps the source unchanged.
        editText.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.length > 1) {
                fillOtpFromPaste(source.toString())
                return@InputFilter ""
            }
            null
        })
    }

    private fun updateSubmitEnabled() {
        // The enabled state follows an exact fill: each of the four fields must hold one
        // character.
        val isAllFilled = binding.otpEditText1.text?.length == 1 &&
                binding.otpEditText2.text?.length == 1 &&
                binding.otpEditText3.text?.length == 1 &&
                binding.otpEditText4.text?.length == 1

        binding.materialButton1.isEnabled = isAllFilled
    }

    /**
     * Clearing fires each field's watcher, so focus moves around during the clears. The final
     * requestFocus puts it back on the first field.
     */
    private fun clearOtpFields() {
        binding.otpEditText1.text?.clear()
        binding.otpEditText2.text?.clear()
        binding.otpEditText3.text?.clear()
        binding.otpEditText4.text?.clear()
        binding.otpEditText1.requestFocus()
    }

    @SuppressLint("DefaultLocale")
    private fun formatCountdown(seconds: Int): String {
        // Splits the seconds into minutes and seconds, each padded to two digits. For example, 125
        // gives "02:05" and 3600 gives "60:00", since minutes are not capped.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun getOtpCode(): String {
        // Joins the fields in order, so empty fields shorten the result. For example, 1, empty, 3,
        // 4 gives "134".
        return "${binding.otpEditText1.text}" +
                "${binding.otpEditText2.text}" +
                "${binding.otpEditText3.text}" +
                "${binding.otpEditText4.text}"
    }

    private fun fillOtpFromPaste(pasteData: String) {
        val fields = listOf(
            binding.otpEditText1,
            binding.otpEditText2,
            binding.otpEditText3,
            binding.otpEditText4
        )

        // Characters past the fourth are ignored. Each setText runs that field's watcher, so
        // writing the fourth character submits the code. A two-character paste fills only fields
        // one and two.
        pasteData.forEachIndexed { index, char ->
            if (index < fields.size) {
                fields[index].setText(char.toString())
            }
        }
    }

    private fun setupTermsText() {
        val link = config.termsLink()
        var originString =
            getString(R.string.ac_login_create_account_disclaimer) // The original text
        // Inserts the configured link right after every href opening quote in the disclaimer
        // string, so each anchor in the resource points at config.termsLink(). replace changes all
        // matches.
        originString = originString.replace("a href=\"", "a href=\"${link}")
        binding.textView8.setText(
            TextFormatter.formatHtml(
                originString,
                Html.FROM_HTML_MODE_COMPACT
            )
        )
        // Without LinkMovementMethod the formatted anchors would render but would not respond to
        // taps.
        binding.textView8.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun startFacebookLogin() {
        presenter.loginWithFacebook()
    }

    private fun startGoogleLogin() {
        presenter.loginWithGoogle()
    }

    /**
     * Sends the raw text of both registration fields. Checking is left to the presenter and the
     * validation controllers.
     */
    private fun submitRegistration() {
        presenter.register(binding.editRegisterFulname.text.toString(), binding.editRegisterPassword.text.toString())
    }

    private fun submitLoginEmail() {
        presenter.loginIfValid(binding.editUsername.text.toString())
    }

    private fun submitLoginPassword() {
        presenter.loginWithPassword(binding.editPasswordLoginPassword.text.toString())
    }

    private fun setupClickListeners() {
        // Close, guest-continue and materialButton10 all leave through presenter.onBackPressed.
        // The top bar back button stays inside the screen by asking the presenter for the login
        // form.
        binding.closeButton.setOnClickListener {
            presenter.onBackPressed()
        }
        binding.guestContinueButton.setOnClickListener {
            presenter.onBackPressed()
        }
        binding.materialButton10.setOnClickListener {
            presenter.onBackPressed()
        }
        binding.topBarBackButton.setOnClickListener {
            ViewUtils.hideFragmentKeyboard(this)
            presenter.showLoginScreen()
        }
    }

    private fun setupValidation() {
        // LOGIN EMAIL Form
        loginValidationViewController = ValidationViewController(
            { field -> presenter.fieldEditingEnded(field) },
            { fieldName, data -> presenter.fieldChanged(fieldName, data) },
            { fieldName, state -> validationMessage(fieldName, state) }
        ).apply {
            registerField("login_email", binding.editUsername)
        }
        // REGISTRATION Form
        registerValidationViewController = ValidationViewController(
            { field -> presenter.fieldEditingEnded(field) },
            { fieldName, data -> presenter.fieldChanged(fieldName, data) },
            { fieldName, state -> validationMessage(fieldName, state) }
        ).apply {
            registerField("register_fullname", binding.editRegisterFulname)
            registerField("register_password", binding.editRegisterPassword)
        }
        // LOGIN PASSWORD Form
        loginPasswordViewController = ValidationViewController(
            { field -> presenter.fieldEditingEnded(field) },
            { fieldName, data -> presenter.fieldChanged(fieldName, data) },
            { fieldName, state -> validationMessage(fieldName, state) }
        ).apply {
            registerField("login_password_field", binding.editPasswordLoginPassword)
        }
    }

    private fun validationMessage(fieldName: String, validationState: ValidationState): String {
        // Picks a message by failure kind first, then by field name. A missing value gets a
        // per-field "unset" text. A format failure has text only for the email fields, and a
        // length failure only for the registration password and email. An unknown name gives a
        // single space for a missing value and an empty string elsewhere. Any other result gives
        // empty text unless the field is register_email.
        return when (validationState.validationResult) {
            ValidationResult.FAIL_REQUIRE -> {
                when (fieldName) {
                    "login_password", "login_password_field" -> resources.getString(R.string.ac_regisaration_password_unset)
                    "login_email" -> resources.getString(R.string.ac_regisaration_email_unset)
                    "register_fullname" -> resources.getString(R.string.ac_regisaration_full_name_unset)
                    "register_password" -> resources.getString(R.string.ac_regisaration_password_unset)
                    "register_email" -> resources.getString(R.string.ac_regisaration_email_unset)
                    else -> " "
                }
            }
            ValidationResult.FAIL_VALUE, ValidationResult.FAIL_PATTERN -> {
                when (fieldName) {
                    "login_email" -> resources.getString(R.string.ac_login_inccorect_email)
                    "register_email" -> resources.getString(R.string.ac_login_inccorect_email)
                    else -> ""
                }
            }
            ValidationResult.FAIL_MIN, ValidationResult.FAIL_MAX -> {
                when (fieldName) {
                    "register_password" -> resources.getString(R.string.ac_regisaration_password_invalid)
                    "register_email" -> resources.getString(R.string.ac_login_inccorect_email)
                    else -> ""
                }
            }
            else -> if (fieldName == "register_email") resources.getString(R.string.ac_login_inccorect_email) else ""
        }
    }

    @ProvidePresenter
    fun createPresenter(): LoginPresenter {
        // Opens the same auth flow scope used for injection, so the presenter and config come from
        // one scope. It is called through the binder's providePresenter.
        return Toothpick.openScope(FlowScopes.authFlowScope).getInstance(LoginPresenter::class.java)
    }

    // ** METHODS FROM VIEW **

    override fun dismissDialog() {
        // ignore this
    }

    /**
     * Closing the screen goes through the same presenter path as the close button.
     */
    override fun onCloseRequested() {
        presenter.onBackPressed()
    }

    /**
     * Welcome mode replaces the close button with the guest-continue button.
     */
    override fun showWelcomeForm() {
        ViewUtils.setVisible(binding.closeButton, false)
        ViewUtils.setVisible(binding.guestContinueButton, true)
    }

    override fun showCodeError(message: UserErrorMessage, isExpired: Boolean) {
        // A non-expired error clears the code fields either way. A non-blank message shows in
        // loginCodeError, and a blank one hides both error views.
        if (!isExpired) {
            if (!message.message.isNullOrBlank()) {
                clearOtpFields()
                ViewUtils.setVisible(binding.loginCodeError, true)
                ViewUtils.setVisible(binding.expiredCodeError, false)
                binding.loginCodeError.text = message.message
            } else {
                ViewUtils.setVisible(binding.loginCodeError, false)
                ViewUtils.setVisible(binding.expiredCodeError, false)
                clearOtpFields()
            }
            return
        }

        ViewUtils.setVisible(binding.loginCodeError, false)
        ViewUtils.setVisible(binding.expiredCodeError, true)

        // An expired code shows the message followed by the resend label, with only the label
        // clickable. Example: message "Code expired." and label "Resend" give "Code expired.
        // Resend", so the span covers 14 to 20. A null message leaves a leading space and the span
        // starts at 1.
        val text = "${message.message.orEmpty()} ${getString(R.string.ac_login_resend_code_btn_name)}"
        val spannableString = SpannableString(text)

        val clickablePart = getString(R.string.ac_login_resend_code_btn_name)
        // indexOf finds the first match, so if the message itself contains the label text, the
        // span lands inside the message.
        val startIndex = text.indexOf(clickablePart)
        val endIndex = startIndex + clickablePart.length

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A tap on the span requests a new code, the same as materialButton12.
                    presenter.resendCode()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.colorMainAccent) // Customize color
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.expiredCodeError.text = spannableString
        // LinkMovementMethod routes taps to the ClickableSpan. Without it the span would draw but
        // would not respond.
        binding.expiredCodeError.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setFieldEnabled(isEnabled: Boolean) {
        // The clears fire the field watchers, and updateSubmitEnabled disables materialButton1 as
        // a result. The final line keeps it disabled while the code is incomplete.
        clearOtpFields()
        binding.textInputLayout1.isEnabled = isEnabled
        binding.textInputLayout2.isEnabled = isEnabled
        binding.textInputLayout3.isEnabled = isEnabled
        binding.textInputLayout4.isEnabled = isEnabled
        binding.otpEditText1.isEnabled = isEnabled
        binding.otpEditText2.isEnabled = isEnabled
        binding.otpEditText3.isEnabled = isEnabled
        binding.otpEditText4.isEnabled = isEnabled
        binding.materialButton1.isEnabled = isEnabled && getOtpCode().length == 4
    }

    override fun resetPassword() {
        binding.textInputEditText1.setText("")
    }

    override fun setupEmail(email: String) {
        binding.editUsername.setText(email)
    }

    override fun showPasswordRecoverySuccessDialog() {
        // Stored in alertDialog so onDestroyView can cancel it. The OK button's listener is empty,
        // so the button only closes the dialog.
        alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.auth_recover_password_dialog_title)
            .setMessage(R.string.auth_recover_password_dialog_message)
            .setPositiveButton(R.string.auth_recover_password_dialog_btn_ok) { _, _ -> }
            .create()
        alertDialog?.show()
    }

    override fun showPasswordResetDialog(params: PasswordRecoveryParams) {

    }

    /**
     * The same map goes to all three controllers, one per form.
     */
    override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
        loginValidationViewController.showFieldStates(validationState)
        registerValidationViewController.showFieldStates(validationState)
        loginPasswordViewController.showFieldStates(validationState)
    }

    override fun setupFields(data: ProfileDetails, isUser: Boolean) {
        // A known email fills the three email labels and the username field, then locks the
        // username field against editing. A blank email leaves all of these unchanged, and a blank
        // full name leaves the name field unchanged.
        if (!data.email.isNullOrBlank()) {
            binding.materialTextView14.setText(data.email)
            binding.materialTextView13.setText(data.email)
            binding.materialTextView6.setText(data.email)
            binding.editUsername.setText(data.email)
            binding.editUsername.isEnabled = false
        }
        if (!data.fullName.isNullOrBlank()) binding.editRegisterFulname.setText(data.fullName)
    }

    override fun showError(message: UserErrorMessage) {
        Snackbar.make(binding.coordinatorLayout, message.message, Snackbar.LENGTH_LONG).show()
    }

    override fun showLoginProgress(shown: Boolean) {
        // The cancel listener is attached only while progress shows and is removed on hide, so a
        // cancel tap cannot reach the presenter once the overlay is hidden.
        if (shown) {
            binding.progressBinding.progressText.setText(R.string.progress_spinner_wait_dialog_login)
            ViewUtils.setVisible(binding.progressBinding.progressText, true)
            ViewUtils.setVisible(binding.progressOverlay, true)
            binding.progressBinding.cancelButton.setOnClickListener {
                presenter.cancelLogin()
            }
        } else {
            ViewUtils.setVisible(binding.progressOverlay, false)
            binding.progressBinding.cancelButton.setOnClickListener(null)
        }
    }

    override fun showLoginOrRegistrationForm(formName: String) {
        val metrics: DisplayMetrics = requireContext().resources.displayMetrics
        val dpWidth: Float = metrics.widthPixels / metrics.density
        // Screen width in dp decides the tablet layout: 585dp or more. For example, 1600px at
        // density 2.0 is 800dp and counts as a tablet, while 1080px at density 2.625 is about
        // 411dp and does not.
        val isTablet = dpWidth >= 585
        // Each named form shows exactly one of the seven form containers and hides the other six.
        // An unknown name leaves every view as it is.
        when (formName) {
            "register" -> {
                ViewUtils.setVisible(binding.formRegister, true)
                ViewUtils.setVisible(binding.formLogin, false)
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
                ViewUtils.setVisible(binding.formCatError, false)
                ViewUtils.setVisible(binding.topBarBackButton, true)
                ViewUtils.setVisible(binding.logoBrand, isTablet)
                ViewUtils.setVisible(binding.closeButton, isTablet)
                ViewUtils.setVisible(binding.guestContinueButton, false)
            }

            "login" -> {
                ViewUtils.setVisible(binding.formRegister, false)
                ViewUtils.setVisible(binding.formLogin, true)
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
                ViewUtils.setVisible(binding.formCatError, false)
                ViewUtils.setVisible(binding.topBarBackButton, false)
                ViewUtils.setVisible(binding.logoBrand, true)
                // The login form hides the close button only in welcome mode on a phone, where the
                // guest button takes its place. On a tablet, welcome mode shows both.
                ViewUtils.setVisible(binding.closeButton, isWelcome != true || isTablet)
                ViewUtils.setVisible(binding.guestContinueButton, isWelcome == true)
            }
            "login_password" -> {
                ViewUtils.setVisible(binding.formRegister, false)
                ViewUtils.setVisible(binding.formLogin, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
                ViewUtils.setVisible(binding.formLoginPassword, true)
                ViewUtils.setVisible(binding.formCatError, false)
                ViewUtils.setVisible(binding.guestContinueButton, true)
                // On phones the inner forms show the top bar back button. On tablets they show the
                // brand logo and the close button instead.
                ViewUtils.setVisible(binding.topBarBackButton, !isTablet)
                ViewUtils.setVisible(binding.logoBrand, isTablet)
                ViewUtils.setVisible(binding.closeButton, isTablet)
            }
            "login_cat_error" -> {
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formRegister, false)
                ViewUtils.setVisible(binding.formLogin, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
                ViewUtils.setVisible(binding.formCatError, true)
                ViewUtils.setVisible(binding.topBarBackButton, !isTablet)
                ViewUtils.setVisible(binding.logoBrand, isTablet)
                ViewUtils.setVisible(binding.closeButton, isTablet)
                ViewUtils.setVisible(binding.guestContinueButton, false)
            }
            "login_code" -> {
                ViewUtils.setVisible(binding.formRegister, false)
                ViewUtils.setVisible(binding.formLogin, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, true)
                // The code form focuses the first field and forces the soft keyboard open so
                // typing can start at once.
                binding.otpEditText1.requestFocus()
                // open keyboard
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.otpEditText1, InputMethodManager.SHOW_FORCED)
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formCatError, false)
                ViewUtils.setVisible(binding.topBarBackButton, !isTablet)
                ViewUtils.setVisible(binding.logoBrand, isTablet)
                ViewUtils.setVisible(binding.closeButton, isTablet)
                ViewUtils.setVisible(binding.guestContinueButton, true)
            }
            "login_social_google" -> {
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formRegister, false)
                ViewUtils.setVisible(binding.formLogin, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, true)
                ViewUtils.setVisible(binding.formLoginCode, false)
                ViewUtils.setVisible(binding.formCatError, false)
                ViewUtils.setVisible(binding.topBarBackButton, !isTablet)
                ViewUtils.setVisible(binding.logoBrand, isTablet)
                ViewUtils.setVisible(binding.closeButton, isTablet)
                ViewUtils.setVisible(binding.guestContinueButton, true)
            }
            "login_social_facebook" -> {
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formRegister, false)
                ViewUtils.setVisible(binding.formLogin, false)
                ViewUtils.setVisible(binding.formLoginFacebook, true)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
                ViewUtils.setVisible(binding.formCatError, false)
                ViewUtils.setVisible(binding.topBarBackButton, !isTablet)
                ViewUtils.setVisible(binding.logoBrand, isTablet)
                ViewUtils.setVisible(binding.closeButton, isTablet)
                ViewUtils.setVisible(binding.guestContinueButton, true)
            }
            else -> {
                // ignore
            }
        }
    }

    override fun setUserEmail(email: String) {
        // Fills the same three labels that setupFields fills.
        binding.materialTextView14.text = email
        binding.materialTextView13.text = email
        binding.materialTextView6.text = email
    }

    companion object {

        /**
         * Marks the fragment as welcome, which makes onCreate call showHelp and makes the login
         * form swap close for guest on phones. No register flag is set, so the login tab is
         * chosen.
         */
        fun newInstance(): LoginFragmentV1 {
            return LoginFragmentV1().withArguments(
                "arg_is_welcome" to true
            )
        }
    }

}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `LoginFragmentV1$$PresentersBinder` : moxy.PresenterBinder<LoginFragmentV1>() {
    /**
     * Lists the single presenter field of the fragment.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LoginFragmentV1>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<LoginFragmentV1>("presenter", null, LoginPresenter::class.java) {
        // Assigns the presenter supplied by Moxy to the fragment's lateinit property. The cast
        // expects a LoginPresenter.
        override fun bind(target: LoginFragmentV1, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as LoginPresenter
        }

        // Delegates creation to createPresenter, so the instance comes from the auth flow scope.
        override fun providePresenter(delegated: LoginFragmentV1): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
