/*
 * Suspending action that forwards its value unchanged to the presenter's openListingDetails.
 */
package com.solsaria.ui

class DeepLinkSelectAction(private val activity: AppActivity, private val value: String) {
    suspend operator fun invoke() {
        activity.presenter.openListingDetails(value)
    }
}
