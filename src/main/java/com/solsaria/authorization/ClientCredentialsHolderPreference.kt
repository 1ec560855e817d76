/*
 * Persists client credentials and tokens by backing each property with a PrefDelegate under the
 * "auth" preference name. The token properties pass a Gson parser and serializer, so an
 * AccessToken is kept as JSON text and rebuilt on read. The interface's clear() sets both tokens
 * to null through these same delegates.
 */
package com.solsaria.authorization

import android.content.Context
import com.google.gson.Gson
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

class ClientCredentialsHolderPreference @Inject constructor(
    private val context: Context, private val gson: Gson,
) : ClientCredentialsHolder {

    private val prefName = "auth"

    companion object

    private val mutex = Mutex()

    /**
     * Unset string values read back as the empty-string default.
     */
    override var clientId: String by PrefDelegate(context, "", prefName)
    override var clientSecret: String by PrefDelegate(context, "", prefName)
    override var clientIdB2B: String by PrefDelegate(context, "", prefName)
    override var clientToken: AccessToken? by PrefDelegate(
        context, null, prefName, "clientAccessToken",
        parser = { data ->
            gson.fromJson(data, AccessToken::class.java)
        },
        serializer = {
            gson.toJson(it)
        }
    )

    override var deviceToken: AccessToken? by PrefDelegate(
        context, null, prefName, "deviceAccessToken",
        parser = { data ->
            gson.fromJson(data, AccessToken::class.java)
        },
        serializer = {
            gson.toJson(it)
        }
    )
}
