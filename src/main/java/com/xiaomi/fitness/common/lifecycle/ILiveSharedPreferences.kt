/*
 * Declares reads of shared-preference values by key as LiveData. Each read takes a default for its
 * type, and one read returns all entries as a nullable map.
 */
package com.xiaomi.fitness.common.lifecycle

import androidx.lifecycle.LiveData

/**
 * SP数据提供者
 */
interface ILiveSharedPreferences {
    fun reqAll(): LiveData<MutableMap<String, *>?>
    fun reqString(key: String, defValue: String): LiveData<String>
    fun reqStringSet(key: String, defValues: Set<String>?): LiveData<Set<String>?>
    fun reqInt(key: String, defValue: Int): LiveData<Int>
    fun reqLong(key: String, defValue: Long): LiveData<Long>
    fun reqFloat(key: String, defValue: Float): LiveData<Float>
    fun reqBoolean(key: String, defValue: Boolean): LiveData<Boolean>
}
