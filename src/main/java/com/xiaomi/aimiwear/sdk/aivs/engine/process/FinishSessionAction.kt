/*
 * Singleton action that ends the current speech session on the cloud's request, marking it as a
 * cloud-side exit from a multi-turn dialog.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine

object FinishSessionAction : () -> Unit {
    // 收到云端 Dialog.ExitMultipleTurn 后结束会话
    override fun invoke() {
        AiSpeechEngine.INSTANCE.finishSession(
            fromCloud = true,
            reason = "收到云端:Dialog.ExitMultipleTurn",
            isExitMultipleTurn = true,
        )
    }
}
