/*
 * Receives forwarded TTS text broadcasts and hands each accepted text to a single registered
 * listener. registerListener stores the listener and registers one exported receiver for
 * TTS_ACTION, with isRegister preventing a second registration. unregisterListener clears the
 * listener and unregisters the receiver. A broadcast is accepted only if it carries a
 * PendingIntent under "sign" (immutable on Android 12 and later) whose creator package equals
 * PERMISSION_PKG and whose signature from SignUtils is in permissionSignedList, plus non-blank
 * text. All state lives in the object, so every caller shares one listener slot and one receiver
 * registration.
 */
package com.xiaomi.voiceassist.bridge.broadcast

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.xiaomi.voiceassist.bridge.model.TTSInfo
import yc.SignUtils

/**
 * 中台广播 Broadcast，接收转发的TTS文本
 */
object TTSBridge {
    private const val TTS_ACTION = "com.xiaomi.FORWARD_TTS"
    private const val TAG = "TTSBridge"
    private const val PERMISSION_PKG = "com.miui.voiceassist"

    /**
     * Guards against registering ttsReceiver again while it is already registered, and against
     * unregistering when it is not.
     */
    private var isRegister = false // 是否已注册广播
    /**
     * Signatures accepted from the sending package; the string returned by SignUtils must equal
     * one entry exactly, including the colon-separated upper-case format.
     */
    private val permissionSignedList = listOf(  // 允许发送该广播的签名
        "7B:6D:C7:07:9C:34:73:9C:E8:11:59:71:9F:B5:EB:61:D2:A0:32:25",
        "27:19:6E:38:6B:87:5E:76:AD:F7:00:E7:EA:84:E4:C6:EE:E3:3D:FA"
    )

    /**
     * Single listener slot shared by all callers; while it is null, accepted TTS text is
     * discarded.
     */
    private var mTtsListener: TTSListener? = null

    /**
     * 接收语音
     * 1.校验广播发送方包名
     * 2.校验广播签名
     * 3.获取TTS语音
     */
    private val ttsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (TTS_ACTION != intent.action) {
                return
            }

            // as? yields null when the extra is missing or is not a PendingIntent. The sender is
            // then identified by the PendingIntent's creator package, not by anything else in the
            // intent.
            var sign = intent.getParcelableExtra<Parcelable>("sign") as? PendingIntent
            // On Android 12 (S) and later, a missing or mutable PendingIntent is dropped here. On
            // older versions a null sign still ends at the blank-package check below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (sign == null || !sign.isImmutable) {
                    // The PendingIntent flag is not Immutable --  must be Immutable Flag
                    return
                }
            }
            val packageName = sign?.creatorPackage

            if (packageName.isNullOrBlank()) {
                return
            }

            val text = intent.getStringExtra("text")
            // The signature is looked up for the creator package taken from the PendingIntent, so
            // a sender cannot name a different package for this check.
            val sign2 = SignUtils.getSign(context, packageName)

            "onReceive: text: $text sign $sign2"
            // Checks run in this order: blank text or signature, then a package other than
            // PERMISSION_PKG, then a signature not in the list. Any failure drops the broadcast
            // silently, and the listener is never told.
            if (text.isNullOrBlank() || sign2.isNullOrBlank()) {
                return
            } else if (packageName != PERMISSION_PKG) {
                return
            } else if (!permissionSignedList.contains(sign2)) {
                // 未添加签名
                return
            }
            "send tts, text: $text"
            // Runs on the main thread, because the receiver is registered without a Handler. The
            // text is wrapped in TTSInfo, and nothing happens if no listener is set.
            mTtsListener?.onReceiveTTS(TTSInfo(text))
        }
    }

    @SuppressLint("NewApi", "WrongConstant")
    private fun registerBroadcastReceiver(context: Context) {
        // 判断广播是否已经注册过
        if (isRegister) {
            return
        }
        // While this stays true, later calls return early, whichever context they pass.
        isRegister = true
        // 创建intentFilter，并且添加广播Action
        val intentFilter = IntentFilter(TTS_ACTION)
        // RECEIVER_EXPORTED lets broadcasts from other apps reach ttsReceiver, which is why
        // onReceive verifies the sender itself.
        ContextCompat.registerReceiver(
            context,
            ttsReceiver,
            intentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * 解注册广播
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun unregisterBroadcastReceiver(context: Context) {
        if (!isRegister) {
            return
        }
        isRegister = false
        // The context passed here must be the one that registered ttsReceiver; otherwise Android
        // throws IllegalArgumentException.
        context.unregisterReceiver(ttsReceiver)
    }

    /**
     * 注册TTS监听
     */
    fun registerListener(context: Context, ttsListener: TTSListener) {
        // Replaces any earlier listener, so only the latest one receives TTS text.
        mTtsListener = ttsListener
        registerBroadcastReceiver(context)
    }

    /**
     * 取消注册TTS监听
     */
    fun unregisterListener(context: Context, ttsListener: TTSListener) {
        // ttsListener is not compared with the stored one, so any call clears the current listener
        // and unregisters the receiver.
        mTtsListener = null
        unregisterBroadcastReceiver(context)
    }
}
