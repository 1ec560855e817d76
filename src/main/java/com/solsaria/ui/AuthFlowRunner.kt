package com.solsaria.ui

/**
 * Calls the presenter's dashboard deep link resume with the flag set.
 */
internal class AuthFlowRunner(
    private val presenter: AppPresenter,
    private val token: String?,
    private val profileName: String?,
    private val resumeLabel: String?
) {
    /**
     * fromNotification is always true here, and the other values pass through unchanged, nulls
     * included.
     */
    suspend fun run() {
        presenter.resumeDashboardDeepLink(
            token = token,
            profileName = profileName,
            fromNotification = true,
            resumeLabel = resumeLabel
        )
    }
}
