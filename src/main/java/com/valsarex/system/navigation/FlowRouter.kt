package com.valsarex.system.navigation

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * Router of one navigation flow. Screens inside the flow go through this router; leaving the whole
 * flow is a step back on the router of the enclosing flow.
 */
class FlowRouter(private val parentRouter: Router) : Router() {

    /** Leaves the flow: the enclosing router goes one step back. */
    fun exitFlow() {
        parentRouter.exit()
    }

    /** Ends the flow as a whole, whatever its inner stack holds. */
    fun finishFlow() {
        parentRouter.exit()
    }

    /** One step back inside the flow. */
    fun goBack() {
        exit()
    }

    fun back() = goBack()

    /** Returns to [nextScreen] (or the root when it is not in the stack), then opens [secondScreen] on top. */
    fun backToAndForward(nextScreen: Screen, secondScreen: Screen) {
        executeCommands(BackTo(nextScreen), Forward(secondScreen))
    }
}
