/*
 * Retrofit interface for the headset backend: the annotations give its host, path and sid, and one
 * GET passes the JSON payload as the data query parameter.
 */
package com.mi.earphone.mine

import com.mi.earphone.mine.security.SecurityRequestResult
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrl(host = "https://tws.vendor.example/", path = MineRequestService.HEADSET_PATH)
@Secret(sid = MineRequestService.HEADSET_SID)
interface MineRequestService {

    @GET("privacy/scode_check")
    suspend fun securityRequest(@Query("data") data: String): BaseResult<SecurityRequestResult>

    /**
     * Annotation arguments must be compile-time constants, so they live here.
     */
    companion object {
        const val HEADSET_PATH = "twswear/"
        const val HEADSET_SID = "miwear-tws"
    }
}
