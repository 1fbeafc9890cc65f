/*
 * Holds one notification record: record and scene ids, status, source, payload bytes, failure
 * reason, and call-record flags.
 */
package com.mi.earphone.bluetoothsdk.setting.bigdata

data class NotifyBean(
        var recordId: Int?,
        var status: Int,
        var sceneId: Int?,
        var source: Int?,
        var data: ByteArray?,
        var failedReason: Int?,
        var firstStream: Boolean = false,
        var isUpCallRecord:Boolean = false,
        var callStatus:Int? = null
)
