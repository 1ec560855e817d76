/*
 * Checks two parts of the bottom bar in isolation. BottomNavStatePrefs keeps the last tab across
 * fresh instances built on the same context. BottomNavInteractor's commands stream emits one Cmd
 * per call, in call order.
 */
package com.solsaria.features.bottomnav

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.bottomnav.domain.BottomNavInteractor.Cmd
import com.solsaria.features.estimate.data.ValuationConfigRepo
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom bar: which tab the app starts on, and the tab commands other screens send it. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartOpensSearchAndTheChosenTabIsKeptForTheNextStart() {
        // With nothing stored the tab is "search". A new instance then reads "favorites", which
        // shows the value is persisted rather than kept in the object.
        assertEquals("search", BottomNavStatePrefs(context).lastTab)
        BottomNavStatePrefs(context).lastTab = "favorites"
        assertEquals("favorites", BottomNavStatePrefs(context).lastTab)
    }

    @Test
    fun tabCommandsReachTheBarInTheOrderTheyAreSent() {
        val interactor = BottomNavInteractor(ValuationConfigRepo(ResourceManager(ContextHolder(context)), Gson()))
        // The subscription comes first so that all three commands are captured.
        val seen = interactor.commands.test()
        interactor.navigateToTab("favorites")
        interactor.hideBottomNav(true)
        interactor.notifyTabPressedAgain("favorites")
        // Each call maps to its own Cmd subtype; a wrong order fails on the cast as well as on the
        // value.
        val cmds = seen.values()
        assertEquals("favorites", (cmds[0] as Cmd.ToTab).tabKey)
        assertEquals(true, (cmds[1] as Cmd.HideBottomNav).hide)
        assertEquals("favorites", (cmds[2] as Cmd.TabPressedAgain).tabKey)
    }
}
