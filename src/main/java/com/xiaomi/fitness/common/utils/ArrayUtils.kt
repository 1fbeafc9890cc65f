package com.xiaomi.fitness.common.utils

object ArrayUtils {
    /** True for a null or empty array. */
    fun isEmpty(array: Array<*>?): Boolean = array == null || array.isEmpty()
}
