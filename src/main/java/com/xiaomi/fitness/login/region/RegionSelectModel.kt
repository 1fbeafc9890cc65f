/*
 * Builds the selectable country list from RegionManager's countries, leaving out one entry. With
 * an item given, the entry with the same country is left out; with none, the entry named like the
 * local country is. Matching entries are appended to countryDataList, and that list itself is
 * returned.
 */
package com.xiaomi.fitness.login.region

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.baseui.BaseModel
import javax.inject.Inject

class RegionSelectModel @Inject constructor() : BaseModel() {

    val countryDataList = ObservableArrayList<CountryInfo>()

    fun getRegionList(currentItem: CountryInfo?): ObservableList<CountryInfo> {
        RegionManager.getInstance().getCountryList().forEach {
            if (when (currentItem) {
                    null -> {
                        RegionManager.getInstance().getLocalCountry() != it.name
                    }
                    else -> {
                        currentItem.country != it.country
                    }
                }
            ) {
                countryDataList.add(it)
            }
        }
        return countryDataList
    }
}
