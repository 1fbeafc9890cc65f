package com.xiaomi.aimiwear_ui.chat.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.webkit.WebViewAssetLoader
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.fasterxml.jackson.databind.ObjectMapper
import com.tencent.mmkv.MMKV
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import com.xiaomi.aimiwear_ui.chat.update.ResourceUpdateWorker

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * One instance is bound to one WebView. initWebView must run first, because it installs the
 * client, the asset loader routing and the JS bridge that every other method's output depends on.
 */
class WebPageHelper(val context: Context, val webView: WebView) {

    companion object {
        /**
         * A single static slot shared by every instance and thread. Setting it replaces any
         * earlier listener, and shareImageOfSummary reports to whichever listener is set at that
         * moment.
         */
        @JvmField
        var fileConvertedListener: IFileConvertedListener? = null

        /**
         * Values are read from the MMKV int "env_domain_new". Only ENV_PRODUCTION and
         * ENV_PREVIEW4TEST have their own URL branches. ENV_PREVIEW, ENV_STAGING and any unknown
         * value all fall into the preview URLs.
         */
        const val ENV_PRODUCTION = 0
        const val ENV_PREVIEW = 1
        const val ENV_STAGING = 2
        const val ENV_PREVIEW4TEST = 3
        /**
         * The initial backoff delay, in seconds, because updateRecordsPkg pairs it with
         * TimeUnit.SECONDS under exponential backoff.
         */
        const val INITIAL_DELAY: Long = 10

        @JvmStatic
        fun generateUniqueWorkName(url: String, version: String): String {
            // The name depends only on the url and version pair, so updateRecordsPkg's lookup and
            // its enqueue derive the same name. hashCode can be negative, which gives names such
            // as "resource_update_-123".
            return "resource_update_${"$url|$version".hashCode()}"
        }

        /**
         * The environment is re-read on every call, so a change to "env_domain_new" takes effect
         * on the next link. resId is appended after "#/share?id=" exactly as given.
         */
        fun getShareLink(resId: String): String {
            val envDomain = MMKV.defaultMMKV().decodeInt("env_domain_new", ENV_PRODUCTION)
            val baseUrl = when (envDomain) {
                ENV_PRODUCTION -> {
                    "https://i.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/share?id="
                }

                ENV_PREVIEW4TEST -> {
                    "https://i-preview4test.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/share?id="
                }

                else -> {
                    "https://i-preview.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/share?id="
                }

            }
            val url = "$baseUrl$resId"
            aiLogi("WebPageHelper", "getShareLink, url -> $url")
            return url
        }

        fun setFileConvertedListener(listener: IFileConvertedListener) {
            fileConvertedListener = listener
        }

        fun removeFileConvertedListener() {
            fileConvertedListener = null
        }
    }

    /**
     * In the Triple, first is success. On success, second is null and third holds the decoded
     * bitmap. On failure, second carries a message and third is null.
     */
    interface IFileConvertedListener {
        fun onConverted(result: Triple<Boolean, String?, Bitmap?>)
    }

    private val TAG = "WebPageHelper"

    // 初始化 AssetLoader
    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/webhotupdate/", ExternalStoragePathHandler(File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "versions")))
        .build()

    /**
     * onPageFinished and flushPendingRecords take this lock. The bridge methods getData and
     * removeRecord set isPageLoaded without it.
     */
    private val lock = Any()
    /**
     * A Compose state, so UI reading it recomposes on change. It becomes true on onPageFinished,
     * or when the page calls getData or removeRecord, and nothing in this class sets it back to
     * false.
     */
    var isPageLoaded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each queued JSON string is sent as a SUMMARY_STREAM push by flushPendingRecords and then
     * removed. The list is public, so callers that add to it outside the lock are not serialized
     * with the flush.
     */
    val pendingRecords: MutableList<String> = ArrayList()

    private val FILE_IMAGE_SUFFIX = ".jpeg"
    private val ICON_PREFIX = "icon_"

