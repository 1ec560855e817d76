/*
 * Moxy view state for AuthDebugView. Each method wraps its arguments in a command, records it in
 * viewCommands, forwards the call to every attached view, and then lets the command's strategy
 * finish. Stored commands are replayed through apply when a view attaches, which is how the screen
 * gets its fields back after recreation. All four methods keep the same order: beforeApply, view
 * check, forward, afterApply, and the strategies rely on that order.
 */
package com.solsaria.ui.debug.auth

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AuthDebugView$$State` : MvpViewState<AuthDebugView>(), AuthDebugView {

    /**
     * Uses AddToEndSingleStrategy, so a new progress call replaces the previous one and only the
     * latest state is kept for replay.
     */
    class ShowProgressCommand(val show: Boolean): ViewCommand<AuthDebugView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthDebugView) {
            view.showProgress(show)
        }
    }

    /**
     * With OneExecutionStateStrategy, the command waits in the queue until a view runs it once,
     * and afterApply then removes it.
     */
    class ShowClientCredentialsCommand(val clientId: String, val clientSecret: String): ViewCommand<AuthDebugView>("showClientCredentials", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthDebugView) {
            view.showClientCredentials(clientId, clientSecret)
        }
    }

    /**
     * Holds every argument so that a later attach can rebuild the whole profile session form from
     * this one command.
     */
    class ShowDataCommand(
        val show: Boolean,
        val clientId: String,
        val clientSecret: String,
        val profileId: String?,
        val profileCode: String?,
        val profileToken: String?,
        val userId: String?,
        val authCode: String?,
        val userAccessToken: String?,
        val userRefreshToken: String?,
        val userAuthState: String?
    ): ViewCommand<AuthDebugView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthDebugView) {
            view.showData(show, clientId, clientSecret, profileId, profileCode, profileToken, userId, authCode, userAccessToken, userRefreshToken, userAuthState)
        }
    }

    class ShowB2BDataCommand(
        val show: Boolean,
        val userId: String?,
        val authCode: String?,
        val userAccessToken: String?,
        val userRefreshToken: String?,
        val userAuthState: String?
    ): ViewCommand<AuthDebugView>("showB2BData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthDebugView) {
            view.showB2BData(show, userId, authCode, userAccessToken, userRefreshToken, userAuthState)
        }
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // Recorded before the view check, so the call is kept even when no view is attached and is
        // applied on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProgress(show)
        }
        // For AddToEndSingleStrategy, afterApply leaves the command in place, so it stays
        // available for replay.
        viewCommands.afterApply(command)
    }

    override fun showData(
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
    ) {
        val command = ShowDataCommand(show, clientId, clientSecret, profileId, profileCode, profileToken, userId, authCode, userAccessToken, userRefreshToken, userAuthState)
        // Any earlier showData command is replaced, so a re-attached view gets only the most
        // recent set of values.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showData(show, clientId, clientSecret, profileId, profileCode, profileToken, userId, authCode, userAccessToken, userRefreshToken, userAuthState)
        }
        viewCommands.afterApply(command)
    }

    override fun showB2BData(
        show: Boolean,
        userId: String?,
        authCode: String?,
        userAccessToken: String?,
        userRefreshToken: String?,
        userAuthState: String?
    ) {
        val command = ShowB2BDataCommand(show, userId, authCode, userAccessToken, userRefreshToken, userAuthState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showB2BData(show, userId, authCode, userAccessToken, userRefreshToken, userAuthState)
        }
        viewCommands.afterApply(command)
    }

    override fun showClientCredentials(clientId: String, clientSecret: String) {
        val command = ShowClientCredentialsCommand(clientId, clientSecret)
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so this one-execution command stays queued
        // until a view attaches and runs it.
        if (hasNotView()) return
        views.forEach {
            it.showClientCredentials(clientId, clientSecret)
        }
        // Removes the command once it has reached the attached views, so it is not replayed later.
        viewCommands.afterApply(command)
    }
}
