/*
 * Shows a dialog with one text field, prefilled from its arguments, that the user can cancel or
 * submit with a search id. newInstance packs every input into the arguments bundle, and the lazy
 * properties read them back on first use. The presenter comes from the Toothpick scope named in
 * those arguments. The buttons route to the presenter, which calls exit to dismiss the dialog. The
 * dialog's own dismiss override hides the soft keyboard before the window closes.
 */
package com.solsaria.features.myhome.ui.rename

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import args.withArguments
import app.extensions.NotificationUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DialogProfileEditBinding
import com.valsarex.system.mvp.MvpDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class RenameSearchDialogFragment : MvpDialogFragment(), RenameSearchDialogView {

    @InjectPresenter
    lateinit var presenter: RenameSearchDialogPresenter

    /**
     * The layout is inflated by hand in onCreateView, and the viewBinding delegate then binds the
     * fragment's root view.
     */
    private val layoutId = R.layout.dialog_profile_edit
    private val binding by viewBinding(DialogProfileEditBinding::bind)

    /**
     * Nullable here, but newInstance always stores a value, and that name is passed straight to
     * Toothpick.openScope.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ARG_SCOPE_NAME) }
    /**
     * Lazy, so a missing argument throws only on first access, which happens when submit is
     * clicked.
     */
    private val fieldName: String by lazy { requireArguments().getString(ARG_FIELD_NAME) ?: throw IllegalArgumentException("ARG_FIELD_NAME required") }

    private val title by lazy { requireArguments().getString(ARG_TITLE) ?: throw IllegalArgumentException("ARG_TITLE required") }

    private val initialValue: String by lazy { requireArguments().getString(ARG_INITIAL_VALUE) ?: throw IllegalArgumentException("ARG_INITIAL_VALUE required") }

    /**
     * Bundle.getLong yields 0 when the key is absent.
     */
    private val searchId: Long by lazy { requireArguments().getLong(ARG_SEARCH_ID) }

    override fun exit() {
        dismiss()
    }

    /**
     * Moxy calls this to build the presenter, so the named scope must already be open and able to
     * supply it.
     */
    @ProvidePresenter
    fun createPresenter(): RenameSearchDialogPresenter = Toothpick.openScope(scopeName).getInstance(RenameSearchDialogPresenter::class.java)

    /**
     * The anonymous Dialog subclass hides the keyboard in dismiss, so exit and any other call that
     * reaches this dismiss close the keyboard while the focused view still has a window token.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        override fun dismiss() {
            hideKeyboard(this)
            super.dismiss()
        }
    }.apply {
        setTitle(title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(layoutId, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTextEdit(binding.textEdit)
        binding.textEdit.setText(initialValue)
        // Puts the cursor after the prefilled text; for an initial value of "Home" the selection
        // index is 4.
        binding.textEdit.setSelection(initialValue.length)
        binding.firstButton.setOnClickListener { onCancelClick(it) }
        binding.secondButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun configureTextEdit(textEdit: AppCompatEditText) {
    }

    private fun onCancelClick(view: View) {
        onCancelRequested()
    }

    private fun onSubmitClick(view: View) {
        onSubmitRequested()
    }

    private fun onCancelRequested() {
        presenter.cancel()
    }

    private fun onSubmitRequested() {
        // Reads the field's text at click time, so edits made after the prefill are what gets
        // submitted.
        presenter.submitValue(fieldName, binding.textEdit.text.toString(), searchId)
    }

    override fun showKeyboard() {
        // Returns early when the fragment is detached and has no context.
        val ctx = context ?: return
        binding.textEdit.requestFocus()
        NotificationUtil.showKeyboardDelayed(ctx, binding.textEdit)
    }

    fun hideKeyboard(dialog: Dialog) {
        // Check if no view has focus:
        val imm = dialog.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, or a view that has no window token, nothing is hidden.
        val view: View? = dialog.currentFocus
        if (view != null) {
            val windowToken: IBinder? = view.windowToken
            if (windowToken != null) imm.hideSoftInputFromWindow(windowToken, 0)
        }

    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val ARG_FIELD_NAME = "arg_field_name"
        private const val ARG_SEARCH_ID = "arg_search_id"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_INITIAL_VALUE = "arg_initial_value"

        /**
         * Packs all five values into the arguments bundle so they survive fragment recreation; the
         * lazy properties above read them back by the same keys.
         */
        fun newInstance(
                fieldName: String,
                title: String,
                initialValue: String,
                scopeName: String,
                searchId: Long
        ) = RenameSearchDialogFragment().withArguments(
            ARG_SCOPE_NAME to scopeName,
            ARG_INITIAL_VALUE to initialValue,
            ARG_FIELD_NAME to fieldName,
            ARG_TITLE to title,
            ARG_SEARCH_ID to searchId,
        )
    }
}
