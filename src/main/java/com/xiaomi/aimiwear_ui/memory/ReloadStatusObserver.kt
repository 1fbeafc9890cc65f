/*
 * Takes a reload flag; when true, it sets the reload-loading state, clears forced-offline, starts
 * the load timeout and reloads the WebView.
 */
package com.xiaomi.aimiwear_ui.memory

/**
 * 重新加载状态观察者
 */
internal class ReloadStatusObserver(
    private val fragment: BaseMemoryFragment
) : (Boolean) -> Unit {
    override fun invoke(isChange: Boolean) {
        if (!isChange) return
        
        fragment.keepLoadingForReload.value = true
        fragment.isWebViewLoaded.value = false
        fragment.forceOffline.value = false
        fragment.startWebLoadTimeout()
        fragment.webView?.reload()
    }
}
