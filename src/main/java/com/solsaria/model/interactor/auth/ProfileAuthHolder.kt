/*
 * Keeps the current profile token and account in mutable properties; the default clear resets both
 * to null.
 */
package com.solsaria.model.interactor.auth

import com.solsaria.authorization.AccessToken

interface ProfileAuthHolder {
    var profileToken: AccessToken?
    var profileAccount: ProfileAccount?

    fun clear() {
        profileAccount = null
        profileToken = null
    }
}
