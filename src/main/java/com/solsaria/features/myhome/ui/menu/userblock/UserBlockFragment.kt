/*
 * Shows the signed-in, identified-by-email or anonymous user block of a menu, with avatar, welcome
 * text, a progress bar and retry, login or sign-up buttons. The fragment receives a scope name as
 * an argument. In onCreate it injects itself from the Toothpick scope of that name and obtains its
 * view model from the same scope. onViewCreated starts collecting the view model's user state and
 * wires the buttons. Each state emitted by the interactor's flow passes through renderState, which
 * sets visibility and text for every widget in both branches.
 */
package com.solsaria.features.myhome.ui.menu.userblock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.errorlog.setVisible
import viewmodels.ScopedViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentMyhomeMenuUserBinding
import com.solsaria.features.auth.ui.login.HtmlHelper
import com.solsaria.features.myhome.domain.Status
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.users.UserStore.State
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadUserAvatar
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick

class UserBlockFragment : Fragment(R.layout.fragment_myhome_menu_user) {

    companion object {
        /**
         * The scope name is stored under "arg_scopeName", the same key resolveScopeName reads, so
         * the two strings must stay equal.
         */
        fun newInstance(
            scopeName: String
        ) = UserBlockFragment().withArguments("arg_scopeName" to scopeName)
    }

    private val binding by viewBinding(FragmentMyhomeMenuUserBinding::bind)
    /**
     * This is lazy, so the arguments are read on first use in onCreate, after the fragment has its
     * bundle.
     */
    private val scopeName: String by lazy { resolveScopeName() }

    private lateinit var viewModel: UserBlockViewModel

    @Inject lateinit var errorHandler: ErrorHandler

    private fun resolveScopeName(): String {
        // requireArguments throws if there is no bundle, and a bundle without the key fails here
        // with IllegalStateException.
        return requireArguments().getString("arg_scopeName") ?: throw IllegalStateException("Need parent scope")
    }

    private fun observeStateWhenStarted() {
        // repeatOnLifecycle collects only while the view is at least STARTED and returns when the
        // view is destroyed, which ends this coroutine. Each new view then gets its own collector
        // from onViewCreated.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow hands its current value to each new collector, so a restarted view
                // renders at once.
                viewModel.userState.collect { renderState(it) }
            }
        }
    }

    private fun onLoginClick(view: View) = viewModel.openAuth()
    /**
     * The retry button resets the session through the interactor.
     */
    private fun onRetryClick(view: View) = viewModel.signOut()

    // The first "**" marker becomes a line break with bold start, the second one closes the bold text.
    @Suppress("DuplicatedCode")
    private fun renderState(state: State) = with(binding) {

        when (state) {
            is State.UserAuth -> {
                // UserAuth with null data is a profile not yet loaded, and the view model's init
                // calls loadProfile for exactly this case.
                val userInfoModel = state.data
                if (userInfoModel != null) {
                    val userName = userInfoModel.fullName
                    avatarImage.setVisible(true)
                    space.setVisible(true)
                    // The remote avatar is loaded only when fullName is non-null. Otherwise any
                    // earlier image is cleared and the ic_user placeholder is shown.
                    if (userName != null) {
                        avatarImage.loadUserAvatar(userInfoModel.avatarUrl)
                    } else {
                        avatarImage.clearImage()
                        avatarImage.setImageResource(R.drawable.ic_user)
                    }
                    tvWelcome.setVisible(true)

                    // A null email is formatted into the string as "???".
                    val res = resources.getString(R.string.user_un_auth_before, userInfoModel.email ?: "???")

                    HtmlHelper.setHtmlText(res, tvWelcome)

                    HtmlHelper.setHtmlText(
                        resources.getString(R.string.user_un_auth_before, userInfoModel.email ?: "???")
                            .replaceFirst("**", "<br><b>").replaceFirst("**", "</b>"),
                        tvWelcome
                    )

                } else {

                    avatarImage.clearImage()
                    avatarImage.setVisible(false)
                    space.setVisible(false)
                    tvWelcome.setVisible(false)

                }

                // For example, loadingStatus Success with patchStatus Loading still shows the
                // spinner.
                progressBar.setVisible(
                    state.loadingStatus == Status.Loading || state.patchStatus == Status.Loading
                )

                when (state.loadingStatus) {
                    is Status.Error -> {

                        // The handler turns the throwable into a UserErrorMessage, and showError
                        // puts its text in tvWelcome in place of the welcome text.
                        errorHandler.handleError(state.loadingStatus.throwable) { errorMessage ->
                            showError(errorMessage)
                        }

                        btnRetry.setVisible(true)
                        // This runs after the data branch, so it re-shows tvWelcome even when null
                        // data hid it and the error text stays visible.
                        tvWelcome.setVisible(true)
                    }
                    else -> {
                        btnRetry.setVisible(false)
                    }
                }

                // An authenticated user never sees the login or sign-up button.
                btnLogin.setVisible(false)
                btnSignUp.setVisible(false)

            }
            is State.UserUnauth -> {

                // This is a plain string comparison. Null data makes it false, so that case falls
                // to the sign-up branch.
                if (state.data?.authenticationState == "UserIdentifiedByEmail") {
                    space.setVisible(false)
                    avatarImage.setVisible(false)
                    tvWelcome.setVisible(true)
                    progressBar.setVisible(false)
                    btnLogin.setVisible(true)
                    btnSignUp.setVisible(false)

                    // The equality check above can only pass with non-null data, which lets
                    // state.data be used here without a safe call.
                    val res = resources.getString(R.string.user_un_auth_before, state.data.details?.email ?: "???")

                    HtmlHelper.setHtmlText(res, tvWelcome)

                    HtmlHelper.setHtmlText(
                        resources.getString(R.string.user_un_auth_before, state.data.details?.email ?: "???")
                            .replaceFirst("**", "<br><b>").replaceFirst("**", "</b>"),
                        tvWelcome
                    )

                } else {
                    // Every unauthenticated state other than the email-identified one shows the
                    // sign-up button and the generic welcome text.
                    space.setVisible(false)
                    avatarImage.setVisible(false)
                    tvWelcome.setVisible(true)
                    progressBar.setVisible(false)
                    btnLogin.setVisible(false)
                    btnSignUp.setVisible(true)

                    HtmlHelper.setHtmlText(
                        resources.getString(R.string.user_un_auth_never_before).replaceFirst("**", "<br><b>")
                            .replaceFirst("**", "</b>"),
                        tvWelcome
                    )
                }

            }
        }

    }

    private fun showError(
        errorMessage: UserErrorMessage
    ) = with(binding){
        tvWelcome.text = errorMessage.message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so errorHandler is set before any restored state
        // or view exists. The scope is found by the name from the arguments.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The view model is provided by scope name, so fragments sharing a scope name may share
        // it.
        viewModel = ScopedViewModels.provide(this, scopeName, UserBlockViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStateWhenStarted()

        // Only login and retry get listeners here, and btnSignUp gets none in this fragment.
        binding.btnLogin.setOnClickListener(this::onLoginClick)
        binding.btnRetry.setOnClickListener(this::onRetryClick)
    }
}