    /**
     * Tries cacheDir/icon_<id>.jpeg first and falls back to cacheDir/icon_cropped_<id>.jpeg. For
     * imageId "42" it checks icon_42.jpeg, then icon_cropped_42.jpeg. The fallback is returned
     * even when it does not exist either, so callers must handle a missing file.
     */
    fun iconPath(context: Context, imageId: String): File {
        var file = File(context.cacheDir, "$ICON_PREFIX$imageId$FILE_IMAGE_SUFFIX")
        if (!file.exists()) {
            file = File(context.cacheDir, "${ICON_PREFIX}cropped_$imageId$FILE_IMAGE_SUFFIX")
        }
        aiLogD("WebPageHelper", "iconPath:$imageId,${file.exists()},${file.length()}")
        return file
    }

    /**
     * Canonical paths resolve ".." and symlinks before the comparison. The appended separator
     * keeps a sibling such as /data/x/cache2 from passing as inside /data/x/cache. With dir
     * /data/x/cache, the file cache/../files/a becomes /data/x/files/a and returns false. An
     * IOException from canonicalPath also yields false.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return runCatching {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        }.getOrDefault(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(
        isRecord: Boolean = false,
        listener: WebAppInterfaceListener,
        onPageFinished: () -> Unit
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = false
        // This is a static setting, so it applies to every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(true)
        webView.webChromeClient = WebChromeClient()

        webView.webViewClient = object : WebViewClient() {

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // WebViewAssetLoader returns null for URLs outside its domain and registered path.
                // That null lets the WebView load remote pages normally, so only /webhotupdate/
                // requests are served from disk.
                return assetLoader.shouldInterceptRequest(request.url)

            }

            @Deprecated("Deprecated in Java")
            override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
                // The String overload covers WebView versions that still call the deprecated
                // callback. It is routed through the same loader so both entry points behave
                // alike.
                return assetLoader.shouldInterceptRequest(Uri.parse(url))
            }

            override fun onPageFinished(web: WebView?, url: String?) {
                super.onPageFinished(web, url)
                aiLogD("WebPageHelper", "onPageFinished: ")
                // Setting the flag and flushing share one lock, so the queue is drained exactly
                // when the page is marked ready. The nested synchronized in flushPendingRecords is
                // re-entrant on the same thread.
                synchronized(lock) {
                    isPageLoaded.value = true
                    flushPendingRecords()
                }
                // The caller's callback runs after the lock is released and after the flush has
                // been posted.
                onPageFinished.invoke()

            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                aiLogi("ssl error!!!", error.toString())
                // Cancelling makes the failing load stop instead of continuing over the bad
                // certificate.
                handler?.cancel()
            }
        }
        // Page scripts reach the WebAppInterface instance as window.aiGlassesjsBridge. Only
        // methods annotated with @JavascriptInterface are callable from JS.
        webView.addJavascriptInterface(WebAppInterface(listener), "aiGlassesjsBridge")
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // A false isRecord loads the local records page. A true isRecord is passed to getHost as
        // isMeetingPage and so loads the remote meeting summary page.
        if(!isRecord){
            // 优先从应用私有目录获取 WebHotUpdate
            val previousLocalUrl:String? = getCurrentVersion()
            // When no valid hot-update copy exists, the APK's bundled build is loaded on its
            // "#/records" route.
            previousLocalUrl?.let { webView.loadUrl(it) } ?: webView.loadUrl("file:///android_asset/dist/index.html#/records")
        }else{
            webView.loadUrl(getHost(isRecord))
        }

    }

    fun getCurrentVersion(): String? {
        val mmkv = MMKVUtils.decodeString("current_version", "")
        // The "/webhotupdate/" path must match the assetLoader registration so that the returned
        // URL is served from the versions directory.
        val baseHistRootUrl = "https://appassets.androidplatform.net/webhotupdate/"
        if(mmkv.isNullOrEmpty()){
            return null
        }
        val pattern = Regex("v_([\\d.]+)")
        val matchResult = pattern.find(mmkv)
        matchResult?.let {
            val versionStr = it.groupValues[0]
            // The page is served from the private versions folder, so look for it there (a path stored
            // by an older install may point elsewhere)
            val historyFile = File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "versions/$versionStr/dist/index.html")
            aiLogD("now the version is $mmkv, extracted version: $versionStr")
            if (historyFile.exists() && historyFile.isFile) {
                return "$baseHistRootUrl$versionStr/dist/index.html#/records"
            }
        }
        return null
    }

    // 根据页面类型和环境返回 H5 页面地址
    fun getHost(isMeetingPage: Boolean): String {
        val envDomain = MMKV.defaultMMKV().decodeInt("env_domain_new", ENV_PRODUCTION)
        aiLogD("envDomain:$envDomain")
        val host = if (isMeetingPage) {
            when (envDomain) {
                ENV_PRODUCTION -> {
                    "https://i.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/meeting/summaryV2"
                }

                ENV_PREVIEW4TEST -> {
                    "https://i-preview4test.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/meeting/summaryV2"
                }

                else -> {
                    "https://i-preview.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/meeting/summaryV2"
                }
            }
        } else {
            when (envDomain) {
                ENV_PRODUCTION -> {
                    "https://i.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/records"
                }

                ENV_PREVIEW4TEST -> {
                    "https://i-preview4test.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/records"
                }
                else -> {
                    "https://i-preview.assistant.example/h5/ai-glasses-v2-sidekick-fe/index.html#/records"
                }
            }
        }

        aiLogD("initWebView env $envDomain,url $host")
        return host
    }

    /**
     * Each record is stamped with the time of the flush, not the time it was queued. Removal
     * through the iterator empties the list as it goes. executeRecordChange only posts work, so
     * the JS actually runs on the UI thread after the lock is released.
     */
    fun flushPendingRecords() {
        synchronized(lock) {
            aiLogD("Flushing ${pendingRecords.size} pending records")
            val it = pendingRecords.iterator()
            while (it.hasNext()) {
                val record = it.next()
                executeRecordChange(
                    StreamType.SUMMARY_STREAM,
                    record,
                    System.currentTimeMillis().toString()
                )
                it.remove()
            }
        }
    }

