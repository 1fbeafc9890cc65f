/*
 * Same envelope as BaseData, but the payload comes from JSON "result".
 */
package com.xiaomi.fitness.net.response

import com.google.gson.annotations.SerializedName

data class BaseResult<T>(@SerializedName("result") var result: T? = null) : BaseResponse()
