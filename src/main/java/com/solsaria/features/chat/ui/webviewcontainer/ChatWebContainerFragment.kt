/*
 * Hosts a chat web app in a WebView and connects it to a view model taken from a named dependency
 * scope. onCreate injects from that scope and gets the view model. onViewCreated sets up insets,
 * configures the WebView (client, JavaScript bridge, settings, cookies) and loads or restores the
 * chat URL, then collects screen state and UI events while started. The page talks back through
 * the AndroidInterface bridge, which forwards auth tokens, JWT requests, conversation visibility
 * and back results to the view model; the view model answers with events that open a thread or
 * inject a JWT. WebView state is kept in webViewState across view recreation and in the
 * saved-instance bundle under "webViewStateChat".
 */
package com.solsaria.features.chat.ui.webviewcontainer

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentChatWebContainerBinding
import com.solsaria.features.chat.ui.webviewcontainer.ChatWebContainerViewModel.UiEvent
import com.solsaria.features.localization.UiLocalizer
import app.extensions.applyWindowInsets
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import navigation.BackPressHandler
import org.json.JSONObject
import toothpick.Toothpick
import app.errorlog.ViewUtils
import app.args.isMediumScreen
import args.withArguments
import viewmodels.getScopedViewModel

class ChatWebContainerFragment : Fragment(R.layout.fragment_chat_web_container), BackPressHandler {

