/*
 * Checks FlowRouter over two Cicerone instances, where the flow's router wraps the app router and
 * each navigator holder gets a Recorder that keeps the commands applied to it. Moving and going
 * back inside the flow reach the flow recorder only, while exiting or finishing the flow sends
 * Back to the app recorder. Each test idles the main looper before reading the recorders. A last
 * test checks that BackPressHandler's handleBack reaches navigateBack.
 */
package com.valsarex.system

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import com.valsarex.system.navigation.FlowRouter
import navigation.BackPressHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The flow router: screens of the flow stay in the flow, leaving the flow goes to the enclosing router. */
@RunWith(RobolectricTestRunner::class)
class FlowNavigationTest {

    private class Recorder : Navigator {
        val commands = mutableListOf<Command>()
        /**
         * Appends each batch in the order given, so a test can compare the whole command sequence.
         */
        override fun applyCommands(commands: Array<out Command>) { this.commands += commands }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(key: String) = object : Screen { override val screenKey = key }

    /**
     * JUnit makes a new instance for each test, so every test starts with fresh routers and empty
     * recorders.
     */
    private val app = Cicerone.create()
    private val appNavigator = Recorder().also { app.getNavigatorHolder().setNavigator(it) }
    private val flow = Cicerone.create(FlowRouter(app.router))
    private val flowNavigator = Recorder().also { flow.getNavigatorHolder().setNavigator(it) }

    @Test
    fun screensGoToTheFlowAndLeavingGoesToTheParent() {
        val details = screen("details")
        flow.router.navigateTo(details)
        flow.router.goBack()
        idle()
        // Compares only the command classes: Forward and then Back.
        assertEquals(listOf(Forward(details), Back()).map { it.javaClass }, flowNavigator.commands.map { it.javaClass })
        // Moving inside the flow sends nothing to the app router.
        assertEquals(emptyList<Command>(), appNavigator.commands)

        flow.router.exitFlow()
        flow.router.finishFlow()
        idle()
        // exitFlow and finishFlow each give one Back on the app router, 2 in all, while the flow
        // recorder still holds only its earlier 2 commands.
        assertEquals(2, appNavigator.commands.count { it is Back })
        assertEquals(2, flowNavigator.commands.size)
    }

    @Test
    fun backToAndForwardReturnsThenOpensInOneStep() {
        val start = screen("start")
        val results = screen("results")
        flow.router.backToAndForward(nextScreen = start, secondScreen = results)
        idle()
        // A single call yields BackTo and then Forward, in that order, both on the flow's
        // navigator.
        assertEquals(listOf<Command>(BackTo(start), Forward(results)), flowNavigator.commands)
    }

    @Test
    fun backPressReachesTheNameTheScreenUses() {
        var handled = false
        val screen = object : BackPressHandler { override fun navigateBack() { handled = true } }
        // The object defines only navigateBack, so handleBack comes from BackPressHandler and is
        // expected to call it.
        screen.handleBack()
        assertTrue(handled)
    }
}
