/*
 * Shows a bottom-sheet login dialog that acts as the view for LoginPresenter under Moxy. It reads
 * the email, login type, search id and listing from its arguments, opens a Toothpick scope to
 * obtain the presenter, and in onCreate tells the presenter which form or flow to start. The
 * presenter then calls back through the LoginView methods to switch forms, show progress, errors
 * and validation states, while button and field events go back to presenter methods. A four-field
 * code entry moves focus between fields, spreads pasted text across them and submits once the last
 * field is filled, and a presenter flow drives the resend button's countdown.
 */
package com.solsaria.features.auth.ui.newui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.getFormattedString
import args.withArguments
import navigation.BackPressHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentLoginBottomsheetBinding
import com.solsaria.features.auth.ui.login.LoginPresenter
import com.solsaria.features.auth.ui.login.LoginView
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryBottomSheet
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.solsaria.utilities.hideKeyboardForActivity
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.ValidationViewController
import app.config.AppConfig
import app.di.FlowScopes
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di.bottomSheetScope
import com.solsaria.features.auth.ui.AuthParams
import modules.ParamsModule
import toothpick.Toothpick
import app.errorlog.ViewUtils
import javax.inject.Inject

/**
 * Every LoginView callback here touches binding, so the presenter must call them only while the
 * view exists, between onViewCreated and onDestroyView.
 */
