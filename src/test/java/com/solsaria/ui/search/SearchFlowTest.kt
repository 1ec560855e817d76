package com.solsaria.ui.search

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.features.searchflow.ui.SearchFlowFragment
import com.solsaria.ui.AppActivity
import com.solsaria.ui.search.list.ListFragment
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.constraintlayout.motion.widget.MotionLayout
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A search flow as the app opens it: an app link through the app's presenter, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SearchFlowTest : BackendAppTest() {

    private fun startApp(): AppActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        return Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun anAppLinkOpensTheSearchFlowWithThePlacesListingsInTheList() {
        val activity = startApp()
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        var ids = emptyList<Long>()
        waitFor("the place's listings in the search flow's list") {
            val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
            val list = flow?.childFragmentManager?.fragments?.filterIsInstance<ListFragment>()?.firstOrNull()
            val recycler = list?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ids = (recycler?.adapter as? SERPAdapter)?.items.orEmpty().filterIsInstance<SERPCardComposeItem>().map { it.item.listingId }
            recycler?.isShown == true && ids.isNotEmpty()
        }
        // The link names no property type: apartments and houses, so the plot of land (1022) stays out.
        assertEquals(listOf(1007L, 1023L), ids.sorted())
    }

    @Test
    fun movingTheMapByHandExpandsItOverTheList() {
        val activity = startApp()
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        var flow: SearchFlowFragment? = null
        waitFor("the search flow") {
            flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
            flow?.view?.findViewById<View>(R.id.fragmentContainer)?.isShown == true
        }
        val motion = flow!!.requireView() as MotionLayout
        val frame = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        env<EventDispatcher>().dispatch(Event.UserCameraMovementInput())
        // MotionLayout steps its transitions as it draws.
        waitFor("the full map") {
            motion.draw(frame)
            motion.progress == 1f && motion.currentState == R.id.state_fullmap && !motion.findViewById<View>(R.id.fragmentContainer).isShown
        }
        assertTrue(motion.findViewById<View>(R.id.mapContainer).isShown)
    }
}
