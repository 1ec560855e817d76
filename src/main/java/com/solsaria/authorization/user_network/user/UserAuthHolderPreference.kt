/*
 * Stores the user's login method, user id, refresh token, access token and auth state as
 * PrefDelegate-backed properties, all under the pref name "auth". The plain strings use explicit
 * keys with null defaults. loginMethod defaults to LoginMethod.Browser() and is saved by its id.
 */
package com.solsaria.authorization.user_network.user

import android.content.Context
import com.google.gson.Gson
import com.solsaria.authorization.AccessToken
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.UserAuthHolder
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject

class UserAuthHolderPreference @Inject constructor(context: Context, gson: Gson) :
    UserAuthHolder {
    companion object {
        const val CACHE_SIZE = 8
    }

    private val prefName = "auth"

    /**
     * The formatter writes a null method as an empty string, and LoginMethod.create rebuilds the
     * method from the stored text.
     */
    override var loginMethod: LoginMethod? by PrefDelegate(
        context,
        LoginMethod.Browser(),
        prefName,
        parser = { data -> LoginMethod.create(data) },
        formatter = { data -> data?.id.orEmpty() }
    )

    override var userId: String? by PrefDelegate(context, null, prefName, "userId")
    override var refreshToken: String? by PrefDelegate(
        context,
        null,
        prefName,
        "userRefreshToken"
    )
    /**
     * AccessToken is an object rather than a string, so it is converted to and from JSON with the
     * injected Gson instance.
     */
    override var accessToken by PrefDelegate<AccessToken?>(
        context,
        null,
        prefName,
        "userAccessToken",
        { data -> gson.fromJson(data, AccessToken::class.java) },
        { data -> gson.toJson(data) }
    )
    override var authState: String? by PrefDelegate(context, null, prefName, "authState")
}
