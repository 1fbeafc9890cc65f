/*
 * Sends the security-code check: securityRequest serializes the code to JSON and calls the service
 * inside an HttpFlow on a new NetCoroutineScope. The outcome goes to the onFail or onSuccess
 * callback.
 */
package com.mi.earphone.mine

import com.google.gson.Gson
import com.mi.earphone.mine.security.SecurityRequestParams
import com.mi.earphone.mine.security.SecurityRequestResult
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MineRequest @Inject constructor() : BaseRequest<MineRequestService>() {


    fun securityRequest(
        code: String,
        onSuccess: (SecurityRequestResult) -> Unit,
        onFail: (ApiException) -> Unit
    ) {
        // The code is wrapped in SecurityRequestParams first, so the query carries a JSON object
        // rather than the bare code.
        HttpFlow(NetCoroutineScope(), mService) { securityRequest(Gson().toJson(SecurityRequestParams(code))) }
            .error(onFail)
            .success(onSuccess)

    }

}
