/*
 * Shows a password-recovery form as an expanded bottom sheet and forwards user input to a Moxy
 * presenter, then draws whatever state the presenter sends back. The sheet reads
 * PasswordRecoveryParams from its arguments and binds them into a Toothpick scope so the presenter
 * can receive them. It also pre-fills the email field from those params. Email edits go through a
 * ValidationViewController, and the presenter returns validation states, progress, errors and
 * success. Submit goes to the presenter, and Cancel dismisses the sheet directly. Closing the
 * success alert in any way reports back through onSubmitSuccess.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import args.withArguments
import navigation.BackPressHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentPasswordRecoveryBsheetBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.ValidationViewController
import app.di.FlowScopes
import app.errorlog.ViewUtils
import app.errorlog.logDebug
import modules.ModuleFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di.bottomSheetScope
import toothpick.Toothpick

class PasswordRecoveryBottomSheet : MvpBSDialogFragment(), PasswordRecoveryBsheetView, BackPressHandler {

    // Reads the params from the fragment arguments
    private val paramsDelegate = BundleExtractorDelegate { thisRef: Fragment ->
        val key = ARG_PARAMS
        val defaultValue: Any? = null
        // Missing arguments or a missing key give null here, so the sheet must be built through
        // newInstance.
        val result = thisRef.arguments?.get(key) ?: defaultValue
        // A value of any other type fails with a ClassCastException that names the key.
        if (result != null && result !is PasswordRecoveryParams) {
            throw ClassCastException("Property $key has different class type")
        }
        result as PasswordRecoveryParams
    }
    private val params by paramsDelegate

    /**
     * This scope name is used twice: onCreate injects from it, and createPresenter opens it as a
     * child of the top flow scope.
     */
    private val scopeNameDelegate = bottomSheetScope("LOGIN_FLOW_SCOPE") { scopeName -> }
    private val scopeName by scopeNameDelegate

    @InjectPresenter
    internal lateinit var presenter: PasswordRecoveryBsheetPresenter

    private lateinit var validationViewController: ValidationViewController
    private lateinit var binding: FragmentPasswordRecoveryBsheetBinding

    @ProvidePresenter
    internal fun createPresenter(): PasswordRecoveryBsheetPresenter {
        // openScopes chains parent to child, so this scope can resolve bindings from the top flow
        // scope.
        val scope = Toothpick.openScopes(FlowScopes.topFlowScope(), scopeName)
        // Binding params here makes them injectable into the presenter built from this same scope.
        scope.installModules(ModuleFactory.create { 
            bind(PasswordRecoveryParams::class.java).toInstance(params)
        })
        return scope.getInstance(PasswordRecoveryBsheetPresenter::class.java)
    }

    override fun getTheme(): Int {
        return R.style.Theme_FintecForm_BSheet
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this);
        // Injection runs before super.onCreate, so injected members are in place before the base
        // class's creation steps.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_password_recovery_bsheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.hideFragmentKeyboard(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // design_bottom_sheet is the Material container inside the dialog; expanding it opens
            // the sheet at full height on every start.
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            if (null != bottomSheet) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPasswordRecoveryBsheetBinding.bind(view)
        // Each presenter command that touches views needs binding, which is only assigned on the
        // line above.
        setupEmail(params.initialEmail)
        bindCancelButton()
        bindSubmitButton()
        // The controller is lateinit, so showValidationStates would throw if the presenter called
        // it before this line.
        setupEmailValidation()
    }

    override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
        validationViewController.showFieldStates(validationState)
    }

    override fun showProgress(shown: Boolean) {
        if (shown) {
            binding.pbar.progressText.text = getString(R.string.common_data_update)
            ViewUtils.setVisible(binding.pbar.progressText, true)
            ViewUtils.setVisible(binding.progressOverlay, true)
            // Cancel stops the running submit rather than closing the sheet.
            binding.pbar.cancelButton.setOnClickListener { presenter.cancelSubmit() }
        } else {
            ViewUtils.setVisible(binding.progressOverlay, false)
            // Clearing the listener keeps a hidden cancel button from calling cancelSubmit after
            // progress ends.
            binding.pbar.cancelButton.setOnClickListener(null)
        }
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun setupEmail(email: String) {
        binding.editRecoveryEmail.setText(email)
    }

    fun requestRecovery() {
        // Only passes the call on to presenter.cancelOrDismiss.
        presenter.cancelOrDismiss()
    }

    override fun showSuccessDialog(shown: Boolean) {
        // Passing false does nothing; an alert that is already showing stays open.
        if (shown) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.password_recovery_title)
                .setMessage(R.string.password_recovery_text)
                .setPositiveButton("Ok") { dialog, which -> }
                .setOnDismissListener { dialog ->
                    logDebug("Dismiss")
                    presenter.onSubmitSuccess()
                }
                .create()
                .show()
        }
    }

    override fun showError(message: UserErrorMessage) {
        Snackbar.make(binding.frame, message.message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Returns text only for the "email" field. For example, FAIL_REQUIRE gives required_field, and
     * FAIL_VALUE gives email-not-found only when EmailServerValidator failed. Any other result,
     * validator or field gives an empty string.
     */
    private fun getValidationMessage(fieldId: String, validationState: ValidationState): String {
        val type = validationState.validationResult
        val validator = validationState.validator
        when (fieldId) {
            "email" -> return when (type) {
                ValidationResult.FAIL_REQUIRE -> resources.getString(R.string.required_field)
                ValidationResult.FAIL_VALUE -> if (validator is EmailServerValidator) resources.getString(R.string.password_recovery_email_not_found) else ""
                ValidationResult.FAIL_PATTERN -> resources.getString(R.string.input_is_not_a_valid_email_address)
                else -> ""

            }
        }
        return ""
    }

    private fun bindSubmitButton() {
        binding.firstButton.setOnClickListener {
            // The keyboard is hidden before submitting, so the progress overlay is not partly
            // covered by it.
            ViewUtils.hideFragmentKeyboard(this)
            presenter.submit()
        }
    }

    private fun bindCancelButton() {
        binding.secondButton.setOnClickListener { dismiss() }
    }

    private fun setupEmailValidation() {
        // The callbacks map as follows: value changes go to fieldEditingEnded, validated values to
        // fieldChanged, and message requests to getValidationMessage.
        validationViewController = ValidationViewController(::onEmailChanged, ::onFieldValidated, ::onFieldMessage)
        // This id must match the "email" branch in getValidationMessage, or every message for the
        // field is empty.
        validationViewController.registerField("email", binding.editRecoveryEmail)
    }

    private fun onEmailChanged(value: String) {
        presenter.fieldEditingEnded(value)
    }

    private fun onFieldValidated(fieldId: String, value: String?) {
        presenter.fieldChanged(fieldId, value)
    }

    private fun onFieldMessage(fieldId: String, validationState: ValidationState): String {
        return getValidationMessage(fieldId, validationState)
    }

    companion object {
        /**
         * The same key is written by newInstance and read by the params delegate.
         */
        const val ARG_PARAMS = "arg_params"

        fun newInstance(params: PasswordRecoveryParams): PasswordRecoveryBottomSheet {
            val paramsDialog = PasswordRecoveryBottomSheet()
            return paramsDialog.withArguments(ARG_PARAMS to params)
        }
    }
}
