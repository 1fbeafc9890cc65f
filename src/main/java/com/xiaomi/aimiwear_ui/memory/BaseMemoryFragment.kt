/*
 * Shows a memory web page in a Compose screen and switches between the page, a loading mask and a
 * no-network view according to a few shared state flags. onCreateView wires up a network callback,
 * a reload-status observer and the speech engine's chat observer, then hosts ContentView.
 * WebViewScreen builds one WebView whose client callbacks set isWebViewLoaded, hadFirstSuccess,
 * forceOffline and keepLoadingForReload. onViewCreated resets those flags and can jump to a
 * detail, image or edit page named by the activity intent. onLocalMemory reloads the page after a
 * delay, and onDestroyView stops and destroys the WebView.
 */
package com.xiaomi.aimiwear_ui.memory

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.chat.webview.PageType
import com.xiaomi.aimiwear_ui.network.NetworkMonitor
import com.xiaomi.aimiwear_ui.theme.ColorChatPageBg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The instance is registered with AiSpeechEngine in onCreateView under the key "MemoryFragment",
 * together with the view lifecycle. Of the engine callbacks, only onLocalMemory changes the
 * screen: it triggers a page reload.
 */
class BaseMemoryFragment : ShowLoadingFragment(), ISpeechChatListener {

    /**
     * Holds the WebView remembered in WebViewScreen so that onLocalMemory and onDestroyView can
     * reach it. It is reassigned on every composition of WebViewScreen and nulled in
     * onDestroyView.
     */
    var webView: WebView? = null
    /**
     * Becomes true when a page load succeeds while online. While it is false and the network is
     * available, ContentView covers the page with the loading mask.
     */
    val isWebViewLoaded = mutableStateOf(false)
    /**
     * Written by the NetworkMonitor callback in onCreateView. It is true only when the connection
     * is both connected and validated.
     */
    val isNetworkAvailable = mutableStateOf(false)
    /**
     * Cancelled when the page finishes, when the content load finishes and when the view is
     * destroyed.
     */
    var webLoadTimeoutJob: Job? = null
    /**
     * Scoped to the activity, so every fragment in the same activity that asks ViewModelProvider
     * for this class gets the same instance. It is lazy, so it is first built in onCreateView,
     * once the fragment is attached.
     */
    private val reloadStatusViewModel by lazy {
        ViewModelProvider(requireActivity())[ReloadStatusViewModel::class.java]
    }
    /**
     * Set by a main-frame load error and shows the offline view even while the network is up. Only
     * onViewCreated and the delayed reload in onLocalMemory set it back to false.
     */
    val forceOffline = mutableStateOf(false)
    /**
     * Once one page load has succeeded online, this keeps the web content visible after the
     * network drops, unless forceOffline is set.
     */
    val hadFirstSuccess = mutableStateOf(false)
    /**
     * Delay in milliseconds that onLocalMemory waits before it reloads the page.
     */
    val oneThousand = 1000L
    // true=展示loading，不展示空态
    val keepLoadingForReload = mutableStateOf(false)

    /**
     * Dialog id from the latest onLocalMemory call. A main-frame error records it as failed and
     * then clears it.
     */
    var lastLocalMemoryDialogId: String? = null

    /**
     * Draws the web/offline layer first and the mask on top of it. Example: online, not forced
     * offline and not loaded gives true, so the mask shows; once onPageFinished sets
     * isWebViewLoaded the condition turns false and the mask goes away. A pending reload keeps the
     * mask up whatever the network state.
     */
    @Composable
    fun ContentView(onCloseClick: () -> Unit) {
        aiLogD("BaseMemoryFragment", "ContentView$this")
        ConstraintLayout(
            modifier = Modifier.fillMaxSize().background(ColorChatPageBg)
                .statusBarsPadding()
        ) {
            NetworkAwareComponent(
                content = { WebViewScreen(modifier = Modifier.fillMaxSize()) }
            )
            if (keepLoadingForReload.value ||
                (isNetworkAvailable.value && !forceOffline.value && !isWebViewLoaded.value)
            ) {
                MemoryContentLoadingMask()
            }
        }
    }

