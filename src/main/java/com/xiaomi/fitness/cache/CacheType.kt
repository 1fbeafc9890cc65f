/*
 * Source-retention IntDef that lets lint limit annotated ints to the three constants below, valued
 * 1 through 3.
 */
package com.xiaomi.fitness.cache

import androidx.annotation.IntDef

@IntDef(
    CacheType.TYPE_LRU_MEMORY,
    CacheType.TYPE_SHAREABLE_MEMORY,
    CacheType.TYPE_LRU_WEAK_MEMORY
)
@Retention(AnnotationRetention.SOURCE)
annotation class CacheType {
    companion object {
        const val TYPE_LRU_MEMORY = 1
        const val TYPE_SHAREABLE_MEMORY = 2
        const val TYPE_LRU_WEAK_MEMORY = 3
    }
}
