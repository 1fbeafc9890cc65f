/*
 * Tries up to three times to connect to the Ximalaya control service and pass its signature check.
 * On success it stores the accepted IXmControlApi on impl and calls onAuthSuccess. Each attempt
 * builds a ConnectCallback that sets or clears impl.radioApi, and the shared AtomicBoolean lets
 * callback fire at most once across all outcomes.
 */
package com.xiaomi.ability.radio.api

import android.content.Context
import android.os.Bundle
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ability.radio.helper.XimalayaHelper
import com.xiaomi.ability.radio.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.ximalaya.ting.android.host.service.xmcontrolapi.ConnectCallback
import com.ximalaya.ting.android.host.service.xmcontrolapi.IXmControlApi
import com.ximalaya.ting.android.host.service.xmcontrolapi.ControlServiceConnector
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun doAuthQuestWithRetries(
    scope: CoroutineScope,
    impl: XmlyRadioApiImpl,
    context: Context,
    callbackInvoked: AtomicBoolean,
    callback: (Boolean) -> Unit
) {
    // Each attempt waits 500 ms before it starts, so the third connect begins no earlier than 1500
    // ms after the call.
    for (i in 0 until 3) {
        delay(500L)

        val xmlyCallback = object : ConnectCallback {
            override fun onControlConnected(controlApi: IXmControlApi?, initResult: Bundle?) {
                if (XimalayaHelper.isSignatureChecked(controlApi, initResult)) {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "doAuthQuest:喜马拉雅签名检查通过")
                    impl.radioApi = controlApi
                    impl.onAuthSuccess()
                    // A later successful connect still sets radioApi and calls onAuthSuccess, but
                    // compareAndSet keeps callback from firing again.
                    if (callbackInvoked.compareAndSet(false, true)) {
                        callback(true)
                    }
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "doAuthQuest:喜马拉雅签名检查失败, attempt=${i + 1}/3")
                    impl.radioApi = null
                }
            }

            override fun onControlDisConnected() {
                impl.radioApi = null
            }
        }

        if (PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
            ControlServiceConnector.getInstance().connect(context, xmlyCallback)
            // If radioApi is already set when connect returns, retrying stops. Otherwise the loop
            // continues, even if a success arrives later.
            if (impl.radioApi != null) {
                return
            }
        } else {
            // If the app is missing, the code reports 2 through onError, clears the auth flag and
            // stops at once without retrying.
            impl.onError?.invoke("com.ximalaya.ting.android", 2)
            RadioAuthHelper.setRadioCpAuth("com.ximalaya.ting.android", false)
            if (callbackInvoked.compareAndSet(false, true)) {
                callback(false)
            }
            return
        }
    }

    if (callbackInvoked.compareAndSet(false, true)) {
        scope.aiLogW("XmlyRadioApi", "doAuthQuest:所有重试均失败")
        callback(false)
    }
}
