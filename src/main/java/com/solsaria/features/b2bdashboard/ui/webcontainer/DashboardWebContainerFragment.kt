package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger as Logger2
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.ScopeArgKeys
import args.withArguments
import com.solsaria.R
import com.solsaria.features.localization.UiLocalizer
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment hosting the dashboard H5 container.
 *
 * Hosts a WebView with an `addJavascriptInterface` bridge for blob downloads.
 */
@SuppressLint("SetJavaScriptEnabled")
class DashboardWebContainerFragment : Fragment(R.layout.fragment_dashboard_web_container) {

    companion object {
        fun newInstance(parentScope: String) = DashboardWebContainerFragment().withArguments(
            ScopeArgKeys.parentScopeNameKey to parentScope
        )
    }

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private lateinit var webView: WebView

    @SuppressLint("AddJavascriptInterface", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)

        // WebView configuration
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // The page reaches this bridge as "PMDownloader". Only @JavascriptInterface methods are
        // callable from it.
        webView.addJavascriptInterface(WebAppInterface(), "PMDownloader")

        webView.webViewClient = object : WebViewClient() {}

        webView.webChromeClient = object : WebChromeClient() {}
    }

    /**
     * Canonical paths resolve ".." and symlinks before the check, so "../x.pdf" lands outside the
     * folder and is rejected. A target equal to the folder itself also fails.
     */
    private fun isInsideDir(dir: File?, file: File): Boolean {
        val base = (dir ?: File("")).canonicalFile
        val target = file.canonicalFile
        // Path.startsWith compares whole name elements, so "/a/bc" does not count as inside
        // "/a/b".
        return target != base && target.toPath().startsWith(base.toPath())
    }

    /**
     * JavaScript bridge for blob-based file downloads.
     */
    private inner class WebAppInterface {

        /**
         * WebView calls bridge methods on a background thread, so the work is launched on the view
         * lifecycle scope.
         */
        @JavascriptInterface
        fun generateBlob(data: String, mimeType: String) {
            Logger2.forScope(this@DashboardWebContainerFragment).log("generateBlob called with MIME type: $mimeType")

            viewLifecycleOwner.lifecycleScope.launch {
                val decoded = Base64.decode(data, Base64.DEFAULT)
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(mimeType) ?: "bin"
                val finalName = "blob_${System.currentTimeMillis()}.${extension}"

                Logger2.forScope(this).log("Generated blob filename: $finalName, decoded bytes: ${decoded.size}")

                viewLifecycleOwner.lifecycleScope.launch {
                    // Decode again off the main thread; these bytes are what gets written
                    val bytes = withContext(Dispatchers.Default) {
                        Base64.decode(data, Base64.DEFAULT)
                    }

                    // The fragment may have detached while the decode ran off the main thread.
                    if (!isAdded) return@launch

                    val file = File(
                        requireContext().getExternalFilesDir(
                            android.os.Environment.DIRECTORY_DOWNLOADS
                        ), finalName
                    )
                    withContext(Dispatchers.IO) {
                        FileOutputStream(file).use { fos -> fos.write(bytes) }
                    }

                    Logger2.forScope(this).log("Blob (2-param) file written to: ${file.absolutePath}")

                    // Ensure Fragment still attached before using requireContext()
                    if (!isAdded) return@launch

                    val dm = requireContext().getSystemService(
                        android.content.Context.DOWNLOAD_SERVICE
                    ) as android.app.DownloadManager
                    // Registers the written file with media scanning and a visible completion
                    // notification. The name is used as both title and description.
                    dm.addCompletedDownload(
                        finalName, finalName,
                        true, mimeType, file.absolutePath, bytes.size.toLong(), true
                    )

                    Logger2.forScope(this).log("Blob (2-param) download added to DownloadManager")
                }
            }
        }

        @JavascriptInterface
        fun saveBlob(data: String, filename: String, mimeType: String) {
            Logger2.forScope(this@DashboardWebContainerFragment).log("saveBlob called with filename: $filename, MIME type: $mimeType")

            viewLifecycleOwner.lifecycleScope.launch {
                // Input that is not valid Base64 throws IllegalArgumentException here.
                val decoded = Base64.decode(data, Base64.DEFAULT)
                Logger2.forScope(this).log("Decoded blob bytes: ${decoded.size}")

                // A blank name becomes "blob_<millis>.<ext>". For example, "application/pdf" gives
                // ".pdf", and an unknown MIME type gives ".bin".
                val finalName = filename.ifBlank {
                    val extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(mimeType) ?: "bin"
                    "blob_${System.currentTimeMillis()}.${extension}"
                }

                Logger2.forScope(this).log("Final blob filename: $finalName")

                // requireContext() throws once the fragment is detached, and the coroutine may run
                // after that.
                if (!isAdded) return@launch

                val downloadsDir = requireContext().getExternalFilesDir(
                    android.os.Environment.DIRECTORY_DOWNLOADS
                )
                val file = File(downloadsDir, finalName)
                // The filename comes from page script, so it is only written if it resolves inside
                // the app's downloads folder.
                if (!isInsideDir(downloadsDir, file)) {
                    Logger2.forScope(this).log("Rejected blob filename outside downloads folder: $finalName")
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { fos -> fos.write(decoded) }
                }

                Logger2.forScope(this).log("Blob file written to: ${file.absolutePath}")

                // The IO write suspended, so attachment is checked again on the main thread before
                // the system service lookup.
                withContext(Dispatchers.Main) {
                    // Add to DownloadManager system
                    if (!isAdded) return@withContext
                    val dm = requireContext().getSystemService(
                        android.content.Context.DOWNLOAD_SERVICE
                    ) as android.app.DownloadManager

                    dm.addCompletedDownload(
                        finalName,
                        finalName,
                        true,
                        mimeType,
                        file.absolutePath,
                        decoded.size.toLong(),
                        true
                    )

                    Logger2.forScope(this).log("Blob download added to DownloadManager")
                }
            }
        }

    }
}
