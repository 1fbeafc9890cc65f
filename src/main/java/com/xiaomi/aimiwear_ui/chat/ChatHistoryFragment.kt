/*
 * Chat history page that supplies its title and, once its view exists, starts speech chat
 * observation and then requests the first record load.
 */
package com.xiaomi.aimiwear_ui.chat

import android.os.Bundle
import android.view.View

import com.xiaomi.aimiwear_ui.R

class ChatHistoryFragment : BaseHistoryFragment() {

    override fun pageTitle(): String {
        return getString(R.string.libs_xiaoai_record)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts before the load event and follows the fragment lifecycle, not the
        // view lifecycle.
        viewModel.observerAiSpeechChat(lifecycle)
        sendEvent(ChatHistoryEvent.LoadChatRecord)
    }
}
