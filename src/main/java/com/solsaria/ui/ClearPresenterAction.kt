package com.solsaria.ui

/**
 * Builds a suspend block; the home tab opens only when invoked.
 */
internal fun ClearPresenterAction(activity: AppActivity): suspend () -> Unit = {
    activity.presenter.openHomeTab()
}
