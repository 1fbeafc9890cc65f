/*
 * Opens the standby activity when the page-load flag changes while the main activity is already
 * resumed and the engine reports dialog state 3. This covers the order the lifecycle observer
 * misses, where the page finishes loading after resume.
 */
package com.xiaomi.aimiwear_ui.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

internal class MainActivityPageLoadCoroutine(
    private val isPageLoad: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // observe ties the callback to lifecycleOwner, so LiveData delivers values only while the
        // owner is at least started and drops the callback on destroy. invoke returns as soon as
        // the callback is registered.
        isPageLoad.observe(lifecycleOwner) {
            val currentState = lifecycleOwner.lifecycle.currentState
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "isPageLoad:${isPageLoad.value}")
            }
            // Only RESUMED counts; STARTED, in which LiveData also delivers values, is not enough.
            val validLifecycleState = currentState == Lifecycle.State.RESUMED
            val mainActivityResumed = isPageLoad.value == true && validLifecycleState
            if (mainActivityResumed && AiSpeechEngine.INSTANCE.dialogState() == 3) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "launchStandbyActivity onPageLoad.")
                }
                MiLiteHelper.launchStandbyActivity(LibContextHolder.getContext())
            }
        }
    }
}
