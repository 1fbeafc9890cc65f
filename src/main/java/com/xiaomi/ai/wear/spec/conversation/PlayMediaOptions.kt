/*
 * Enumerates whether media playback is resumed or left as it is.
 */
package com.xiaomi.ai.wear.spec.conversation

enum class PlayMediaOptions {
    /**
     * 不执行Resume
     */
    NO_ACTION,

    /**
     * 执行Resume
     */
    RESUME
}
