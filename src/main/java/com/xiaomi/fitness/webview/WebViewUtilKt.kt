/*
 * Overloads that open WebViewActivity for a URL. Each shorter form fills in defaults and forwards
 * until it reaches one of two full versions. Both full versions put the title, collapse flag,
 * title bar flag and URL into an intent under fixed keys, and start it from the application
 * context. The ActivityOptions version passes the options as a start bundle but sends no title
 * color. The other version sends a title color resource and no options.
 */
@file:JvmName("WebViewUtilKt")

package com.xiaomi.fitness.webview

import android.app.ActivityOptions
import android.content.Intent
import androidx.annotation.ColorRes
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger

fun startWebView(url: String) {
    // This goes through the title overloads and ends with the title bar shown, the title collapsed
    // and the default white title color.
    startWebView(url = url, title = null)
}

fun startWebView(url: String, options: ActivityOptions?) {
    // With a null title this ends in the options version with the title bar shown and
    // collapseTitle true.
    startWebView(url, options, null)
}

/**
 * @param url
 * @param options
 * @param title
 */
fun startWebView(url: String, options: ActivityOptions?, title: String?) {
    startWebView(url, options, title, true)
}

/**
 * @param url
 * @param options
 * @param title
 * @param isTitleBarShow 是否需要标题栏，default:true
 * @param collapseTitle 是否折叠标题栏，default:true
 */
@JvmOverloads
fun startWebView(
    url: String,
    options: ActivityOptions?,
    title: String?,
    isTitleBarShow: Boolean,
    collapseTitle: Boolean = true,
) {
    Logger.d("webview url = $url , title = $title")
    val intent = Intent(application, WebViewActivity::class.java)
    intent.putExtra("Title", title)
    intent.putExtra("collapse_title", collapseTitle)
    intent.putExtra("is_title_bar_show", isTitleBarShow)
    intent.putExtra("URL", url)
    // NEW_TASK is required because the activity is started from the application context rather
    // than from an Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Null options give a null bundle, so the activity starts with default options.
    application.startActivity(intent, options?.toBundle())
}

/**
 * @param url
 * @param title
 */
fun startWebView(url: String, title: String?) {
    startWebView(url = url, title = title, isTitleBarShow = true)
}

/**
 * @param url
 * @param title
 * @param isTitleBarShow 是否需要标题栏，default:true
 */
fun startWebView(url: String, title: String?, isTitleBarShow: Boolean) {
    startWebView(url = url, title = title, isTitleBarShow = isTitleBarShow, collapseTitle = true)
}

/**
 * @param url
 * @param title
 * @param isTitleBarShow 是否需要标题栏，default:true
 * @param collapseTitle 是否折叠标题栏，default:true
 */
@JvmOverloads
fun startWebView(
    url: String,
    title: String?,
    isTitleBarShow: Boolean,
    collapseTitle: Boolean,
    @ColorRes titleColor: Int? = R.color.white,
) {
    Logger.d("webview url = $url , title = $title")
    val intent = Intent(application, WebViewActivity::class.java)
    intent.putExtra("Title", title)
    intent.putExtra("collapse_title", collapseTitle)
    intent.putExtra("is_title_color_show", titleColor)
    intent.putExtra("is_title_bar_show", isTitleBarShow)
    intent.putExtra("URL", url)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    application.startActivity(intent)
}
