/*
 * Shows the B2B dashboard web page in a WebView and links it to the app in both directions: page
 * messages go to the view model, JWTs and pending URLs go back to the page, and blob downloads are
 * written to app storage. onCreate injects the fragment and obtains the view model from the scope
 * named in the arguments, and onViewCreated relies on that view model. onViewCreated then sets up
 * the view, its clients and the two bridges, restores or loads the page, and finally starts the
 * collectors. The mutable fields are shared by the clients, the file picker and those collectors.
 * webViewState carries page history from onDestroyView to the next runSetupWebView while the
 * fragment instance lives.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.ScopeArgKeys
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDashboardWebContainerBinding
import com.solsaria.features.localization.UiLocalizer
import org.json.JSONObject
import toothpick.Toothpick
import viewmodels.getScopedViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment hosting the dashboard H5 container.
 *
 * Hosts a WebView with an `addJavascriptInterface` bridge for blob downloads, and one for the page's
 * messages to [DashboardWebContainerViewModel], whose flows [ObserverLauncher] collects.
 */
@SuppressLint("SetJavaScriptEnabled")
class DashboardWebContainerFragment : Fragment(R.layout.fragment_dashboard_web_container) {

    companion object {
        /**
         * The scope name must be passed here. scopeName reads it lazily and fails with "Need
         * parent scope" on first use in onCreate if it is absent.
         */
        fun newInstance(parentScope: String) = DashboardWebContainerFragment().withArguments(
            ScopeArgKeys.parentScopeNameKey to parentScope
        )
    }

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private val scopeName by lazy { requireArguments().getString(ScopeArgKeys.parentScopeNameKey) ?: error("Need parent scope") }
    lateinit var viewModel: DashboardWebContainerViewModel
    val binding by viewBinding(FragmentDashboardWebContainerBinding::bind)

