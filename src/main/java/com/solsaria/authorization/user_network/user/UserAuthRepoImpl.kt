/*
 * Implements UserAuthRepo on top of the injected holder. The getters read from the holder, and
 * setupLoginData writes a login result into it. refreshToken asks UserTokenHelper for new tokens,
 * hands them to the holder, and then writes the holder's tokens into WebView cookies so web pages
 * share the app's session. ApiException from the refresh becomes RefreshTokenError, and other
 * exceptions pass through unchanged.
 */
package com.solsaria.authorization.user_network.user

import android.webkit.CookieManager
import urls.extractHost
import app.config.AppConfig
import com.solsaria.authorization.AuthModeManager
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.RefreshTokenError
import com.solsaria.model.interactor.auth.UserAuthData
import com.solsaria.model.interactor.auth.UserAuthHolder
import com.solsaria.model.interactor.auth.UserAuthRepo
import com.solsaria.model.interactor.env.Env
import com.solsaria.model.interactor.env.EnvInteractor
import logging.Logger
import auth.AuthMode
import javax.inject.Inject
import javax.inject.Named

class UserAuthRepoImpl @Inject constructor(
    @Named("B2C") authData: UserAuthHolder,
    private val tokenHelper: UserTokenHelper,
    private val configHolder: AppConfig,
    private val envInteractor: EnvInteractor,
    private val authModeManager: AuthModeManager,
) :
    UserAuthRepo {

    private val userAuthHolder = authData

    override fun clear() = userAuthHolder.clear()

    override fun getLoginMethod() = userAuthHolder.loginMethod

    override fun getToken(): String? = userAuthHolder.accessToken?.accessToken

    override fun getUserId() = userAuthHolder.userId

    /**
     * A null userId or the string "0" counts as logged out. Any other id counts as logged in,
     * including the "1" that UserTokenHelper returns when the token has no user_id claim.
     */
    override fun isLoggedIn(): Boolean {
        return userAuthHolder.userId != null && userAuthHolder.userId != "0"
    }

    @Throws(RefreshTokenError::class)
    override suspend fun refreshToken(): String {
        Logger.of(this).info("UserData refreshToken()")
        return try {
            // Passes the stored refresh token. If it is null, the helper throws RefreshTokenError
            // before any request, and this catch does not handle it.
            val newAuthData = tokenHelper.refreshUserToken(
                userAuthHolder.refreshToken
            )
            userAuthHolder.copyFrom(newAuthData)

            // Set cookie
            val cookieManager = CookieManager.getInstance()
            val webUrl = configHolder.webUrl()
            val b2bWebUrl = configHolder.b2bWebUrl()
            val mode = authModeManager.currentMode
            val url = if (mode == AuthMode.B2B) b2bWebUrl else webUrl
            val env = Env.fromNameOrNull(envInteractor.envName)

            // Example: B2B on prod gives refresh_token and jwt. B2B on any other env, including an
            // unknown name that fromNameOrNull maps to null, gives test_refresh_token and
            // test_jwt. Every non-B2B mode gives refreshToken and token, whatever the env.
            val refreshTokenName = if (mode == AuthMode.B2B) {
                if (env == Env.prod) "refresh_token" else "test_refresh_token"
            } else {
                "refreshToken"
            }
            val accessTokenName = if (mode == AuthMode.B2B) {
                if (env == Env.prod) "jwt" else "test_jwt"
            } else {
                "token"
            }
            // Both cookies are scoped to the host of the chosen web URL with Path=/, so every page
            // on that host receives them.
            val domain = extractHost(url)
            val refreshTokenValue =
                "$refreshTokenName=${userAuthHolder.refreshToken}; Path=/; Domain=$domain"
            val accessTokenValue =
                "$accessTokenName=${userAuthHolder.accessToken?.accessToken}; Path=/; Domain=$domain"

            cookieManager.setCookie(url, refreshTokenValue)
            cookieManager.setCookie(url, accessTokenValue)
            // flush persists the new cookies to storage right away instead of waiting for
            // CookieManager's own sync.
            cookieManager.flush()

            userAuthHolder.accessToken?.accessToken ?: run {
                throw RefreshTokenError("no accessToken after refresh token")
            }
        } catch (e: ApiException) {
            throw RefreshTokenError("server error ${e.httpCode} ${e.httpBody}")
        }
    }

    override fun setupLoginData(
        loginMethod: LoginMethod,
        newAuthData: UserAuthData
    ) {
        userAuthHolder.loginMethod = loginMethod
        userAuthHolder.copyFrom(newAuthData)
    }
}
