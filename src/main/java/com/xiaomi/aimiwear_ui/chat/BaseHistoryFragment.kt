/*
 * Shows a chat-record history screen in Compose, with a title bar above an embedded WebView whose
 * page receives instruction records from the fragment's view model. The view model keeps the
 * WebView together with an initialized flag. Because of that, the same WebView instance is reused
 * across recompositions, and its JavaScript bridge is registered only once. The page calls back
 * through the bridge to pull the merged record JSON, open the stream-history and memory-detail
 * screens, forward image taps to the speech engine, or remove a record. Each time the record list
 * grows or its newest entry changes, the instruction lists are flattened to a string and pushed to
 * the page. Loading state and one-shot effects from the view model drive a loading indicator and
 * toasts, and onStop reports the time spent on the screen as a tracking event.
 */
package com.xiaomi.aimiwear_ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.ai.wear.spec.model.AppPointData
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.record.AudioRecorder
import com.xiaomi.aimiwear.sdk.base.extension.toast
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.chat.webview.PageType
import com.xiaomi.aimiwear_ui.chat.webview.StreamType
import com.xiaomi.aimiwear_ui.chat.webview.WebAppInterfaceListener
import com.xiaomi.aimiwear_ui.chat.webview.WebPageHelper
import com.xiaomi.aimiwear_ui.chat.webview.WebViewState
import com.xiaomi.aimiwear_ui.components.CommonTitleBar
import com.xiaomi.aimiwear_ui.components.FullScreenImagePreview
import com.xiaomi.aimiwear_ui.memory.MemoryActivity
import com.xiaomi.aimiwear_ui.network.NetworkMonitor
import com.xiaomi.aimiwear_ui.theme.colorChatPageBg
import com.xiaomi.aimiwear_ui.theme.dp_12
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject

/**
 * Subclasses can override pageTitle and supportPagination. Layout, the WebView bridge and
 * stop-time tracking are shared by all of them.
 */
abstract class BaseHistoryFragment : BaseComposeFragment() {


    /**
     * Created on first access and scoped to this fragment through ViewModelProvider. The WebView
     * state, history and records it holds therefore outlive recompositions of contentView.
     */
    val viewModel: BaseHistoryViewModel by lazy {
        ViewModelProvider(this)[BaseHistoryViewModel::class.java]
    }

    /**
     * Produced by connectivityState, where only the hasInternet flag chooses between the two
     * values.
     */
    enum class ConnectionState {
        Available, Unavailable
    }

    val TAG = "BaseHistoryFragment"

    private val audioRecorder = AudioRecorder()
    /**
     * Set in onViewCreated and read in onStop to compute how long the screen stayed on.
     */
    private var enterTime: Long = 0

    /**
     * Invokes content as is, adding no layout or network check of its own.
     */
    @Composable
    fun NetworkAwareComponent(content: @Composable () -> Unit) {
        content()
    }

    private var requestId: String = ""
    private val recorderTxt: MutableState<String> = mutableStateOf("开始录音")

