package com.solsaria.ui.details

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di.FlowScopes
import app.di.createRouterModule
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.ui.AppActivity
import com.solsaria.model.interactor.auth.AuthInteractor
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import toothpick.config.Module

/**
 * A screen as a flow shows it: a flow scope under ENV_SCOPE with its own router (as the app's flow
 * fragments open theirs), and the fragment added to an activity, against the stand-in backend.
 */
abstract class ScreenTest : BackendAppTest() {
    val flowScope = "TEST_FLOW_SCOPE"
    lateinit var activity: AppCompatActivity

    /** A test whose fragment takes the test's flow scope as the top flow (show { FlowScopes.topFlowScope = it; ... }) puts it back. */
    @After
    fun topFlowBack() { FlowScopes.topFlowScope = "TOP_FLOW_SCOPE" }

    /** The session's token, which the app has from its start before a screen asks for it on the main thread. */
    fun startSession() = suspending { env<AuthInteractor>().getToken() }

    fun <F : Fragment> show(vararg modules: Module, newFragment: (String) -> F): F {
        startSession()
        val scope = Toothpick.openScopes("ENV_SCOPE", flowScope)
        scope.installModules(createRouterModule(scope.getInstance(Router::class.java)), *modules)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme_Properstar) }.setup().get()
        val fragment = newFragment(flowScope)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** The app from its launcher intent, on a later start (the search tab), as a device starts it. */
    fun startApp(): AppActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        return Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            .also { activity = it }
    }

    /** Runs the main looper one frame on, so views lay out what they were given. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what" + if (::activity.isInitialized) "; shown: ${texts()} lists: ${lists()}" else "")
    }

    private fun lists(view: View = activity.window.decorView): List<String> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf("${view.adapter?.itemCount}/${view.childCount} ${view.width}x${view.height} vis=${view.isShown}")
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the shown views. */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