    private val binding by viewBinding(FragmentChatWebContainerBinding::bind)
    /**
     * Resolved on first access, which happens in onCreate; it throws if the argument is absent, so
     * the fragment must be created through newInstance.
     */
    private val scopeName by lazy { resolveScopeName() }
    private lateinit var viewModel: ChatWebContainerViewModel
    /**
     * Last saved WebView state; it lives on the fragment, so it outlives the view. onDestroyView
     * and onSaveInstanceState fill it, a reload request clears it, and setupWebView restores from
     * it.
     */
    private var webViewState: Bundle? = null
    /**
     * Thread URL requested while the page was still loading; onPageFinished loads it and clears
     * it. Only the latest request is kept.
     */
    private var pendingUrl: String? = null
    /**
     * Kept so the next onResume can remove it before adding a new one, leaving a single active
     * back callback.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private fun ChatWebContainerFragment.resolveScopeName() =
        requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        // Stores the scope name that resolveScopeName later reads.
        fun newInstance(scopeName: String) = ChatWebContainerFragment().withArguments(
            ARG_SCOPE_NAME to scopeName,
        )
    }

    private fun applyNavBarVisibility(isNavBarShown: Boolean) {

    }

    private fun handleChatAuthTokens(accessToken: String, refreshToken: String) {
        Logger.of(this).debug("chat js interface: chatAuth triggered: Received access token and refresh token")
        viewModel.updateAuthTokens(accessToken, refreshToken)
    }

    /**
     * Receives every URL the WebView client declines to load itself and picks a target from the
     * first path segment. Each case lists alternative words for the same kind of page. For
     * example, a path "/listing/123" calls openListing("123"), while "/listing" alone does
     * nothing. Any other first segment, or a URL with no path, is opened through ACTION_VIEW.
     */
    private fun routeDeepLink(url: String) {
        // startActivity and requireContext need an attached fragment, so detached calls are logged
        // and dropped.
        if (!isAdded) {
            Logger.of(this).error("handleDeepLink called when fragment is not attached")
            return
        }

        val uri = url.toUri()

        when (uri.pathSegments.firstOrNull()) {
            "advertentie",
            "bostad",
            "objekt",
            "oferta",
            "seznam",
            "annonce",
            "anuncio",
            "immobili",
            "房源",
            "リスト",
            "bolig",
            "emlak",
            "lista",
            "popis",
            "qaemh",
            "listing",
            "nepremicnina",
            "imobiliare",
            "vivienda",
            "объект",
            -> {
                Logger.of(this).info("handling listing")
                if (uri.pathSegments.size > 1) {
                    viewModel.openListing(uri.pathSegments[1])
                }
            }

            "agent" -> {
                // A missing userID becomes an empty string, and openAgent is still called.
                val userId = uri.getQueryParameter("userID") ?: ""
                uri.getQueryParameter("agencyId")
                viewModel.openAgent(userId)
            }

            "\u0627\u0644\u0645\u0634\u0631\u0648\u0639\u0627\u062a",
            "programmes-neufs",
            "progetti",
            "proiecte",
            "projects",
            "projekte",
            "projekti",
            "projekty",
            "projeler",
            "projetos",
            "projecten",
            "projekter",
            "proyectos",
            "project",
            "projekt",
            "项目",
            "έργα",
            "проекты",
            "プロジェクト",
            -> {
                Logger.of(this).info("handling project")

                if (uri.pathSegments.size > 1) {
                    viewModel.openProject(uri.pathSegments[1])
                }
            }

            else -> {
                Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Matches scheme and host case-insensitively and port exactly against chatUrl. The host must
     * be non-null. Uri reports -1 for an omitted port, so an explicit ":443" does not match a URL
     * without a port.
     */
    private fun isChatOrigin(url: String?): Boolean {
        url ?: return false
        val chatUri = viewModel.chatUrl.toUri()
        val uri = url.toUri()
        return uri.scheme.equals(chatUri.scheme, ignoreCase = true) &&
            uri.host != null &&
            uri.host.equals(chatUri.host, ignoreCase = true) &&
            uri.port == chatUri.port
    }

    /**
     * Runs for JwtResponse events and injects only while the current page has the chat origin.
     * JSONObject.quote makes the payload a quoted, escaped JavaScript string literal. The script
     * calls jwt_inject only if the page defines it.
     */
    private fun injectJwtPayload(payload: String) {
        Logger.of(this).info("handleJwtResponse called")
        if (isAdded && !isDetached && view != null) {
            if (!isChatOrigin(binding.chatWebView.url)) {
                Logger.of(this).warn("handleJwtResponse: current page is not the chat page, cannot inject JWT")
                return
            }
            try {
                binding.chatWebView.evaluateJavascript(
                    "window.jwt_inject && window.jwt_inject(${JSONObject.quote(payload)});", null
                )
                Logger.of(this).info("jwt_inject JavaScript called successfully")
            } catch (e: Exception) {
                Logger.of(this).warn("Error in handleJwtResponse when calling evaluateJavascript: ${e.message}")
            }
        } else {
            Logger.of(this).warn("handleJwtResponse: Fragment not attached, cannot inject JWT")
        }
    }

    /**
     * Receives the page's reply to navigate_back through sendResult. "false" means the page did
     * not handle back, so the view model goes back; any other string does nothing.
     */
    private fun handleChatBackResult(result: String) {
        Logger.of(this).debug("chat back result : $result")
        if (result == "false") {
            viewModel.goBack()
        }
    }

    private fun applyWindowInsetsListener() {
        binding.containerView.applyWindowInsets { v, insets, initialPadding ->
            computeInsetPadding(v, insets, initialPadding)
        }
    }

    /**
     * Bottom padding is imeHeight minus navBarPadding. With the bar hidden, no keyboard and a 48
     * px bar: 0 - (-48) = 48. With the bar hidden and a 300 px keyboard: 300. With the bar shown,
     * a 300 px keyboard and a 48 px bar: 252.
     */
    private fun computeInsetPadding(
        v: View, insets: WindowInsetsCompat, initialPadding: Rect
    ): WindowInsetsCompat {
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        val navBarPadding = if (viewModel.getIsHidden() && imeHeight == 0) {
            -navBarHeight // если nav‑бар скрыт и клавиатура не открыта, компенсируем nav bar
        } else if (viewModel.getIsHidden()) {
            0 // если nav‑бар скрыт, но клавиатура открыта, компенсация не нужна
        } else {
            navBarHeight // если nav‑бар виден, используем его высоту для нижнего паддинга
        }

        v.setPadding(
            initialPadding.left,
            initialPadding.top,
            initialPadding.right,
            imeHeight - navBarPadding,
        )

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun ensureBinding() = binding

    /**
     * A reload request drops the saved state and calls setupWebView(null), which loads chatUrl
     * fresh. clearLoadingState then resets the flag so a later emission does not reload again.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { state ->
                    if (state.isContentNeedReload) {
                        webViewState = null
                        setupWebView(null)
                        viewModel.clearLoadingState()
                    }
                }
            }
        }

        // Observe UI events
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is UiEvent.OpenThread -> {
                            delay(100)
                            // openThread defers the load to onPageFinished if the page is still
                            // loading.
                            openThread(event.threadId)
                        }

                        is UiEvent.JwtResponse -> {
                            injectJwtPayload(event.payload)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(savedInstanceState: Bundle?) {
        val webView = binding.chatWebView
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the URL itself. Only chat-origin URLs
            // containing "/messages" stay inside. Everything else, including other chat-origin
            // pages, goes to routeDeepLink and is blocked.
            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?,
            ): Boolean {
                // A null URL is left to the WebView.
                url ?: return false
                return if (url.contains("/messages") && isChatOrigin(url)) {
                    false
                } else {
                    routeDeepLink(url)
                    true
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Posted to the view's queue, so the callback can run after the fragment view is
                // gone; the guard and the catch cover binding access in that case.
                view.post {
                    if (isAdded && !isDetached && this@ChatWebContainerFragment.view != null) {
                        try {
                            binding.progressIndicator.isGone = true
                            // Loading the pending URL fires onPageFinished again, but pendingUrl
                            // is already null by then.
                            pendingUrl?.let { urlToNavigate ->
                                Logger.of(this).info("Navigating to pending URL: $urlToNavigate")
                                view.loadUrl(urlToNavigate)
                                pendingUrl = null
                            }
                        } catch (e: Exception) {
                            Logger.of(this).warn("Error accessing binding in onPageFinished: ${e.message}")
                        }
                    }
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {}

        // Exposed to page scripts as "AndroidInterface"; the lambda handles sendResult calls.
        webView.addJavascriptInterface(WebAppInterface { handleChatBackResult(it) }, "AndroidInterface")

        webView.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true

            // Applied only when the installed WebView reports support for the feature.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.OFF_SCREEN_PRERASTER)) {
                WebSettingsCompat.setOffscreenPreRaster(webView.settings, true)
            }
        }

        // Third-party cookies are enabled for this WebView. The view model sets its cookies before
        // the loadUrl below, so the first request carries them.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
            Logger.of(this@ChatWebContainerFragment)
                .info("Setting up B2C cookies for chat WebView - ensuring credential isolation")
            viewModel.setupB2cCookies(this)
        }

        webView.evaluateJavascript(
            """
            document.addEventListener('click', function() { 
                window.androidInterface.postMessage('clickEvent'); 
            });
        """, null
        )

        // Stays visible until onPageFinished hides it.
        binding.progressIndicator.isVisible = true
        // Loads fresh only when neither the saved bundle nor in-memory state exists. A bundle in
        // savedInstanceState replaces webViewState before the restore.
        if (savedInstanceState == null && webViewState == null) {
            val url = viewModel.chatUrl
            webView.loadUrl(url)
        } else {
            if (savedInstanceState != null) {
                savedInstanceState.getBundle("webViewStateChat")?.let {
                    webViewState = it
                }
            }

            webViewState?.let {
                webView.restoreState(it)
            }

            // Posted so that validation runs after restoreState has taken effect.
            webView.post {
                validateRestoredUrl(webView)
            }
        }
    }

    private fun validateRestoredUrl(webView: WebView) {
        try {
            val expectedUrl = viewModel.chatUrl
            val currentUrl = webView.url
            Logger.of(this).info("Current URL: $currentUrl, Expected URL: $expectedUrl")

            if (currentUrl == null || !currentUrl.startsWith(expectedUrl)) {
                Logger.of(this).info("URL does not match, reloading to $expectedUrl")
                webView.loadUrl(expectedUrl)
            }
        } catch (e: Exception) {
            Logger.of(this).warn("Error during WebView post-restore URL validation: ${e.message}")
            webView.loadUrl(viewModel.chatUrl)
        }
    }

    private fun openThread(threadId: String) {
        if (!isAdded) {
            Logger.of(this).error("openThread called when fragment is not attached")
            return
        }

        val webView = binding.chatWebView
        val fullUrl = viewModel.chatUrl + "/" + threadId
        if (webView.progress < 100) {
            pendingUrl = fullUrl
        } else {
            webView.loadUrl(fullUrl)
        }
    }

    inner class WebAppInterface(
        private val callback: (String) -> Unit,
    ) {

        @JavascriptInterface
        fun postMessage(message: String) {
            try {
                // Expects {"event": ..., "data": {...}}. Non-JSON input or a missing "event"
                // throws, and the catch logs the raw message. "data" is optional.
                val json = JSONObject(message)
                val event = json.getString("event")
                val data = json.optJSONObject("data")

                when (event) {
                    "chat_auth" -> {
                        // optString returns "" for a missing key and "null" for a JSON null. Only
                        // the literal "null" or absent data become null and fall back to
                        // refreshProfileToken; an empty string still counts as a token.
                        val accessToken = data?.optString("access_token", "")?.takeIf { it != "null" }
                        val refreshToken = data?.optString("refresh_token", "")?.takeIf { it != "null" }

                        if (accessToken != null && refreshToken != null) {
                            handleChatAuthTokens(accessToken, refreshToken)
                        } else {
                            viewModel.refreshProfileToken()
                        }
                    }

                    "backButtonPressed" -> {
                        Logger.of(this).debug("chat js interface: backButtonPressed")
                    }

                    "chat_open_conversation" -> {
                        // Only narrow screens hide the chat while a conversation is open; medium
                        // screens leave visibility unchanged.
                        if (!requireContext().isMediumScreen()) {
                            viewModel.setChatVisibility(false)
                            applyNavBarVisibility(false)
                        }
                    }

                    "chat_close_conversation" -> {
                        viewModel.setChatVisibility(true)
                        applyNavBarVisibility(true)
                    }

                    "jwt_request" -> {
                        Logger.of(this).debug("chat js interface: jwt_request received")
                        // Null when data is absent or the token is JSON null; the view model
                        // decides how to answer, and its reply arrives as a JwtResponse event.
                        val accessToken = data?.optString("access_token", "")?.takeIf { it != "null" }
                        Logger.of(this).info("jwt_request - current access token present: ${accessToken != null}")

                        viewModel.handleJwtRequest(accessToken)
                    }

                    else -> Logger.of(this).warn("chat js interface: Unknown event: $event")
                }
            } catch (e: Exception) {
                Logger.of(this).error("chat js interface: Failed to parse message: $message")
            }
        }

        /**
         * Called by the callback that handleBackPress puts into the navigate_back event.
         */
        @JavascriptInterface
        fun sendResult(result: String) {
            callback(result)
        }
    }

    /**
     * Dispatches a navigate_back event whose detail callback reports through
     * AndroidInterface.sendResult, ending in handleChatBackResult.
     */
    override fun handleBackPress() {
        binding.chatWebView.evaluateJavascript(
            """window.dispatchEvent(new CustomEvent('navigate_back', {
  detail: {
    callback: function(result) { 
    console.log('Result:', result); 
    AndroidInterface.sendResult(result.toString());
    }
  }
}));""", null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so injected fields are set before any restored
        // child fragments or lifecycle work run.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = getScopedViewModel(this, scopeName, ChatWebContainerViewModel::class.java)
        ViewUtils.setAdjustResize(this)
    }

    /**
     * Reuses webViewState, or creates it, and saves into it only while the page is under chatUrl,
     * so the next view's setupWebView can restore it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Check if fragment is still attached before accessing view
        if (view != null && isAdded && !isDetached) {
            try {
                if (webViewState == null) {
                    webViewState = Bundle()
                }
                binding.chatWebView.url?.let { url ->
                    if (url.startsWith(viewModel.chatUrl)) {
                        binding.chatWebView.saveState(webViewState!!)
                    }
                }
            } catch (e: Exception) {
                Logger.of(this).warn("Failed to save WebView state in onDestroyView: ${e.message}")
            }
        } else {
            Logger.of(this).info("Skipping WebView state save in onDestroyView - fragment not in proper state")
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.of(this).info("ChatWebContainerFragment onResume - ensuring B2C cookies are set")
        // Cookies are reapplied on every resume. The back callback is bound to the view lifecycle
        // and replaces the one added on the previous resume.
        if (this::viewModel.isInitialized && isAdded && !isDetached) {
            val cookieManager = CookieManager.getInstance()
            viewModel.setupB2cCookies(cookieManager)

            if (activity != null) {
                backPressCallback?.remove()
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            Logger.of(this).info("ChatWebContainer back press from OnBackPressedCallback")
                            handleBackPress()
                        }
                    }.also { backPressCallback = it },
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null && isAdded && !isDetached) {
            try {
                val url = binding.chatWebView.url
                // A new bundle is saved each time and stored both in memory and under the key
                // setupWebView reads back.
                if (url != null && url.startsWith(viewModel.chatUrl)) {
                    val state = Bundle()
                    binding.chatWebView.saveState(state)
                    webViewState = state
                    outState.putBundle("webViewStateChat", webViewState)
                }
            } catch (e: Exception) {
                Logger.of(this).warn("Failed to save WebView state in onSaveInstanceState: ${e.message}")
            }
        } else {
            Logger.of(this).info(
                "Skipping WebView state save in onSaveInstanceState - fragment not in proper state (isAdded: $isAdded, isDetached: $isDetached, hasView: ${view != null})"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inset handling is posted and therefore attaches after the setup steps below.
        binding.containerView.post {
            applyWindowInsetsListener()
        }
        setupWebView(savedInstanceState)
        observeViewModel()
        ensureBinding()
        // Each time the view reaches STARTED, narrow screens set chat visibility to the opposite
        // of getIsHidden, while medium screens always show it.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(100)
                if (!requireContext().isMediumScreen()) {
                    viewModel.setChatVisibility(!viewModel.getIsHidden())
                    applyNavBarVisibility(!viewModel.getIsHidden())
                } else {
                    viewModel.setChatVisibility(true)
                    applyNavBarVisibility(true)
                }
            }
        }
    }
}
