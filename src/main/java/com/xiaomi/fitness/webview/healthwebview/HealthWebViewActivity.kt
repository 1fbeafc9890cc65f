/*
 * Shows a web page under a custom title bar whose end view holds two image buttons: a share slot
 * (mSharedView) and a menu slot (mHistoryView). A dark or white title style is picked from intent
 * extras, and a header mode is picked from the page URL. Page callbacks store menu items in each
 * button's tag through showOptionButton. The click listeners read those tags back to dispatch an
 * item, share the page or open a popup list. The two tags are the shared state, and
 * webViewBusinessHelper must exist before any click or triggerShare, since those paths dereference
 * it with !!.
 */
package com.xiaomi.fitness.webview.healthwebview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.unit.Base64BitmapUtils
import com.xiaomi.fitness.common.utils.DeviceUtils
import com.xiaomi.fitness.common.utils.DisplayUtil
import com.xiaomi.fitness.common.utils.UIUtils
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.webview.OptionButton
import com.xiaomi.fitness.webview.OptionMenu
import com.xiaomi.fitness.webview.R
import com.xiaomi.fitness.webview.WebJavascriptBridge
import com.xiaomi.fitness.webview.WebViewActivity
import com.xiaomi.fitness.webview.WebViewMenuHelper
import java.lang.ref.WeakReference
import webview.bridge.WebViewCallback
import webview.bridge.WebViewJsBridge

class HealthWebViewActivity : WebViewActivity(), WebViewCallback {

    private var mSharedView: ImageView? = null
    private var mHistoryView: ImageView? = null
    /**
     * Built in onCreate from weak references to this activity and its webView; every later use
     * assumes it is non-null.
     */
    private var webViewBusinessHelper: WebViewMenuHelper? = null // webview业务操作

    val OPTION_SHARE_TYPE = "share"
    val IS_FROM_SCHEMA = "is_from_schema"
    val BACK_MAIN_TAB_KEY = "back_main_tab"
    private var isNeedShowShare = false
    private var isFromSchema = false
    private var isSingleTitleBar = false
    private var mViewGroap: ConstraintLayout? = null
    var native_header: String? = null

    /**
     * Returns the feedback outcome to the caller under result code 100 in a "result" extra, then
     * closes the screen.
     */
    override fun onFeedbackResult(result: Boolean) {
        val intent = Intent()
        intent.putExtra("result", result)
        Logger.d("|WEBVIEW|", "result IS " + result)
        setResult(100, intent)
        finish()
    }

