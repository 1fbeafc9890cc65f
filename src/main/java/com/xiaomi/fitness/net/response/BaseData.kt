/*
 * Envelope whose payload comes from JSON "data", with inherited code and msg.
 */
package com.xiaomi.fitness.net.response

import com.google.gson.annotations.SerializedName

data class BaseData<T>(@SerializedName("data") var data: T? = null) : BaseResponse()
