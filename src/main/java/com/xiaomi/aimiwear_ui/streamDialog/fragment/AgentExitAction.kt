/*
 * Exit callback for the agent screen: it cancels speech recognition, leaves immersive standby,
 * finishes the hosting activity and removes its task, then clears the agent cache.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.service.MiLiteComponent

internal class AgentExitAction(
    private val fragment: AgentFragment
) : Function0<Unit> {
    override fun invoke() {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "AgentFragment", "contentView")
        }
        AiSpeechEngine.INSTANCE.postSpeechRecognizerCancelEvent()
        AiSpeechEngine.INSTANCE.exitStandbyImmersive("AgentFragment")
        // requireActivity throws when the fragment is detached, which would also skip the cache
        // clearing below.
        fragment.requireActivity().finishAndRemoveTask()
        MiLiteComponent.clearAgentCache()
    }
}