    /**
     * Does not check isPageLoaded, so callers decide whether the page is ready. recordJson is
     * stored as a JSON string value, null becomes "", and the page receives data as text it must
     * parse itself.
     */
    fun executeRecordChange(streamType: StreamType, recordJson: String?, timestamp: String) {
        val dataObject = JSONObject().apply {
            put("data", recordJson ?: "")
            put("type", streamType.value)
            put("timestamp", timestamp)
        }
        // JSONObject.toString escapes quotes and backslashes, so the result can be embedded
        // directly as an object literal argument in the script.
        val jsonToSend = dataObject.toString()

        // evaluateJavascript must run on the WebView's UI thread. post moves the call there from
        // whatever thread called this method.
        webView.post {
            webView.evaluateJavascript("window.onReceiveDataFromAiGlasses($jsonToSend)") { result ->
                aiLogD("JS result: $result")
            }
        }
    }

    /**
     * Unlike the pendingRecords path, a push that arrives before the page is loaded is dropped,
     * not queued.
     */
    fun recordChanged(streamType: StreamType, recordJson: String, timestamp: String) {
        aiLogD(
            TAG,
            "recordChanged() called with: recordJson = $recordJson, timestamp = $timestamp $isPageLoaded"
        )
        if (!isPageLoaded.value) {
            aiLogD("Page is not loaded yet, recordChanged not executed")
            return
        }
        val resultCallback = ValueCallback<String> { result ->
            aiLogD( "evaluateJavascript resultCallback('$result')")
        }
        // This object is only used for the log line below. executeRecordChange builds its own copy
        // from the same arguments.
        val dataObject = JSONObject().apply {
            put("data", recordJson ?: "")
            put("type", streamType.value)
            put("timestamp", timestamp)
        }
        val jsonToSend = dataObject.toString()

        aiLogD( "evaluateJavascript window.onReceiveDataFromAiGlasses($jsonToSend)")
        executeRecordChange(streamType, recordJson, timestamp)
    }

