/*
 * Shows a user's email, phone and mobile number, and opens a text-edit dialog for each one on tap.
 * Taps go to the presenter, which calls back into showEmailEditor, showPhoneEditor or
 * showMobileEditor, while collected user data arrives through showData. The presenter and the
 * injected members come from the Toothpick scope named in the fragment's arguments, so the
 * fragment must be created through newInstance.
 */
package com.solsaria.ui.profile.myprofile.contact

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.ProfilePageContactBinding
import com.solsaria.model.repository.users.UserDataUI
import com.solsaria.ui.profile.myprofile.editors.TextEditDialogFragment
import com.valsarex.system.mvp.MvpFragment
import logging.Logger
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import java.util.Locale

class ProfileContactFragment : MvpFragment(R.layout.profile_page_contact), ProfileContactView {
    companion object {
        fun newInstance(scopeName: String): ProfileContactFragment {
            // This key must match the one read by scopeName below.
            val args = "arg_scopeName" to scopeName
            return ProfileContactFragment().withArguments(args)
        }
    }

    /**
     * Binds to the already inflated layout through requireView, so binding is usable only while
     * the fragment's view exists.
     */
    private val bindingDelegate = viewBinding { fragment: ProfileContactFragment ->
        ProfilePageContactBinding.bind(fragment.requireView())
    }
    private val binding by bindingDelegate
    /**
     * Throws IllegalArgumentException when the fragment was created without the scope-name
     * argument.
     */
    private val scopeName by lazy { requireArguments().run { getString("arg_scopeName") ?: throw IllegalArgumentException("ARG_SCOPE_NAME required") } }

    @InjectPresenter
    lateinit var presenter: ProfileContactPresenter

    @ProvidePresenter
    fun providePresenter(): ProfileContactPresenter {
        // Resolves the presenter from the same named scope that onCreate injects from, so both
        // share that scope's bindings.
        val scope = Toothpick.openScope(scopeName)
        return scope.getInstance(ProfileContactPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members are set before the base
        // class's creation work runs.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The icons map to fields as first to email, label to phone and value to mobile,
            // matching the text views filled in showData.
            firstIcon.setOnClickListener {
                presenter.requestEmailEdit()
            }
            labelIcon.setOnClickListener {
                presenter.requestPhoneEdit()
            }
            valueIcon.setOnClickListener {
                presenter.requestMobileEdit()
            }
        }
    }

    //ProfileContactView
    override fun showData(data: UserDataUI) {
        binding.apply {
            titleText.text = data.email
            labelText.text = formatPhone(data.phone)
            valueText.text = formatPhone(data.mobile)
        }
    }

    override fun showEmailEditor(email: String) {
        val input = getString(R.string.profile_section_contact_label_email)
        // The three editors share the tag "editDialog" and each receives a field key, a localized
        // label, the current value and this fragment's scope name.
        TextEditDialogFragment.newInstance("email", input, email, scopeName).show(childFragmentManager, "editDialog")
    }

    override fun showPhoneEditor(phone: String) {
        val input = getString(R.string.profile_section_contact_label_phone)
        TextEditDialogFragment.newInstance("phone", input, phone, scopeName).show(childFragmentManager, "editDialog")
    }

    override fun showMobileEditor(value: String) {
        val input = getString(R.string.profile_section_contact_label_mobile)
        TextEditDialogFragment.newInstance("mobile", input, value, scopeName).show(childFragmentManager, "editDialog")
    }

    // Formats a number for the default locale's country; falls back to the raw value on errors
    private fun formatPhone(phone: String?): String? {
        // A null phone yields an empty string without any formatting; otherwise the number is
        // formatted for the country of the default locale.
        return try {
            val country = Locale.getDefault().country ?: "US"
            if (phone == null) {
                ""
            } else {
                PhoneNumberUtils.formatNumber(phone, country)
            }
        } catch (e: Exception) {
            Logger.of(this).e(e.message)
            phone ?: ""
        }
    }
}
