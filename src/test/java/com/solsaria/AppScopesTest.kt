/*
 * The backend property has to be set before the lazily loaded Application is created, because that
 * creation opens the scopes and builds the AppConfig that the test reads back from ENV_SCOPE.
 */
package com.solsaria

import android.content.Intent
import app.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** The Application's start: APP_SCOPE, then ENV_SCOPE with the config of the backend setting; a restart relaunches the launcher. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppScopesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun pointAtLocalBackend() {
            // Scopes that an earlier test class left open would keep that class's backend config.
            Toothpick.reset()
            // With lazy loading on, this runs before the Application exists, so the app's start
            // sees this address.
            System.setProperty(AppConfig.BACKEND_PROPERTY, "http://127.0.0.1:8123")
        }

        @AfterClass @JvmStatic
        fun clearBackend() {
            System.clearProperty(AppConfig.BACKEND_PROPERTY)
        }
    }

    @Test
    fun startOpensTheScopesWithTheConfiguredBackend() {
        // Accessing the Application here creates it, and that opens the scopes checked below.
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(Toothpick.isScopeOpen(App.APP_SCOPE))
        assertTrue(Toothpick.isScopeOpen("ENV_SCOPE"))
        val config = Toothpick.openScope("ENV_SCOPE").getInstance(AppConfig::class.java)
        assertEquals("http://127.0.0.1:8123/", config.baseUrl)
        assertEquals("127.0.0.1:8123", config.identityHost)

        app.restartApp()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started.component)
        // Masking with both flags checks that each is set and ignores any other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
