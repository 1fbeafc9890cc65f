/*
 * Polish result callback: success delivers TransResResponse, failure gives code and nullable
 * message.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.TransResResponse

interface PolishCallback {

    fun onSuccess(response: TransResResponse)

    fun onFail(code: Int, msg: String?)
}
