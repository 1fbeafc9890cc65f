/*
 * Checks for an app upgrade. It sends the package name and version as JSON, plus the current
 * locale, through HttpFlow on AppUpgradeService, then passes the parsed result to success or the
 * failure to error.
 */
package com.mi.earphone.appupgrade.net

import com.mi.earphone.appupgrade.model.AppUpgradeRequestParams
import com.mi.earphone.appupgrade.model.AppUpgradeResult
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope

class AppUpgradeRequest : BaseRequest<AppUpgradeService>() {

    fun getAppUpgrade(
        packageName: String,
        versionName: String,
        versionCode: Long,
        success: (AppUpgradeResult) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Each call makes its own NetCoroutineScope.
        val cory = NetCoroutineScope()
        cory.run {
            // The two-argument getAppUpgrade in this lambda matches the service's method, not this
            // five-argument one.
            HttpFlow(cory, service = mService, request = {
                val params = AppUpgradeRequestParams(packageName, versionName, versionCode)
                getAppUpgrade(mGson.toJson(params), LocaleUtil.getCurrentLocale())
            }).error(error).success(success)
        }
    }

}
