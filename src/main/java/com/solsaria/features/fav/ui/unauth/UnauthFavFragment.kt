/*
 * Shows the favorites tab to a signed-out user, with buttons that hand off to the presenter and a
 * subtitle that carries an inline heart icon. providePresenter gets the presenter from the
 * favorites flow scope, with the top flow scope passed too. Back presses are delegated to the
 * presenter. The subtitle is built by formatting a string resource with a placeholder token, then
 * covering that token with an image span.
 */
package com.solsaria.features.fav.ui.unauth

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentUnauthFavBinding
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import app.di.FlowScopes
import app.di.ToothpickUtils
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler

/**
 * Favorites tab content shown to a user who is not signed in.
 */
class UnauthFavFragment : MvpFragment(R.layout.fragment_unauth_fav), MvpView, BackPressHandler {

    private val binding by viewBinding(FragmentUnauthFavBinding::bind)

    @InjectPresenter
    lateinit var presenter: UnauthFavPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onBackPressed() {
        presenter.goBack()
    }

    @ProvidePresenter
    fun providePresenter(): UnauthFavPresenter = ToothpickUtils.safeGetInstance(
        FlowScopes.favoritesFlowScope,
        UnauthFavPresenter::class.java,
        FlowScopes.topFlowScope,
    )

    private fun setupViews() = with(binding) {
        loginButton.setOnClickListener { presenter.openAuth() }
        signUpButton.setOnClickListener { presenter.openSearch() }

        // The placeholder in the subtitle is replaced by an icon.
        val iconPlaceholder = "{icon}"
        // The placeholder is passed as the format argument, so the icon lands wherever the
        // resource text puts that argument.
        val subtitle = resources.getString(R.string.unauth_fav_subtitle, iconPlaceholder)
        subtitleText.text = subtitle.buildTextWithIcon(
            context = requireContext(),
            placeholder = iconPlaceholder,
            iconId = R.drawable.ic_heart_filled,
        )
    }

    private fun String.buildTextWithIcon(
        context: Context,
        placeholder: String,
        iconId: Int,
    ): Spannable {
        val spannable = SpannableString(this)
        val icon = context.resources.getDrawable(iconId, null)
        if (icon != null) {
            // These are fixed 24dp square bounds. ImageSpan draws the drawable using its bounds,
            // which are empty until set here.
            icon.setBounds(0, 0, 24.dpToPx(), 24.dpToPx())
            val imageSpan = ImageSpan(icon)
            val start = this.indexOf(placeholder)
            // If the drawable is null or the placeholder is not in the text, the subtitle is
            // returned as plain text with no icon.
            if (start != -1) {
                spannable.setSpan(
                    imageSpan,
                    start,
                    start + placeholder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }
        return spannable
    }
}
