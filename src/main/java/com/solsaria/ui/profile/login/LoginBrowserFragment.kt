/*
 * Shows the login screen and forwards every user action to LoginBrowserPresenter. The screen has
 * two login buttons, a cancel button on a progress overlay and a toolbar settings entry. The
 * presenter comes from the profile flow scope and is attached by Moxy. It calls back
 * showLoginProgress and showError to drive the overlay and snackbars. The keyboard is hidden
 * before either login starts.
 */
package com.solsaria.ui.profile.login

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.di.FlowScopes
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentLoginBrowserBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.ui.common.BaseFragment
import com.solsaria.utilities.hideKeyboardForActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class LoginBrowserFragment : BaseFragment(R.layout.fragment_login_browser), LoginBrowserView {

    @InjectPresenter
    lateinit var presenter: LoginBrowserPresenter

    @ProvidePresenter
    fun providePresenter(): LoginBrowserPresenter {
        // This is the same profile flow scope that onCreate injects from, so the presenter's
        // dependencies come from the flow the screen belongs to.
        val scope = Toothpick.openScope(FlowScopes.profileFlowScope)
        return scope.getInstance(LoginBrowserPresenter::class.java)
    }

    private val binding: FragmentLoginBrowserBinding by viewBinding(FragmentLoginBrowserBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.profileFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.firstButton.setOnClickListener { onFacebookLoginClick() }
        binding.secondButton.setOnClickListener { onBrowserLoginClick() }
        binding.progressBinding.cancelButton.setOnClickListener { onCancelClick() }
    }

    private fun onFacebookLoginClick() {
        hideKeyboardForActivity(activity)
        presenter.loginWithFacebook()
    }

    private fun onBrowserLoginClick() {
        hideKeyboardForActivity(activity)
        presenter.loginWithBrowser()
    }

    private fun onCancelClick() {
        presenter.cancelLogin()
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_profile_toolbar)
        binding.toolbar.setOnMenuItemClickListener { onToolbarMenuItemClick(it) }
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks the settings entry as handled. Any other item returns false and
            // is left to default menu handling.
            R.id.menu_entry_menu -> {
                presenter.openSettings()
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun showLoginProgress(shown: Boolean) {
        // Showing resets the text on every call. Hiding touches only the overlay, so the text's
        // own visibility is left as it was.
        if (shown) {
            binding.progressBinding.progressText.text = "Login..."
            binding.progressBinding.progressText.setVisible(true)
            binding.progressOverlay.setVisible(true)
        } else {
            binding.progressOverlay.setVisible(false)
        }
    }

    override fun showError(msg: UserErrorMessage) {
        // Errors appear as a snackbar anchored in the coordinator layout.
        showSnackbar(msg.message, binding.coordinatorLayout)
    }

}
