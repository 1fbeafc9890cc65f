/*
 * Shows a web page in a WebView inside a data-bound activity. onCreate first reads the URL, title
 * and title-bar options from the launching intent, because the theme depends on them, and only
 * then builds the title bar and the WebView and loads the page. The chrome client reports progress
 * to onProgressChanged, which keeps urlSets as a stack of finished URLs. onBackPressed and
 * popHistory walk that stack instead of the WebView's own history. File picking and photo capture
 * keep the page's ValueCallback in uploadMessageAboveL, start another activity, and answer the
 * callback from onActivityResult.
 */
package com.xiaomi.fitness.webview

import com.xiaomi.fitness.ui.BR

import android.Manifest
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.unit.FileUtil
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setHeight
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.webview.databinding.WebActivityWebviewBinding
import java.io.File
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Stack

/**
 * Open so subclasses can swap the JS bridge, the status-bar height, the bottom view and the load
 * and finish hooks. It passes itself as the WebViewCallback to the chrome client and to the
 * bridge.
 */
open class WebViewActivity : BaseBindingActivity<WebViewVM, WebActivityWebviewBinding>(),
    WebViewCallback, View.OnClickListener {
    private val CAMERA_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Stack of finished URLs whose top is the page on screen; onProgressChanged pushes or replaces
     * entries, and onBackPressed and popHistory pop them.
     */
    var urlSets = Stack<String>()
    lateinit var webView: CustomWebView
    private var webViewClient: CustomWebViewClient? = null
    /**
     * The page's pending chooser or camera callback; onActivityResultAboveL answers it once and
     * then clears it.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    var mUrl: String? = null
    private var mTitle: String? = null
    var isTitleBarShow = false
    var isTitleBarMatchStatusBar = false
    /**
     * Colour resource id for the title background, read from the intent with R.color.white as the
     * default; it stays -1 only until initDataFromIntent runs.
     */
    var isTitleBgShow = -1
    var isProgressBarShow = true
    /**
     * Output URI given to the camera app; a successful capture returns it as the only result.
     */
    private var cameraUri: Uri? = null
    /**
     * While true, setTitleBarVisible keeps the action bar collapsed and not resizeable.
     */
    private var collapseTitle = true
    /**
     * Names the file after the current time to the second plus .jpg, inside the app's external
     * pictures directory; returns null when the volume is not mounted or any step throws.
     */
    private fun createImageFile(): File? {
        var imageFile: File? = null
        try {
            val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val imageFileName = timeStamp + ".jpg"
            val storageDir: File? = AppUtil.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storageDir != null) {
                if (!storageDir.exists()) {
                    storageDir.mkdir()
                }
            }
            val candidateFile = File(storageDir, imageFileName)
            // Only a mounted volume yields a file; otherwise null is returned and the caller
            // builds no URI for it.
            val state = EnvironmentCompat.getStorageState(candidateFile)
            if (Environment.MEDIA_MOUNTED == state) {
                imageFile = candidateFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return imageFile
    }

    /**
     * Inserts an empty MediaStore image row and returns its content URI, using internal storage
     * when external storage is not mounted; insert can return null.
     */
    private fun createImageUri(): Uri? {
        val status: String = Environment.getExternalStorageState()
        return if (status == Environment.MEDIA_MOUNTED) {
            AppUtil.getApp().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
        } else {
            AppUtil.getApp().getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues()
            )
        }
    }

    /**
     * Runs after every finished load, so the title-bar visibility and the back action on the start
     * view are reapplied each time.
     */
    private fun initTitle() {
        if (isTitleBarShow) {
            setTitleBarVisible(true)
            val miuiActionBar = getMiuiActionBar()
            if (miuiActionBar != null) {
                val homeIcon = miuiActionBar.getStartView()
                homeIcon?.setOnClickListener { onBackPressed() }
            }
        } else {
            setTitleBarVisible(false)
        }
    }

    /**
     * Sets the background for every colour except white, which keeps the theme's default. It shows
     * the bar first and then hides only the back control when isTitleBarShow is false.
     */
    private fun initTitleBar() {
        when (isTitleBgShow) {
            R.color.black -> setTitleBackground(isTitleBgShow)
            R.color.white -> {}
            else -> setTitleBackground(isTitleBgShow)
        }
        setTitleBarVisible(true)
        if (!isTitleBarShow) {
            hideBack()
        }

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle)
        }
    }

    /**
     * Both clients are set before the bridge is added, and initView loads the URL only after this
     * returns, so the first page already sees the bridge.
     */
    private fun initWebView() {
        webView = mBinding.webView
        webView.webChromeClient = CustomWebChromeClient(this)
        webViewClient = CustomWebViewClient(WeakReference(this))
        webView.webViewClient = webViewClient!!

        //如果解析失败，默认不注入js对象
        try {
            // The short-circuit makes mUrl!! safe, because the domain check only runs on a
            // non-empty URL.
            val isWebSafe = mUrl?.isNotEmpty() == true && WebViewMenuHelper.isAllowedDomain(mUrl!!)
            Logger.i(TAG, "url = $mUrl, safe = $isWebSafe")

            // Only add the JS bridge when the hosts are trusted.
            if (isWebSafe) {
                webView.addJavascriptInterface(getJavaScriptInterface(), "m2w")
            }
        } catch (e: URISyntaxException) {
            Logger.i(TAG + "url is outer")
            e.printStackTrace()
        }

        if (isTitleBarMatchStatusBar) {
            Logger.d(TAG, "status?.height is ${getStatusBarHeight()}")
            // Pushes the content down by the status-bar height when the title bar sits under the
            // status bar.
            mBinding.commonWebviewRoot.setPadding(0, getStatusBarHeight(), 0, 0)
        }
    }

    open fun getJavaScriptInterface(): WebJavascriptBridge {
        return WebJavascriptBridge(this, this)
    }

    /**
     * Looks up the platform dimen by name and returns 0 when no resource id is found.
     */
    open fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return result
    }


    /**
     * Compares against the top of urlSets after dropping one trailing slash from each side, so
     * "host/page/" equals "host/page"; an empty stack gives false, so the first finished URL is
     * always pushed.
     */
    private fun isCurrentUrl(currentUrl: String): Boolean {
        return if (!urlSets.empty()) {
            var url = urlSets.peek()
            if (url.endsWith("/")) {
                url = url.substring(0, url.length - 1)
            }
            var currentUlr = currentUrl
            if (currentUlr.endsWith("/")) {
                currentUlr = currentUlr.substring(0, currentUlr.length - 1)
            }
            url == currentUlr
        } else false
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores other request codes, and results that arrive with no pending callback.
        if ((requestCode != FILE_CHOOSER_RESULT_CODE && requestCode != REQUEST_CAPTURE_CODE) || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        // A cancelled or failed result sends null to the callback.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE_CODE) {
                results = cameraUri?.let { arrayOf(it) }
            } else {
                if (data != null) {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    if (clipData != null) {
                        val uriList: MutableList<Uri> = ArrayList()
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i)
                            val uri = item.uri
                            uriList.add(uri)
                        }
                        results = uriList.toTypedArray()
                    }
                    // When both are present, the single data URI replaces the list built from the
                    // clip data.
                    if (null != dataString) results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Picks the output URI by SDK: a MediaStore row on Q and above, a FileProvider content URI on
     * N to P, and a file URI below N. If no camera app resolves or no URI is made, nothing is
     * started.
     */
    private fun openCameraWithPermission(callback: ValueCallback<Array<Uri>>) {
        uploadMessageAboveL = callback
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(AppUtil.getApp().packageManager) != null) {
            var photoUri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = createImageUri()
            } else { // Create the File where the photo should go
                val photoFile = createImageFile()

                if (photoFile != null) {
                    photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android7.0使用Content Uri替换File Uri
                        FileProvider.getUriForFile(
                                AppUtil.getApp(),
                                FileUtil.getFileProviderAuthority(),
                                photoFile
                        )
                    } else {
                        Uri.fromFile(photoFile)
                    }
                }
            }
            Logger.d("photoUri = $photoUri")
            // Kept in a field because onActivityResultAboveL reads the capture result from here,
            // not from the returned intent.
            cameraUri = photoUri
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // Lets the camera app write into the content URI.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(takePictureIntent, REQUEST_CAPTURE_CODE)
            }
        }
    }


    /**
     * Unless the URL contains the region html path, puts the region prefix in front of the watch
     * host; for example region "de" turns the host into "de." plus the host, and "cn" leaves it
     * unchanged. A null mUrl makes the first check false, so nothing changes.
     */
    private fun replaceUrl() {
        if (mUrl?.indexOf("https://region.hlth.vendor.example/html") == -1) {
            if (mUrl?.contains("watch.vendor.example") == true) {
                mUrl = mUrl?.replace("watch.vendor.example", region + "watch.vendor.example")
            }
        }
    }

    /**
     * Lower-cased with Locale.US; "cn" maps to "" and any other region maps to the region plus a
     * dot, so "EU" gives "eu.".
     */
    val region: String
        get() {
            val region: String = RegionManager.getInstance().currentRegion.lowercase(Locale.US)
            return if ("cn" == region) "" else "$region."
        }

    /**
     * The expand state is 1 only when the bar is visible and collapseTitle is false; resizeability
     * follows the same flag, so a hidden bar is always state 0 and fixed.
     */
    private fun setTitleBarVisible(visible: Boolean) {
        setActionBarDisplayable(visible)
        val expand = (visible && !collapseTitle)
        setActionBarExpandState(if (expand) 1 else 0)
        setActionBarResizeable(expand)
    }

    /**
     * Only the first view passed in is added; later calls just show the container again.
     */
    open fun showBottomView(containerView: View) {
        if (mBinding.bottomContainer.childCount == 0) {
            mBinding.bottomContainer.addView(containerView)
        }
        mBinding.bottomContainer.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int =
        R.layout.web_activity_webview

    override fun getViewModelId(): Int =
        BR.viewModel

    /**
     * Runs before super.onCreate so onCreate can choose the theme. replaceUrl must follow the URL
     * read. Defaults are a shown, collapsed title bar, a white background and a visible progress
     * bar.
     */
    open fun initDataFromIntent(intent: Intent) {
        mTitle = intent.getStringExtra(TITLE)
        mUrl = intent.getStringExtra(URL)
        replaceUrl()
        collapseTitle = intent.getBooleanExtra(COLLAPSE_TITLE, true)
        isTitleBarShow = intent.getBooleanExtra(SHOW_TITLE_BAR, true)
        isTitleBarMatchStatusBar = intent.getBooleanExtra(TITLE_BAR_MATCH_STATUS_BAR, false)
        isTitleBgShow = intent.getIntExtra(SHOW_TITLE_COLOR, R.color.white)
        isProgressBarShow = intent.getBooleanExtra(SHOW_PROGRESS_BAR, true)
    }

    /**
     * mUrl!! throws if the intent carried no URL.
     */
    open fun initView() {
        // Match the web view's height to its container once laid out
        mBinding.springBack.post { mBinding.webView.setHeight(mBinding.springBack.height) }
        initTitleBar()
        initWebView()
        webView.loadUrl(mUrl!!)
    }

    /**
     * Lets callbacks skip their work once the activity is finishing or destroyed.
     */
    override fun isInValid(): Boolean =
        isFinishing || isDestroyed

    /**
     * The view passed in goes into videoContainer and is removed again when leaving full screen.
     * Forcing landscape leads to onConfigurationChanged, which sets the full-screen window flags.
     */
    override fun onVideoScreenModeChanged(isFullScreen: Boolean, view: View?) {
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            webView.visibility = View.GONE
            mBinding.videoContainer.visibility = View.VISIBLE
            mBinding.videoContainer.addView(view)
            mBinding.bottomContainer.gone()
            setActionBarDisplayable(false)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            webView.visibility = View.VISIBLE
            mBinding.videoContainer.visibility = View.GONE
            mBinding.videoContainer.removeAllViews()
            mBinding.bottomContainer.visible()
            setActionBarDisplayable(true)
        }
    }

    override fun hideNoNetView() {
        showContent()
    }

    override fun showNoNetView() {
        showNoNetwork()
    }

    /**
     * Shows the title bar even if the intent asked to hide it; the next finished load lets
     * initTitle apply the intent setting again.
     */
    override fun showServerErrorView() {
        setTitleBarVisible(true)
    }

    // Override configurations are only applied from Android O on
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Landscape switches to full screen and portrait forces not-full-screen; other orientations
     * leave the flags as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            else -> {}
        }
    }

    /**
     * setTheme must run before super.onCreate to take effect. enableSlowWholeDocumentDraw has to
     * run before any WebView is created, which is why it comes before initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initDataFromIntent(intent)
        if (isTitleBarShow && isTitleBgShow == R.color.black) {
            setTheme(R.style.Theme_Dark)
        }

        try {
            WebView.enableSlowWholeDocumentDraw()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        initView()

        // 跟随系统应用暗黑模式，Android 12 及以下强制启用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.settings.isAlgorithmicDarkeningAllowed = true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Night mode is read once here, at creation.
            webView.settings.forceDark = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }
    }

    /**
     * The client is disposed before the WebView is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewClient?.dispose()
        webView.releaseWebView()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    /**
     * The top of urlSets is the current page. When idle, it pops that page, then pops and loads
     * the previous one, which is pushed again when its load finishes; for example [A,B] becomes []
     * while A loads, then [A]. During a load the current page is not pushed yet, so only one pop
     * happens.
     */
    override fun onBackPressed() {
        if (urlSets.empty()) {
            onFinish()
            Logger.d("${TAG}sets empty onBackPressed")
        } else {
            // The touch flag makes onProgressChanged treat the coming load as navigation and push
            // it.
            webView.setTouchFlag(true)
            if (!webView.isLoading) {
                Logger.d("${TAG}isLoading false sets pop")
                urlSets.pop()
            } else {
                Logger.d("${TAG}isLoading true")
            }

            if (urlSets.empty()) {
                onFinish()
                Logger.d("${TAG}sets empty onBackPressed")
            } else {
                webView.loadUrl(urlSets.pop())
                Logger.d(String.format("%s go back,urlSets.size:%d", TAG, urlSets.size))
            }
        }
    }

    /**
     * Falls back to the default back behaviour; subclasses can override it to change how the page
     * exits.
     */
    open fun onFinish() {
        super.onBackPressed()
    }

    open fun onLoadStart() {}

    /**
     * Turns automatic image loading back on if something turned it off.
     */
    open fun onLoadFinish(isLoadError: Boolean) {
        if (!webView.settings.loadsImagesAutomatically) {
            webView.settings.loadsImagesAutomatically = true
        }
        showContent()
        Logger.i(TAG, " onLoadFinish:$isLoadError")
    }

    /**
     * && binds before ||, so capture results are always forwarded, while chooser results are
     * forwarded only with a pending callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null || requestCode == REQUEST_CAPTURE_CODE) {
            onActivityResultAboveL(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Acts only when the title bar is shown and the intent gave no title. Titles containing "http"
     * or "watch.iot" are ignored, and URLs containing "article?" get an empty title.
     */
    override fun setWebTitle(title: String) {
        if (isTitleBarShow && TextUtils.isEmpty(mTitle) && !title.contains("http") && !title.contains("watch.iot")) {
            // Article pages keep an empty title
            var str = ""
            if (webView.url?.contains("article?") != true) {
                str = title
            }
            setTitle(str)
        }
    }

    /**
     * At 100 with the touch flag set, it pushes the URL unless it matches the top, then reports
     * the client's error flag. Without the flag the load counts as a redirect and replaces the
     * top, so [A] with a redirect to A2 becomes [A2]. Loading then ends and the title is
     * refreshed.
     */
    override fun onProgressChanged(newProgress: Int) {
        if (newProgress >= 100) {
            val currentUrl = webView.url
            if (currentUrl != null) {
                if (webView.isTouchFlag) {
                    Logger.d(TAG + "currentUrl:" + currentUrl)
                    if (!isCurrentUrl(currentUrl)) {
                        webView.setTouchFlag(false)
                        urlSets.push(currentUrl)
                    }
                    onLoadFinish(
                            webViewClient!!.takeErrorFlag()
                    )
                } else {
                    //重定向
                    if (!urlSets.empty()) {
                        urlSets.pop()
                    }
                    urlSets.push(currentUrl)
                    Logger.d(TAG + "re currentUrl:" + currentUrl)
                }
            }
            webView.setIsLoading(false)
            mBinding.progressBar.visibility = View.GONE
            initTitle()
            return
        }
        // Start of a touched load is reported once, because isLoading stays true until progress
        // reaches 100.
        if (!webView.isLoading && webView.isTouchFlag) {
            webView.setIsLoading(true)
            onLoadStart()
        }
        if (isProgressBarShow) {
            if (mBinding.progressBar.visibility != View.VISIBLE) {
                mBinding.progressBar.visibility = View.VISIBLE
            }
            mBinding.progressBar.progress = newProgress
        }
    }

    /**
     * Only records the callback.
     */
    override fun openCamera(mUploadMessageAboveL: ValueCallback<Array<Uri>>) {
        uploadMessageAboveL = mUploadMessageAboveL
    }

    /**
     * Offers openable images through the system chooser; the result comes back under
     * FILE_CHOOSER_RESULT_CODE.
     */
    override fun openFileChooser(mUploadMessageAboveL: ValueCallback<Array<Uri>>) {
        uploadMessageAboveL = mUploadMessageAboveL
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * Drops and logs the top URL; does nothing on an empty stack.
     */
    override fun popHistory() {
        if (!urlSets.empty()) {
            Logger.d(TAG + "redirect pop url:" + urlSets.pop())
        }
    }

    override fun finishFromWeb() {
        finish()
    }

    /**
     * Returns the given intent to the caller with RESULT_OK, then closes.
     */
    override fun finishForResult(intent: Intent) {
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onClick(v: View) {}
    /**
     * The request codes tell chooser results from capture results in onActivityResult; the string
     * constants are the intent extra keys.
     */
    companion object {
        const val TAG = "|WEBVIEW|"
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        private const val REQUEST_CAPTURE_CODE = 20000
        const val URL = "URL"
        const val TITLE = "Title"
        const val COLLAPSE_TITLE = "collapse_title"
        const val SHOW_TITLE_BAR = "is_title_bar_show"
        const val SHOW_SINGLE_TITLE_BAR = "is_single_title_bar_show"
        const val TITLE_BAR_MATCH_STATUS_BAR = "is_title_bar_match_status_bar"
        const val SHOW_TITLE_COLOR = "is_title_color_show"
        const val SHOW_PROGRESS_BAR = "is_show_progress_bar"
        const val BACK_MAIN_TAB_KEY = "back_main_tab"
        const val IS_FROM_SCHEMA = "is_from_schema"
        private const val REQUEST_CAMERA_PERMISSION = 30000
    }
}