class LoginBottomSheetFragment : MvpBSDialogFragment(), BackPressHandler,
    LoginView {

    /**
     * The login scope is opened under FlowScopes.topFlowScope, with the sign-in params that
     * LoginPresenter takes (the sheet's email; a sign-in here closes the sheet and sends no result).
     */
    private val scopeDelegate = bottomSheetScope(LOGIN_FLOW_SCOPE) {
        // The new scope becomes a child of FlowScopes.topFlowScope, so its bindings can resolve
        // through the top flow. The module takes userMail as it stands when the block runs, so the
        // fragment's arguments must already be set by then.
        Toothpick.openScopes(
            FlowScopes.topFlowScope, it
        ).installModules(ParamsModule.createParamsModule(AuthParams(0L, userMail)))
    }
    /**
     * createLoginPresenter and onCreate both look up the scope by this name, so both depend on the
     * block above having opened it.
     */
    private val scopeName: String by scopeDelegate

    /**
     * Filled by Toothpick.inject in onCreate; it is unset before that call.
     */
    @Inject
    lateinit var config: AppConfig

    @InjectPresenter
    lateinit var presenter: LoginPresenter

    /**
     * The binder at the end of the file calls this to build the presenter, so the instance comes
     * from the fragment's own scope rather than a fresh one.
     */
    @ProvidePresenter
    fun createLoginPresenter(): LoginPresenter =
        Toothpick.openScope(scopeName).getInstance(LoginPresenter::class.java)

    /**
     * Assigned in onViewCreated; reading it earlier throws, since it is lateinit.
     */
    private lateinit var binding: FragmentLoginBottomsheetBinding

    /**
     * A missing key or missing arguments give null, while a value of another type throws
     * ClassCastException rather than being ignored. The three delegates below follow the same rule
     * for their keys.
     */
    private val userMail by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_ARG_EMAIL)
        if (value != null && value !is String) {
            throw ClassCastException("Property $KEY_ARG_EMAIL has different class type")
        }
        value as String?
    }
    private val loginType by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_LOGIN_TYPE)
        if (value != null && value !is String) {
            throw ClassCastException("Property $KEY_LOGIN_TYPE has different class type")
        }
        value as String?
    }
    private val searchId by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_SEARCH_LISTING)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $KEY_SEARCH_LISTING has different class type")
        }
        value as Long?
    }
    private val listingIdWithClass by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_LISTING_ID_WITH_CLASS)
        if (value != null && value !is ListingIdWithClass) {
            throw ClassCastException("Property $KEY_LISTING_ID_WITH_CLASS has different class type")
        }
        value as ListingIdWithClass?
    }

    // Set when backspace on an empty field already moved focus back, so the next text change is ignored
    private var suppressFocusMove = false
    /**
     * Set by setupValidation and read by showValidationStates and onDestroyView, so both of those
     * require that onViewCreated has run.
     */
    private lateinit var loginPasswordViewController: ValidationViewController

    /**
     * Kept so onDestroyView can cancel a dialog that is still showing once the view is gone.
     */
    private var errorDialog: AlertDialog? = null

    override fun getTheme(): Int = R.style.LandingTheme

    /**
     * Lets the presenter close the sheet through the view interface.
     */
    override fun dismissDialog() {
        dismiss()
    }

    /**
     * Does nothing; the email shown on screen is set through setUserEmail and setupFields instead.
     */
    override fun setupEmail(email: String) {
    }

    /**
     * Forwards to the presenter's back handling, so this is treated as a back step in the
     * presenter.
     */
    fun onCodeRequested() {
        presenter.onBackPressed()
    }

    companion object {
        private const val LOGIN_FLOW_SCOPE = "LOGIN_FLOW_SCOPE"
        private const val KEY_ARG_EMAIL = "arg_email"
        private const val KEY_LOGIN_TYPE = "login_type"
        private const val KEY_SEARCH_LISTING = "arg_search_id"
        private const val KEY_LISTING_ID_WITH_CLASS = "arg_listing_id"

        /**
         * The password field is registered with the validation controller under this id, and
         * getValidationMessage maps the same id to the password-required message.
         */
        private const val LOGIN_PASSWORD_FIELD_ID = "login_password_field"

        private const val LOGIN_EMAIL_FIELD_KEY = "login_email"
        private const val LOGIN_PASSWORD_FIELD_KEY = "login_password"
        private const val REGISTER_EMAIL_FIELD_KEY = "register_email"
        private const val REGISTER_PASSWORD_FIELD_KEY = "register_password"
        private const val REGISTER_FULLNAME_FIELD_KEY = "register_fullname"

        /**
         * onCreate passes these form names to presenter.loginWithForm, and
         * showLoginOrRegistrationForm matches them. Any other name that reaches
         * showLoginOrRegistrationForm dismisses the sheet.
         */
        private const val LOGIN_PASSWORD_FORM_NAME = "login_password"
        private const val LOGIN_CODE_FORM_NAME = "login_code"
        private const val LOGIN_FACEBOOK_FORM_NAME = "login_social_facebook"
        private const val LOGIN_GOOGLE_FORM_NAME = "login_social_google"

        /**
         * Stores each value under the key its delegate reads, so the key names here and in the
         * delegates must stay in step.
         */
        fun newInstance(
            email: String,
            loginType: String,
            searchId: Long,
            listingIdWithClass: ListingIdWithClass
        ): LoginBottomSheetFragment =
            LoginBottomSheetFragment().withArguments(
                KEY_ARG_EMAIL to email,
                KEY_LOGIN_TYPE to loginType,
                KEY_SEARCH_LISTING to searchId,
                KEY_LISTING_ID_WITH_CLASS to listingIdWithClass
            )

    }

    /**
     * Wires each button to its handler and chains the four code fields, with no previous field for
     * the first and no next field for the last. Because it reads binding, it must run after
     * binding is assigned.
     */
    private fun setupViews() {
        val text = getString(R.string.bottom_sheet_login_login_with)
        binding.thirdButton.text = getString(R.string.login_login_with, text)
        // This click hides the keyboard and, through openPasswordLogin, ends in
        // presenter.loginWithGoogle(true).
        binding.thirdButton.setOnClickListener {
            onEmailLoginClick(
                it
            )
        }
        binding.secondButton.text = getString(R.string.login_login_with, getString(R.string.facebook))
        // This click goes through onPhoneLoginClick and openEmailCodeLogin to
        // presenter.loginWithFacebook(true).
        binding.secondButton.setOnClickListener { onPhoneLoginClick(it) }
        binding.fourthButton.setOnClickListener { onPasswordLoginClick(it) }
        binding.fifthButton.setOnClickListener { onResendClick(it) }
        val resend = getString(R.string.login_forgot_password)
        val underlineText = SpannableString(resend)
        // The span covers the whole string, so the entire forgot-password label is underlined.
        underlineText.setSpan(UnderlineSpan(), 0, resend.length, 0)
        binding.fifthButton.text = underlineText
        // Each field receives its neighbours so that typing moves focus forward and clearing moves
        // it back. For example, field 2 hands focus to field 3 on one character and to field 1
        // when emptied.
        setupOtpField(binding.otpEditText1, null, binding.otpEditText2)
        setupOtpField(binding.otpEditText2, binding.otpEditText1, binding.otpEditText3)
        setupOtpField(binding.otpEditText3, binding.otpEditText2, binding.otpEditText4)
        setupOtpField(binding.otpEditText4, binding.otpEditText3, null)
        binding.firstButton.setOnClickListener { onOtpSubmitClick(it) }
        binding.seventhButton.setOnClickListener { presenter.resendCode() }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onEmailLoginClick(view: View) {
        hideKeyboardForActivity(activity)
        openPasswordLogin()
    }

    private fun onPhoneLoginClick(view: View) {
        hideKeyboardForActivity(activity)
        openEmailCodeLogin()
    }

    private fun onPasswordLoginClick(view: View) {
        hideKeyboardForActivity(activity)
        submitPassword()
    }

    private fun onResendClick(view: View) {
        presenter.onForgotPassword(true)
    }

    private fun onOtpSubmitClick(view: View) {
        presenter.loginWithCode(getOtpCode(), true)
    }

    private fun setupOtpField(current: EditText, previous: EditText?, next: EditText?) {
        // This one-character limit applies only until the field first gains focus. At that point
        // installPasteFilter replaces the whole filters array, and afterTextChanged then has to
        // trim longer text itself.
        current.filters = arrayOf(InputFilter.LengthFilter(1))
        current.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The flag is consumed by whichever field's watcher runs next. After onOtpKey
                // clears the previous field, this return keeps focus on that field instead of
                // letting it jump one further back.
                if (suppressFocusMove) {
                    suppressFocusMove = false
                    return
                }
                // Typing into a field that already holds a digit yields two characters once the
                // paste filter has replaced the length limit. Only the first character is kept,
                // and the setText call runs this watcher again.
                if ((editable?.length ?: 0) > 1) {
                    current.setText(editable?.get(0)?.toString().orEmpty())
                    current.setSelection(1)
                }
                when {
                    // Focus moves forward on one character and back on empty text, so with "1"
                    // typed into field 2, focus goes to field 3.
                    editable?.length == 1 -> next?.requestFocus()
                    editable?.length == 0 -> previous?.requestFocus()
                }
                // Filling the last digit submits the code
                if (current.id == R.id.otp_edit_text4 && editable?.length == 1) {
                    // The code is built from all four fields at this moment, so a paste through
                    // fillOtpFields, which fills field 4 last, also triggers submission.
                    presenter.loginWithCode(getOtpCode(), true)
                }
                updateSubmitButton()
            }
        })
        current.setOnKeyListener { view, keyCode, event ->
            onOtpKey(current, previous, view, keyCode, event)
        }
        current.setOnFocusChangeListener { view, hasFocus ->
            onOtpFocusChanged(current, view, hasFocus)
        }
    }

    private fun onOtpKey(
        currentEditText: EditText,
        previousEditText: EditText?,
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key-down event is handled, so a single backspace acts once rather than on both
        // down and up. It acts only when the current field is already empty; otherwise the key
        // deletes the field's own character as usual.
        if (keyCode == KeyEvent.KEYCODE_DEL &&
            event.action == KeyEvent.ACTION_DOWN &&
            currentEditText.text.isEmpty()
        ) {
            // The flag is raised only when the previous field has text, since only then does
            // clearing it change text for that field's watcher to consume. For example, with
            // fields "1", "2", "" and focus on the third, focus moves to the second, the second is
            // cleared, and focus stays there.
            suppressFocusMove = previousEditText?.text?.isNotEmpty() == true
            previousEditText?.requestFocus()
            previousEditText?.text?.clear()
            // Returning true consumes the key so the empty field does not process it further.
            return true
        }

        return false
    }

    /**
     * Both setup calls run on every focus gain. Each one replaces the listener or filters rather
     * than adding to them, so repeated focus does not stack handlers.
     */
    private fun onOtpFocusChanged(currentEditText: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            setupPasteOnLongClick(currentEditText)
            installPasteFilter(currentEditText)
        }
    }

    /**
     * The controller reports edit-end and text changes to the presenter, and it uses
     * getValidationMessage to turn each field state into text.
     */
    private fun setupValidation(): ValidationViewController {
        val controller = ValidationViewController(
            { fieldId -> presenter.fieldEditingEnded(fieldId) },
            { fieldId, text -> presenter.fieldChanged(fieldId, text) },
            ::getValidationMessage
        )
        loginPasswordViewController = controller
        controller.registerField(LOGIN_PASSWORD_FIELD_ID, binding.editPasswordLoginPassword)
        return controller
    }

    /**
     * Enabled only when each of the four fields holds exactly one character, so "12", "3", "", "4"
     * keeps the button disabled.
     */
    private fun updateSubmitButton() {
        binding.firstButton.isEnabled =
            binding.otpEditText1.text?.length == 1 &&
                    binding.otpEditText2.text?.length == 1 &&
                    binding.otpEditText3.text?.length == 1 &&
                    binding.otpEditText4.text?.length == 1
    }

    // Multi-character input (a paste) is spread over the code fields instead of being inserted
    private fun installPasteFilter(editText: EditText) {
        // Assigning a new array drops the earlier LengthFilter(1), so this filter alone now
        // governs input.
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                filterPastedText(source, start, end, dest, dstart, dend)
            }
        )
    }

    private fun filterPastedText(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps a single typed character or a deletion unchanged. Longer input is
        // spread over the fields, and returning an empty string stops it from being inserted into
        // this field.
        if (source.length <= 1) return null

        fillOtpFields(source.toString())
        return ""
    }

    /**
     * Clearing runs each field's watcher, which moves focus and recomputes the submit button. The
     * final requestFocus puts the cursor back on the first field.
     */
    private fun clearOtpFields() {
        binding.otpEditText1.text?.clear()
        binding.otpEditText2.text?.clear()
        binding.otpEditText3.text?.clear()
        binding.otpEditText4.text?.clear()
        binding.otpEditText1.requestFocus()
    }

    /**
     * Concatenates the fields in order, so empty fields shorten the result; with only the first
     * two filled, the code is two characters long.
     */
    private fun getOtpCode(): String = buildString {
        append(binding.otpEditText1.text)
        append(binding.otpEditText2.text)
        append(binding.otpEditText3.text)
        append(binding.otpEditText4.text)
    }

    private fun fillOtpFields(pasteData: String) {
        val otpFields = listOf(
            binding.otpEditText1,
            binding.otpEditText2,
            binding.otpEditText3,
            binding.otpEditText4
        )
        // Filling always starts at the first field, whichever field received the paste. Characters
        // past the fourth are ignored, and a shorter text fills only the leading fields, so
        // "12345" sets 1, 2, 3, 4.
        pasteData.forEachIndexed { index, char ->
            if (index < otpFields.size) {
                otpFields[index].setText(char.toString())
            }
        }
    }

    /**
     * Called from the focus listener, so a field gains this long-press behaviour only after it has
     * been focused once.
     */
    private fun setupPasteOnLongClick(currentEditText: EditText) {
        currentEditText.setOnLongClickListener { onOtpLongClick(it) }
    }

    // A four-character clipboard text is pasted as the whole code
    private fun onOtpLongClick(view: View): Boolean {
        // A missing clipboard service, an empty clip or an item without text all fall through to
        // returning false.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        val primaryClip: ClipData? = clipboard?.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            val pasteData = primaryClip.getItemAt(0).text?.toString()
            // Returning true consumes the long press. Any other length returns false and leaves
            // the default long-press handling in place.
            if (pasteData != null && pasteData.length == 4) {
                fillOtpFields(pasteData)
                return true
            }
        }
        return false
    }

    private fun openEmailCodeLogin() {
        presenter.loginWithFacebook(true)
    }

    private fun openPasswordLogin() {
        presenter.loginWithGoogle(true)
    }

    private fun submitPassword() {
        presenter.loginWithPassword(
            binding.editPasswordLoginPassword.text.toString(),
            true
        )
    }

    /**
     * Injection runs before super.onCreate, so config is set and the scope named by scopeName is
     * open before the base class runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // Without an email the sheet dismisses itself, though the search and listing checks below
        // still run. "Password" and "Code" start the matching form; any other type, including
        // null, takes the presenter's bottom-sheet flow.
        userMail?.let {
            presenter.setEmail(it)
            when (loginType) {
                "Password" -> presenter.loginWithForm(LOGIN_PASSWORD_FORM_NAME, it)
                "Code" -> presenter.loginWithForm(LOGIN_CODE_FORM_NAME, it)
                else -> presenter.loginFromBottomSheet(it)
            }
        } ?: dismiss()
        // A zero search id or listing id is treated as absent and is not passed to the presenter.
        searchId?.takeIf { it != 0L }?.let { presenter.setSearchId(it) }
        listingIdWithClass?.takeIf { it.listingId != 0L }
            ?.let { presenter.setListingIdWithClass(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_bottomsheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbindFields needs loginPasswordViewController, which is set only in onViewCreated, so
        // it is called only after a view has been created.
        loginPasswordViewController.unbindFields()
        ViewUtils.clearBinding(this)
        errorDialog?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // The sheet is looked up by the Material design_bottom_sheet id and forced to the expanded
        // state each time the fragment starts. If the dialog or view is missing, nothing happens.
        dialog?.run {
            findViewById<View>(R.id.design_bottom_sheet)?.run {
                val behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be assigned before setupViews and setupValidation, because both read it.
        binding = FragmentLoginBottomsheetBinding.bind(view)
        binding.sixthButton.setOnClickListener { onCloseClick(it) }
        setupViews()
        setupValidation()
        lifecycleScope.launch {
            // Collection runs while the view is at least STARTED, stops when it drops below, and
            // restarts on return. collectLatest drops unfinished handling of an older state once a
            // newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    presenter.resendCodeStateFlow.collectLatest { state ->
                        when (state) {
                            is LoginPresenter.ResendCodeState.Idle -> {
                                binding.seventhButton.isEnabled = true
                                binding.seventhButton.text = getString(R.string.login_request_resend_code)
                            }

                            is LoginPresenter.ResendCodeState.CountingDown -> {
                                binding.seventhButton.isEnabled = false
                                binding.seventhButton.text =
                                    getFormattedString(
                                        resources,
                                        R.string.login_request_resend_code_timer,
                                        formatSeconds(state.secondsLeft)
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The same email is written to both text views.
     */
    override fun setUserEmail(email: String) {
        binding.sixthTextView.text = email
        binding.fourthTextView.text = email
    }

    override fun setupFields(data: ProfileDetails, isUser: Boolean) {
        // A null or blank email returns early, so the text views keep whatever they showed before.
        if (data.email.isNullOrBlank()) {
            return
        }
        binding.sixthTextView.text = data.email
        binding.fourthTextView.text = data.email
    }

    /**
     * String.format uses the default locale, and the lint warning about that is suppressed here.
     */
    @SuppressLint("DefaultLocale")
    private fun formatSeconds(seconds: Int): String {
        // Splits whole seconds into minutes and seconds: 125 gives 2 and 5, formatted as "02:05".
        // Minutes are not capped, so 3600 gives "60:00".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    override fun showLoginOrRegistrationForm(formName: String) {
        when (formName) {
            LOGIN_PASSWORD_FORM_NAME -> {
                ViewUtils.setVisible(binding.formLoginPassword, true)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
            }

            // Besides showing the code form, this focuses the first code field and asks the input
            // method to show the keyboard for it.
            LOGIN_CODE_FORM_NAME -> {
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, true)
                binding.otpEditText1.requestFocus()
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.otpEditText1, InputMethodManager.SHOW_FORCED)
                ViewUtils.setVisible(binding.formLoginPassword, false)
            }

            LOGIN_FACEBOOK_FORM_NAME -> {
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formLoginFacebook, true)
                ViewUtils.setVisible(binding.formLoginGoogle, false)
                ViewUtils.setVisible(binding.formLoginCode, false)
            }

            LOGIN_GOOGLE_FORM_NAME -> {
                ViewUtils.setVisible(binding.formLoginPassword, false)
                ViewUtils.setVisible(binding.formLoginFacebook, false)
                ViewUtils.setVisible(binding.formLoginGoogle, true)
                ViewUtils.setVisible(binding.formLoginCode, false)
            }

            else -> dismiss()
        }
    }

    override fun showWelcomeForm() {

    }

    /**
     * The code fields are cleared before the enabled flags are set, so the submit button's state
     * is computed from the cleared fields.
     */
    override fun setFieldEnabled(isEnabled: Boolean) {
        clearOtpFields()
        binding.firstInputLayout.isEnabled = isEnabled
        binding.secondInputLayout.isEnabled = isEnabled
        binding.thirdInputLayout.isEnabled = isEnabled
        binding.fourthInputLayout.isEnabled = isEnabled
        binding.otpEditText1.isEnabled = isEnabled
        binding.otpEditText2.isEnabled = isEnabled
        binding.otpEditText3.isEnabled = isEnabled
        binding.otpEditText4.isEnabled = isEnabled
        binding.firstButton.isEnabled = isEnabled && getOtpCode().length == 4
    }

    override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
        loginPasswordViewController.showFieldStates(validationState)
    }

    /**
     * The dialog is kept in errorDialog so onDestroyView can cancel it. Its OK handler does
     * nothing beyond the dialog's own closing.
     */
    override fun showPasswordRecoverySuccessDialog() {
        errorDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.password_recovery_success_dialog_message)
            .setMessage(R.string.reset_password_success_dialog_title)
            .setPositiveButton(R.string.ok, ::onErrorDialogOk)
            .create()
        errorDialog?.show()
    }

    override fun showCodeError(message: UserErrorMessage, isExpired: Boolean) {
        // A non-expired error with text shows that text. A non-expired error with blank text hides
        // both error views and clears the code fields. An expired code instead shows the message
        // followed by a tappable resend link.
        if (!isExpired) {
            if (message.message?.isNotBlank() == true) {
                ViewUtils.setVisible(binding.loginCodeError, true)
                ViewUtils.setVisible(binding.expiredCodeError, false)
                binding.loginCodeError.text = message.message

            } else {
                ViewUtils.setVisible(binding.loginCodeError, false)
                ViewUtils.setVisible(binding.expiredCodeError, false)
                clearOtpFields()
            }
        } else {
            ViewUtils.setVisible(binding.loginCodeError, false)
            ViewUtils.setVisible(binding.expiredCodeError, true)
            val part1      = message.message.orEmpty()
            val linkText   = getString(R.string.login_request_resend_code)
            // A space joins the message and the link. With a 13-character message the link starts
            // at index 14, and with an empty message it starts at 1.
            val full       = "$part1 $linkText"
            val text       = SpannableString(full)
            // indexOf finds the first match, so if the message itself contains the link text, the
            // span lands inside the message.
            val start      = full.indexOf(linkText)
            val end        = start + linkText.length

            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    presenter.resendCode()
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }
            text.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.expiredCodeError.text = text
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it, the link
            // text would not react.
            binding.expiredCodeError.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * The cancel listener is attached only while the overlay is shown and removed on hide, so
     * cancelLogin can only be triggered during progress.
     */
    override fun showLoginProgress(shown: Boolean) {
        if (shown) {
            binding.progressBinding.progressText.text = getString(R.string.progress_textview_title)
            ViewUtils.setVisible(binding.progressBinding.progressText, true)
            ViewUtils.setVisible(binding.progressOverlay, true)
            binding.progressBinding.cancelButton.setOnClickListener {
                onProgressCancelClick(
                    it
                )
            }
        } else {
            ViewUtils.setVisible(binding.progressOverlay, false)
            binding.progressBinding.cancelButton.setOnClickListener(null)
        }
    }

    override fun showError(message: UserErrorMessage) {
        // A null message shows an empty snackbar, anchored to firstFrame.
        Snackbar.make(binding.firstFrame, message.message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    private fun onProgressCancelClick(view: View) {
        presenter.cancelLogin()
    }

    override fun showPasswordResetDialog(params: PasswordRecoveryParams) {
        // Shown with the child fragment manager under the tag "passwordRecovery", so it is tied to
        // this sheet's lifecycle.
        PasswordRecoveryBottomSheet.newInstance(params)
            .show(childFragmentManager, "passwordRecovery")
    }

    override fun resetPassword() {

    }

    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
    }

    /**
     * The message depends on both the failure kind and the field id. A required-field failure on
     * an unlisted field gives a single space, while any unmatched case gives an empty string.
     */
    private fun getValidationMessage(fieldId: String, state: ValidationState): String {
        val result = state.validationResult
        return when {
            result == ValidationResult.FAIL_REQUIRE -> when (fieldId) {
                REGISTER_EMAIL_FIELD_KEY,
                LOGIN_EMAIL_FIELD_KEY,
                -> resources.getString(R.string.validation_cred_email)

                REGISTER_FULLNAME_FIELD_KEY ->
                    resources.getString(R.string.validation_reg_name)

                REGISTER_PASSWORD_FIELD_KEY,
                LOGIN_PASSWORD_FIELD_KEY,
                LOGIN_PASSWORD_FIELD_ID,
                -> resources.getString(R.string.validation_password_required)

                else -> " "
            }

            (result == ValidationResult.FAIL_MIN || result == ValidationResult.FAIL_MAX) &&
                    fieldId == REGISTER_PASSWORD_FIELD_KEY ->
                resources.getString(R.string.validation_reg_password)

            (result == ValidationResult.FAIL_PATTERN || result == ValidationResult.FAIL_VALUE) &&
                    fieldId == LOGIN_EMAIL_FIELD_KEY || fieldId == REGISTER_EMAIL_FIELD_KEY ->
                resources.getString(R.string.validation_wrong_email)

            else -> ""
        }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `LoginBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<LoginBottomSheetFragment>() {
    /**
     * Only one presenter field is listed, so Moxy manages just the presenter property.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LoginBottomSheetFragment>> = listOf(PresenterBinder())

    /**
     * The name "presenter" and the LoginPresenter class describe the field this binder fills.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<LoginBottomSheetFragment>("presenter", null, LoginPresenter::class.java) {
        // Casts the presenter Moxy hands over back to LoginPresenter and assigns it to the
        // fragment's lateinit field.
        override fun bind(target: LoginBottomSheetFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as LoginPresenter
        }

        // Builds the presenter through the fragment's createLoginPresenter, so it comes from the
        // fragment's Toothpick scope.
        override fun providePresenter(delegated: LoginBottomSheetFragment): moxy.MvpPresenter<*> = delegated.createLoginPresenter()
    }
}
