/*
 * Contract for getting the supported setting items keyed by their type.
 */
package com.mi.earphone.settings.di

import android.util.SparseArray
import com.mi.earphone.settings.export.SettingListItem

interface SettingItemProvider {
    fun getSupportSettingItems(): SparseArray<SettingListItem>
}
