/*
 * Contract for posting typed events and raw byte data to an engine.
 */
package com.xiaomi.ai.capability.online

import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventPayload

interface IEngine {
    fun <T : EventPayload> postEvent(event: Event<T>): Boolean

    fun postData(data: ByteArray?, isLast: Boolean): Boolean
}
