/*
 * A dialog for editing one profile text value. newInstance packs the scope name, field name, title
 * and initial value into the arguments, and lazy properties read them back. Three of those
 * properties throw IllegalArgumentException when their key is missing. onViewCreated picks the
 * keyboard type from the field name, pre-fills the text and routes both buttons to the presenter.
 * The presenter is resolved from a Toothpick scope and answers by calling exit or showKeyboard on
 * this view. Every dismissal hides the keyboard first.
 */
package com.solsaria.ui.profile.myprofile.editors

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import args.withArguments
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DialogProfileEditBinding
import com.valsarex.system.mvp.MvpDialogFragment
import app.extensions.NotificationUtil
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class TextEditDialogFragment : MvpDialogFragment(), TextEditDialogView {
    @InjectPresenter
    lateinit var presenter: TextEditDialogPresenter
    @LayoutRes private val layoutId: Int = R.layout.dialog_profile_edit
    private val bindingDelegate: ViewBindingProperty<TextEditDialogFragment, DialogProfileEditBinding> =
        viewBinding(DialogProfileEditBinding::bind)
    /**
     * Bound from the fragment's view on first access, so it is usable only while a view exists,
     * from onViewCreated on.
     */
    private val binding: DialogProfileEditBinding by bindingDelegate
    /**
     * Nullable with no check; a missing key gives null, which createPresenter passes to openScope
     * as is.
     */
    private val scopeName: String? by lazy {
        requireArguments().getString("arg_scopeName")
    }
    private val title: String by lazy {
        requireArguments().getString("arg_title") ?: throw IllegalArgumentException("ARG_TITLE required")
    }
    private val fieldName: String by lazy {
        requireArguments().getString("arg_field_name") ?: throw IllegalArgumentException("ARG_FIELD_NAME required")
    }
    private val initialValue: String by lazy {
        requireArguments().getString("arg_initial_value") ?: throw IllegalArgumentException("ARG_INITIAL_VALUE required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous Dialog overrides dismiss so that exit(), which calls dismiss, hides the
        // keyboard before the window closes.
        return object : Dialog(requireContext(), theme) {
            override fun dismiss() {
                hideKeyboard()
                super.dismiss()
            }
        }.apply {
            setTitle(title)
        }
    }

    // Hides the soft keyboard shown for the view that has focus in this dialog.
    fun Dialog.hideKeyboard() {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If no view has focus there is no window token, and nothing is hidden.
        currentFocus?.windowToken?.let { windowToken ->
            manager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, "email" gives a text keyboard with the email-address variation.
        binding.textEdit.inputType = getInputType(fieldName)
        binding.textEdit.setText(initialValue)
        // Puts the cursor after the last character; for "Anna" the selection index is 4.
        binding.textEdit.setSelection(initialValue.length)
        // Neither button dismisses directly; the presenter calls exit, which does.
        binding.firstButton.setOnClickListener { cancelEdit() }
        binding.secondButton.setOnClickListener { saveEdit() }
    }

    override fun exit() {
        dismiss()
    }

    override fun showKeyboard() {
        // A null context means the fragment is detached, and nothing happens. Focus is requested
        // before the delayed keyboard show so it targets this field.
        context?.let { context ->
            binding.textEdit.run { requestFocus(); NotificationUtil.showKeyboardDelayed(context, this) }
        }
    }

    @ProvidePresenter
    fun createPresenter(): TextEditDialogPresenter {
        // The named scope must be able to provide TextEditDialogPresenter; the binder's
        // providePresenter is what calls this method.
        return Toothpick
            .openScope(scopeName)
            .getInstance(TextEditDialogPresenter::class.java)
    }

    private fun cancelEdit() {
        presenter.cancel()
    }

    private fun saveEdit() {
        // Passes the same fieldName that chose the input type, along with the current text
        // converted to a String.
        presenter.saveValue(fieldName, binding.textEdit.text.toString())
    }

    private fun getInputType(fieldName: String): Int {
        // "mobile" and "phone" share the phone keyboard; any other name gets TYPE_NULL.
        return when (fieldName) {
            "fullName" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "mobile" -> InputType.TYPE_CLASS_PHONE
            "phone" -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_NULL
        }
    }

    companion object {
        /**
         * These keys must match the ones the lazy properties read, or those reads throw.
         */
        fun newInstance(fieldName: String, title: String, initialValue: String, scopeName: String): TextEditDialogFragment {
            return TextEditDialogFragment().withArguments(
                "arg_scopeName" to scopeName,
                "arg_initial_value" to initialValue,
                "arg_field_name" to fieldName,
                "arg_title" to title,
            )
        }
    }
}
