/*
 * Defers presenter.openHomeTab for the activity as a suspend action.
 */
package com.solsaria.ui

internal fun OpenHomeTabAction(activity: AppActivity): suspend () -> Unit = {
    activity.presenter.openHomeTab()
}