    /**
     * Uses the same page entry point as record pushes but sends no "data" key, so the page tells
     * the two apart by type. The request is dropped when the page is not loaded.
     */
    fun requestImageOfSummary(streamType: StreamType, timestamp: String){
        aiLogD(TAG, "requestImageOfSummary, streamType = ${streamType.value} timestamp = $timestamp $isPageLoaded")
        if (!isPageLoaded.value) {
            aiLogD( "Page is not loaded yet, recordChanged not executed")
            return
        }
        val dataObject = JSONObject().apply {
            put("type", streamType.value)
            put("timestamp", timestamp)
        }
        val jsonToSend = dataObject.toString()
        aiLogD(TAG, "requestImageOfSummary, jsonObject -> $jsonToSend")
        webView.post {
            webView.evaluateJavascript("window.onReceiveDataFromAiGlasses($jsonToSend)") { result ->
                aiLogD("JS result: $result")
            }
        }

    }

    /**
     * Accepts either raw Base64 or a data URL. Anything up to and including the first "base64," is
     * removed, so "data:image/png;base64,AAAA" decodes "AAAA". Malformed Base64 throws inside the
     * try and is reported as the crash result. Bytes that BitmapFactory cannot decode give a null
     * bitmap and the empty result instead.
     */
    fun imageBase64ToBitmap(
        imageBase64: String
    ): Triple<Boolean, String?, Bitmap?> {
        return try {
            val pureBase64 = if (imageBase64.contains("base64,")) {
                imageBase64.substringAfter("base64,")
            } else {
                imageBase64
            }
            val imageBytes = Base64.decode(pureBase64, Base64.DEFAULT)

            val bitmap = BitmapFactory.decodeByteArray(
                imageBytes,
                0,
                imageBytes.size
            )
            when {
                bitmap != null -> Triple(true, null, bitmap)
                else -> Triple(false, "转换为空", null)
            }
        } catch (e: Exception) {
            aiLogE(TAG, "Convert to Bitmap failed, error -> $e")
            Triple(false, "转换crash", null)
        }
    }

