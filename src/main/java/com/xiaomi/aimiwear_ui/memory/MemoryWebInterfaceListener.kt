package com.xiaomi.aimiwear_ui.memory

import com.xiaomi.aimiwear.sdk.base.log.aiLogD

/**
 * Default callbacks for web page events (a page jump request, closing the current fragment and
 * load completion) that only log their arguments. Subclasses override them to act.
 */
open class MemoryWebInterfaceListener {
    /**
     * 页面跳转请求
     */
    open fun nativeToPage(url: String, pageType: String, title: String?) {
        aiLogD("MemoryWebInterfaceListener", "nativeToPage, url=$url, pageType: $pageType, title: $title")
    }

    /**
     * 结束当前 fragment
     */
    open fun popFragment() {
        aiLogD("MemoryWebInterfaceListener", "popFragment")
    }

    /**
     * 网页加载完成
     */
    open fun onContentLoadFinish() {
        aiLogD("MemoryWebInterfaceListener", "onContentLoadFinish")
    }

}