    override fun getJavaScriptInterface(): WebJavascriptBridge {
        return WebViewJsBridge(this, this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra carries a color resource id and is compared by id, so only exactly
        // R.color.black selects the dark style.
        val titleColor = intent.getIntExtra("is_title_color_show", R.color.webview_white_title)
        // The theme is set before super.onCreate so it is in force when the base class builds its
        // views.
        if (titleColor == R.color.black) {
            setTheme(R.style.Theme_Dark)
        }
        super.onCreate(savedInstanceState)
        val endView =
            LayoutInflater.from(this).inflate(R.layout.webview_health_web_title, null)
        mSharedView = endView.findViewById(R.id.share)
        mHistoryView = endView.findViewById(R.id.more)
        mViewGroap = endView.findViewById(R.id.view_group)
        setEndView(endView)

        if (titleColor == R.color.black) {
            setTitleBackground(titleColor)
            endView.background = getDrawable(R.color.black)
            UIUtils.setNavigationBarColor(this, R.color.black)
        } else {
            setTitleBackground(R.color.webview_white_title)
        }
        isFromSchema = intent.getBooleanExtra(IS_FROM_SCHEMA, false)
        isSingleTitleBar = intent.getBooleanExtra("is_single_title_bar_show", false)
        // Records whether the URL's "share" query parameter is exactly "on"; a null URL skips the
        // check.
        mUrl?.let { initShowShare(it) }
        webViewBusinessHelper = WebViewMenuHelper(WeakReference(this), WeakReference(webView))
        // The "native_header" query parameter picks the header mode through showTitleBar; a
        // missing or empty value keeps the default header.
        native_header = WebViewMenuHelper.getUrlQueryParam(mUrl, "native_header")
        if (!TextUtils.isEmpty(native_header)) {
            showTitleBar(native_header)
        }
        //分享当前网页
        mSharedView?.setOnClickListener {
            // The tag holds a non-share MenuItem only when showOptionButton put a custom icon
            // here; a null tag or a share item falls through to a full-page share with the range
            // 0f to 100f.
            val item = mSharedView?.tag
            if (item is OptionButton.MenuItem && item.getType() != OPTION_SHARE_TYPE) {
                onOptionButtonClick(item)
            } else {
                webViewBusinessHelper!!.shareWebPage(webView, true, 0f, 100f, true)
            }
        }
        //右上角按钮组
        mHistoryView?.setOnClickListener {
            // A null tag makes the click do nothing; a MenuItem is dispatched, and any other tag
            // is read as a popup item list anchored to the end view.
            val item = mHistoryView?.tag ?: return@setOnClickListener
            if (item is OptionButton.MenuItem) {
                onOptionButtonClick(item)
            } else {
                val list = mHistoryView?.tag as List<OptionMenu.PopupMenuItem>?
                if (list != null) {
                    webViewBusinessHelper!!.showPopupMenu(
                        endView,
                        list
                    )
                }
            }
        }

    }

    override fun onFinish() {
        // When the screen was opened with is_from_schema set, the base class's finish handling is
        // skipped.
        if (!isFromSchema) {
            super.onFinish()
        }
    }

    override fun showOptionButton(optionButton: OptionButton) {
        val menuItems = optionButton.getItems()
        // An empty item list hides both buttons and leaves their tags as they were.
        if (menuItems.isEmpty()) {
            mHistoryView?.visibility = View.GONE
            mSharedView?.visibility = View.GONE
            return
        }
        //置自己为空
        mHistoryView?.visibility = View.GONE
        mHistoryView?.tag = null

        //如果mHistoryView tag是OptionButton.MenuItem
        if (mHistoryView?.tag is OptionButton.MenuItem) {
            mSharedView?.visibility = View.GONE
            //置自己为空
            mSharedView?.tag = null
        }
        // Slot choice depends on order. For [share, A], share takes mSharedView at i=0, then A
        // goes to mHistoryView at i=1. For [A, share], A takes mSharedView, then share overwrites
        // that same slot, because mHistoryView's tag is still null.
        for (i in 0 until menuItems.size) {
            // Null items and items without a type are skipped, but they still use up their index,
            // so later items keep their original positions.
            val menuItem = menuItems[i] ?: continue
            if (menuItem.getType() == null) {
                continue
            }
            // The position is stored on the item so click handlers can report it back through the
            // helper.
            menuItem.index = i
            // A disabled non-share item is skipped; a disabled share item still shows its
            // disabled icon.
            if (menuItem.isDisabled() && menuItem.getType() != OPTION_SHARE_TYPE) continue
            if (menuItem.getType() == OPTION_SHARE_TYPE) {
                showShareButton(menuItem)
            } else {
                // The scale is screen density divided by 3; a density of 2.0 gives about 0.667,
                // and 3.0 gives 1.0.
                val scale = DisplayUtil.getScreenDensity(this) / 3f
                val bitmap =
                    Base64BitmapUtils.base64ToBitmap(menuItem.getIcon(), scale)
                val flag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                // The first item goes to mHistoryView only if mSharedView already carries a tag,
                // for example one left by an earlier call, since that tag is not cleared here.
                if (i == 0) {
                    if (mSharedView?.tag != null) {
                        showRightIcon2(bitmap)
                        mHistoryView?.tag = menuItem
                    } else {
                        showRightIcon(bitmap)
                        mSharedView?.tag = menuItem
                    }
                } else {
                    // In night mode, later items show the fixed more icon instead of their own
                    // icon, and each later item replaces mHistoryView's tag, so the last one wins.
                    if (flag == Configuration.UI_MODE_NIGHT_YES) {
                        showRightDrawable2(R.drawable.icon_more_enable)
                    } else {
                        showRightIcon2(bitmap)
                    }
                    mHistoryView?.tag = menuItem
                }
            }
        }
    }

    override fun showPopMenu(menuJson: OptionMenu) {

    }

    override fun showTitleBar(type: String?) {
        if (TextUtils.isEmpty(type)) {
            return
        }
        when (type) {
            "block" //native header
            -> {
                // The "block" mode shows the action bar and share button with zero web view
                // margins.
                setActionBarDisplayable(true)
                mSharedView?.visibility = View.VISIBLE
                DeviceUtils.setMargins(webView, 0, 0, 0, 0)
                setTitleTransparent(false)
            }
            "none" //No header
            -> {
                // The "none" mode hides the action bar and shifts the web view down by the status
                // bar height.
                setActionBarDisplayable(false)
                //隐藏自定义按钮
                mSharedView?.visibility = View.GONE
                //设置WebView的外边距
                setWebViewTopMargin()
                setTitleTransparent(false)
            }
            "transparent" //cell header+transparent
            -> {
                // The "transparent" mode matches "block" except for the transparent flag, which
                // setTitleTransparent currently ignores.
                setActionBarDisplayable(true)
                //显示自定义按钮
                mSharedView?.visibility = View.VISIBLE
                //设置WebView的外边距
                DeviceUtils.setMargins(webView, 0, 0, 0, 0)
                setTitleTransparent(true)
            }
        }
    }

    override fun triggerShare(menuItem: OptionButton.MenuItem?) {
        // Requires a non-null item; its screenshot flag, start and end percents and cancelable
        // flag are passed unchanged to the helper.
        webViewBusinessHelper!!.shareWebPage(
            webView,
            menuItem!!.isShareTypeScreenShot(),
            menuItem.getStartPercent(),
            menuItem.getEndPercent(),
            menuItem.isCancelable()
        )
    }

    //设置自定义的一些快捷按钮，分享按钮必须存在
    private fun showShareButton(menuItem: OptionButton.MenuItem?) {
        // A null item is replaced by a default share item, which is enabled unless MenuItem's
        // constructor says otherwise.
        val mMenuItemShare = menuItem ?: OptionButton.MenuItem(OPTION_SHARE_TYPE)
        var shareIcon = if (mMenuItemShare.isDisabled()) {
            R.drawable.icon_share_disabled
        } else {
            R.drawable.icon_share_enabled
        }

        // When mHistoryView already carries a tag, the share button takes that slot instead of the
        // share slot.
        if (mHistoryView?.tag != null) {
            mHistoryView?.setImageDrawable(getDrawable(shareIcon))
            mHistoryView?.visibility = View.VISIBLE
            mHistoryView?.tag = mMenuItemShare
        } else {
            // In single-title-bar mode, the group is emptied and the share view is added back as
            // its only child, filling the group with 20dp of end padding.
            if (isSingleTitleBar) {
                shareIcon = if (mMenuItemShare.isDisabled()) {
                    R.drawable.icon_share_disabled
                } else {
                    R.drawable.icon_share_enabled_title
                }

                mViewGroap?.removeAllViews()
                mSharedView?.setImageDrawable(getDrawable(shareIcon))
                mSharedView?.invalidate()
                mSharedView?.visibility = View.VISIBLE
                mSharedView?.tag = mMenuItemShare
                val params = LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                mSharedView?.layoutParams = params
                mSharedView?.setPadding(0, 0, getDp(20), 0)
                mViewGroap?.addView(mSharedView)

            } else {
                mSharedView?.setImageDrawable(getDrawable(shareIcon))
                mSharedView?.visibility = View.VISIBLE
                mSharedView?.tag = mMenuItemShare
            }

        }
    }

    private fun showRightIcon(bitmap: Bitmap?) {
        mSharedView?.setImageBitmap(bitmap)
        // A 26dp end padding is kept between the custom icon and the menu slot.
        mSharedView?.setPadding(0, 0, getDp(26), 0)
        mSharedView?.visibility = View.VISIBLE
    }

    private fun showRightIcon2(bitmap: Bitmap?) {
        mHistoryView?.setImageBitmap(bitmap)
        mHistoryView?.visibility = View.VISIBLE
    }

    private fun showRightDrawable2(icon: Int) {
        mHistoryView?.setImageDrawable(getDrawable(icon))
        mHistoryView?.invalidate()
        mHistoryView?.visibility = View.VISIBLE
    }

    private fun setTitleTransparent(isTransparent: Boolean) {
    }

    private fun setWebViewTopMargin() {
        val height = DeviceUtils.getStatusBarHeight(this)
        DeviceUtils.setMargins(webView, 0, height, 0, 0)
    }

    private fun initShowShare(url: String) {
        val uri = Uri.parse(url)
        // Only the exact value "on" enables sharing; an absent parameter leaves the flag false.
        isNeedShowShare = "on" == uri?.getQueryParameter("share")
    }

    private fun onOptionButtonClick(item: OptionButton.MenuItem) {
        // Disabled items ignore clicks entirely.
        if (item.isDisabled()) {
            return
        }
        if (item.getType() == OPTION_SHARE_TYPE) {
            // Share items go to checkThirdPartyPage with their index and screenshot flag. Other
            // items set the web view's touchFlag and then report their index.
            webViewBusinessHelper!!.checkThirdPartyPage(
                item.index,
                item.isShareTypeScreenShot(), true
            )
        } else {
            webView.touchFlag = true
            webViewBusinessHelper!!.notifyOptionButtonClick(item.index)
        }
    }

}
