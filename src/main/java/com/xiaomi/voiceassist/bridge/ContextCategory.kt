/*
 * Holds the string constants that name three context kinds: sync, async and foreground.
 */
package com.xiaomi.voiceassist.bridge

/**
 * 上下文类别
 */
object ContextCategory {
    const val CONTEXT_SYNC = "sync"                  // 同步上下文
    const val CONTEXT_ASYNC = "async"                // 异步上下文
    const val CONTEXT_SPECIAL = "foreground"         // 特殊应用上下文
}
