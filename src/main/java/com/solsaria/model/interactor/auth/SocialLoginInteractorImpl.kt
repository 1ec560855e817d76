/*
 * Turns a callback-style command stream into suspending login calls. Each login method subscribes
 * to the controller's commands, starts the platform login, then suspends until an EndLogin command
 * passes its LoginMethod through a one-slot channel. processSocialLogin uses that native flow only
 * when the incoming token is non-empty. Any LoginError result is rethrown as its wrapped
 * exception. The subscription is made before the start call, so an EndLogin emitted during that
 * call still reaches the channel.
 */
package com.solsaria.model.interactor.auth

import logging.Logger
import com.solsaria.model.common.GlobalStateController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

class SocialLoginInteractorImpl @Inject constructor(
    private val globalStateController: GlobalStateController
) :SocialLoginInteractor {
    override suspend fun loginWithFacebook(): LoginMethod = withContext(Dispatchers.Default) {
        // Capacity 1 lets trySend succeed without suspending and holds the first result until
        // receive takes it. A second EndLogin arriving first makes trySend fail and is dropped.
        val resultChanel = Channel<LoginMethod>(1)
        val disposable = globalStateController.commands.subscribe {
            if (it is GlobalStateController.Cmd.EndLogin) {
                Logger.of(this).debug("EndLoginFacebook")
                resultChanel.trySend(it.method).isSuccess
            }
        }
        try {
            globalStateController.startLoginFacebook()
            return@withContext resultChanel.receive()
        } finally {
            // Disposes the subscription both when receive returns and when the coroutine is
            // cancelled while waiting.
            disposable.dispose()
        }
    }

    override suspend fun loginWithGoogle(): LoginMethod = withContext(Dispatchers.Default) {
        val resultChanel = Channel<LoginMethod>(1)
        val disposable = globalStateController.commands.subscribe {
            if (it is GlobalStateController.Cmd.EndLogin) {
                Logger.of(this).debug("EndLoginGoogle")
                resultChanel.trySend(it.method).isSuccess
            }
        }
        try {
            globalStateController.startLoginGoogle()
            Logger.of(this).info("socialLoginGoogle()")
            val method = resultChanel.receive()
            Logger.of(this).info("resultChanel.receive() $method")
            return@withContext method
        } finally {
            disposable.dispose()
        }
    }

    override suspend fun logout(method: LoginMethod) {
        TODO("not implemented")
    }

    override suspend fun processSocialLogin(method: LoginMethod): LoginMethod =
        when (method) {
            is LoginMethod.Google -> {
                // An empty token means the native SDK is bypassed
                // and the web-based flow is used directly
                if (method.idToken.isEmpty()) {
                    Logger.of(this).info("Google login with empty token - bypassing native SDK for web-based flow")
                    method
                } else {
                    Logger.of(this).info("Google login with token - using native SDK flow")
                    loginWithGoogle()
                }
            }

            is LoginMethod.Facebook -> {
                // An empty token means the native SDK is bypassed
                // and the web-based flow is used directly
                if (method.facebookToken.isEmpty()) {
                    Logger.of(this).info("Facebook login with empty token - bypassing native SDK for web-based flow")
                    method
                } else {
                    Logger.of(this).info("Facebook login with token - using native SDK flow")
                    loginWithFacebook()
                }
            }

            else -> {
                // Other methods pass through unchanged, apart from the LoginError check below.
                method
            }
        }.also {
            // Runs on every branch's result, so a LoginError from a native flow or passed in
            // directly is thrown rather than returned.
            if (it is LoginMethod.LoginError) {
                Logger.of(this).debug("Social login error: ${it.e::class.java.simpleName} ${it.e.message}")
                throw it.e
            }
        }
}
