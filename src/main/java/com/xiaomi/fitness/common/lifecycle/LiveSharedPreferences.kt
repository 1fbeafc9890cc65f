/*
 * Wraps a SharedPreferences so that values can be observed as LiveData that refreshes when
 * preferences change. Each req* method lazily creates one ComputableLiveData per key and stores it
 * in mActiveDataMap; its OnCompute reads the current value from mPreferences. The listener
 * registered in init invalidates the entry for a changed key and also the "all" entry. Editors
 * from edit() are InnerEditors, which invalidate every cached entry after an applied or successful
 * committed clear. Plain reads and listener registration pass straight through to the wrapped
 * preferences.
 */
package com.xiaomi.fitness.common.lifecycle

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.lifecycle.LiveData
import com.xiaomi.fitness.common.handler.IJobHandler
import com.xiaomi.fitness.common.handler.JobHandlerOwner
import com.xiaomi.fitness.common.handler.JobHandlers
import collection.LiveDataMap
import java.util.Objects

class LiveSharedPreferences(preferences: SharedPreferences) :
    ILiveSharedPreferences, SharedPreferences {

    constructor(
        context: Context,
        name: String
    ) : this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    private val mPreferences: SharedPreferences
    /**
     * Maps each key to its cached live data. The key "all" is also the slot reqAll uses for the
     * whole-map entry.
     */
    private val mActiveDataMap: MutableMap<String, ComputableLiveData<*>>
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners.
     */
    private val mOnChangeListener: OnChangeListener

    init {
        mPreferences = Objects.requireNonNull(preferences)
        mActiveDataMap = LiveDataMap()
        mOnChangeListener = OnChangeListener(mActiveDataMap)
        mPreferences.registerOnSharedPreferenceChangeListener(mOnChangeListener)
    }


    override fun contains(key: String): Boolean {
        return mPreferences.contains(key)
    }

    /**
     * Wrapping the editor matters only for clear. Individual puts and removes reach live data
     * through mOnChangeListener instead.
     */
    override fun edit(): SharedPreferences.Editor {
        val editor = mPreferences.edit()
        return InnerEditor(editor, mActiveDataMap)
    }

    override fun getAll(): MutableMap<String, *> {
        return mPreferences.all
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mPreferences.getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return mPreferences.getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return mPreferences.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return mPreferences.getLong(key, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        return mPreferences.getString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return mPreferences.getStringSet(key, defValues)
    }

    /**
     * Only forwards to mPreferences. These listeners do not affect the cached live data.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * The first call creates the entry and later calls reuse it. Each compute reads a fresh
     * mPreferences.all.
     */
    override fun reqAll(): LiveData<MutableMap<String, *>?> {
        var data = mActiveDataMap["all"]
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<MutableMap<String, *>?> {
                override fun onCompute(): MutableMap<String, *>? {
                    return mPreferences.all
                }
            })
            // The whole-map entry is refreshed when any key changes or on a clear.
            mActiveDataMap["all"] = data
        }
        return (data as ComputableLiveData<MutableMap<String, *>?>).asLiveData()
    }

    override fun reqBoolean(
        key: String,
        defValue: Boolean
    ): LiveData<Boolean> {
        // The cache is keyed by name only, so the first request for a key fixes its default and
        // type. A later call with another default gets the cached entry, which still computes with
        // the first default.
        var data = mActiveDataMap[key] as ComputableLiveData<Boolean>?
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<Boolean> {
                override fun onCompute(): Boolean {
                    return mPreferences.getBoolean(key, defValue)
                }
            })
            mActiveDataMap[key] = data
        }
        return data.asLiveData()
    }

    override fun reqFloat(
        key: String,
        defValue: Float
    ): LiveData<Float> {
        var data = mActiveDataMap[key] as ComputableLiveData<Float>?
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<Float> {
                override fun onCompute(): Float {
                    return mPreferences.getFloat(key, defValue)
                }
            })
            mActiveDataMap[key] = data
        }
        return data.asLiveData()
    }

    override fun reqInt(
        key: String,
        defValue: Int
    ): LiveData<Int> {
        var data = mActiveDataMap[key] as ComputableLiveData<Int>?
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<Int> {
                override fun onCompute(): Int {
                    return mPreferences.getInt(key, defValue)
                }
            })
            mActiveDataMap[key] = data
        }
        return data.asLiveData()
    }

    override fun reqLong(
        key: String,
        defValue: Long
    ): LiveData<Long> {
        var data = mActiveDataMap[key] as ComputableLiveData<Long>?
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<Long> {
                override fun onCompute(): Long {
                    return mPreferences.getLong(key, defValue)
                }
            })
            mActiveDataMap[key] = data
        }
        return data.asLiveData()
    }

    override fun reqString(
        key: String,
        defValue: String
    ): LiveData<String> {
        var data = mActiveDataMap[key] as ComputableLiveData<String>?
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<String> {
                override fun onCompute(): String {
                    // The !! holds because defValue is non-null, and an absent key yields
                    // defValue.
                    return mPreferences.getString(key, defValue)!!
                }
            })
            mActiveDataMap[key] = data
        }
        return data.asLiveData()
    }

    override fun reqStringSet(
        key: String,
        defValues: Set<String>?
    ): LiveData<Set<String>?> {
        // The value is null when the key is absent and defValues is null.
        var data = mActiveDataMap[key] as ComputableLiveData<Set<String>?>?
        if (data == null) {
            data = ComputableLiveData(object : OnCompute<Set<String>?> {
                override fun onCompute(): Set<String>? {
                    return mPreferences.getStringSet(key, defValues)
                }
            })
            mActiveDataMap[key] = data
        }
        return data.asLiveData()
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    class OnChangeListener(private val mActiveLiveDataMap: Map<String, ComputableLiveData<*>?>) :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
        ) {
            // Since Android R, clear() calls listeners with a null key. Nothing is invalidated
            // here in that case, and InnerEditor handles clears made through this wrapper.
            if (key != null) {
                val data: ComputableLiveData<*>? =
                    mActiveLiveDataMap[key]
                // Only keys already requested hold an entry; changes to others refresh only the
                // whole-map entry.
                data?.invalidate()
                // This check skips a second invalidate when the changed key is itself "all",
                // because that entry was already invalidated just above.
                if (key != "all") {
                    mActiveLiveDataMap["all"]?.invalidate()
                }
            }
        }

    }

    /**
     * Forwards every edit to mEditor and returns itself, so chained calls still end in this
     * class's apply or commit.
     */
    class InnerEditor(
        private val mEditor: SharedPreferences.Editor,
        private val mActiveDataMap: Map<String, ComputableLiveData<*>>,
    ) : SharedPreferences.Editor,
        JobHandlerOwner {

        /**
         * Set by clear and never reset, so each later apply or commit on the same editor
         * invalidates every entry again.
         */
        private var mHasClear = false
        override fun getJobHandler(vararg callbacks: Handler.Callback?): IJobHandler {
            return JobHandlers.getJobHandler(this, *callbacks)
        }

        private fun notifyActiveDataIfNeed() {
            if (mHasClear) {
                notifyActiveDataWhenClear()
            }
        }

        // After a clear every observed value may have changed, so all live data is recomputed.
        private fun notifyActiveDataWhenClear() {
            // Takes a snapshot when notifying, so entries requested after this point are not in
            // the posted job.
            val arr: Array<out ComputableLiveData<*>?> = mActiveDataMap.values.toTypedArray()

            if (arr.isNotEmpty()) {
                getJobHandler()
                    .newJob()
                    .post {
                        for (computableLiveData in arr) {
                            computableLiveData!!.invalidate()
                        }
                    }
            }
        }

        override fun apply() {
            // apply updates the in-memory preferences before it returns, so values recomputed
            // after the invalidation see the cleared state.
            mEditor.apply()
            notifyActiveDataIfNeed()
        }

        override fun clear(): SharedPreferences.Editor {
            mHasClear = true
            mEditor.clear()
            return this
        }

        override fun commit(): Boolean {
            // Invalidation runs only when the write succeeded; a failed commit leaves the live
            // data unchanged.
            val result = mEditor.commit()
            if (result) {
                notifyActiveDataIfNeed()
            }
            return result
        }

        override fun putBoolean(
            key: String,
            value: Boolean
        ): SharedPreferences.Editor {
            mEditor.putBoolean(key, value)
            return this
        }

        override fun putFloat(
            key: String,
            value: Float
        ): SharedPreferences.Editor {
            mEditor.putFloat(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            mEditor.putInt(key, value)
            return this
        }

        override fun putLong(
            key: String,
            value: Long
        ): SharedPreferences.Editor {
            mEditor.putLong(key, value)
            return this
        }

        override fun putString(
            key: String,
            value: String?
        ): SharedPreferences.Editor {
            mEditor.putString(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            mEditor.putStringSet(key, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            // Like the puts, a removal is reported through mOnChangeListener rather than by this
            // editor.
            mEditor.remove(key)
            return this
        }
    }
}
