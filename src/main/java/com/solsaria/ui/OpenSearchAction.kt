/*
 * Suspending action that hands its SearchReference unchanged to openSearch, reading the activity's
 * presenter only when invoked.
 */
package com.solsaria.ui

import com.solsaria.features.contentful.domain.SearchReference

class OpenSearchAction(private val activity: AppActivity, private val search: SearchReference) {
    suspend operator fun invoke() {
        activity.presenter.openSearch(search)
    }
}