    /**
     * The file is read with a single read call into a buffer 100 bytes larger than its length, and
     * only the bytes actually read are encoded. Base64.DEFAULT wraps lines, so the output contains
     * newlines. A missing or unreadable file is logged, and the method returns "".
     */
    fun fileToBase64(file: File): String {
        aiLogD( "fileToBase64: $file  ")
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            val buffer = ByteArray(file.length().toInt() + 100)
            val read = inputStream.read(buffer)
            return Base64.encodeToString(
                buffer,
                0,
                read,
                Base64.DEFAULT
            )
        } catch (exception: Exception) {
            aiLogi(TAG, "fileToBase64 exception; $exception")
        } finally {
            inputStream?.close()
        }
        return ""

    }

    /**
     * An inner class, so it can reach webView, context and isPageLoaded. Bridge methods are
     * invoked on a WebView background thread, which is why every script callback is posted. A
     * missing "onSuccess", "onFail" or "data" key makes getString or getJSONObject throw before
     * any callback runs.
     */
    inner class WebAppInterface(private val listener: WebAppInterfaceListener) {

        @JavascriptInterface
        fun getEnv(jsonString: String) {
            val envDomain = MMKV.defaultMMKV().decodeInt("env_domain_new", ENV_PRODUCTION)
            val jsonObj = JSONObject(jsonString)
            val onSuccess = jsonObj.getString("onSuccess")
            val onFail = jsonObj.getString("onFail")
            val env = when (envDomain) {
                ENV_PRODUCTION -> "production"
                ENV_PREVIEW4TEST -> "preview4test"
                else -> "preview"
            }
            webView.post {
                val callback = "$onSuccess({env: '$env'})"
                webView.evaluateJavascript(callback) { result ->
                    aiLogD(TAG, "JS callback result: $result")

                }
            }
        }

        /**
         * Not annotated, so JS cannot call this overload. It supplies the versionName, with null
         * mapped to "".
         */
        fun getAppVersion(context: Context): String {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName ?: ""
        }

        @JavascriptInterface
        fun getAppVersion(jsonString: String) {
            val jsonObject = JSONObject(jsonString)
            val onSuccess = jsonObject.getString("onSuccess")
            val onFail = jsonObject.getString("onFail")
            val appVersion = getAppVersion(context)
            if (appVersion.isNotEmpty()) {
                webView.post {
                    val callback = "$onSuccess({versionCode: '$appVersion'})"
                    webView.evaluateJavascript(callback) { result ->
                        aiLogD(TAG, "JS callback result: $result")

                    }
                }
            } else {
                webView.post {
                    val callback = "$onFail(getAppVersion fail)"
                    webView.evaluateJavascript(callback) { result ->
                        aiLogD(TAG, "JS callback result: $result")
                    }
                }
            }

        }

        @JavascriptInterface
        fun updateRecordsPkg(jsonString: String) {
            val jsonObj = JSONObject(jsonString)
            val onSuccess = jsonObj.getString("onSuccess")
            val onFail = jsonObj.getString("onFail")
            val dataObj = jsonObj.getJSONObject("data")
            val url = dataObj.getString("url")
            val version = dataObj.getString("version")
            val hash = dataObj.getString("hash")
            aiLogD(TAG, "WorkManager 开始下载任务")
            val future = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(generateUniqueWorkName(url, version))
            // future.get() blocks the bridge thread until WorkManager answers.
            val workInfos = future.get()

            val isWorkActive = workInfos.any { workInfo ->
                workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
            }

            if (isWorkActive) {
                aiLogD(TAG, "WorkManager 任务已存在")
                return
            }
            val uniqueWorkName = generateUniqueWorkName(url, version)
            // 1. 约束条件 - 仅 Wi-Fi 网络
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()

            // Folds the three pairs into one Data.Builder. The page's "hash" field is passed under
            // the key RESOURCE_MD5 for the worker.
            val resourceInputData = listOf(
                "RESOURCE_URL" to url,
                "RESOURCE_VERSION" to version,
                "RESOURCE_MD5" to hash
            ).fold(Data.Builder()) { builder, (key, value) ->
                builder.putString(key, value)
            }.build()

            // 2. 创建唯一任务请求（强制去重）
            val workRequest = OneTimeWorkRequestBuilder<ResourceUpdateWorker>()
                .setInputData(resourceInputData)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    INITIAL_DELAY,
                    TimeUnit.SECONDS
                )
                .build()

            // 3. 使用唯一任务注册（保证不重复）
            WorkManager.getInstance(context).enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            // 'true' confirms only that the work was enqueued, not that the download succeeded.
            webView.post {
                val callback = "$onSuccess('true')"
                webView.evaluateJavascript(callback) { result ->
                    aiLogD(TAG, "JS callback result: $result")
                }
            }
        }

        @JavascriptInterface
        fun toast(jsonString: String) {
            aiLogi("WebPageHelper", "toast: $jsonString")
            val jsonObject = JSONObject(jsonString)
            val onSuccess = jsonObject.getString("onSuccess")
            val onFail = jsonObject.getString("onFail")
            val dataObj = jsonObject.getJSONObject("data")
            val txt = dataObj.getString("txt")
            val during = dataObj.getInt("during")
            webView.post {
                val callback = "$onSuccess('true')"
                Toast.makeText(context, txt, during).show()
                aiLogD(TAG, "$dataObj call toast method: $callback  ")
                webView.evaluateJavascript(callback) { result ->
                    aiLogD(TAG, "JS callback result: $result")
                }
            }
        }

        @JavascriptInterface
        fun getData(jsonString: String) {
            isPageLoaded.value = true
            val jsonObject = JSONObject(jsonString)
            val onSuccess = jsonObject.getString("onSuccess")
            val onFail = jsonObject.getString("onFail")
            webView.post {
                val resultJsonStr = JSONObject().apply {
                    put("data", listener.getAllRecords()?:"")
                }.toString()
                val resultCallback = "$onSuccess($resultJsonStr)"
                aiLogD(TAG, "call getData method: $resultCallback  ")
                webView.evaluateJavascript(resultCallback) { result ->
                    aiLogD(TAG, "JS callback result: $result")
                }
            }

        }

        @JavascriptInterface
        fun navigateToPage(jsonString: String) {
            val jsonObject = JSONObject(jsonString)
            val onSuccess = jsonObject.getString("onSuccess")
            val data = jsonObject.getJSONObject("data")
            val pageType = data.getString("pageType")
            when (pageType) {
                "recordPage" -> {
                    val transactionId = data.getString("transactionId")
                    val title = data.getString("title")
                    listener.navigateToPage(pageType, transactionId, title)
                }
                "memoryPage" ->{
                    val cmId = data.getString("url")
                    aiLogD("navigateToPage url= $cmId")
                    listener.navigateToMemoryDetail(pageType, cmId)
                }
                "imagePage" ->{
                    val dialogId = data.getString("dialogId")
                    val imageId = data.getString("imageId")
                    listener.navigateToImagePage(pageType, dialogId, imageId)
                }
            }
            webView.post {
                val callback = "$onSuccess('true')"
                aiLogD(TAG, "call navigateToPage method: $callback  ")
                webView.evaluateJavascript(callback) { result ->
                    aiLogD(TAG, "JS callback result: $result")
                }
            }
        }

        @JavascriptInterface
        fun getUserInfo(jsonString: String) {
            val jsonObject = JSONObject(jsonString)
            val onSuccess = jsonObject.getString("onSuccess")
            val onFail = jsonObject.getString("onFail")
            CoroutineScope(Dispatchers.IO).launch {
                val accessToken: JSONObject = listener.getAccessToken() ?: JSONObject()
                webView.post {
                    aiLogD(TAG, "getUserInfo: accessToken = ${SensitiveLogUtils.encrypt(accessToken.toString())}")
                    val func = "$onSuccess($accessToken)"
                    webView.evaluateJavascript(func) { result ->
                        aiLogD(TAG, "JS callback result: $result")
                    }
                }
            }
        }

        @JavascriptInterface
        fun removeRecord(jsonString: String) {
            isPageLoaded.value = true
            val jsonObject = JSONObject(jsonString)
            val onSuccess = jsonObject.getString("onSuccess")
            val data = jsonObject.getJSONObject("data")
            val dialogId = data.getString("dialogId")
            webView.post {
                listener.removeRecord(dialogId)
                val callback = "$onSuccess('true')"
                aiLogD(TAG, "call removeRecord method: $callback  ")
                webView.evaluateJavascript(callback) { result ->
                    aiLogD(TAG, "JS callback result: $result")
                }
            }
        }

        @JavascriptInterface
        fun report(jsonObject: String) {
            try {
                aiLogD(TAG, "webReport called $jsonObject")
                val jsonObj = JSONObject(jsonObject)
                val dataObj = jsonObj.getJSONObject("data")
                val eventCode = dataObj.getString("type")
                val params = dataObj.getJSONObject("params")
                val objectMapper = ObjectMapper()
                val eventParams: Map<String, Any> =
                    objectMapper.readValue(params.toString(), Map::class.java) as Map<String, Any>
                EventTrackHelper.doEventTrack(eventCode, eventParams)
            } catch (e: Exception) {
                aiLogE(TAG, "report error: ${e.message}", e)
            }
        }

        @JavascriptInterface
        fun getImageBase64String(jsonString: String) {
            val jsonObj = JSONObject(jsonString)
            aiLogD( "getImageBase64String: jsonObj $jsonObj")
            val onSuccess = jsonObj.getString("onSuccess")
            val dataObj = jsonObj.getJSONObject("data")
            val imageId = dataObj.getString("iconId")
            val file = iconPath(context, imageId)
            val res = if (isInsideDir(context.cacheDir, file)) fileToBase64(file) else ""
            webView.post {
                // Backticks make a template literal, which tolerates the newlines that
                // Base64.DEFAULT inserts.
                val callback = "$onSuccess(`$res`)"
                aiLogD(TAG, "call getImageBase64String method: ${callback != null}  ")
                webView.evaluateJavascript(callback) { result ->
                    aiLogD(TAG, "JS callback result: $result")

                }
            }


        }

        //onSuccess,onFail,data:Base64
        @JavascriptInterface
        fun shareImageOfSummary(jsonString: String) {
            // optString gives "" when "imageBase64" is missing, so blank input takes the onFail
            // branch. When decoding fails, no JS callback is made. In every case, the conversion
            // Triple is handed to fileConvertedListener if one is set.
            val jsonObj = JSONObject(jsonString)
            aiLogD(TAG, "shareImageOfSummary: jsonObj -> $jsonObj")
            val onSuccess = jsonObj.getString("onSuccess")
            val onFail = jsonObj.getString("onFail")
            val base64ImageStr = jsonObj.getJSONObject("data").optString("imageBase64")

            val size: Triple<Boolean, String?, Bitmap?> =
                if (!base64ImageStr.isNullOrBlank() && base64ImageStr.isNotEmpty()) {
                    val triple: Triple<Boolean, String?, Bitmap?> =
                        imageBase64ToBitmap(base64ImageStr)
                    if (triple.first) {
                        webView.post {
                            val callback = "$onSuccess('true')"
                            webView.evaluateJavascript(callback) { result ->
                                aiLogD(TAG, "JS callback result: $result")
                            }
                        }
                    }
                    triple
                } else {
                    webView.post {
                        val callback = "$onFail('无效imageBase64')"
                        webView.evaluateJavascript(callback) { result ->
                            aiLogD(TAG, "JS callback result: $result")
                        }
                    }
                    Triple(false, "空imageBase64", null)
                }
            fileConvertedListener?.onConverted(size)
        }

    }

    /**
     * @desc: 自定义存储路径处理器
     */
    class ExternalStoragePathHandler(private val directory: File) : WebViewAssetLoader.PathHandler {
        /**
         * path is the part of the request after "/webhotupdate/", resolved against the versions
         * directory given at construction.
         */
        override fun handle(path: String): WebResourceResponse? {
            return try {
                // 防止路径遍历攻击
                val file = File(directory, path)
                // A path whose canonical form does not begin with the directory's canonical path
                // is refused with null.
                if (!file.canonicalPath.startsWith(directory.canonicalPath)) {
                    aiLogE("ExternalStoragePathHandler", "Path traversal attempt: $path")
                    return null
                }

                // Null makes the WebView treat the request as not found, and the same happens for
                // directories.
                if (!file.exists() || !file.isFile) {
                    return null
                }

                // 根据扩展名设置 MIME 类型
                val mimeType = when (file.extension.lowercase()) {
                    "html", "htm" -> "text/html"
                    "js" -> "application/javascript"
                    "css" -> "text/css"
                    "json" -> "application/json"
                    "png" -> "image/png"
                    "jpg", "jpeg" -> "image/jpeg"
                    "svg" -> "image/svg+xml"
                    "woff" -> "font/woff2"
                    "woff2" -> "font/woff2"
                    "ttf" -> "font/ttf"
                    "webp" -> "image/webp"
                    else -> "application/octet-stream"
                }
                // The WebView reads and closes the stream. "UTF-8" is the charset reported for
                // text types.
                WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
            } catch (e: Exception) {
                // Any IO or security exception turns into null, the same result as a missing file.
                aiLogE("ExternalStoragePathHandler", "Failed to load file: $path, error: $e")
                null
            }
        }
    }
}
