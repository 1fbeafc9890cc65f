/*
 * Keeps one process-wide music service that callers register and then fetch. Fetching before
 * registration returns a no-op fallback that reports not playing and a "stopped" state.
 */
package com.xiaomi.ai.aimiwearsdk.music

import android.content.Context
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object MusicServiceManager {
    /**
     * As a JvmField on an object, Java code can assign this static field directly, which skips the
     * log in setMusicService.
     */
    @JvmField
    var musicService: IMusicService? = null

    /**
     * 获取音乐服务实例
     * 返回注入的实现，如果未注入则返回空实现
     */
    fun getMusicService(): IMusicService {
        // The warning is logged on every call while no service is set, not just the first.
        return musicService ?: EmptyMusicService.also {
            aiLogW("MusicServiceManager: 音乐服务未注入，使用空实现")
        }
    }

    /**
     * 注入音乐服务实现
     * @param service 音乐服务实现
     */
    fun setMusicService(service: IMusicService) {
        // Calling this again replaces any earlier service.
        this.musicService = service
        mLogHooker?.i(TAG_PREFIX + "MusicServiceManager", "MusicServiceManager: 音乐服务已注入")
    }

    /**
     * 空实现，用于未注入时的兜底
     */
    object EmptyMusicService : IMusicService {
        override fun init(context: Context, onCodeChanged: (String, String) -> Unit) {
            // 空实现，不执行任何操作
        }

        override fun stop() {
            // 空实现，不执行任何操作
        }

        override fun isPlaying(): Boolean {
            return false
        }

        override fun playState(): String {
            return "stopped"
        }
    }
}
