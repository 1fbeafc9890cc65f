/*
 * Keeps one process-wide Context in a volatile field, and only code in this module can assign it.
 * Reading context before it is set throws UninitializedPropertyAccessException naming
 * LibContextHolder.context.
 */
package com.xiaomi.ability.common

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
@Deprecated(
    message = "不推荐使用全局静态 Context，建议通过参数传递或依赖注入的方式使用 Context",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("context")
)
object LibContextHolder {
    @Volatile
    private var holder: Context? = null

    var context: Context
        @JvmName("context")
        get() = holder ?: throw UninitializedPropertyAccessException("LibContextHolder.context")
        internal set(value) {
            holder = value
        }

    /** The same context, in the getter form part of the SDK calls. */
    fun getContext(): Context = context

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "使用 App Startup 自动初始化，无需手动调用此方法"
    )
    /**
     * Stores the argument's application context rather than the argument itself, so an Activity
     * passed here is not the object kept.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
