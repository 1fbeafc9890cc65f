/*
 * Watches the main activity's lifecycle and opens the standby activity on resume when the page has
 * loaded and the speech engine reports dialog state 3 or 5. On destroy the observer removes
 * itself, so it stays registered no longer than the activity lives. All other events are ignored.
 */
package com.xiaomi.aimiwear_ui.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

internal class MainActivityLifecycleObserver(
    private val isPageLoad: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "MainActivityLifecycle onStateChanged:$event")
        }
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A null or false page-load value counts as not loaded. dialogState() is queried
                // once for each accepted state.
                if (isPageLoad.value == true &&
                        (AiSpeechEngine.INSTANCE.dialogState() == 3 || AiSpeechEngine.INSTANCE.dialogState() == 5)) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "launchStandbyActivity ON_RESUME.")
                    }
                    MiLiteHelper.launchStandbyActivity(LibContextHolder.getContext())
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // This unregisters from the lifecycle of the constructor's lifecycleOwner, not
                // from source.
                lifecycleOwner.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }
}
