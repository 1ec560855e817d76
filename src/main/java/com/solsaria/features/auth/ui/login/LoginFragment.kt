/*
 * Shows the auth flow's login and registration forms on one screen. It passes every user action to
 * LoginPresenter and redraws itself from the LoginView callbacks the presenter makes. onCreate
 * injects from the auth flow scope and tells the presenter which form to start on, based on the
 * optional register argument. The presenter answers through showLoginOrRegistrationForm.
 * onViewCreated wires the toolbar, buttons, back handling and two validation controllers, one per
 * form, whose field events go to the presenter and whose error text comes from
 * getValidationMessage, and onDestroyView releases those view-bound pieces again.
 */
package com.solsaria.features.auth.ui.login

import androidx.core.text.HtmlCompat
import android.app.AlertDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.config.AppConfig
import app.di.FlowScopes
import app.errorlog.hideFragmentKeyboard
import app.errorlog.resetState
import app.errorlog.setVisible
import app.text.TextFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentLoginNativeBinding
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.solsaria.utilities.hideKeyboardForActivity
import com.valsarex.system.mvp.MvpFragment
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.ValidationViewController
import java.util.HashMap
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class LoginFragment : MvpFragment(R.layout.fragment_login_native), LoginView {

    /**
     * Holds the last dialog shown, so that onDestroyView can cancel it along with the view.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Set in setupValidation from onViewCreated, so it must not be touched before the view exists
     * or after onDestroyView.
     */
    private lateinit var loginValidationViewController: ValidationViewController
    private lateinit var registerValidationViewController: ValidationViewController

    private val binding: FragmentLoginNativeBinding by viewBinding(FragmentLoginNativeBinding::bind)

    // optional register flag read from the fragment arguments
    private val isRegister: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_is_register"
        // A missing key or missing arguments gives null, which onCreate treats the same as false.
        val value = thisRef.arguments?.get(key)
        // Only a Boolean or null is accepted; any other stored type fails loudly instead of being
        // read as false.
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean?
    }

    @Inject
    lateinit var config: AppConfig

    @InjectPresenter
    lateinit var presenter: LoginPresenter

    @ProvidePresenter
    fun providePresenter(): LoginPresenter {
        // The presenter comes from the same authFlowScope that onCreate injects the fragment from.
        val scope = Toothpick.openScope(FlowScopes.authFlowScope)
        return scope.getInstance(LoginPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        resetState()
        // Injection runs before super.onCreate so config is populated before any later lifecycle
        // step reads it.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.authFlowScope))
        super.onCreate(savedInstanceState)
        // Only an explicit true opens the register form; null and false both select the login
        // form.
        if (isRegister == true) {
            // show register form
            presenter.onRegisterTab()
        } else {
            // show login form
            presenter.onLoginTab()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindListeners()
        setupValidation()

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; being enabled, it
        // sends back presses to the presenter instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = presenter.onBackPressed()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both controllers hold the EditTexts registered in setupValidation, so they are released
        // here before the binding's views go away.
        loginValidationViewController.unbindFields()
        registerValidationViewController.unbindFields()
        hideFragmentKeyboard()
        // Cancelling here keeps a dialog shown by showPasswordRecoverySuccessDialog from outliving
        // the view.
        errorDialog?.cancel()
    }

    /**
     * Raw field text is sent unchecked; the presenter decides what to do with empty or invalid
     * input.
     */
    private fun submitLogin() {
        val email = binding.editUsername.text.toString()
        val password = binding.editPassword.text.toString()
        presenter.loginWithCredentials(email, password)
    }

    private fun onRegisterClick() = presenter.onRegisterTab()

    private fun onRecoverClick() = presenter.onForgotPassword()

    private fun readRegisterFields() {
        val email = binding.editRegisterEmail.text.toString()
        val name = binding.editRegisterFulname.text.toString()
        val password = binding.editRegisterPassword.text.toString()
        presenter.register(name, password)
    }

    private fun setupValidation(): ValidationViewController {

        // Each controller takes three callbacks: editing ended for a field, text changed for a
        // tag, and a lookup that turns a tag and its state into error text.
        loginValidationViewController = ValidationViewController({
            presenter.fieldEditingEnded(it)
        }, { field, text ->
            //field changed
            presenter.fieldChanged(field, text)
        }, { tag, validationState ->
            //get field error message
            getValidationMessage(tag, validationState)
        })
        // These tags must match the keys the presenter uses in showValidationStates and the tags
        // in getValidationMessage, or a field gets no state or no message.
        loginValidationViewController.registerField("login_email", binding.editUsername)
        loginValidationViewController.registerField("login_password", binding.editPassword)

        registerValidationViewController = ValidationViewController(
            {
                presenter.fieldEditingEnded(it)
            }, { tag, text ->
                // field text changed
                presenter.fieldChanged(tag, text)
            }, { tag, validationState ->
                //get field error message
                getValidationMessage(tag, validationState)
            })
        // The register form's three fields share one controller, separate from the login fields.
        registerValidationViewController.registerField("register_fullname", binding.editRegisterFulname)
        registerValidationViewController.registerField("register_email", binding.editRegisterEmail)
        registerValidationViewController.registerField("register_password", binding.editRegisterPassword)
        return registerValidationViewController
    }

    private fun setupToolbar() = binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }

    private fun bindListeners() {
        // Pressing Done on the keyboard in the username field submits the login form; returning
        // true consumes the action, and any other action is left to the default handling.
        binding.editUsername.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardForActivity(activity)
                submitLogin()
                true
            } else {
                false
            }
        }
        // Each form action first hides the keyboard, then reads the fields or forwards the tap to
        // the presenter.
        binding.secondButton.setOnClickListener { hideKeyboardForActivity(activity);onRecoverClick() }
        binding.firstButton.setOnClickListener { hideKeyboardForActivity(activity);onRegisterClick() }
        binding.thirdButton.setOnClickListener { hideKeyboardForActivity(activity);submitLogin() }
        binding.fourthButton.setOnClickListener { hideKeyboardForActivity(activity);readRegisterFields() }
        // These three switch forms or show help and do not touch the keyboard.
        binding.fifthButton.setOnClickListener { presenter.onLoginTab() }
        binding.sixthButton.setOnClickListener { presenter.onRegisterTab() }
        binding.seventhButton.setOnClickListener { presenter.showHelp() }

        setupLegalText()

    }

    private fun setupLegalText() {
        val baseUrl = config.getBaseUrl()

        val stringLegal = getString(R.string.msg_legal_html, getString(R.string.title_terms_html))
        // Every href in the legal string gets the configured base URL in front of it, matched
        // case-sensitively; with base URL B, a href="terms" becomes a href="Bterms".
        val textLegal = stringLegal.replace("a href=\"", "a href=\"$baseUrl", false)

        binding.textView.text = TextFormatter.formatText(textLegal, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without LinkMovementMethod the formatted links would show but not respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun resetPassword() {
        binding.editPassword.setText("")
    }

    override fun showWelcomeForm() {

    }

    override fun showPasswordResetDialog(params: PasswordRecoveryParams) {
    }

    /**
     * Only the exact names "login" and "register" are handled; any other name leaves both forms
     * and the title as they are.
     */
    override fun showLoginOrRegistrationForm(formName: String) {
        if (formName == "login") {
            binding.formRegister.setVisible(false)
            binding.formLogin.setVisible(true)
            binding.toolbar.setTitle(resources.getString(R.string.title_sign_in))
        } else if (formName == "register") {
            binding.formRegister.setVisible(true)
            binding.formLogin.setVisible(false)
            binding.toolbar.setTitle(resources.getString(R.string.title_sign_up))
        }
    }

    override fun showPasswordRecoverySuccessDialog() {
        // The dialog is stored in errorDialog so onDestroyView can cancel it; the OK button adds
        // nothing beyond the dialog's default dismiss.
        errorDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.recOK)
            .setMessage(R.string.recoveryMsg)
            .setPositiveButton(R.string.ok) { _, _ -> run {} }
            .create()
        errorDialog?.show()
    }

    override fun showCodeError(message: UserErrorMessage, isExpired: Boolean) {
    }

    override fun showError(message: UserErrorMessage) {
        // Errors appear as a long Snackbar anchored in the coordinator layout rather than as a
        // dialog.
        Snackbar.make(binding.coordinatorLayout, message.message, Snackbar.LENGTH_LONG).show()
    }

    override fun dismissDialog() {
    }

    override fun showLoginProgress(shown: Boolean) {
        if (shown) {
            binding.progressBinding.progressText.setText(getString(R.string.logging_in_text))
            binding.progressBinding.progressText.setVisible(true)
            binding.progressOverlay.setVisible(true)

            // The cancel button is live only while the overlay is shown and asks the presenter to
            // abort the login in progress.
            binding.progressBinding.progressCancel.setOnClickListener {

                presenter.cancelLogin()
            }

        } else {
            binding.progressOverlay.setVisible(false)
            // Clearing the listener keeps a late tap on the hidden cancel button from calling
            // cancelLogin.
            binding.progressBinding.progressCancel.setOnClickListener(null)
        }
    }

    override fun setFieldEnabled(isEnabled: Boolean) {
    }

    override fun setUserEmail(email: String) {
    }

    /**
     * One map keyed by field tag is given to both controllers, which lets a single presenter
     * update cover the login and register forms together.
     */
    override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
        // update login validation controller
        loginValidationViewController.showFieldStates(validationState)
        // update register validation controller
        registerValidationViewController.showFieldStates(validationState)
    }

    /**
     * Maps a field tag and its validation result to error text; an empty string is returned for
     * any pair not listed, for example FAIL_MIN on "login_password".
     */
    private fun getValidationMessage(tag: String, validationState: ValidationState): String {

        return when (validationState.validationResult) {
            // Max and min length failures give the same password and email messages, so the user
            // is not told which bound was missed.
            ValidationResult.FAIL_MAX -> {
                //max length not met
                when (tag) {
                    "register_password" -> {
                        resources.getString(R.string.enterValidPassword)
                    }
                    "register_email" -> {
                        resources.getString(R.string.invalidEmail)
                    }
                    else -> {
                        ""
                    }
                }
            }
            ValidationResult.FAIL_MIN -> {
                //min length not met
                when (tag) {
                    "register_password" -> {
                        resources.getString(R.string.enterValidPassword)

                    }
                    "register_email" -> {
                        resources.getString(R.string.invalidEmail)
                    }
                    else -> {
                        ""
                    }
                }
            }
            // Only a missing value gets a message for every registered tag, including the full
            // name field.
            ValidationResult.FAIL_REQUIRE -> {
                //field required error
                when (tag) {
                    "login_email" -> {
                        resources.getString(R.string.enterValidEmail)

                    }
                    "register_email" -> {

                        resources.getString(R.string.enterValidEmail)
                    }
                    "login_password" -> {
                        resources.getString(R.string.enterPassword)
                    }
                    "register_password" -> {
                        resources.getString(R.string.enterPassword)
                    }

                    "register_fullname" -> {
                        //return fullname string to enter full name
                        resources.getString(R.string.enterFullName)
                    }
                    else -> {
                        //field does not exist in list yet
                        " "
                    }
                }
            }
            // Pattern and value failures are reported the same way, and only for the two email
            // fields.
            ValidationResult.FAIL_PATTERN -> {
                //for email returns the pattern does not match
                when (tag) {
                    "login_email" -> {
                        resources.getString(R.string.invalidEmail)
                    }
                    "register_email" -> {
                        resources.getString(R.string.invalidEmail)
                    }
                    else -> {
                        //return empty string
                        ""
                    }
                }
            }
            ValidationResult.FAIL_VALUE -> {
                //for email returns the value itself is not valid for an email but may be correct pattern
                when (tag) {
                    "login_email" -> {
                        resources.getString(R.string.invalidEmail)
                    }
                    "register_email" -> {
                        resources.getString(R.string.invalidEmail)
                    }
                    else -> {
                        //return empty string
                        ""
                    }
                }
            }
            else -> {
                // the register e-mail field gets the invalid e-mail message in any other state
                if (tag == "register_email") {
                    resources.getString(R.string.invalidEmail)
                } else {
                    ""
                }
            }
        }
    }


    override fun setupFields(data: ProfileDetails, isUser: Boolean) {
        // A non-blank email fills both email fields and locks the login email field; a null or
        // blank email leaves every field unchanged.
        data.email?.let { email ->
            if (email.isNotBlank()) {
                binding.editRegisterEmail.setText(data.email)
                binding.editUsername.setText(data.email)
                binding.editUsername.isEnabled = false
            }
        }
        // A full name is only filled in when it is non-blank.
        data.fullName?.let { name ->
            if (name.isNotBlank()) {
                binding.editRegisterFulname.setText(data.fullName)
            }
        }
    }

    override fun setupEmail(email: String) {
        // put email into email field
        binding.editUsername.setText(email)
    }

    companion object
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `LoginFragment$$PresentersBinder` : moxy.PresenterBinder<LoginFragment>() {
    /**
     * The fragment has a single presenter field, named "presenter".
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LoginFragment>> = listOf(PresenterBinder())

    /**
     * The field is identified by its name and LoginPresenter class, with a null tag.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<LoginFragment>("presenter", null, LoginPresenter::class.java) {
        override fun bind(target: LoginFragment, presenter: moxy.MvpPresenter<*>) {
            // Moxy hands the presenter back untyped, so it is cast to LoginPresenter before being
            // stored.
            target.presenter = presenter as LoginPresenter
        }

        // Creation is delegated to the fragment's providePresenter, so the presenter is taken from
        // the auth flow scope.
        override fun providePresenter(delegated: LoginFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
