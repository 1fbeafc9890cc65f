/*
 * Fetches a value lazily and keeps it, using double-checked locking on the fetcher. The volatile
 * field makes the fast path safe, and setInvalidate clears the value so the next get fetches it
 * again.
 */
package com.xiaomi.fitness.cache

class DataSnapshot<T>(private val fetcher: DataFetcher<T>) {
    @Volatile
    private var mData: T? = null
    fun get(): T {
        val data = mData
        if (data != null) {
            return data
        }

        synchronized(fetcher) {
            if (mData == null) {
                mData = fetcher.fetch()
            }
            return mData!!
        }
    }

    fun setInvalidate() {
        mData = null
    }

    fun interface DataFetcher<T> {
        fun fetch(): T
    }
}
