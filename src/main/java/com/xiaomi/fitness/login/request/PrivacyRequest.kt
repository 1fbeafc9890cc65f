/*
 * Sends privacy requests to the server: one checks whether a privacy agreement has changed since a
 * given version, and one reports that the user agreed. Each method serializes its model to JSON
 * with one shared Gson, calls PrivacyService inside an HttpFlow on a new NetCoroutineScope, and
 * registers the error and success callbacks. By default, failures are ignored.
 */
package com.xiaomi.fitness.login.request

import com.google.gson.Gson
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.login.bean.PrivacyAgreeModel
import com.xiaomi.fitness.login.bean.PrivacyModel
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.response.BaseResponse
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import javax.inject.Inject

class PrivacyRequest @Inject constructor() : BaseRequest<PrivacyService>() {

    private val sGson = Gson()

    fun checkPrivacyUpdate(
        privacyId: Int,
        ver: String,
        success: (PrivacyModel.ChangeResult) -> Unit,
        error: (ApiException) -> Unit = {},
    ) {
        val request = PrivacyModel.ChangeRequest(privacyId, ver)
        HttpFlow(NetCoroutineScope(), mService) {
            // The locale is read inside the request block, so it reflects the locale when the call
            // runs, not when the method was called.
            val locale = LocaleUtil.getCurrentLocale()
            checkPrivacyUpdate(
                sGson.toJson(request),
                locale,
            )
        }
            .error(error)
            .success(success)
    }

    fun reportPrivacy(
        model: PrivacyAgreeModel,
        success: (BaseResponse) -> Unit,
        error: (ApiException) -> Unit = {},
    ) {
        HttpFlow(NetCoroutineScope(), mService) {
            reportAgreePrivacy(sGson.toJson(model))
        }
            .error(error)
            .success(success)
    }
}
