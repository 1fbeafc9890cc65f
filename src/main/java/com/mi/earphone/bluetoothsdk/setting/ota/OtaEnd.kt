/*
 * Event type marking an update's end; it carries no data.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

class OtaEnd : OtaEvent()
