package com.solsaria.ui

/**
 * Same call as AddFavoriteAction; id is captured when built.
 */
internal fun AddFavoriteTask(activity: AppActivity, id: String): suspend () -> Unit = {
    activity.presenter.openListing(id)
}
