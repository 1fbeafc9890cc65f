/*
 * Sends user instructions to the global content provider through ContentResolver.call with the
 * sendInstruction method name. Both methods build a Bundle with the source, the instruction and
 * the window state, where a null window state falls back to 1. sendInstruction also passes a
 * Messenger binder for results delivered later, while the deprecated sendInstructionSync does not.
 * Failures come back as null: sendInstruction catches any Throwable, sendInstructionSync only
 * Exception.
 */
package com.xiaomi.voiceassist.bridge.contentprovider

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Messenger

/**
 * 中台内容提供器ContentProvider Bridge,指令传递
 */
class ContentProviderBridge {

    companion object {
        const val TAG = "ContentProviderBridge"
    }

    /**
     * 指令下发
     * @param context 上下文
     * @param instruction 用户指令
     * @param iMessenger 消息回调，可为null
     * @param windowState 窗口状态等
     * @param from 指令的来源方，标识
     * @return 返回执行结果，失败时为null；实际执行结果通过Messenger相关接口返回
     */
    fun sendInstruction(
        context: Context,
        from: String,
        instruction: String,
        windowState: Int? = 1,
        iMessenger: Messenger? = null
    ): Bundle? {
        return try {
            // ContentResolver.call blocks the calling thread until the provider returns. The
            // returned Bundle is only the provider's immediate reply; execution results arrive
            // later through the Messenger.
            val res = context.contentResolver.call(
                Uri.parse(ContentProviderConstant.Uri.GLOBAL_CONTENT_PROVIDER),
                ContentProviderConstant.Method.SEND_INSTRUCTION,
                null,
                Bundle().apply {
                    putString(ContentProviderConstant.Key.FROM, from)
                    putString(ContentProviderConstant.Key.INSTRUCTION, instruction)
                    putInt(ContentProviderConstant.Key.WINDOW_STATE, windowState ?: 1)
                    // A null Messenger puts a null binder under the key, so the provider gets no
                    // channel for later results.
                    putBinder(ContentProviderConstant.Key.MESSENGER, iMessenger?.binder)
                }
            )
            res
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 指令下发
     * @param context 上下文
     * @param instruction 用户指令
     * @param windowState 窗口状态等
     * @param from 指令的来源方，标识
     * @return 返回执行结果，失败时为null
     */
    @Deprecated("存在死锁，请使用sendInstruction")
    fun sendInstructionSync(context: Context, from: String, instruction: String, windowState: Int? = 1): Bundle? {
        // Uses the same keys as sendInstruction but no Messenger, so the Bundle returned by call
        // is the only reply.
        val params = Bundle().apply {
            putString(ContentProviderConstant.Key.FROM, from)
            putString(ContentProviderConstant.Key.INSTRUCTION, instruction)
            putInt(ContentProviderConstant.Key.WINDOW_STATE, windowState ?: 1)
        }

        return try {
            context.contentResolver.call(
                Uri.parse(ContentProviderConstant.Uri.GLOBAL_CONTENT_PROVIDER),
                ContentProviderConstant.Method.SEND_INSTRUCTION,
                null,
                params
            )
        } catch (e: Exception) {
            // ERROR:SendInstructionSync Exception
            e.message
            // Only Exception is caught here, so an Error thrown during the call still propagates.
            null
        }
    }
}
