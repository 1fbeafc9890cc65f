/*
 * Callbacks reporting recorder start/stop failures, captured chunks with elapsed time, and encoder
 * output.
 */
package com.mi.earphone.settings.recoder

interface OnRecordChangeListener {

    fun onStartFail()

    fun onStopFail()

    fun onRecording(time: Int, raw: ByteArray, callStatus: Int? = null)

    fun onRecordTranscode(byteArray: ByteArray)

}
