/*
 * Runs a password recovery screen: it collects an email, forwards edits and submit, cancel and
 * back actions to a Moxy presenter, and carries out the presenter's view commands for progress,
 * validation messages, errors and a success dialog. The presenter is built in the auth flow
 * Toothpick scope, with the fragment's Parcelable params bound in an extra module, and the binder
 * class below lets Moxy create it and assign it to the presenter field. Dismissing the success
 * dialog reports success back to the presenter, and toolbar insets make room for the system bars.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import navigation.BackPressHandler
import args.withArguments
import app.di.FlowScopes
import inject.toothpickCreateInstance
import app.errorlog.hideFragmentKeyboard
import app.errorlog.logDebug
import app.errorlog.resetState
import app.errorlog.setVisible
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentPasswordRecoveryBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.utilities.extensions.argument
import com.valsarex.system.mvp.MvpFragment
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.ValidationViewController
import java.util.HashMap
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module

class PasswordRecoveryFragment : MvpFragment(R.layout.fragment_password_recovery),
    PasswordRecoveryView, BackPressHandler {
    companion object {
        /**
         * The "arg_params" key must match the key the params delegate reads, or the argument
         * lookup fails.
         */
        fun newInstance(params: PasswordRecoveryParams) =
            PasswordRecoveryFragment().withArguments("arg_params" to params)
    }

    @InjectPresenter
    lateinit var presenter: PasswordRecoveryPresenter

    private val binding: FragmentPasswordRecoveryBinding by viewBinding(FragmentPasswordRecoveryBinding::bind)

    private val params: PasswordRecoveryParams by argument<PasswordRecoveryParams>("arg_params")

    /**
     * This is set only in setupValidation during onViewCreated, so a showValidationStates call
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var validationViewController: ValidationViewController

    // region ----------------------- Lifecycle -----------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        resetState()
        // Toothpick.openScope returns the existing auth flow scope if one is already open, so this
        // fragment shares its bindings with the rest of that flow.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.authFlowScope()))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideFragmentKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        setupSubmitButton()
        setupValidation()
        // The listener is attached to the toolbar alone, so applyWindowInsets always receives the
        // toolbar as its view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, ::applyWindowInsets)
    }
    // endregion

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Определяем системные отступы
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.systemBars())
        // Высота: фиксированная высота + верхний системный отступ
        val resultTop = barsInsets.top.coerceAtLeast(minimumValue = 0) +
                view.resources.getDimensionPixelSize(R.dimen.app_bar_height)
        // Просто меняем высоту нашего тулбара
        view.updateLayoutParams<ViewGroup.LayoutParams> { height = resultTop }

        // Сдвигаем вью на размер верхнего системного отступа
        val resultOffset = barsInsets.top.coerceAtLeast(minimumValue = 0)
        // Example: a 24px top inset and a 56px app_bar_height give an 80px toolbar with 24px top
        // padding, which keeps 56px of toolbar content below the status bar.
        view.updatePadding(top = resultOffset)

        // The insets are returned unconsumed, so they are still dispatched after this listener.
        return insets
    }

    private fun bindParamsModule(module: Module) {
        // This lets the presenter receive PasswordRecoveryParams from the scope, and it reads the
        // fragment arguments, so the fragment must have been made through newInstance.
        module.bind(PasswordRecoveryParams::class.java).toInstance(params)
    }

    // region ----------------------- Setup UI -----------------------

    private fun setupSubmitButton() {
        binding.button.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        // The keyboard is hidden before submitting so it does not cover the progress overlay or
        // the snackbar.
        hideFragmentKeyboard()
        presenter.submit()
    }

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
    }

    private fun onNavigationClicked(view: View) {
        // Both the toolbar arrow and navigateBack go to presenter.onBackPressed, so back handling
        // lives in the presenter.
        presenter.onBackPressed()
    }

    private fun setupValidation() {
        validationViewController = ValidationViewController(::onEmailChanged, ::onFieldChanged, ::validateField)
        // The id "email" must match the branch in resolveFieldError, or no message is produced for
        // this field.
        validationViewController.registerField("email", binding.editRecoveryEmail)
    }

    private fun onEmailChanged(text: String) {
        presenter.fieldEditingEnded(text)
    }

    private fun onFieldChanged(fieldId: String, text: String?) {
        presenter.fieldChanged(fieldId, text)
    }

    private fun validateField(fieldId: String, validationState: ValidationState): String {
        return resolveFieldError(fieldId, validationState)
    }

    /**
     * For "email", FAIL_REQUIRE and FAIL_PATTERN map to their own strings, and FAIL_VALUE maps to
     * the "exists" string only when an EmailServerValidator produced it.
     */
    private fun resolveFieldError(fieldId: String, validationState: ValidationState): String {
        val errorCode = validationState.validationResult
        val validator = validationState.validator
        when (fieldId) {
            "email" -> {
                when (errorCode) {
                    ValidationResult.FAIL_REQUIRE -> return resources.getString(R.string.validation_error_email_require)
                    ValidationResult.FAIL_PATTERN -> return resources.getString(R.string.validation_error_email_invalid)
                    ValidationResult.FAIL_VALUE -> {
                        if (validator is EmailServerValidator) {
                            return resources.getString(R.string.validation_error_email_exists)
                        }
                    }
                    else -> {}
                }
            }
        }
        // Any other field id, result or validator falls through to an empty message.
        return ""
    }

    private fun onProgressCancelClicked(view: View) {
        presenter.cancelSubmit()
    }

    // endregion

    // region ----------------------- PasswordRecoveryView -----------------------

    override fun showProgress(shown: Boolean) {
        with(binding) {
            if (shown) {
                progress.progressText.setText(getString(R.string.login_progress_text))
                progress.progressText.setVisible(visible = true)

                progressOverlay.setVisible(true)
                // The cancel listener is attached only while the overlay is visible and cleared
                // when it hides, so cancelSubmit cannot fire from a hidden button.
                progress.cancelButton.setOnClickListener(::onProgressCancelClicked)
            } else {
                progressOverlay.setVisible(false)
                progress.cancelButton.setOnClickListener(null)
            }
        }
    }

    override fun setupEmail(email: String) {
        binding.editRecoveryEmail.setText(email)
    }

    override fun navigateBack() {
        presenter.onBackPressed()
    }

    override fun showSuccessDialog(shown: Boolean) {
        // Passing false does nothing, so a dialog that is already showing stays open.
        if (shown) {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.info_congratulations_title)
                .setMessage(R.string.info_congratulations_text)
                .setPositiveButton("Ok", ::onDialogOk)
                .setOnDismissListener(::onErrorDialogDismissed)
                .create()
            dialog.show()
        }
    }

    override fun showError(message: UserErrorMessage) {
        val snackbar = Snackbar.make(binding.coordinator, message.message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
        validationViewController.showFieldStates(validationState)
    }

    /**
     * This is left empty because the dismiss listener handles the result.
     */
    private fun onDialogOk(di: DialogInterface, i: Int) {
    }

    private fun onErrorDialogDismissed(di: DialogInterface) {
        logDebug("Dismiss")
        // This runs on any dismissal of the success dialog, including Ok, back or an outside tap.
        presenter.onRecoverySucceeded()
    }

    // endregion

    // region ----------------------- MVP Presenter -----------------------

    @ProvidePresenter
    fun createPresenter(): PasswordRecoveryPresenter {
        // bindParamsModule adds the params binding on top of the auth flow scope before the
        // presenter instance is created.
        return toothpickCreateInstance(FlowScopes.authFlowScope(), PasswordRecoveryPresenter::class.java, ::bindParamsModule)
    }

    // endregion
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `PasswordRecoveryFragment$$PresentersBinder` : moxy.PresenterBinder<PasswordRecoveryFragment>() {
    /**
     * There is exactly one presenter field, the fragment's presenter property.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in PasswordRecoveryFragment>> = listOf(PresenterBinder())

    /**
     * The field is named "presenter" and has no tag.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<PasswordRecoveryFragment>("presenter", null, PasswordRecoveryPresenter::class.java) {
        override fun bind(target: PasswordRecoveryFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast relies on providePresenter having returned a PasswordRecoveryPresenter.
            target.presenter = presenter as PasswordRecoveryPresenter
        }

        // Presenter creation is delegated to the fragment's @ProvidePresenter method.
        override fun providePresenter(delegated: PasswordRecoveryFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
