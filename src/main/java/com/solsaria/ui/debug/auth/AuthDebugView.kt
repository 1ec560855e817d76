/*
 * Contract the presenter uses to update the auth debug screen. By default, Moxy keeps only the
 * latest call of each method and replays it to a view that attaches again.
 */
package com.solsaria.ui.debug.auth

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthDebugView : MvpView {

    fun showProgress(show: Boolean)

    /**
     * Delivered once and then dropped, so a recreated view does not receive these credentials
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClientCredentials(clientId: String, clientSecret: String)

    fun showData(
        show: Boolean,
        clientId: String,
        clientSecret: String,
        profileId: String?,
        profileCode: String?,
        profileToken: String?,
        userId: String?,
        authCode: String?,
        userAccessToken: String?,
        userRefreshToken: String?,
        userAuthState: String?
    )

    fun showB2BData(
        show: Boolean,
        userId: String?,
        authCode: String?,
        userAccessToken: String?,
        userRefreshToken: String?,
        userAuthState: String?
    )
}