    @Composable
    internal fun MemoryContentLoadingMask() {
        // Fills the whole screen with the page background, so the WebView under it is hidden, and
        // shows a platform spinner that is 85dp tall.
        Box(
            modifier = Modifier.fillMaxSize().background(ColorChatPageBg),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = { ProgressBar(it) },
                modifier = Modifier.height(85.dp)
            )
        }
    }


    /**
     * Composes both layers all the time and only toggles their alpha, so the WebView stays in
     * composition and keeps its page while the offline view is shown. The web layer shows when
     * forceOffline is false and either the network is available or hadFirstSuccess is set.
     * Example: hadFirstSuccess true and the network lost still gives 1f for the web layer.
     */
    @Composable
    fun NetworkAwareComponent(
        content: @Composable () -> Unit,
        offlineContent: @Composable () -> Unit = { NoNetWorkView() }
    ) {
        val shouldShowWeb =
            (isNetworkAvailable.value && !forceOffline.value) || (hadFirstSuccess.value && !forceOffline.value)

        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (shouldShowWeb) 1f else 0f)
            ) {
                content()
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (shouldShowWeb) 0f else 1f)
            ) {
                offlineContent()
            }
        }
    }


    /**
     * A static icon and message with no retry action. The view switches back only when the network
     * state or the flags change.
     */
    @Composable
    fun NoNetWorkView() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_o95_no_internet),
                contentDescription = null,
                modifier = Modifier.size(88.dp)
            )
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.no_internet_try_again),
                color = colorResource(R.color.white_50),
                fontSize = 13.sp
            )
        }
    }


    /**
     * remember keeps one WebView for this call site, so recompositions reuse it and the client and
     * bridge setup below runs only once per composition lifetime.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun WebViewScreen(modifier: Modifier) {
        val context = LocalContext.current

        val webView = remember {
            WebView(context).apply {
                setBackgroundColor(context.getColor(R.color.transparent))
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowContentAccess = false
                settings.allowFileAccessFromFileURLs = false
                settings.allowFileAccess = false
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                /**
                 * 允许WebView成为滚动容器
                 */
                isScrollContainer = true

                requestFocusFromTouch()
                webChromeClient = WebChromeClient()
                isFocusable = true
                isFocusable = true
                isFocusableInTouchMode = true


                webViewClient = object : WebViewClient() {
                    // Makes onPageFinished count at most once per page load, because WebView can
                    // report finish more than once for one navigation. onPageStarted resets it.
                    var hasCalledFinished = false

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        aiLogD("", ">>>onPageStarted")
                        // Callbacks that arrive after the fragment is detached are dropped before
                        // they touch fragment state.
                        if (!isAdded) return
                        super.onPageStarted(view, url, favicon)
                        hasCalledFinished = false

                    }

                    override fun onPageFinished(view: WebView?, stateVal: String?) {
                        aiLogD("", ">>>onPageFinished")
                        if (!isAdded || hasCalledFinished) return
                        // A finish counts as success only while online and not forced offline.
                        // Otherwise hasCalledFinished stays false, so a later finish event can
                        // still count.
                        if (isNetworkAvailable.value && !forceOffline.value) {
                            aiLogD("", ">>>loadingsuccess")
                            hasCalledFinished = true
                            webLoadTimeoutJob?.cancel()
                            isWebViewLoaded.value = true
                            hadFirstSuccess.value = true
                            if (keepLoadingForReload.value) {
                                // Clears the reload mask in a coroutine on the view lifecycle
                                // scope, on the main dispatcher.
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    // 重学完成，关闭loading
                                    keepLoadingForReload.value = false
                                }
                            }

                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        // Subresource errors are ignored. A null request makes the comparison
                        // false, so that case is handled like a main-frame error.
                        if (!isAdded || request?.isForMainFrame == false) return
                        aiLogW("onReceivedError: $error")
                        isWebViewLoaded.value = false
                        // A main-frame error switches the screen to the offline view until
                        // onViewCreated or onLocalMemory resets forceOffline.
                        forceOffline.value = true
                        keepLoadingForReload.value = false
                        // 记忆失败
                        lastLocalMemoryDialogId?.run {
                            EventStatsManager.recordResult(this, ProcessResult.Failed)
                            lastLocalMemoryDialogId = null
                        }
                    }
                }

                // Hands this WebView, the context and the fragment's lifecycleScope to
                // MemoryWebPageHelper, along with the listener below that receives the page's
                // requests.
                MemoryWebPageHelper(
                    this@apply,
                    context,
                    null,
                    lifecycleScope
                ).initWebView(object : MemoryWebInterfaceListener() {
                    override fun nativeToPage(
                        url: String,
                        pageType: String,
                        linkUrl: String?
                    ) {
                        // Page navigation requests are dropped unless NetworkMonitor reports a
                        // validated network. Page types not listed below are ignored.
                        if (!NetworkMonitor.isNetworkValidated()) return
                        val scope = lifecycleScope
                        when (pageType) {
                            PageType.MEMORY_PAGE.value -> {
                                scope.launch(Dispatchers.Main) {
                                    MemoryRouter.navigateToMemoryDetail(this@BaseMemoryFragment, url)
                                }
                            }

                            PageType.MEMORY_IMAGE_PAGE.value -> {
                                scope.launch(Dispatchers.Main) {
                                    MemoryRouter.navigateToMemoryImage(this@BaseMemoryFragment, url)
                                }
                            }

                            PageType.MEMORY_EDIT.value -> {
                                scope.launch(Dispatchers.Main) {
                                    MemoryRouter.navigateToMemoryEdit(
                                        this@BaseMemoryFragment,
                                        url,
                                        linkUrl
                                    )
                                }
                            }
                        }
                    }

                    // Cancels the timeout job whatever the network state, but marks the page
                    // loaded only while online. Unlike onPageFinished, it does not set
                    // hadFirstSuccess and it has no once-per-load guard.
                    override fun onContentLoadFinish() {
                        if (!isAdded) return
                        super.onContentLoadFinish()
                        aiLogD("", ">>> onContentLoadFinish")
                        webLoadTimeoutJob?.cancel()
                        if (isNetworkAvailable.value && !forceOffline.value) {
                            isWebViewLoaded.value = true
                            // 重学完成，关闭loading
                            if (keepLoadingForReload.value) {
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    keepLoadingForReload.value = false
                                }
                            }
                        }
                    }

                    // Pops the top entry of this fragment's parent back stack on the main
                    // dispatcher, after the base handling runs.
                    override fun popFragment() {
                        super.popFragment()
                        lifecycleScope.launch(Dispatchers.Main) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                })
            }
        }
        // Runs on every composition, so the field always points at the remembered instance.
        this.webView = webView
        Box(modifier = modifier) {
            // The factory returns the remembered WebView, so AndroidView hosts the same instance
            // that the client callbacks and onDestroyView work on.
            AndroidView(
                factory = { webView },
                modifier = modifier.fillMaxWidth()
                    .fillMaxHeight()
                    .alpha(1f)
            )
        }
    }

    override fun onQueryRecognize(
        sessionId: String?,
        dialogId: String?,
        query: String?,
        isFinal: Boolean,
        isFromPostImageForLinkImgId: Boolean?,
        instructionJson: String?,
        streamId: String?
    ) {
        query?.isBlank()
    }

    /**
     * Resets the flags for the new view. If online, the mask shows until a load succeeds, and an
     * earlier error no longer forces the offline view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aiLogD("BaseMemoryFragment", ">>>ViewCreated")
        isWebViewLoaded.value = false
        forceOffline.value = false
        hadFirstSuccess.value = false
        startWebLoadTimeout()
        // 打开的是哪个页面
        val pageName = activity?.intent?.getStringExtra("entry_page") ?: return
        when (pageName) {
            "detail" -> {
                val detailUrl = activity?.intent?.getStringExtra("url") ?: ""
                if (detailUrl.isBlank()) return
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    MemoryRouter.navigateToMemoryDetail(this@BaseMemoryFragment, detailUrl)
                }

                activity?.intent?.removeExtra("entry_page")
                activity?.intent?.removeExtra("url")
            }

            "image" -> {
                val imageUrl = activity?.intent?.getStringExtra("url") ?: ""
                if (imageUrl.isBlank()) return
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    MemoryRouter.navigateToMemoryImage(this@BaseMemoryFragment, imageUrl)
                }
                activity?.intent?.removeExtra("entry_page")
                activity?.intent?.removeExtra("url")
            }

            "edit" -> {
                val detailUrl = activity?.intent?.getStringExtra("url") ?: ""
                // The title may be null and is passed on as it is.
                val title = activity?.intent?.getStringExtra("title")
                if (detailUrl.isBlank()) return
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    MemoryRouter.navigateToMemoryEdit(this@BaseMemoryFragment, detailUrl, title)
                }
                activity?.intent?.removeExtra("entry_page")
                activity?.intent?.removeExtra("url")
                activity?.intent?.removeExtra("title")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Updates are ignored once the fragment is detached. The value is written at once and
        // again in a coroutine on the main dispatcher.
        val onNetworkStateChanged: (Boolean, Boolean) -> Unit = { isConnected, isValidated ->
            if (isAdded) {
                val isAvailable = isConnected && isValidated
                isNetworkAvailable.value = isAvailable

                // 如果需要强制刷新ui，可以同步更新
                lifecycleScope.launch(Dispatchers.Main) {
                    isNetworkAvailable.value = isAvailable
                }
            }
        }
        // Only a true value turns the reload mask on; it is turned off by a finished page load
        // or a load error, not by this observer.
        reloadStatusViewModel.isReloadStatusChanged.observe(viewLifecycleOwner) { reloadStatus ->
            if (reloadStatus == true) {
                keepLoadingForReload.value = true
            }
        }
        val engine = AiSpeechEngine.INSTANCE
        engine.addChatDataObserver("MemoryFragment", viewLifecycleOwner.lifecycle, this)
        // The network listener is registered on ON_START and removed on ON_STOP, so network
        // updates arrive only while the view is started. The same lambda instance is passed to
        // both calls, so the removal matches the registration.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    NetworkMonitor.addNetworkStateListener(
                        viewLifecycleOwner.lifecycle,
                        onNetworkStateChanged
                    )
                }

                Lifecycle.Event.ON_STOP -> {
                    NetworkMonitor.removeNetworkStateListener(onNetworkStateChanged)
                }

                else -> Unit
            }
        })
        // The Compose tree is hosted in a ComposeView built here. The close callback it is given
        // finishes the hosting activity.
        return ComposeView(requireContext()).apply {
            setContent {
                ContentView(onCloseClick = {
                    activity?.finish()
                })
            }
        }
    }

    /**
     * A plain WebViewClient replaces the custom one before loading stops, so late callbacks no
     * longer write the fragment's flags or record stats. Then the cache and history are cleared
     * and the WebView is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        aiLogD("BaseMemoryFragment", ">>>>ViewDestroy")
        webLoadTimeoutJob?.cancel()
        webLoadTimeoutJob = null
        webView?.apply {
            webViewClient = WebViewClient()
            stopLoading()
            webChromeClient = null
            clearCache(true)
            clearHistory()
            destroy()
        }
        webView = null
    }

    /**
     * Cancels any earlier job first. It returns when there is no view or the fragment is not
     * added, because viewLifecycleOwner throws when no view exists.
     */
    fun startWebLoadTimeout() {
        webLoadTimeoutJob?.cancel()
        view ?: return
        if (!isAdded) return
        webLoadTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            webLoadTimeoutJob = null
        }
    }

    override fun addToChatHistory(
        sessionId: String?,
        dialogId: String,
        content: String,
        type: Int,
        timestamp: Long,
        isAgent: Boolean,
        isAiGenerate: Boolean
    ) {

    }

    /**
     * Stores the dialog id, then after oneThousand ms resets isWebViewLoaded and forceOffline and
     * reloads, so the mask shows again while online. When webView is null, nothing is scheduled,
     * but the id is still stored.
     */
    override fun onLocalMemory(dialogId: String?, sessionId: String?) {
        lastLocalMemoryDialogId = dialogId
        webView?.postDelayed({
            isWebViewLoaded.value = false
            forceOffline.value = false
            startWebLoadTimeout()
            webView?.reload()
        }, oneThousand)
    }

    override fun onTextResponseSynthesizer(
        sessionId: String?,
        dialogId: String?,
        result: String?,
        isFinal: Boolean,
        instructionJson: String?,
        streamId: String?
    ) {

    }

    override fun onAlipayTextResponseSynthesizer(
        sessionId: String?,
        dialogId: String?,
        result: String?,
        isFinal: Boolean,
        instructionJson: String?,
        streamId: String?
    ) {

    }

}
