/*
 * Suspending action that calls onAuthCompleted on the activity's presenter, without arguments.
 */
package com.solsaria.ui

class LoginRefreshAction(private val activity: AppActivity) {
    suspend operator fun invoke() {
        activity.presenter.onAuthCompleted()
    }
}
