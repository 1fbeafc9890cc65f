/*
 * Base class for the update event types, plus a string constant.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

const val ON_OTA_EVENT = "ota_event"

open class OtaEvent {
}
