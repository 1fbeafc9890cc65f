/*
 * Wraps RegionService to read the user's region, set it, and map a country to its regions. Each
 * method opens a new NetCoroutineScope and runs one suspend service call through HttpFlow with
 * mService as receiver. It then attaches the error callback before the success one. Request beans
 * are turned into a JSON string with mGson and sent as the single data form field.
 */
package com.xiaomi.fitness.login.request

import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.api.bean.CountryRegion
import com.xiaomi.fitness.account.api.bean.RegionBean
import com.xiaomi.fitness.account.api.bean.RegionInfo
import com.xiaomi.fitness.account.api.bean.UserRegion
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import javax.inject.Inject

class RegionRequest @Inject constructor() : BaseRequest<RegionService>() {

    /**
     * 获取用户区域信息
     */
    fun getUserRegion(
        success: (bean: UserRegion) -> Unit, error: ((ApiException) -> Unit) = {}
    ) {
        val scope = NetCoroutineScope()
        HttpFlow(scope, mService, {
            getUserRegion()
        }).error(error).success(success)
    }

    /**
     * The info bean becomes one JSON string, and the caller receives the RegionInfo that the
     * server returns.
     */
    fun setUserRegion(
        info: RegionBean.CountryInfo,
        success: (bean: RegionInfo) -> Unit, error: ((ApiException) -> Unit) = {}
    ) {
        val scope = NetCoroutineScope()
        HttpFlow(scope, mService, {
            setUserRegion(mGson.toJson(info))
        }).error(error).success(success)
    }

    fun getCountryRegions(
        info: CountryInfo,
        success: (bean: List<CountryRegion>) -> Unit,
        error: ((ApiException) -> Unit) = {}
    ) {
        val scope = NetCoroutineScope()
        HttpFlow(scope, mService, {
            getCountryRegions(mGson.toJson(info))
        }).error(error).success(success)
    }

    /**
     * Convenience overload that wraps the country string in a CountryInfo and delegates, so both
     * overloads send the same JSON shape.
     */
    fun getCountryRegions(
        country: String,
        success: (bean: List<CountryRegion>) -> Unit,
        error: ((ApiException) -> Unit) = {}
    ) {
        getCountryRegions(CountryInfo(country), success, error)
    }
}
