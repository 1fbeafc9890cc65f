/*
 * History screen for a single stream session, without pagination. onCreate reads the session id
 * and title from the fragment arguments. After the base view setup, onViewCreated sends a
 * LoadStreamRecord event carrying the record key for that session.
 */
package com.xiaomi.aimiwear_ui.chat

import android.os.Bundle
import android.view.View
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear_ui.R

internal class StreamHistoryFragment : BaseHistoryFragment() {

    private var sessionId: String? = null
    private var pageTitle: String? = null

    override fun supportPagination(): Boolean = false

    override fun pageTitle(): String {
        // When a title argument is present, the history string resource is appended to it; without
        // a title the base class title is used.
        return pageTitle?.plus(getString(R.string.libs_record_history)) ?: super.pageTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        sessionId = arguments?.getString("session_id")
        pageTitle = arguments?.getString("stream_title")
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "StreamHistoryFragment", "onCreate:$sessionId,$pageTitle")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No record is requested when the session id argument is missing or empty.
        val streamSessionId = sessionId?.takeIf { it.isNotEmpty() } ?: return
        // Spoken English practice: prefer the value stored under the session id, if any
        val result: String? = when (pageTitle) {
            "\u82f1\u8bed\u53e3\u8bed\u966a\u7ec3" -> MMKVUtils.decodeString(streamSessionId, "")?.takeIf { it.isNotEmpty() } ?: streamSessionId
            else -> streamSessionId
        }
        // For any other title, the session id itself is sent as the key.
        result?.let { stValue ->
            sendEvent(ChatHistoryEvent.LoadStreamRecord(stValue))
        }
    }
}
