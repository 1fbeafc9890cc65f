/*
 * Forwards SDK log callbacks to the app Logger under one fixed tag, matching Android Log levels
 * one to one.
 */
package com.mi.earphone.bluetoothsdk.config

import android.util.Log
import com.xiaomi.aivsbluetoothsdk.interfaces.ILogHook
import com.xiaomi.fitness.common.log.Logger

private const val TAG = "Earphone_MMA_SDK"
class BluetoothLoggerProxy : ILogHook{
    override fun onLog(level: Int, msg: String?) {
        if (msg == null) return
        // Any level other than these five Log constants falls to the empty else branch and is
        // dropped, as is a null message.
        when (level){
            Log.VERBOSE -> Logger.v(TAG, msg)
            Log.DEBUG -> Logger.d(TAG, msg)
            Log.INFO -> Logger.i(TAG, msg)
            Log.WARN -> Logger.w(TAG, msg)
            Log.ERROR -> Logger.e(TAG, msg)
            else -> {}
        }
    }
}
