/*
 * Shows a centered dialog that suggests logging in, with a title and the user's mail taken from
 * the fragment arguments. newInstance puts the scope name, mail and title into those arguments.
 * onCreate injects from the Toothpick scope they name and takes the view model from the same
 * scope. onCreateDialog builds a title-less SuggestLoginDialog, and onResume sizes its window to
 * 95% of the screen width. onViewCreated fills the texts; close dismisses, and the action button
 * opens auth and then dismisses.
 */
package com.solsaria.ui.profile.alert

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSuggestLoginDialogBinding
import toothpick.Toothpick
import viewmodels.ScopedViewModels

internal class SuggestLoginDialogFragment : DialogFragment() {

    @LayoutRes
    private val layoutRes: Int = R.layout.fragment_suggest_login_dialog

    /**
     * Binds the view inflated in onCreateView, so it is usable only from onViewCreated on.
     */
    private val binding by viewBinding(FragmentSuggestLoginDialogBinding::bind)

    /**
     * Each argument is read lazily on first use and throws IllegalArgumentException if absent, so
     * creating the fragment without newInstance fails at that point.
     */
    private val scopeName by lazy { requireArguments().getString(ARG_SCOPE_NAME) ?: throw IllegalArgumentException("ARG_SCOPE_NAME required") }
    private val title by lazy { requireArguments().getString(ARG_TITLE) ?: throw IllegalArgumentException("ARG_TITLE required") }
    private val userMail by lazy { requireArguments().getString(ARG_USER_MAIL) ?: throw IllegalArgumentException("ARG_USER_MAIL required") }

    private lateinit var viewModel: SuggestLoginDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and is the first read of scopeName, so missing
        // arguments fail here.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.of(this, scopeName, SuggestLoginDialogViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity when the dialog is built.
        activity ?: throw IllegalStateException("Activity cannot be null")
        return SuggestLoginDialog(requireContext(), theme).apply {
            // The feature must be requested before any content is set on the dialog, otherwise the
            // platform rejects it.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container)
    }

    /**
     * Sizing is redone on every resume, so the width follows rotation or window changes.
     */
    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val windowInsets = metrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            // Width excludes system bar insets; for example, 1080 px bounds with zero side insets
            // gives 1080, and the window becomes 1026 px wide.
            val width = metrics.bounds.width() - insets.left - insets.right
            val height = metrics.bounds.height() - insets.top - insets.bottom

            dialog!!.window?.apply {
                setLayout((width * .95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        } else {
            // Older versions take the full display size instead, so system bars are not subtracted
            // here.
            val window = dialog!!.window!!
            val size = Point()

            val display = window.windowManager.defaultDisplay
            display.getSize(size)

            window.setLayout((size.x * .95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = title

        binding.closeImage.setOnClickListener { dismiss() }

        binding.bodyText.text = userMail

        // navigateToAuth runs before dismiss, while the view model is still reachable from this
        // fragment.
        binding.actionButton.setOnClickListener {
            viewModel.navigateToAuth()
            dismiss()
        }
    }

    companion object {

        private const val ARG_USER_MAIL: String = "arg_user_mail"
        private const val ARG_TITLE: String = "arg_title"
        private const val ARG_SCOPE_NAME: String = "arg_scopeName"

        /**
         * The only supported way to build the fragment, since the lazy argument reads require all
         * three keys.
         */
        fun newInstance(
            userMail: String,
            title: String,
            scopeName: String
        ): SuggestLoginDialogFragment {
            return SuggestLoginDialogFragment().withArguments(
                ARG_SCOPE_NAME to scopeName,
                ARG_USER_MAIL to userMail,
                ARG_TITLE to title
            )
        }
    }
}
