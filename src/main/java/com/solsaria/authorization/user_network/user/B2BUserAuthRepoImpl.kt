/*
 * Exposes the B2B session from the holder injected under the name "B2B". Login method, token and
 * user id are read straight from that holder. A refresh sends the stored refresh token to
 * UserTokenHelper, copies the result into the holder and reads the new access token back.
 */
package com.solsaria.authorization.user_network.user

import logging.Logger
import app.config.AppConfig
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.RefreshTokenError
import com.solsaria.model.interactor.auth.UserAuthData
import com.solsaria.model.interactor.auth.UserAuthHolder
import com.solsaria.model.interactor.auth.UserAuthRepo
import com.solsaria.model.interactor.env.EnvInteractor
import javax.inject.Inject
import javax.inject.Named

class B2BUserAuthRepoImpl @Inject constructor(
    @Named("B2B")
    private var authHolder: UserAuthHolder,
    private val tokenHelper: UserTokenHelper,
    private val configHolder: AppConfig,
    private val envInteractor: EnvInteractor,
) : UserAuthRepo {

    override fun clear() {
        authHolder.clear()
    }

    override fun getLoginMethod() = authHolder.loginMethod

    override fun getToken(): String? = authHolder.accessToken?.accessToken

    override fun getUserId(): String? = authHolder.userId

    /**
     * A user id of null or "0" gives false, and "42" gives true.
     */
    override fun isLoggedIn(): Boolean = authHolder.userId != null && authHolder.userId != "0"

    @Throws(RefreshTokenError::class)
    override suspend fun refreshToken(): String = runCatching {
        Logger.of(this).log("B2BUserAuthRepo refreshToken()")

        // Copying into the holder comes first, so the token read next is the refreshed one and not
        // the old value.
        tokenHelper
            .refreshUserToken(authHolder.refreshToken)
            .let(authHolder::copyFrom)
        authHolder.accessToken?.accessToken
    }.getOrElse {
        // An ApiException becomes a RefreshTokenError carrying the HTTP code and body, and any
        // other failure is rethrown unchanged. A refresh that succeeds but leaves no access token
        // falls to the elvis below.
        when (it) {
            is ApiException -> throw RefreshTokenError("server error ${it.httpCode} ${it.httpBody}")
            else         -> throw it
        }
    } ?: throw RefreshTokenError("no accessToken after refresh token")



    override fun setupLoginData(
        loginMethod: LoginMethod,
        newAuthData: UserAuthData,
    ) {
        authHolder.loginMethod = loginMethod
        authHolder.copyFrom(newAuthData)
    }
}