    // Page, redirect, network and file-chooser state that the collectors read and reset.
    var webViewState: Bundle? = null
    var isLoading = false
    var redirectCount = 0
    var lastRedirectTime = 0L
    var networkState = DashboardWebContainerViewModel.ConnectionState.ONLINE
    var navigationFlag = false
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The picker is registered as a field initializer so registration happens before the fragment
     * starts. A cancelled pick yields an empty list, which reaches the page as an empty array, and
     * clearing fileCallback lets onPageStarted show the progress indicator again.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        fileCallback?.onReceiveValue(uris.toTypedArray())
        fileCallback = null
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opens the scope named by the argument, creating it if needed, and injects before
        // super.onCreate so injected fields exist during the rest of creation.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = getScopedViewModel(this, scopeName, DashboardWebContainerViewModel::class.java)
    }

    @SuppressLint("AddJavascriptInterface", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)

        // WebView configuration
        webView.settings.apply {
            // JavaScript must be on for both bridges to work, and multiple-window support is what
            // makes WebView call onCreateWindow for pop-up links.
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }
        // The second arguments are the global object names the page calls, such as
        // window.PMDownloader.saveBlob or window.AndroidInterface.postMessage.
        webView.addJavascriptInterface(WebAppInterface(), "PMDownloader")
        webView.addJavascriptInterface(PageMessages(), "AndroidInterface")

        webView.webViewClient = object : WebViewClient() {
            // Dashboard pages stay in the view; other links and downloads open outside it. A
            // redirect loop (more than ten within a second each) is stopped.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.isRedirect) {
                    val now = System.currentTimeMillis()
                    // A redirect within 1000 ms of the previous one extends the run; a longer gap
                    // restarts it at 1. For example, eleven redirects each 200 ms apart reach a
                    // count of 11, so the eleventh is cancelled, and later redirects stay blocked
                    // until a gap of a second or more. Non-redirect requests leave the counter
                    // alone.
                    redirectCount = if (now - lastRedirectTime < 1000L) redirectCount + 1 else 1
                    lastRedirectTime = now
                    if (redirectCount > 10) return true
                }
                val url = request.url.toString()
                // Returning false lets the WebView load the URL itself. Dashboard links that look
                // like files are still sent outside the view.
                if (viewModel.isDashboardUrl(request.url) && !isDownloadLink(url)) return false
                openDeepLink(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                isLoading = true
                // The indicator stays hidden while a file chooser is pending, so page loads during
                // a pick do not cover the picker flow.
                binding.progressIndicator.isVisible = fileCallback == null
            }

            override fun onPageFinished(view: WebView, url: String?) {
                isLoading = false
                binding.progressIndicator.isVisible = false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            // A link opening a new window loads in a pop-up view that hands its URL on.
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                (resultMsg.obj as WebView.WebViewTransport).webView =
                    WebView(requireContext()).apply { webViewClient = DummyWebViewClient(this@DashboardWebContainerFragment) }
                // Sending the message with the transport filled in hands the new view to WebView,
                // and returning true says a window was created.
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // An earlier chooser request is answered with null before being replaced, so no
                // pending callback is left without a reply.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                filePicker.launch(params.acceptTypes.firstOrNull { it.isNotBlank() } ?: "*/*")
                return true
            }
        }
        // Every download the WebView offers goes to the view model's openUrl rather than being
        // fetched here.
        webView.setDownloadListener { url, _, _, _, _ -> openDeepLink(url) }

        runSetupWebView(savedInstanceState)
        // The collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and restart with the next view.
        ObserverLauncher(this).observe(viewLifecycleOwner.lifecycleScope)
    }

    /** Syncs the dashboard's cookies, then restores the page or loads the pending URL, else the dashboard. */
    fun runSetupWebView(savedInstanceState: Bundle?) {
        viewModel.startCookieSync()
        isLoading = true
        binding.progressIndicator.isVisible = true
        // restoreState returns null when restoring fails. That case, and the case with no saved
        // bundle, fall back to loading a URL. The fragment's own webViewState takes priority over
        // the system bundle.
        if ((webViewState ?: savedInstanceState)?.let { webView.restoreState(it) } == null) {
            // "dashboard" is appended to baseUrl with no separator added.
            webView.loadUrl(viewModel.pendingUrl.value ?: (viewModel.baseUrl + "dashboard"))
        }
    }

    override fun onDestroyView() {
        // Saved into a field rather than the outState bundle, so history survives a view rebuild,
        // for example on the back stack, but not a recreated fragment.
        webViewState = Bundle().also { webView.saveState(it) }
        super.onDestroyView()
    }

    /** A URL sent to the dashboard becomes the pending URL, which loads once the page is ready. */
    fun navigateTo(url: String) = viewModel.setPendingNavigationUrl(url)

    /** Hands the JWT answer to a dashboard page's jwt_inject. */
    fun injectJwt(jwt: String) {
        // Only a page whose current URL the view model accepts as dashboard gets the token; a null
        // URL also returns early.
        if (webView.url?.let { viewModel.isDashboardUrl(it.toUri()) } != true) return
        // JSONObject.quote turns the token into an escaped, quoted JavaScript string. The && guard
        // makes the call a no-op when the page has not defined jwt_inject.
        webView.evaluateJavascript("window.jwt_inject && window.jwt_inject(${JSONObject.quote(jwt)});", null)
    }

    /**
     * Only the extension of the last path segment counts, lowercased, so a query string is
     * ignored. For example, ".../files/Report.PDF?v=2" gives "pdf" and returns true, while a
     * segment with no dot gives "" and returns false.
     */
    fun isDownloadLink(url: String): Boolean =
        url.toUri().lastPathSegment.orEmpty().substringAfterLast('.', "").lowercase() in
            setOf("pdf", "csv", "xls", "xlsx", "doc", "docx", "zip")

    /** Opens a link outside the dashboard, in the browser. */
    fun openDeepLink(url: String) = viewModel.openUrl(url)

    /**
     * The page's messages, {"event": name, "data": {...}}, each handled when the view model accepts
     * it: dashboard_auth asks for a fresh JWT, dashboard_switch_to_b2c goes back to the B2C tabs.
     */
    inner class PageMessages {
        @JavascriptInterface
        fun postMessage(message: String) {
            // Bridge methods run on a WebView background thread, not the main thread. The message
            // must parse as a JSON object.
            val json = JSONObject(message)
            val event = json.optString("event")
            // A missing event arrives as "" through optString, and any event this when does not
            // list is ignored. A missing data object passes null as the token.
            if (!viewModel.shouldProcessEvent(event)) return
            when (event) {
                "dashboard_auth" -> viewModel.handleJwtRequest(json.optJSONObject("data")?.optString("access_token"))
                "dashboard_switch_to_b2c" -> viewModel.onSwitchMode()
            }
        }
    }

    /**
     * Canonical paths resolve "..", so a name such as "../x.pdf" lands outside and is rejected.
     * Path.startsWith compares whole components, so a sibling like "Download2" does not count as
     * inside "Download". The directory itself is also rejected.
     */
    private fun isInsideDir(dir: File?, file: File): Boolean {
        // A null directory falls back to File(""), whose canonical form is the process working
        // directory.
        val base = (dir ?: File("")).canonicalFile
        val target = file.canonicalFile
        return target != base && target.toPath().startsWith(base.toPath())
    }

    /**
     * JavaScript bridge for blob-based file downloads.
     */
    private inner class WebAppInterface {

        @JavascriptInterface
        fun generateBlob(data: String, mimeType: String) {
            Logger.forScope(this@DashboardWebContainerFragment).log("generateBlob called with MIME type: $mimeType")

            // The work moves into the view's lifecycle scope, which runs on the main thread.
            viewLifecycleOwner.lifecycleScope.launch {
                val decoded = try {
                    Base64.decode(data, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    Logger.forScope(this).log("Blob data is not valid Base64, nothing saved")
                    return@launch
                }
                // The extension comes from the MIME type when MimeTypeMap knows it, for example
                // "application/pdf" gives "pdf". Otherwise the file ends in ".bin".
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(mimeType) ?: "bin"
                val finalName = "blob_${System.currentTimeMillis()}.${extension}"

                Logger.forScope(this).log("Generated blob filename: $finalName, decoded bytes: ${decoded.size}")

                viewLifecycleOwner.lifecycleScope.launch {
                    // Decode again off the main thread; these bytes are what gets written
                    val bytes = withContext(Dispatchers.Default) {
                        Base64.decode(data, Base64.DEFAULT)
                    }

                    // The fragment is checked again before requireContext, because it may have
                    // detached while decoding ran.
                    if (!isAdded) return@launch

                    val file = File(
                        requireContext().getExternalFilesDir(
                            android.os.Environment.DIRECTORY_DOWNLOADS
                        ), finalName
                    )
                    withContext(Dispatchers.IO) {
                        FileOutputStream(file).use { fos -> fos.write(bytes) }
                    }

                    Logger.forScope(this).log("Blob (2-param) file written to: ${file.absolutePath}")

                    // Ensure Fragment still attached before using requireContext()
                    if (!isAdded) return@launch

                    val dm = requireContext().getSystemService(
                        android.content.Context.DOWNLOAD_SERVICE
                    ) as android.app.DownloadManager
                    // The arguments are title, description, media-scannable, MIME type, path, byte
                    // length and show-notification.
                    dm.addCompletedDownload(
                        finalName, finalName,
                        true, mimeType, file.absolutePath, bytes.size.toLong(), true
                    )

                    Logger.forScope(this).log("Blob (2-param) download added to DownloadManager")
                }
            }
        }

        @JavascriptInterface
        fun saveBlob(data: String, filename: String, mimeType: String) {
            Logger.forScope(this@DashboardWebContainerFragment).log("saveBlob called with filename: $filename, MIME type: $mimeType")

            viewLifecycleOwner.lifecycleScope.launch {
                // Input that is not valid Base64 is logged and nothing is saved.
                val decoded = try {
                    Base64.decode(data, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    Logger.forScope(this).log("Blob data is not valid Base64, nothing saved")
                    return@launch
                }
                Logger.forScope(this).log("Decoded blob bytes: ${decoded.size}")

                // A page-supplied name is used as given, subject only to the isInsideDir check
                // below. A blank name gets a generated "blob_<millis>.<ext>" name.
                val finalName = filename.ifBlank {
                    val extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(mimeType) ?: "bin"
                    "blob_${System.currentTimeMillis()}.${extension}"
                }

                Logger.forScope(this).log("Final blob filename: $finalName")

                if (!isAdded) return@launch

                val downloadsDir = requireContext().getExternalFilesDir(
                    android.os.Environment.DIRECTORY_DOWNLOADS
                )
                val file = File(downloadsDir, finalName)
                if (!isInsideDir(downloadsDir, file)) {
                    Logger.forScope(this).log("Rejected blob filename outside downloads folder: $finalName")
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { fos -> fos.write(decoded) }
                }

                Logger.forScope(this).log("Blob file written to: ${file.absolutePath}")

                // The DownloadManager entry is added only after the write completes, with the
                // attachment checked again.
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

                    Logger.forScope(this).log("Blob download added to DownloadManager")
                }
            }
        }

    }
}
