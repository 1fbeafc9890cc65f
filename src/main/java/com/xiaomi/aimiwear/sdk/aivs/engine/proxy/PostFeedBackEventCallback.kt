/*
 * Invoked with a success flag: on true it writes a debug log tagged with the proxy's class name,
 * and on false it does nothing.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * postFeedBackEvent方法的回调类
 */
class PostFeedBackEventCallback(val proxy: SpeechEngineProxyImpl) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + proxy.javaClass.simpleName, "postSpeechBegin: 音频焦点获取成功压音")
        }
    }

}
