package com.solsaria.ui

/**
 * Arguments are captured now and passed unchanged to loginFromUrlToken later.
 */
internal fun LoginFromUrlTokenAction(
    activity: AppActivity,
    token: String,
    baseUrl: String,
    fromSaved: Boolean
): suspend () -> Unit = {
    activity.presenter.loginFromUrlToken(token, baseUrl, fromSaved)
}