    /**
     * Collecting mState as Compose state re-runs this block on every new state, and the keyed
     * effect below reacts to the loading flag.
     */
    override val contentView: @Composable (() -> Unit) = {
        val state = viewModel.mState.collectAsState().value
        setCancelable(true)
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .background(colorChatPageBg)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // titleBar is pinned to the top, and list fills the space between the title bar and
            // the parent bottom.
            val (titleBar, action, list) = createRefs()

            // The title bar's click pops the navigation back stack. When nothing is left to pop,
            // it finishes the hosting activity instead, so the user is never left on a dead
            // screen.
            CommonTitleBar(
                title = pageTitle(),
                modifier = Modifier.constrainAs(titleBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                onClick = {
                    val popped = findNavController().popBackStack()
                    if (!popped) requireActivity().finish()
                }

            )
            NetworkAwareComponent {
                WebViewScreen(
                    Modifier.constrainAs(list) {
                        top.linkTo(titleBar.bottom, margin = dp_12)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints gives the WebView exactly the height between the title
                        // bar (plus the 12 dp margin) and the parent bottom, instead of wrapping
                        // its content.
                        height = Dimension.fillToConstraints
                    },
                )
            }
        }
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "loading:${state.isLoading}")
        LaunchedEffect(state.isLoading) {
            // Keyed on isLoading, so showLoading or hideLoading runs only when the flag flips, not
            // on every recomposition.
            if (state.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // 监听副作用（一次性事件）
        LaunchedEffect(viewModel.mEffect) {
            // Keyed on the flow object, so one collector starts and runs until this content leaves
            // composition. ShowTips carries literal text, while Toast carries a string resource
            // resolved here. Any other effect type is returned from without showing a toast.
            viewModel.mEffect.collect { effect ->
                val msg = when (effect) {
                    is ChatHistoryEffect.ShowTips -> effect.msg
                    is ChatHistoryEffect.Toast -> getString(effect.stringResId)
                    else -> return@collect
                }
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Composable
    fun connectivityState(): State<ConnectionState> {
        // Starts from a synchronous NetworkMonitor check so the first frame already has a value,
        // then the listener overwrites it on each change. hasNetwork alone never yields Available;
        // for example, (true, false) gives Unavailable.
        return produceState(
            initialValue = if (NetworkMonitor.isNetworkValidated()) {
                ConnectionState.Available
            } else {
                ConnectionState.Unavailable
            }
        ) {
            val listener: (hasNetwork: Boolean, hasInternet: Boolean) -> Unit = { hasNetwork, hasInternet ->
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "onNetworkState:$hasNetwork,$hasInternet")
                value = if (!hasInternet) {
                    ConnectionState.Unavailable
                } else {
                    ConnectionState.Available
                }
            }

            // 先设置初始值，再添加监听器
            NetworkMonitor.addNetworkStateListener(lifecycle, listener)

            // Runs when the caller leaves composition, unregistering the listener so it no longer
            // writes into a disposed state.
            awaitDispose { /* 清理资源 */
                NetworkMonitor.removeNetworkStateListener(listener)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    @Composable
    fun WebViewScreen(modifier: Modifier) {
        // 图片预览状态
        val currentImageState by viewModel.imageState

        // 全屏图片预览
        var showFullScreenImage by remember { mutableStateOf(false) }
        // mergedInsJson is remembered state, so recompositions keep its value; the bridge
        // callbacks and the effect below read and write the same state holder.
        var mergedInsJson by remember { mutableStateOf("") }

        val context = LocalContext.current
        // 使用 remember 缓存 WebView 实例
        val webViewState = remember { viewModel.webViewState }
        // The first composition finds no cached pair and builds a WebView with JavaScript and DOM
        // storage on, file access off and mixed content blocked. It stores the view with
        // isInitialized false so the bridge setup below runs. Later compositions, including after
        // the fragment view is recreated, reuse that same WebView from the view model.
        val (webView, isInitialized) = webViewState.value ?: run {
            val view = WebView(context).apply {
                // 设置 WebView 的背景为透明
                setBackgroundColor(0) // 0表示完全透明

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowContentAccess = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowFileAccess = false
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                // 关键属性
                isScrollContainer = true
                requestFocusFromTouch()

            }
            view.webChromeClient = WebChromeClient()
            view.isFocusable = true
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // Asking the parent not to intercept keeps scroll gestures inside the WebView.
            // Returning false leaves the touch to the WebView's own handling.
            view.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            WebViewState(view, false).also { webViewState.value = it }
        }
        // Keyed on the WebView instance, so a new helper is built only when a different WebView is
        // used. The bridge and the page-finished callback are registered only while isInitialized
        // is false, and the page-finished callback re-sends the current merged JSON.
        val webPageHelper = remember(webView) {
            WebPageHelper(context, webView).apply {
                if (!isInitialized) {
                    initWebView(
                        listener = object : WebAppInterfaceListener() {
                            // Suspends while the view model builds the local user info object
                            // handed to the page.
                            override suspend fun getAccessToken(): JSONObject {
                                return viewModel.getLocalUserInfo()
                            }

                            // Returns the latest merged instruction string, which is empty before
                            // the first merge below has run. It hides the loading indicator
                            // because the page has now asked for its data.
                            override fun getAllRecords(): String {
                                if (LOG_DEBUG) mLogHooker?.d(
                                    TAG_PREFIX,
                                    "getAllRecords ${SensitiveLogUtils.encrypt(mergedInsJson)}"
                                )
                                viewModel.hideLoading();
                                return mergedInsJson
                            }

                            override fun navigateToPage(
                                pageType: String,
                                transactionId: String,
                                title: String
                            ) {
                                super.navigateToPage(pageType, transactionId, title)
                                // Only the record page type acts here. If the speech engine's
                                // status flag is set and its dialog id equals transactionId, a tip
                                // toast is shown and navigation is skipped. Otherwise navigation
                                // is posted to the main dispatcher, so the NavController is
                                // touched on the main thread whatever thread the bridge calls
                                // from.
                                if (PageType.RECORD_PAGE.value == pageType) {
                                    val alipayStatus: Boolean = AiSpeechEngine.INSTANCE.getAlipayStatus()
                                    val alipayDialogID: String =
                                        AiSpeechEngine.INSTANCE.getAlipayDialogID()
                                    aiLogi(
                                        this,
                                        TAG,
                                        "navigateToPage,alipayStatus=" + alipayStatus + ", transactionId=" + transactionId + ", alipayDialogID=" + alipayDialogID
                                    )
                                    if (alipayStatus && TextUtils.equals(
                                            transactionId,
                                            alipayDialogID
                                        )
                                    ) {
                                        context.toast(R.string.text_alipay_click_card_tips)
                                        return
                                    }
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        // The target screen reads the session id and title from
                                        // these two bundle keys.
                                        findNavController().navigate(
                                            R.id.action_to_stream_history,
                                            bundleOf(
                                                "session_id" to transactionId,
                                                "stream_title" to title,
                                            )
                                        )
                                    }
                                }
                            }

                            // 导航到图片详情页面
                            override fun navigateToImagePage(
                                pageType: String,
                                dialogId: String,
                                imageId: String
                            ) {
                                // Passes the dialog and image ids, with this fragment, to the
                                // speech engine; no navigation happens here.
                                super.navigateToImagePage(pageType, dialogId, imageId)
                                AiSpeechEngine.INSTANCE.sendEventToApp(
                                    dialogId, imageId,
                                    3, this@BaseHistoryFragment
                                )
                            }

                            override fun navigateToMemoryDetail(
                                pageType: String,
                                url: String
                            ) {
                                super.navigateToMemoryDetail(pageType, url)
                                if (LOG_DEBUG) mLogHooker?.d(
                                    TAG_PREFIX,
                                    "pageType = $pageType, url = $url"
                                )
                                // Acts only for the memory page type and only when the network is
                                // validated; otherwise it shows a no-network toast. NEW_TASK is
                                // added when context is not an Activity, because starting an
                                // activity from a non-activity context requires that flag.
                                if (PageType.MEMORY_PAGE.value == pageType) {
                                    if (NetworkMonitor.isNetworkValidated()) {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            val intent = Intent(context, MemoryActivity::class.java)
                                            intent.putExtra("entry_page", "detail")
                                            intent.putExtra("url", url)
                                            if (context !is Activity) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                            context.startActivity(intent)
                                        }

                                    } else {
                                        context.toast(R.string.text_no_network_tips)
                                    }
                                }
                            }

                            // Calls both view-model removals for the same dialog id, removeRecord
                            // first and then queryAndRemoveRecord.
                            override fun removeRecord(dialogId: String) {
                                super.removeRecord(dialogId)
                                if (LOG_DEBUG) mLogHooker?.d(
                                    TAG_PREFIX,
                                    "removeRecord:dialogId $dialogId"
                                )
                                viewModel.removeRecord(dialogId)
                                viewModel.queryAndRemoveRecord(dialogId)
                            }
                        },
                        onPageFinished = {
                            recordChanged(
                                streamType = StreamType.RECORD_STREAM,
                                recordJson = mergedInsJson,
                                timestamp = System.currentTimeMillis().toString()
                            )
                        })
                    // Marks the cached pair as initialized. A later composition with the same
                    // WebView then skips this block and does not register a second bridge on it.
                    webViewState.value = webViewState.value?.copy(isInitialized = true)
                }
            }
        }

        // The keys are the record count and the newest record's response and instruction values.
        // The effect re-runs when a record is added or the newest one changes, but not when only
        // earlier records change.
        LaunchedEffect(
            viewModel.records.size,
            viewModel.records.lastOrNull()?.responseContent?.value,
            viewModel.records.lastOrNull()?.instructionListResponse?.value //instructionList
        ) {
            // History entries come first, then records, and null instruction lists add nothing.
            // For example, history lists [a] and [b, c] followed by one record with a null list
            // give [a, b, c].
            val mergedList = (viewModel.history + viewModel.records).flatMap { chat ->
                chat.instructionList ?: emptyList()
            }.toMutableList()
            // The list's toString wraps each element's own string form in brackets, separated by
            // ", ". The result is kept for getAllRecords and onPageFinished, and it is also pushed
            // to the page now with a fresh timestamp.
            mergedInsJson = mergedList.toString()
            webPageHelper.recordChanged(
                streamType = StreamType.RECORD_STREAM,
                recordJson = mergedInsJson,
                timestamp = System.currentTimeMillis().toString()
            )
        }

        // 渲染最外层 Box 布局
        Box(modifier = modifier) {
            // 使用 AndroidView 来嵌入 WebView
            AndroidView(
                factory = { webView },
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }
        // The preview's save action runs only when the current image state is a Success, and it
        // uses that state's image file.
        if (showFullScreenImage) {
            FullScreenImagePreview(
                imageState = currentImageState,
                onDismiss = { showFullScreenImage = false },
                onSaveToGallery = {
                    (currentImageState as? ImageState.Success)?.let {
                        viewModel.saveToGallery(this, it.imageFile)
                    }
                }
            )
        }
    }


    /**
     * Defaults to true; subclasses may return false.
     */
    open fun supportPagination(): Boolean {
        return true
    }

    /**
     * Hands the event straight to the view model.
     */
    fun sendEvent(event: ChatHistoryEvent) {
        viewModel.sendEvent(event)
    }

    /**
     * Default title for the record page; subclasses override it to show another title.
     */
    open fun pageTitle(): String {
        return getString(R.string.libs_xiaoai_record)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterTime = System.currentTimeMillis()
    }

    /**
     * Reporting is skipped entirely when reading the track config throws
     * UninitializedPropertyAccessException. Duration is truncated to whole seconds, so 12,999 ms
     * gives 12. The parameters are wrapped in AppPointData and sent as JSON with an empty dialog
     * id.
     */
    override fun onStop() {
        super.onStop()
        val trackConfig: TrackConfig = try {
            EventTrackHelper.getTrackConfig()
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val params = mutableMapOf<String, JsonElement>().apply {
            put("tip", JsonPrimitive(trackConfig.historyStopTip))
            put("name", JsonPrimitive("XiaoAi_Chat_Record"))
            put("duration_sec", JsonPrimitive(((System.currentTimeMillis() - enterTime) / 1000).toInt()))
            put("enterTime", JsonPrimitive(enterTime))
        }
        val appPointData = AppPointData("XiaoAi_Chat_Record", params)
        // With encodeDefaults on, AppPointData fields left at their default values are still
        // written to the JSON.
        val json = Json { encodeDefaults = true }
        AiSpeechEngine.INSTANCE.sendEventToApp(
            "",
            json.encodeToString(AppPointData.serializer(), appPointData),
            5
        )
    }

}
