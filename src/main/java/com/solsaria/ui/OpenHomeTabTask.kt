/*
 * Like OpenHomeTabAction, calls presenter.openHomeTab when it is invoked.
 */
package com.solsaria.ui

internal fun OpenHomeTabTask(activity: AppActivity): suspend () -> Unit = {
    activity.presenter.openHomeTab()
}
