/*
 * Sends the smart-home toggle request with the engine's authorization and saves the helper's
 * returned status under "smart_home_control". It then passes that status to the callback on the
 * main dispatcher. Any exception is logged and reported as (false, message).
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.family.TrainingMiotHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.setSmartHomeControlStateAction(check: Boolean,onAction:(Boolean,String?)->Unit) {
    try {
        val setToggleStatus = TrainingMiotHelper.setToggleStatus(AiSpeechEngine.INSTANCE.getAuthorization(), check)
        // The returned status, not the requested check, is what gets stored and reported, so the
        // two can differ.
        SettingsStateManager.saveSettingState("smart_home_control", setToggleStatus)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "设置家庭开关="+setToggleStatus)
        }
        withContext(Dispatchers.Main) {
            onAction(setToggleStatus,null)
        }
    }catch (e:Exception){
        // On exception onAction is called with false and the error message.
        aiLogE(this,"smart",e.cause)
        withContext(Dispatchers.Main) {
            onAction(false,e.message)
        }
    }
}
