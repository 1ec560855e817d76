package com.solsaria.features.b2bdashboard

import android.os.Environment
import android.util.Base64
import android.webkit.MimeTypeMap
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.solsaria.R
import com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment
import com.solsaria.features.estimate.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard page's downloads: its "PMDownloader" bridge saves a blob into the app's downloads folder. */
@RunWith(RobolectricTestRunner::class)
class DashboardWebContainerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(R.style.AppTheme_Properstar)
    }.setup().get()
    private val bridge = DashboardWebContainerFragment.newInstance("ENV_SCOPE").let {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        shadowOf(it.requireView().findViewById<WebView>(R.id.webView)).getJavascriptInterface("PMDownloader")
    }
    private val downloads = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    private fun saveBlob(text: String, name: String, mime: String = "application/pdf") {
        bridge.javaClass.getMethod("saveBlob", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, Base64.encodeToString(text.toByteArray(), Base64.DEFAULT), name, mime)
    }

    private fun saved() = downloads.listFiles()!!.map { it.name }.sorted()

    @Test
    fun aBlobIsSavedUnderItsNameOrAGeneratedOneAndANameLeavingTheFolderIsRefused() {
        saveBlob("%PDF-1.4", "invoice.pdf")
        waitFor("the named file") { File(downloads, "invoice.pdf").exists() }
        assertEquals("%PDF-1.4", File(downloads, "invoice.pdf").readText())

        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("csv", "text/csv")
        saveBlob("a,b", "", "text/csv")
        waitFor("the generated name") { saved().size == 2 }
        assertTrue(saved().first().matches(Regex("blob_\\d+\\.csv")))

        saveBlob("x", "../escaped.pdf")
        saveBlob("y", "last.pdf")
        waitFor("the next file") { File(downloads, "last.pdf").exists() }
        assertFalse(File(downloads.parentFile, "escaped.pdf").exists())
        assertEquals(3, saved().size)
    }
}
