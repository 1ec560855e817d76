/*
 * Stores the profile account and its access token as Gson JSON through two PrefDelegate
 * properties. Both properties write to one preferences file, whose name is fixed at construction
 * from the current auth mode. Reads and writes of profileAccount and profileToken go through these
 * delegates, and clear sets both to null.
 */
package com.solsaria.authorization.user_network.profile

import android.content.Context
import auth.AuthMode
import com.google.gson.Gson
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.AuthModeManager
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject

class ProfileAuthHolderPreference @Inject constructor(
        context: Context,
        gson: Gson,
        authModeManager: AuthModeManager,
) :  ProfileAuthHolder{

    // Separate preferences file per auth mode; B2C uses the plain "auth" name
    private val prefsName: String = authModeManager.currentMode.prefixFor()
    /**
     * B2C maps to "auth", and any other mode maps to "auth_" plus its lowercased name, so a mode
     * named FOO gives "auth_foo".
     */
    private fun AuthMode.prefixFor() = if(this == AuthMode.B2C) "auth" else "auth_${this.name.lowercase()}"


    private fun parseAccount(gson: Gson, data: String) = gson.fromJson(data, ProfileAccount::class.java)
    private fun serializeAccount(gson: Gson, token: ProfileAccount?) = gson.toJson(token)

    private fun parseToken(gson: Gson, data: String) = gson.fromJson(data, AccessToken::class.java)
    private fun serializeToken(gson: Gson, token: AccessToken?) = gson.toJson(token)

    /**
     * Starts from a null default under key "profileAccount", parsing and serializing with the
     * injected Gson.
     */
    private val accountPref = PrefDelegate<ProfileAccount?>(
            context,
            null,
            prefsName,
            "profileAccount",
            { d -> parseAccount(gson, d) },
            { t -> serializeAccount(gson, t) }
    )
    /**
     * Shares prefsName with accountPref but uses its own key, "profileAccessToken".
     */
    private val tokenPref = PrefDelegate<AccessToken?>(
            context,
            null,
            prefsName,
            "profileAccessToken",
            { d -> parseToken(gson, d) },
            { t -> serializeToken(gson, t) }
    )


    override var profileAccount: ProfileAccount? by accountPref

    override var profileToken: AccessToken? by tokenPref

    /**
     * Clears the values only in the preferences file of the auth mode chosen at construction.
     */
    override fun clear() {
        profileAccount = null
        profileToken = null
    }


    companion object
}
