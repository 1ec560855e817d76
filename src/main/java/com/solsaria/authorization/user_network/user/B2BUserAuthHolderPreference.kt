/*
 * Persists the B2B user's auth fields, each through a PrefDelegate under the same preference name
 * with its own key. Plain strings are stored as they are. The access token and the login method
 * pass parser and formatter lambdas that turn their objects into strings and back. A null login
 * method is written as an empty string, and the login method defaults to a browser login.
 */
package com.solsaria.authorization.user_network.user

import android.content.Context
import com.google.gson.Gson
import com.solsaria.authorization.AccessToken
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.UserAuthHolder
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject

/**
 * UserAuthHolder implementation which use SharedPreference storage to
 * persiste authentication data
 */
class B2BUserAuthHolderPreference @Inject constructor(
    context: Context,
    gson: Gson,
) : UserAuthHolder {
    /**
     * Used by every delegate below, so all fields sit under this one name.
     */
    private val prefName = "auth_b2b"

    /**
     * B2BUserAuthRepoImpl.isLoggedIn treats null or "0" here as logged out.
     */
    override var userId: String? by PrefDelegate(context, null, prefName, "userId")

    override var refreshToken: String? by PrefDelegate(
        context,
        null,
        prefName,
        "userRefreshToken"
    )

    // Access token is stored as its JSON form
    override var accessToken: AccessToken? by PrefDelegate(
        context,
        null,
        prefName,
        "userAccessToken",
        { gson.fromJson(it, AccessToken::class.java) },
        { gson.toJson(it) }
    )

    override var authState: String? by PrefDelegate(context, null, prefName, "authState")

    // Login method is stored by its id
    override var loginMethod: LoginMethod? by PrefDelegate(
        context,
        LoginMethod.Browser(),
        prefName,
        parser = { LoginMethod.create(it) },
        formatter = { loginMethod -> loginMethod?.id.orEmpty() }
    )

    companion object
}
