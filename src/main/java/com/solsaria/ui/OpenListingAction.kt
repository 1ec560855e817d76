/*
 * Captures id, and on invocation calls presenter.openListing with it.
 */
package com.solsaria.ui

internal fun OpenListingAction(activity: AppActivity, id: String): suspend () -> Unit = {
    activity.presenter.openListing(id)
}
