/*
 * Fetches the user's country/region from the IP-based region service and hands the CountryRegion
 * or an ApiException to caller callbacks via HttpFlow on a new NetCoroutineScope.
 */
package com.xiaomi.fitness.login.request

import com.xiaomi.fitness.account.api.bean.CountryRegion
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import javax.inject.Inject

class RegionByIpRequest @Inject constructor() : BaseRequest<RegionByIpService>() {

    // 登录时按 IP 获取国家/地区
    fun getUserRegionByIP(
        success: (bean: CountryRegion) -> Unit, error: ((ApiException) -> Unit) = {}
    ) {
        val scope = NetCoroutineScope()
        // The lambda runs with mService as receiver, so this call reaches the service method and
        // does not recurse.
        HttpFlow(scope, mService, {
            getUserRegionByIP()
        }).error(error).success(success)
    }
}
