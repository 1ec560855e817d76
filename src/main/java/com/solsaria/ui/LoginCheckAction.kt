/*
 * Suspending action that calls the presenter's onAuthCompleted with no arguments.
 */
package com.solsaria.ui

class LoginCheckAction(private val activity: AppActivity) {
    suspend operator fun invoke() {
        activity.presenter.onAuthCompleted()
    }
}
