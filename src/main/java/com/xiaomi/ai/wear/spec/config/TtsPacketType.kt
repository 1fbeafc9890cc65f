/*
 * Three text packet kinds, begin, follow and end, with ordinals 0, 1 and 2.
 */
package com.xiaomi.ai.wear.spec.config

enum class TtsPacketType {
    TEXT_BEGIN,
    TEXT_FOLLOW,
    TEXT_END
}
