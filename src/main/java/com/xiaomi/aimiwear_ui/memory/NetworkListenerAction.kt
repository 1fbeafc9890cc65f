/*
 * Syncs the fragment's network flags with the current validated-network state, and reloads the
 * WebView when the connection returns while the offline screen was being forced.
 */
package com.xiaomi.aimiwear_ui.memory

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.network.NetworkMonitor

import kotlinx.coroutines.CoroutineScope

/**
 * 网络监听器操作
 */
internal class NetworkListenerAction(
    private val fragment: BaseMemoryFragment
) {
    operator fun invoke(scope: CoroutineScope) {
        val nowOnline = NetworkMonitor.isNetworkValidated()
        val wasOnline = fragment.forceOffline.value
        fragment.isNetworkAvailable.value = nowOnline
        
        fragment.forceOffline.value = !nowOnline
        
        // When offline, the offline screen is forced only if no load has succeeded yet, so content
        // already shown stays visible.
        if (!nowOnline) {
            fragment.forceOffline.value = !fragment.hadFirstSuccess.value
            return
        }

        // wasOnline holds the forceOffline value from before this call, so the reload runs only
        // when the offline screen was being forced.
        if (wasOnline) {
            // 后续的“恢复网络”场景：按需求直接刷新 WebView（失败才展示离线界面）
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + scope.javaClass.simpleName, ">>>>!wasOnline")
            }
            fragment.isWebViewLoaded.value = false
            fragment.forceOffline.value = false
            fragment.startWebLoadTimeout()
            fragment.webView?.reload()
        }
    }
}
