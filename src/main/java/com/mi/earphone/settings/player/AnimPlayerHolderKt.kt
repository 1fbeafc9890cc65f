/*
 * Defines the disk cache for the animation player. It is created on first use in the video cache
 * directory, indexes its content with a standalone database, and evicts least-recently-used data
 * once more than 1 GiB is stored.
 */
@file:JvmName("AnimPlayerHolderKt")

package com.mi.earphone.settings.player

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.unit.FileUtil
import java.io.File
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor

private const val TAG = "PlayerHolder"

private const val CACHE_SIZE = 1024L * 1024 * 1024 // 1GB

/**
 * SimpleCache does not allow two instances on one directory, so every player shares this single
 * lazy instance.
 */
internal val cache by lazy {
    SimpleCache(
        File(FileUtil.getVideoCacheDirectory()),
        LeastRecentlyUsedCacheEvictor(CACHE_SIZE), // 维护的最大磁盘空间
        StandaloneDatabaseProvider(getApplication()),
        null,
        false,
        false
    )
}
