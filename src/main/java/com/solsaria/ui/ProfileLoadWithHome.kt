/*
 * When emailMismatch is false, this resumes the token exchange at once. Otherwise it shows a
 * dialog with the link's email and the profile's resolved email, with nulls turned into empty
 * strings. The dialog's first callback launches the exchange in the presenter's scope with the
 * mismatch flag true, and its second opens the home tab.
 */
package com.solsaria.ui

import kotlinx.coroutines.launch

class ProfileLoadWithHome(
    private val emailMismatch: Boolean,
    private val presenter: AppPresenter,
    private val email: String?,
    private val token: String?
) {
    suspend fun run() {
        if (!emailMismatch) {
            presenter.resumeTokenExchange(token, email, emailMismatch)
            return
        }
        (presenter.viewState as AppView).showEmailMismatchDialog(
            email.orEmpty(),
            presenter.userProfileInteractor.resolveUserEmail().orEmpty(),
            { launchProfileLoadTask(presenter, token, email) },
            { onComplete(presenter) }
        )
    }

    private fun launchProfileLoadTask(presenter: AppPresenter, token: String?, email: String?) {
        presenter.coroutineScope.launch { presenter.resumeTokenExchange(token, email, true) }
    }

    private fun onComplete(presenter: AppPresenter) {
        presenter.openHomeTab()
    }
}
