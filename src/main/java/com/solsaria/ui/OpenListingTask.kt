package com.solsaria.ui

/**
 * Same call as OpenListingAction; id is captured when built.
 */
internal fun OpenListingTask(activity: AppActivity, id: String): suspend () -> Unit = {
    activity.presenter.openListing(id)
}
