/*
 * Shows the signed-in user's name, spoken languages and avatar, and turns taps on them into
 * presenter calls. The Toothpick scope name comes from the fragment arguments and is used for
 * three things: injecting the fragment, resolving its presenter, and handing to the editor
 * dialogs. The presenter drives the screen back through the ProfileAboutView methods: showData
 * fills the views, and the two showEditor methods open dialogs in the child fragment manager. The
 * fragment must be created through newInstance, because reading scopeName without that argument
 * throws.
 */
package com.solsaria.ui.profile.myprofile.about

import android.os.Bundle
import android.view.View
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.ProfilePageAboutBinding
import com.solsaria.model.repository.users.UserDataUI
import com.solsaria.ui.profile.myprofile.editors.LangsEditDialogFragment
import com.solsaria.ui.profile.myprofile.editors.TextEditDialogFragment
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

class ProfileAboutFragment : MvpFragment(R.layout.profile_page_about), ProfileAboutView {

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * The scope name is the only argument, and scopeName reads it back lazily under
         * ARG_SCOPE_NAME.
         */
        fun newInstance(scopeName: String) = ProfileAboutFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }

    @InjectPresenter
    lateinit var presenter: ProfileAboutPresenter

    @ProvidePresenter
    fun providePresenter(): ProfileAboutPresenter =
        Toothpick.openScope(scopeName).getInstance(ProfileAboutPresenter::class.java)

    private val binding: ProfilePageAboutBinding by viewBinding(ProfilePageAboutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so it completes before the base fragment's own
        // creation logic starts.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The presenter ignores these taps until it has received user data, so early clicks do
            // nothing.
            avatar.setOnClickListener { presenter.onAvatarClick() }
            firstIcon.setOnClickListener { presenter.editFullName() }
            infoIcon.setOnClickListener { presenter.editSpokenLanguages() }
        }
    }

    override fun showData(data: UserDataUI) {
        with(binding) {
            nameText.text = data.fullName
            // The label is the string resource followed by a colon and the iSpeak text, for
            // example "<label>: English, French".
            infoText.text = "${resources.getString(R.string.common_whasAppPart)}: ${data.iSpeak}"

            // Both groups are made visible only here, once data has arrived.
            groupFullName.setVisible(true)
            groupISpeak.setVisible(true)

            showAvatar(data)
        }
    }

    // Name of the Toothpick scope the presenter and this fragment are injected from
    private val scopeName: String by lazy {
        // A missing argument makes requireNotNull throw an IllegalArgumentException carrying this
        // message.
        requireNotNull(arguments?.getString(ARG_SCOPE_NAME)) {
            "ARG_SCOPE_NAME required"
        }
    }

    private fun showAvatar(data: UserDataUI) {

        val avatarUrl = data.avatarUrl
        // A null URL clears the current image and then falls back to the placeholder drawable.
        if (avatarUrl != null) {
            binding.avatar.loadUserAvatar(avatarUrl)
        } else {
            binding.avatar.clearImage()
            binding.avatar.setImageResource(R.drawable.ic_user_placeholder)
        }
    }

    override fun showEditorForFullName(fullName: String) {
        // The dialog gets the field key "fullName" and the scope name so that it works within the
        // same scope; both editors use the tag "editDialog".
        TextEditDialogFragment.newInstance(
            "fullName",
            title = getString(R.string.value_title_full_name),
            initialValue = fullName,
            scopeName = scopeName
        ).show(childFragmentManager, "editDialog")
    }

    override fun showEditorForISpeak(
        spokenLanguages: List<String>,
        allLangs: Map<String, String>
    ) {
        LangsEditDialogFragment.newInstance(
            "spokenLanguages",
            title = getString(R.string.value_title_spoken_languages),
            initialLangs = spokenLanguages,
            allLangs = allLangs,
            scopeName = scopeName
        ).show(childFragmentManager, "editDialog")
    }
}
