/*
 * A non-cancelable, frameless progress dialog with an optional message. Callers set the text or a
 * string resource id before the dialog is shown. onViewCreated shows the literal text in
 * preference to the resource, and hides the label when neither is set. Both values are saved with
 * the instance state and read back in onCreateDialog. A back press or a tap on the container
 * dismisses the dialog and then calls the dismiss listener. The listener is not saved, so after
 * recreation it is null until it is set again.
 */
package com.solsaria.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentProgressBinding

class ProgressDialog : DialogFragment(R.layout.fragment_progress) {

    private var textResId: Int? = null
    private var text: String? = null
    private var dismissListener: (()-> Unit)? = null

    private val binding by viewBinding(FragmentProgressBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_SolsaRia2)
        // This blocks the default cancel paths. The custom dialog below still dismisses itself on
        // back.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            restoreState(it)
        }
        // theme is the style id passed to setStyle in onCreate.
        return object : Dialog (requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
                dismissListener?.invoke()
            }
        }
    }

    private fun restoreState(state: Bundle) {
        state.getString("text")?.let {
            text = it
        }
        // getInt returns 0 for a missing key, so 0 is treated as no resource saved.
        state.getInt("textResId", 0).let {
            if (it != 0) {
                textResId = it
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        text?.let {
            outState.putString("text", it)
        }
        textResId?.let {
            outState.putInt("textResId", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bnd = binding

        // For example, if text is "Loading" and textResId is also set, "Loading" is shown and the
        // resource id is ignored.
        when {
            text != null -> {
                bnd.progressText.text = text
                bnd.progressText.setVisible(true)
            }
            textResId != null -> {
                bnd.progressText.setText(textResId!!)
                bnd.progressText.setVisible(true)
            }
            else -> {
                bnd.progressText.text = ""
                bnd.progressText.setVisible(false)
            }
        }

        bnd.progressContainer.setOnClickListener {
            dialog?.dismiss()
            dismissListener?.invoke()
        }
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    fun getDismissListener(): (() -> Unit)? {
        return dismissListener
    }

    fun setTextResId(textResId: Int?) {
        this.textResId = textResId
    }

    fun setText(text: String?) {
        this.text = text
    }
}
