/*
 * Shows a confirm/cancel dialog for disconnecting an account and reports the choice by calling
 * lambdas held on the instance rather than passing it through arguments. newInstance sets both
 * lambdas, and each button runs its lambda and then dismisses the dialog.
 */
package com.solsaria.ui.profile.myprofile.disconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentDisconnectAccountDialogBinding

class DisconnectAccountDialog : DialogFragment() {

    private lateinit var binding: FragmentDisconnectAccountDialogBinding
    /**
     * Both stay null until set. The clicks invoke them with ?., so a dialog made without
     * newInstance only dismisses.
     */
    private var onDisconnectCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null

    companion object {
        /**
         * The callbacks are plain fields, not stored in arguments, so they last only as long as
         * this instance does.
         */
        fun newInstance(
            onDisconnect: () -> Unit,
            onCancel: () -> Unit
        ): DisconnectAccountDialog {
            val fragment = DisconnectAccountDialog()
            fragment.setOnDisconnectCallback(onDisconnect)
            fragment.setOnCancelCallback(onCancel)
            return fragment
        }
    }

    fun setOnCancelCallback(callback: () -> Unit) {
        onCancelCallback = callback
    }

    fun setOnDisconnectCallback(callback: () -> Unit) {
        onDisconnectCallback = callback
    }

    override fun getTheme(): Int {
        return R.style.PM_App_Dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept across a configuration change, so the callbacks set on it are still there
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_disconnect_account_dialog,
            container,
            false
        )

        return view
    }

    private fun onCancelClick(view: View) {
        onCancelCallback?.invoke()
        dismiss()
    }

    /**
     * The callback runs first and dismiss second, so a callback that throws leaves the dialog
     * open.
     */
    private fun onDisconnectClick(view: View) {
        onDisconnectCallback?.invoke()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDisconnectAccountDialogBinding.bind(view)

        // binding is assigned just above, so these buttons cannot be reached before onViewCreated.
        binding.cancelButton.setOnClickListener { onCancelClick(it) }

        binding.confirmButton.setOnClickListener { onDisconnectClick(it) }
    }

}
