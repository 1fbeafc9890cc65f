/*
 * Wraps the two DeviceService endpoints as callback-style calls. Each method turns its request
 * object into JSON with Gson and runs the matching suspend service call inside HttpFlow on a new
 * NetCoroutineScope. The outcome then goes to onError or onSuccess.
 */
package com.mi.earphone.device.manager.net

import com.google.gson.Gson
import com.mi.earphone.device.manager.model.DeviceRequestBean
import com.mi.earphone.device.manager.model.ProductListResp
import com.mi.earphone.device.manager.report.ReportRequestBean
import com.mi.earphone.device.manager.report.ReportResultBean
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceRequest @Inject constructor() : BaseRequest<DeviceService>() {
    fun autoReport(
        requestBean: ReportRequestBean,
        onSuccess: (ReportResultBean) -> Unit,
        onError: (ApiException) -> Unit
    ) {
        // Each call gets its own scope, which stays local, so the caller gets no handle to cancel
        // the request.
        val coroutineScope = NetCoroutineScope()
        HttpFlow(coroutineScope, mService) {
            val json = Gson().toJson(requestBean)
            Logger.d("AutoReportHelper", "autoReport $json")
            autoReport(json)
        }.error(onError).success(onSuccess)
    }

    /**
     * Asks for the product list. lastModifyTime is passed unchanged into the JSON body, together
     * with the app version name.
     */
    fun getDeviceConfigList(
        lastModifyTime: Long,
        onSuccess: (ProductListResp) -> Unit,
        onError: (ApiException) -> Unit
    ) {
        val coroutineScope = NetCoroutineScope()
        HttpFlow(coroutineScope, mService) {
            getDeviceConfigList(
                Gson().toJson(
                    DeviceRequestBean(
                        AppUtil.getVersionName(),
                        0,
                        lastModifyTime
                    )
                )
            )
        }.error(onError).success(onSuccess)
    }
}
