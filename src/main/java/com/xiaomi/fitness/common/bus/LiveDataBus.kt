package com.xiaomi.fitness.common.bus

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide events by name: each key has one live data, made on first use, that publishers set and
 * observers watch. A new observer gets the last value sent under its key.
 */
class LiveDataBus private constructor() {
    private val mBus = ConcurrentHashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        mBus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    /** Drops the key's live data; later users of the key get a new one. */
    fun remove(key: String) {
        mBus.remove(key)
    }

    companion object {
        private val INSTANCE = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = INSTANCE
    }
}
