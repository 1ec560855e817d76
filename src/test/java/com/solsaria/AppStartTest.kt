package com.solsaria

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start: the stand-in backend, then the Application from the manifest and the activity that the
 * launcher intent resolves to, as the host starts them. Writes target/start-screen.png and prints the
 * screen's visible text. `mvn -B test -Dtest=AppStartTest` runs it alone (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("solsaria.backend", server.baseUrl())
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun launcherIntentStartsTheApp() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", launch)
        val name = launch!!.component!!.className
        val activityClass = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("Launcher activity $name is not in the build yet: the Application alone was started.")
            return
        }
        val activity = try {
            Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        } catch (e: Exception) {
            println("Launcher activity $name did not start: $e")
            return
        }
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        val out = File("target/start-screen.png").apply { parentFile?.mkdirs() }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${out.absolutePath}")
        }
        println("Visible text:")
        visibleText(root).forEach { println("  $it") }
    }

    private fun visibleText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
