/*
 * Finds the user's country from their IP address, matches it against the region manager's country
 * list, and publishes the match through countryInfoObserver for the region selection screen.
 * loadData shows a loading dialog, requests the IP country and then, on success or error, closes
 * the dialog and either matches the country or posts null. The screen reports the chosen country
 * back through setContryInfo. setUserRegion then turns a chosen country into a region code,
 * switches to that region and saves it, but only while no region is set yet.
 */
package com.xiaomi.fitness.login.region

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.api.bean.RegionBean
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.preference.RegionSelectPreference
import com.xiaomi.fitness.login.request.RegionByIpRequest
import com.xiaomi.fitness.login.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay

private const val TAG_L = "RegionViewModel"

@HiltViewModel
class RegionViewModel @Inject constructor() : BaseViewModel<RegionSelectModel>() {
    @Inject
    lateinit var mRegionByIpRequest: RegionByIpRequest

    @Inject
    lateinit var mRegionManager: RegionManager

    var countryInfo: CountryInfo? = null

    /**
     * Set by showLoading and read by dismissLoading, so the dialog's minimum display time is only
     * correct if showLoading ran first for the same request.
     */
    var startLoadingTime: Long = 0

    var countryInfoObserver = MutableLiveData<CountryInfo?>()

    private fun showLoading(activity: RegionSelectActivity) {
        activity.showLoading(activity.getString(R.string.dialog_loanding), 0, true)
        startLoadingTime = System.currentTimeMillis()
    }

    private fun dismissLoading(activity: RegionSelectActivity) {
        // The block runs in a coroutine because delay suspends. For example, if the request
        // returns after 120 ms, it waits the remaining 380 ms before closing the dialog.
        main {
            // 加载框至少显示500ms
            val elapsed = System.currentTimeMillis() - startLoadingTime
            if (elapsed < 500) {
                delay(500 - elapsed)
            }
            activity.dismissDialog()
        }
    }

    fun loadData(activity: RegionSelectActivity) {
        showLoading(activity)
        mRegionByIpRequest.getUserRegionByIP(
            success = { regionByIpModel ->
                RegionSelectPreference.localeCountryByIP = regionByIpModel.country
                dismissLoading(activity)
                findCountryName(
                    RegionManager.Companion.getInstance().getCountryList(),
                    regionByIpModel.country
                )
                Logger.i(TAG_L, "it.country is " + regionByIpModel.country)
            },
            error = {
                dismissLoading(activity)

                Logger.e(TAG_L, "error $it")
                countryInfoObserver.postValue(null)
            }
        )
    }

    /**
     * The match is case-insensitive on item.name, and only the first matching entry is posted and
     * returned. An empty country, or one with no match, returns null without posting anything.
     */
    fun findCountryName(countryItemList: List<CountryInfo>, country: String): CountryInfo? {
        if (TextUtils.isEmpty(country)) {
            return null
        }
        for (item in countryItemList) {
            if (item.name.equals(country, true)) {
                Logger.d(
                    TAG_L,
                    "postvalue country is " + country + ", item.country is " + item.country + " item.name is " + item.name + " item.pinyin is " + item.pinyin
                )
                countryInfoObserver.postValue(item)
                return item
            }
        }
        return null
    }

    /**
     * Stores the selection so later steps can read it, then has the activity display it. A null
     * selection is stored and shown as well.
     */
    fun setContryInfo(currentCountyInfo: CountryInfo?, activity: RegionSelectActivity) {
        countryInfo = currentCountyInfo
        Logger.d(TAG_L, "countryInfo country is " + currentCountyInfo?.country)
        activity.showCountryName(countryInfo)
    }

    /**
     * 根据选中的国家设置用户region
     */
    fun setUserRegion(item: CountryInfo?) {
        // Each guard shows a toast and stops. The checks run in order: no selection, then no
        // network.
        if (item == null) {
            toastShort(getApplication(), R.string.login_common_not_selected)
            return
        }

        if (!NetUtil.getNetWorkAvailable(getApplication())) {
            toastShort(getApplication(), R.string.no_network)
            return
        }

        // If a region is already set, this returns silently with no toast, so the switch only
        // happens the first time a region is chosen.
        RegionManager.Companion.getInstance().currentRegion?.let {
            return
        }

        //区域原始国家代号
        val locale = CountryInfo(item.country)
        val region = item.name?.let { RegionBean.CountryInfo(it) }
        // A region code is looked up only when the item has a name; with no name, no mapping or
        // an empty code, nothing is switched or saved.
        var code = if (region != null) item.name?.let {
            CountryRegionMapper.getRegionCode(getApplication().baseContext, it)
        } else null
        if (!code.isNullOrEmpty()) {
            // The switch comes before saving, and the save only happens if locale has a name.
            mRegionManager.switchRegion(code)
            locale.name?.let { LoginUtil.saveCurrentRegion(code, it) }
        }
    }
}
