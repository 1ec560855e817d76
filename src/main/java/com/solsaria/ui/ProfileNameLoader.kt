/*
 * When emailMismatch is false, this resumes a dashboard deep link to target directly. On a
 * mismatch it shows the email-mismatch dialog. The dialog's first callback resumes the link in the
 * presenter's scope with the mismatch flag true, and its second does nothing.
 */
package com.solsaria.ui

import kotlinx.coroutines.launch

class ProfileNameLoader(
    private val emailMismatch: Boolean,
    private val presenter: AppPresenter,
    private val email: String?,
    private val token: String?,
    private val target: String?
) {
    suspend fun run() {
        if (!emailMismatch) {
            presenter.resumeDashboardDeepLink(token, email, emailMismatch, target)
            return
        }
        (presenter.viewState as AppView).showEmailMismatchDialog(
            email.orEmpty(),
            presenter.userProfileInteractor.resolveUserEmail().orEmpty(),
            { launchProfileLoad(presenter, token, email, target) },
            { doNothing() }
        )
    }

    private fun launchProfileLoad(presenter: AppPresenter, token: String?, email: String?, target: String?) {
        presenter.coroutineScope.launch { presenter.resumeDashboardDeepLink(token, email, true, target) }
    }

    /**
     * This is empty, so the second dialog callback triggers no resume or navigation.
     */
    private fun doNothing() {}
}
