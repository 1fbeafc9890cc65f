package com.xiaomi.ai.aimiwearsdk.push

import android.content.Context
import com.xiaomi.ai.aimiwearsdk.aiLog
import com.xiaomi.ai.aimiwearsdk.service.AiForegroundService
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.ai.wear.spec.device.WearableWakeState

/**
 * Push dispatcher for wearable wake states.
 *
 * Notes:
 * - If anything is not initialized (no appContext), we will log and skip.
 */
object PushDispatcher {
    private var appContext: Context? = null
    var deviceCategory: DeviceCategory = DeviceCategory.GLASSES
        private set
    /**
     * Holds the last state pushed or recorded; a repeat of it is skipped unless forced, and
     * updateContext clears it so the next state always goes through.
     */
    private var lastState: WearableWakeState? = null

    fun updateContext(context: Context, category: DeviceCategory) {
        // The application context is kept so this singleton does not hold an Activity or Service
        // alive.
        this.appContext = context.applicationContext
        this.deviceCategory = category
        // Reset last state
        this.lastState = null
    }

    /**
     * Refresh push from the given device context snapshot.
     */
    fun refreshFromContext(deviceContext: CoWakeupContext) {
        show(WearableWakeStateMapper.from(deviceContext))
    }

    fun show(
        state: WearableWakeState,
        title: String? = null,
        message: String? = null,
        delaySeconds: Int = 0,
        // 强制推送，即使状态未变化
        force: Boolean = false
    ) {
        // Without a context nothing is pushed and lastState stays unchanged, so the same state is
        // tried again once a context is set.
        val ctx = appContext
        if (ctx == null) {
            aiLog("PushDispatcher: appContext is null, ignore push")
            return
        }

        // Only push when state changed or forced.
        if (!force && state == lastState) return
        
        // When awake without title/message: record the state, do not push
        val hasTitle = title != null
        val hasMessage = message != null
        // A plain AWAKE is recorded without a notification, so a later non-AWAKE state still
        // counts as a change and gets pushed.
        if (!force && !hasTitle && !hasMessage && state == WearableWakeState.AWAKE) {
            lastState = state
            return
        }

        // A negative delay is treated as zero, e.g. -5 becomes 0.
        val safeDelay = delaySeconds.coerceAtLeast(0)
        AiForegroundService.showPush(ctx, state, deviceCategory, title, message, safeDelay)
        // Updated only after showPush returns, so a push that throws leaves lastState as it was.
        lastState = state
    }
}
