/*
 * Lists four media playback states, carried as an optional SyncStatus field.
 */
package com.xiaomi.ai.wear.spec.event.sync

enum class MediaPlayStatus {
    MEDIA_IDLE,
    MEDIA_PLAYING,
    MEDIA_PAUSED,
    MEDIA_STOPPED
}
