/*
 * Suspending action that passes its stored value to the presenter's onDeepLinkOpen.
 */
package com.solsaria.ui

class DeepLinkOpenAction(private val activity: AppActivity, private val value: String) {
    suspend operator fun invoke() {
        activity.presenter.onDeepLinkOpen(value)
    }
}
