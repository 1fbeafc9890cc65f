/*
 * Retrofit endpoints: two form-encoded POSTs under twswear/, each sending one JSON string as the
 * data field and returning a BaseResult.
 */
package com.mi.earphone.device.manager.net

import com.mi.earphone.device.manager.model.ProductListResp
import com.mi.earphone.device.manager.report.ReportResultBean
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

@BaseUrl(host = "https://api.example/", path = "twswear/")
@Secret(sid = "your-service-sid", loginPolicy = 3)
interface DeviceService {
    companion object {
        /**
         * These repeat the path and sid given in the annotations above, so update both together.
         */
        const val HEADSET_PATH = "twswear/"
        const val HEADSET_SID = "your-service-sid"
    }

    /**
     * encoded = true makes Retrofit send data without URL-encoding it, so the JSON goes out
     * exactly as given.
     */
    @Headers("Cookie: auth_key=YOUR_AUTH_KEY")
    @FormUrlEncoded
    @POST("stat/up_track_data")
    suspend fun autoReport(@Field(value = "data", encoded = true) data: String): BaseResult<ReportResultBean>

    @Headers("Cookie: auth_key=YOUR_AUTH_KEY")
    @FormUrlEncoded
    @POST("product/get_product_list")
    suspend fun getDeviceConfigList(@Field(value = "data", encoded = true) data: String): BaseResult<ProductListResp>
}
