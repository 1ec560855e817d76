package com.solsaria.authorization

interface ClientCredentialsHolder {
    /**
     * Client id
     */
    var clientId: String

    /**
     * Client secret
     */
    var clientSecret: String

    /**
     * B2B client id
     */
    val clientIdB2B: String

    /**
     * Client [AccessToken]
     */
    var clientToken: AccessToken?

    /**
     * Device [AccessToken]
     */
    var deviceToken: AccessToken?

    /**
     * Removes the stored client and device tokens
     */
    fun clear() {
        // Only the two tokens become null; clientId, clientSecret and clientIdB2B stay stored.
        clientToken = null
        deviceToken = null
    }
}
