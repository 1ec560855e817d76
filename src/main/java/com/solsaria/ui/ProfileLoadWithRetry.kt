/*
 * When emailMismatch is false, this resumes a search deep link straight away, passing the token,
 * email, listing id and query. On a mismatch it shows a dialog of the link's and the profile's
 * emails. The dialog's first callback resumes the link in the presenter's scope with the mismatch
 * flag true, and its second opens the listing by id without resuming.
 */
package com.solsaria.ui

import kotlinx.coroutines.launch

class ProfileLoadWithRetry(
    private val emailMismatch: Boolean,
    private val presenter: AppPresenter,
    private val email: String?,
    private val token: String?,
    private val listingId: String?,
    private val query: String?
) {
    suspend fun run() {
        if (!emailMismatch) {
            presenter.resumeSearchDeepLink(token, email, emailMismatch, listingId, query)
            return
        }
        (presenter.viewState as AppView).showEmailMismatchDialog(
            email.orEmpty(),
            presenter.userProfileInteractor.resolveUserEmail().orEmpty(),
            { launchProfileLoadTask(presenter, token, email, listingId, query) },
            { onError(presenter, listingId) }
        )
    }

    private fun launchProfileLoadTask(presenter: AppPresenter, token: String?, email: String?, listingId: String?, query: String?) {
        presenter.coroutineScope.launch { presenter.resumeSearchDeepLink(token, email, true, listingId, query) }
    }

    /**
     * A null listingId is passed through unchanged.
     */
    private fun onError(presenter: AppPresenter, listingId: String?) { presenter.openListing(listingId) }
}
