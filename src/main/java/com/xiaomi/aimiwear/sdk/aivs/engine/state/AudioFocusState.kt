/*
 * Tracks whether audio focus is held and runs request and abandon work on one dedicated thread. A
 * request returns early while focus is held, unless its reason is in the forced set, and it clears
 * any pending delayed abandon. An abandon either runs unconditionally after its delay for exit
 * reasons, or stores a Runnable that a request made within the delay cancels. Every grant change
 * passes through onFocusState, which treats an unforced drop from granted as a loss and
 * re-requests focus unless the engine state machine is idle.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.state

import android.content.Context
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.SilentAudioTrackHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogDL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

object AudioFocusState {
    /**
     * This is the pending abandon action: doFocusAbandon sets it and cancelDelayRunnable nulls it,
     * so a request made before the delay ends stops the abandon.
     */
    var delayRunnable: Runnable? = null
    var isFocusGranted = false
    /**
     * Launched request and abandon bodies all run on this single thread, never in parallel with
     * each other.
     */
    private val workScope = CoroutineScope(newSingleThreadContext("AudioFocusState"))

    private val forceRequestReasons = setOf("onStandbyImmersiveEnter")
    /**
     * For these reasons the abandon ignores engine state, and a later request cannot cancel it.
     */
    private val exitReasons = setOf("onStandbyImmersiveExit", "onAlipayExit")

    fun doFocusRequest(context: Context, reason: String = ""): Job {
        return workScope.launch {
            aiLogDL {
                "doFocusRequest isFocusGranted:$isFocusGranted,reason:${reason}"
            }
            cancelDelayRunnable("doFocusRequest")
            val isForce = forceRequestReasons.contains(reason)
            // For a forced reason the flag is cleared first, so if the request is refused,
            // onFocusState sees no earlier grant and does not count it as a loss.
            if (isFocusGranted && !isForce) {
                // 当前已经获得焦点了
                return@launch
            } else if (isForce && isFocusGranted) {
                isFocusGranted = false
            }
            val isFocusGrant =
                AudioHelper.requestAudioFocus(context) {
                    aiLogDL { "focusChange:$it" }
                    onFocusState(context, it)
                }
            onFocusState(context, isFocusGrant)
            if (isFocusGrant && reason == "onDialogEnter") {
                SilentAudioTrackHelper.playSilenceIfNeeded()
            }
        }
    }

    fun onFocusLoss(context: Context) {
        aiLogDL { "onFocusLoss" }
        // While idle, the loss is ignored and isFocusGranted keeps its current value.
        if (EngineStateMachine.isIdle()) {
            return
        }
        isFocusGranted = false
        // The flag is cleared first so that doFocusRequest requests focus again instead of
        // returning early.
        doFocusRequest(context, "onFocusLoss")
    }

    private fun cancelDelayRunnable(from: String) {
        aiLogDL { "cancelDelayRunnable:$from" }
        delayRunnable = null
    }

    fun doFocusAbandon(context: Context, reason: String = "", delayMs: Long = 0, isUrl: Boolean = false) {
        aiLogDL { "doFocusAbandon:$reason,$isUrl" }
        if (exitReasons.contains(reason)) {
            workScope.launch {
                delay(delayMs)
                aiLogDL { "doFocusAbandon:exitReason force abandon" }
                AudioHelper.abandonAudioFocus(context, reason)
                onFocusState(context, false, true)
                aiLogDL { "doFocusAbandon done." }
            }
        } else {
            delayRunnable = Runnable {
                // These checks run when the Runnable runs, not when it is created, so the engine
                // state after the delay decides whether focus is kept.
                val isByAli = EngineStateMachine.isStandBy() || EngineStateMachine.isStandByImmersive() || EngineStateMachine.isInnerAliAqHealth() || isUrl
                if (isByAli) return@Runnable
                AudioHelper.abandonAudioFocus(context, reason)
                onFocusState(context, false, true)
            }
            workScope.launch {
                delay(delayMs)
                // After the delay, whichever Runnable is current at that moment runs; if a request
                // nulled it in the meantime, nothing is abandoned.
                delayRunnable?.run()
                aiLogDL { "doFocusAbandon done." }
            }
        }
    }

    /**
     * 焦点状态回调
     */
    fun onFocusState(context: Context, isGrant: Boolean, isForce: Boolean = false) {
        aiLogDL { "onFocusState:$isFocusGranted,$isGrant,$isForce" }
        // For example, a change from granted (true) to not granted (false) calls onFocusLoss;
        // abandons pass isForce as true so they skip this re-request.
        if (isFocusGranted && !isGrant && !isForce) {
            onFocusLoss(context)
        }
        isFocusGranted = isGrant
    }
}
