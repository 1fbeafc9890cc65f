/*
 * Provides overridable default callbacks for an access token request, reading all records,
 * removing a record and three kinds of page navigation. The token default returns null, and
 * getAllRecords returns an empty string. The other defaults only write a debug log when LOG_DEBUG
 * is set. A subclass overrides just the hooks it needs and inherits these no-op behaviours for the
 * rest.
 */
package com.xiaomi.aimiwear_ui.chat.webview

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import org.json.JSONObject

open class WebAppInterfaceListener {
    // 这个方法用于当网页请求 access token 时被调用
    open suspend fun getAccessToken(): JSONObject? {
        // 默认实现，返回 null
        return null
    }
    
    // 获取所有记录的接口
    open fun getAllRecords(): String {
        // Nothing is logged when mLogHooker is null, even with LOG_DEBUG on.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "WebAppInterfaceListener", "getAllChatRecords: Default implementation")
        // Callers get an empty string, not null, when no subclass supplies records.
        return ""
    }
    
    // 删除记录的接口
    open fun removeRecord(dialogId: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "WebAppInterfaceListener", "removeRecord: $dialogId")
    }
    
    // 导航到页面的接口
    open fun navigateToPage(pageType: String, transactionId: String, title: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "WebAppInterfaceListener", "navigateToPage: $pageType,$transactionId,$title")
    }
    
    // 导航到图片页面的接口
    open fun navigateToImagePage(pageType: String, dialogId: String, imageId: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "WebAppInterfaceListener", "navigateToImagePage: $pageType,$dialogId,$imageId")
    }
    
    // 导航到记忆详情的接口
    open fun navigateToMemoryDetail(pageType: String, url: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "WebAppInterfaceListener", "navigateToMemoryDetail: $url")
    }
    
}
