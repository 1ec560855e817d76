package com.solsaria.ui

import com.solsaria.features.contentful.domain.SearchReference

class OpenListingWithSearchAction(
    private val activity: AppActivity,
    private val id: String,
    private val search: SearchReference
) {
    suspend operator fun invoke() {
        // Arguments go to openListingWithSearch in order: id first, then search.
        activity.presenter.openListingWithSearch(id, search)
    }
}
