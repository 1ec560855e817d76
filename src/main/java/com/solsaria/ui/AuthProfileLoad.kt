/*
 * Resumes a URL-token login, optionally gated by an email-mismatch dialog. Without the check it
 * resumes at once with the switch flag false. With the check, confirming the dialog resumes with
 * the flag true, and dismissing it does nothing.
 */
package com.solsaria.ui

import kotlinx.coroutines.launch

internal class AuthProfileLoad(
    private val checkEmailMismatch: Boolean,
    private val presenter: AppPresenter,
    private val profileName: String?,
    private val token: String?,
    private val resumeLabel: String?
) {
    suspend fun run() {
        if (!checkEmailMismatch) {
            presenter.resumeUrlTokenLogin(token, profileName, false, resumeLabel)
            return
        }
        // The cast throws ClassCastException if the presenter's view state is not an AppView.
        val confirm = presenter.getViewState() as AppView
        confirm.showEmailMismatchDialog(
            profileName ?: "",
            presenter.getUserProfileInteractor().resolveUserEmail() ?: "",
            { launchAuthSwitch(presenter, token, profileName, resumeLabel) },
            ::noOp
        )
    }

    companion object {
        private fun launchAuthSwitch(
            presenter: AppPresenter,
            token: String?,
            profileName: String?,
            resumeLabel: String?
        ) {
            // The resume is launched in the presenter's coroutine scope because the dialog
            // callback is not a suspend function, so it cannot call the suspending resume
            // directly.
            presenter.getCoroutineScope().launch {
                presenter.resumeUrlTokenLogin(token, profileName, true, resumeLabel)
            }
        }

        private fun noOp() = Unit
    }
}
