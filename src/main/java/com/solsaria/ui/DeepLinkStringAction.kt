/*
 * Suspending action that passes its stored value to the presenter's onDeepLinkP2P.
 */
package com.solsaria.ui

class DeepLinkStringAction(private val activity: AppActivity, private val value: String) {
    suspend operator fun invoke() {
        activity.presenter.onDeepLinkP2P(value)
    }
}
