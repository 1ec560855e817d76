package com.solsaria.ui

/**
 * Arguments are captured now and passed unchanged to saveItem later.
 */
internal fun SaveItemAction(
    activity: AppActivity,
    token: String,
    baseUrl: String,
    fromSaved: Boolean
): suspend () -> Unit = {
    activity.presenter.loginFromUrlToken(token, baseUrl, fromSaved)
}
