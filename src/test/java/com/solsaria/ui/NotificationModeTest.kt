/*
 * Calls launchNotificationAction twice, first with the B2B context and then with none, and inside
 * each action records the auth mode that is current at that moment, so the list shows the mode
 * each action ran in.
 */
package com.solsaria.ui

import auth.AuthMode
import com.solsaria.BackendAppTest
import com.solsaria.authorization.AuthModeManager
import com.solsaria.features.estimate.waitFor
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tapped notification's action runs once the app is in the auth mode that the notification's context names. */
@RunWith(RobolectricTestRunner::class)
class NotificationModeTest : BackendAppTest() {
    @Test
    fun aB2bNotificationSwitchesToB2bBeforeItsActionAndAnyOtherContextBackToB2c() {
        val presenter = env<AppPresenter>()
        // The list is synchronized because the actions may append to it while the test thread is
        // polling its size.
        val modes = Collections.synchronizedList(mutableListOf<AuthMode>())
        presenter.launchNotificationAction("B2B") { modes += env<AuthModeManager>().currentMode }
        waitFor("the dashboard notification's action") { modes.size == 1 }
        // A null context must switch the mode back from B2B to B2C before this action runs.
        presenter.launchNotificationAction(null) { modes += env<AuthModeManager>().currentMode }
        waitFor("the other notification's action") { modes.size == 2 }
        assertEquals(listOf(AuthMode.B2B, AuthMode.B2C), modes)
    }
}
