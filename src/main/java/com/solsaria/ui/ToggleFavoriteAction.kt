/*
 * On invocation, kind "favorite" calls openListingById and any other kind calls
 * openNonFavoriteById; id must be non-null.
 */
package com.solsaria.ui

internal fun ToggleFavoriteAction(activity: AppActivity, kind: String, id: String?): suspend () -> Unit = {
    if (kind == "favorite") {
        activity.presenter.openListingById(id!!)
    } else {
        activity.presenter.openNonFavoriteById(id!!)
    }
}
