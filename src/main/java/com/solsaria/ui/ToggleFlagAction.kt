/*
 * On invocation, kind "favorite" calls handleFavoriteById and any other kind calls
 * handleNonFavoriteById; id must be non-null.
 */
package com.solsaria.ui

internal fun ToggleFlagAction(activity: AppActivity, kind: String, id: String?): suspend () -> Unit = {
    if (kind == "favorite") {
        activity.presenter.handleFavoriteById(id!!)
    } else {
        activity.presenter.handleNonFavoriteById(id!!)
    }
}
