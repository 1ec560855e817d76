/*
 * Suspending action that forwards its value unchanged to the presenter's onDeepLinkOpen.
 */
package com.solsaria.ui

class DeepLinkShowAction(private val activity: AppActivity, private val value: String) {
    suspend operator fun invoke() {
        activity.presenter.onDeepLinkOpen(value)
    }
}
