/*
 * Debug screen for viewing and editing authentication data by hand. The presenter comes from the
 * debug flow's Toothpick scope and is kept by Moxy. It pushes values into the text fields through
 * the AuthDebugView methods, and each button hands either the current field text or a plain action
 * back to it. onViewCreated wires every listener before asking the presenter for the view state,
 * so the fields are filled each time the view is rebuilt. Back navigation from both the toolbar
 * arrow and the system goes through the presenter.
 */
package com.solsaria.ui.debug.auth

import android.os.Bundle
import android.view.View
import app.di.FlowScopes
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentAuthDebugBinding
import com.solsaria.ui.common.BaseFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import navigation.BackPressHandler

class AuthDebugFragment : BaseFragment(R.layout.fragment_auth_debug), AuthDebugView, BackPressHandler {

    /**
     * Assigned by Moxy through AuthDebugFragment$$PresentersBinder rather than by this class.
     */
    @InjectPresenter
    lateinit var presenter: AuthDebugPresenter

    /**
     * Moxy calls this when it creates the presenter. Toothpick.openScope opens the debug flow
     * scope, creating it if needed, and resolves the presenter from it.
     */
    @ProvidePresenter
    fun providePresenter(): AuthDebugPresenter =
        Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(AuthDebugPresenter::class.java)

    /**
     * Bound to the fragment's view, so it is only usable while that view exists, which is why all
     * listeners are set in onViewCreated.
     */
    private val binding by viewBinding(FragmentAuthDebugBinding::bind)

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    /**
     * Fills only the two client fields and leaves the session fields as they are.
     */
    override fun showClientCredentials(clientId: String, clientSecret: String) {
        with(binding) {
            textInput3.setText(clientId)
            textInput4.setText(clientSecret)
        }
    }

    override fun showData(
        show: Boolean,
        clientId: String,
        clientSecret: String,
        profileId: String?,
        profileCode: String?,
        profileToken: String?,
        userId: String?,
        authCode: String?,
        userAccessToken: String?,
        userRefreshToken: String?,
        userAuthState: String?
    ) {
        // Each field here pairs with the saveProfileSession argument read from it in
        // onViewCreated. A null value shows as empty text, so saving it back sends an empty string
        // rather than null.
        binding.textInput3.setText(clientId)
        binding.textInput4.setText(clientSecret)
        binding.textInput6.setText(profileId ?: "")
        binding.textInput5.setText(profileCode ?: "")
        binding.textInput7.setText(profileToken ?: "")
        binding.textInput14.setText(userId ?: "")
        binding.textInput1.setText(authCode ?: "")
        binding.textInput8.setText(userAccessToken ?: "")
        binding.textInput15.setText(userRefreshToken ?: "")
        binding.textInput9.setText(userAuthState ?: "")
    }

    override fun showB2BData(
        show: Boolean,
        userId: String?,
        authCode: String?,
        userAccessToken: String?,
        userRefreshToken: String?,
        userAuthState: String?
    ) {
        // These B2B fields are separate from the ones showData fills, so updating one set never
        // touches the other.
        binding.textInput12.setText(userId ?: "")
        binding.textInput2.setText(authCode ?: "")
        binding.textInput10.setText(userAccessToken ?: "")
        binding.textInput13.setText(userRefreshToken ?: "")
        binding.textInput11.setText(userAuthState ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.button14.setOnClickListener {
            presenter.updateViewState()
        }
        binding.button15.setOnClickListener {
            // Arguments follow showData's parameter order. For example, textInput6 comes before
            // textInput5 here, just as profileId precedes profileCode there.
            presenter.saveProfileSession(
                binding.textInput3.text.toString(),
                binding.textInput4.text.toString(),
                binding.textInput6.text.toString(),
                binding.textInput5.text.toString(),
                binding.textInput7.text.toString(),
                binding.textInput14.text.toString(),
                binding.textInput1.text.toString(),
                binding.textInput8.text.toString(),
                binding.textInput15.text.toString(),
                binding.textInput9.text.toString()
            )
        }
        binding.button17.setOnClickListener {
            // Saves only the two client fields, whatever the session fields currently hold.
            presenter.saveClientCredentials(
                binding.textInput3.text.toString(),
                binding.textInput4.text.toString()
            )
        }
        binding.button13.setOnClickListener {
            presenter.loadClientCredentials()
        }
        // The remaining buttons start presenter actions that read nothing from the fields, apart
        // from the two save buttons.
        binding.button7.setOnClickListener { presenter.doLogin() }
        binding.button8.setOnClickListener { presenter.doLogout() }
        binding.button2.setOnClickListener { presenter.clearAuthData() }
        binding.button6.setOnClickListener { presenter.closeSession() }
        binding.button11.setOnClickListener { presenter.refreshProfileToken() }
        binding.button1.setOnClickListener { presenter.cancelRefreshProfileToken() }
        binding.button4.setOnClickListener { presenter.clearProfileAccount() }
        binding.button12.setOnClickListener { presenter.refreshUserToken() }
        binding.button5.setOnClickListener { presenter.resetAuthData() }
        binding.button10.setOnClickListener { presenter.refreshB2BUserToken() }
        binding.button3.setOnClickListener { presenter.clearB2BAuthData() }
        binding.button18.setOnClickListener { presenter.switchToB2B() }
        binding.button16.setOnClickListener {
            // Reads the five B2B fields in the same order showB2BData fills them.
            presenter.saveB2BSession(
                binding.textInput12.text.toString(),
                binding.textInput2.text.toString(),
                binding.textInput10.text.toString(),
                binding.textInput13.text.toString(),
                binding.textInput11.text.toString()
            )
        }
        binding.button9.setOnClickListener { presenter.refreshView() }

        // Runs after all listeners are set, so a freshly created view is populated on every
        // creation, including a return from the back stack.
        presenter.updateViewState()
    }

    /**
     * Delegates to the presenter instead of popping the fragment itself, the same path the toolbar
     * arrow takes.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }
}
