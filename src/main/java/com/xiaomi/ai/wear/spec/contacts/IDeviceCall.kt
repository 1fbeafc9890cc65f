/*
 * Synchronous hook that places a call to a number, tagged with a dialog id.
 */
package com.xiaomi.ai.wear.spec.contacts

interface IDeviceCall {
    fun makeCall(phoneNumber: String, dialogId: String)
}
