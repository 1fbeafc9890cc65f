/*
 * Singleton that turns the injected set of exported setting items into a SparseArray keyed by item
 * type. The array is built on the first request and cached.
 */
package com.mi.earphone.settings.di

import android.util.SparseArray
import com.mi.earphone.settings.export.SettingListItem
import com.mi.earphone.settings.export.SettingsExportMarker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingItemProviderImpl @Inject constructor() : SettingItemProvider {

    private var mSupportItemsArray: SparseArray<SettingListItem>? = null

    @Inject
    @SettingsExportMarker
    lateinit var supportSettingItems: Set<@JvmSuppressWildcards SettingListItem>

    /**
     * Synchronized so concurrent first calls build the array only once. Items that share a type
     * overwrite each other, and the last one in set iteration order wins.
     */
    @Synchronized
    override fun getSupportSettingItems(): SparseArray<SettingListItem> {
        if (mSupportItemsArray == null) {
            mSupportItemsArray = SparseArray()
            supportSettingItems.forEach {
                mSupportItemsArray!!.put(it.type, it)
            }
        }
        return mSupportItemsArray!!
    }
}
