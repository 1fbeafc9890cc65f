/*
 * Posts a feedback event, then enters voice feedback tagged FeedbackCard, when invoked as a task.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine

object FeedbackCardTask: () -> Unit {
    override fun invoke() {
        AiSpeechEngine.INSTANCE.postFeedBackEvent()
        AiSpeechEngine.INSTANCE.enterVoiceFeedBack("FeedbackCard")
    }
}
