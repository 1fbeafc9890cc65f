/*
 * Talks to the link content provider on behalf of a device category. getContext asks the provider
 * for the link context, and sendInstruction forwards an instruction. Each call tags its Bundle
 * with FROM set to DEVICE_LINK, the category string and the caller's Messenger binder. The
 * Messenger is non-null here, so the provider always gets a channel for later results. Both calls
 * block on ContentResolver.call and return the provider's Bundle, or null after any Throwable.
 */
package com.xiaomi.voiceassist.bridge.contentprovider

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Messenger
import com.xiaomi.voiceassist.bridge.DeviceCategory

/**
 * 中台链路 ContentProvider Link,指令传递
 */
object DeviceLink {
    private const val TAG = "DeviceLink"

    /**
     * 获取端侧C建立的链接
     * @param context 上下文对象
     * @param iMessenger 消息类
     * @param category 类别
     * @return Bundle 获取消息等
     */
    fun getContext(context: Context, iMessenger: Messenger, category: DeviceCategory = DeviceCategory.NONE): Bundle? {
        return try {
            "getContext, packageName=${context.packageName}, category=${category.category}"
            // The reply is the provider's immediate answer; anything sent later goes through
            // iMessenger.
            val res =
                context.contentResolver.call(
                    Uri.parse(ContentProviderConstant.Uri.LINK_CONTENT_PROVIDER),
                    ContentProviderConstant.Method.GET_CONTEXT,
                    null,
                    Bundle().apply {
                        // FROM carries the fixed DEVICE_LINK marker, not a caller-chosen source as
                        // in the other bridges.
                        putString(ContentProviderConstant.Key.FROM, ContentProviderConstant.Key.DEVICE_LINK)
                        putBinder(ContentProviderConstant.Key.MESSENGER, iMessenger.binder)
                        // With the default NONE, this sends "none".
                        putString(ContentProviderConstant.Key.CATEGORY, category.category)
                    }
                )
            res
        } catch (t: Throwable) {
            // ERROR: DeviceLink Exception ${t.message}
            null
        }
    }

    /**
     * 指令下发
     * @param context 上下文对象
     * @param instruction 用户指令
     * @param iMessenger 消息类
     * @param category 类别
     * @param config 配置
     * @param windowState 窗口状态等
     * @param isTracer 是否日志展示，true表示发送的instruction可以在小爱同学展示
     * @return 返回执行结果, 不保证执行成功，只执行标识；实际执行结果通过Messenger相关接口返回
     */
    fun sendInstruction(
        context: Context,
        instruction: String,
        windowState: Int? = 1,
        iMessenger: Messenger,
        category: DeviceCategory = DeviceCategory.NONE,
        isTracer: Boolean = false,
        config: Bundle? = null
    ): Bundle? {
        return try {
            "sendInstruction , packageName=${context.packageName}, instruction=$instruction, windowState=$windowState, category=${category.category}, isTracer=$isTracer, config=$config"
            // Returns only an acknowledgement. Whether the instruction succeeded is reported later
            // through iMessenger.
            val res =
                context.contentResolver.call(
                    Uri.parse(ContentProviderConstant.Uri.LINK_CONTENT_PROVIDER),
                    ContentProviderConstant.Method.SEND_INSTRUCTION,
                    null,
                    Bundle().apply {
                        putString(ContentProviderConstant.Key.FROM, ContentProviderConstant.Key.DEVICE_LINK)
                        putString(ContentProviderConstant.Key.INSTRUCTION, instruction)
                        // A null windowState is sent as 1, the same as the default.
                        putInt(ContentProviderConstant.Key.WINDOW_STATE, windowState ?: 1)
                        putBinder(ContentProviderConstant.Key.MESSENGER, iMessenger.binder)
                        putString(ContentProviderConstant.Key.CATEGORY, category.category)
                        // Always present as a Boolean, false unless the caller sets it.
                        putBoolean(ContentProviderConstant.Key.IS_TRACER, isTracer)
                        // A null config still writes the key, mapped to null.
                        putBundle(ContentProviderConstant.Key.CONFIG, config)
                    }
                )
            res
        } catch (t: Throwable) {
            // ERROR: DeviceLink Exception ${t.message}
            null
        }
    }
}
