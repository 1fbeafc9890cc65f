/*
 * Status fields shared by envelopes; code stays -1 when absent, so only 0 or 200 make isSuccess
 * true.
 */
package com.xiaomi.fitness.net.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName(value = "code", alternate = ["alternate"])
    var code: Int = -1

    @SerializedName(value = "msg", alternate = ["errorMsg", "message"])
    var msg: String? = ""

    fun isSuccess(): Boolean {
        return code == 0 || code == 200
    }
}
