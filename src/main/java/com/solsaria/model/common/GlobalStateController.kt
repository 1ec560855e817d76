/*
 * Broadcasts app-wide commands. Each public method wraps its arguments in a Cmd and pushes it into
 * one relay, which subscribers read through commands. Because Cmd is sealed, subscribers can match
 * every kind of command exhaustively with when.
 */
package com.solsaria.model.common

import relay.EventSubject
import com.solsaria.model.interactor.auth.LoginMethod
import io.reactivex.Observable

class GlobalStateController {

    private val commandRelay = EventSubject.create<Cmd>()

    /**
     * Typed as Observable, so callers see only the read side of the relay.
     */
    val commands: Observable<Cmd>
        get() = commandRelay

    fun changeAppTheme(mainThemeName: String) {
        commandRelay.accept(Cmd.ChangeAppTheme(mainThemeName))
    }

    fun reset() {
        commandRelay.accept(Cmd.ResetCmd)
    }

    fun refresh() {
        commandRelay.accept(Cmd.RefreshCmd)
    }

    fun endLogin(params: LoginMethod) {
        commandRelay.accept(Cmd.EndLogin(params))
    }

    fun startLoginFacebook() {
        commandRelay.accept(Cmd.StartLoginFacebook())
    }

    fun startLoginGoogle() {
        commandRelay.accept(Cmd.StartLoginGoogle())
    }

    fun startChromeTabs(url: String) {
        commandRelay.accept(Cmd.StartChromeTabs(url))
    }

    fun resumeMain() {
        commandRelay.accept(Cmd.ResumeMainCmd)
    }

    sealed class Cmd {

        /**
         * Commands that carry no data are singletons, while StartLoginGoogle and
         * StartLoginFacebook are classes, so each call creates a new instance.
         */
        object ResetCmd : Cmd()
        object RefreshCmd : Cmd()
        object ResumeMainCmd : Cmd()

        class ChangeAppTheme(val themeName: String) : Cmd()

        class EndLogin(val method: LoginMethod) : Cmd()

        class StartLoginGoogle : Cmd()

        class StartLoginFacebook : Cmd()

        class StartLogout(val method: LoginMethod) : Cmd()

        class StartChromeTabs(val url: String) : Cmd()

    }
}
