/*
 * Supplies the same prebuilt WebView on every call and ignores the passed Context.
 */
package com.xiaomi.aimiwear_ui.memory

import android.content.Context
import android.webkit.WebView

/**
 * WebView创建提供者
 */
internal class WebViewProvider(
    private val web: WebView
) : (Context) -> WebView {
    override fun invoke(it: Context): WebView {
        return web
    }
}
