/*
 * Immutable value wrapping one region string; equality compares that string alone.
 */
package com.xiaomi.fitness.account.api.bean

data class RegionInfo(
    val region: String
)
