/*
 * Two-constant enum, QQ or NetEase, with ordinals 0 and 1.
 */
package com.xiaomi.ai.wear.spec.config

enum class MusicCp {
    QQ,
    NetEase
}
