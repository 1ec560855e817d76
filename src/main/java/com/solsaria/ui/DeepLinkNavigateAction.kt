/*
 * Suspending action that hands its stored value to the presenter's openListingDetails.
 */
package com.solsaria.ui

class DeepLinkNavigateAction(private val activity: AppActivity, private val value: String) {
    suspend operator fun invoke() {
        activity.presenter.openListingDetails(value)
    }
}
