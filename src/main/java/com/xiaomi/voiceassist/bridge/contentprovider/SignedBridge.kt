/*
 * Talks to the signed content provider. getContext fetches a context Bundle, and three instruction
 * senders pass the source, the instruction and the window state, where null becomes 1.
 * sendInstruction also passes an optional Messenger binder for later results. The deprecated
 * sendInstructionSync sends no binder, and sendInstructionAsync runs sendInstructionSync on a new
 * thread and hands its Bundle to a callback. Every call goes through ContentResolver.call and
 * turns caught failures into null.
 */
package com.xiaomi.voiceassist.bridge.contentprovider

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Messenger

/**
 * 中台内容提供器ContentProvider Signed,获取端侧C建立的链接
 */
class SignedBridge {

    companion object {
        const val TAG = "SignedBridge"
    }

    /**
     * 获取端侧C建立的链接
     * @param context 上下文对象
     */
    fun getContext(context: Context): Bundle? {
        return try {
            // The call is made with a null extras Bundle. Only Exception is caught, so an Error
            // still propagates.
            context.contentResolver.call(
                Uri.parse(ContentProviderConstant.Uri.SIGNED_CONTENT_PROVIDER),
                ContentProviderConstant.Method.GET_CONTEXT,
                null,
                null
            )
        } catch (e: Exception) {
            // ERROR:GetContext Exception ${e.message}
            e.message
            null
        }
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
        windowState: Int?,
        iMessenger: Messenger? = null
    ): Bundle? {
        return try {
            // This blocks until the provider replies. Caught Throwables of any kind become null.
            val res = context.contentResolver.call(
                Uri.parse(ContentProviderConstant.Uri.SIGNED_CONTENT_PROVIDER),
                ContentProviderConstant.Method.SEND_INSTRUCTION,
                null,
                Bundle().apply {
                    putString(ContentProviderConstant.Key.FROM, from)
                    putString(ContentProviderConstant.Key.INSTRUCTION, instruction)
                    putInt(ContentProviderConstant.Key.WINDOW_STATE, windowState ?: 1)
                    // A null Messenger sends a null binder, leaving the returned Bundle as the
                    // only reply.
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
     * @param callback 结果回调
     * @param from 指令的来源方，标识
     */
    @Deprecated("存在死锁，请使用sendInstruction")
    fun sendInstructionAsync(
        context: Context,
        from: String,
        instruction: String,
        windowState: Int?,
        callback: ExecutionResultCallback?
    ) {
        // Each call starts a new thread, so the blocking provider call stays off the caller's
        // thread.
        Thread {
            val result = sendInstructionSync(context, from, instruction, windowState)
            // The callback runs on that worker thread, not the caller's, and receives null when
            // the call failed. Nothing is invoked when callback is null.
            callback?.onResult(result)
        }.start()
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
    fun sendInstructionSync(context: Context, from: String, instruction: String, windowState: Int?): Bundle? {
        // Unlike sendInstruction, this includes no Messenger binder.
        val params = Bundle().apply {
            putString(ContentProviderConstant.Key.FROM, from)
            putString(ContentProviderConstant.Key.INSTRUCTION, instruction)
            putInt(ContentProviderConstant.Key.WINDOW_STATE, windowState ?: 1)
        }

        return try {
            context.contentResolver.call(
                Uri.parse(ContentProviderConstant.Uri.SIGNED_CONTENT_PROVIDER),
                ContentProviderConstant.Method.SEND_INSTRUCTION,
                null,
                params
            )
        } catch (e: Exception) {
            // ERROR:SendInstructionSync Exception
            e.message
            // Only Exception is caught here. An Error thrown during the call propagates, and when
            // that happens inside sendInstructionAsync, the callback is never reached.
            null
        }
    }
}
