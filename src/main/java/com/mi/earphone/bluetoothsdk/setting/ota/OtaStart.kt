/*
 * Event type marking an update's start; it carries no data.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

class OtaStart : OtaEvent()
