/*
 * Contract for starting a phone call to a given number, also a TrackableAction.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.common.TrackableAction

/**
 * 调起指定电话通话
 */
interface ICallService: TrackableAction {
    suspend fun makeCall(phoneNumber: String)
}
