/*
 * Retrofit interface for the privacy endpoints. HOST and PATH supply the base URL and secret
 * prefix annotations. Both calls POST a form whose data field holds JSON.
 */
package com.xiaomi.fitness.login.request

import com.xiaomi.fitness.login.bean.PrivacyModel
import com.xiaomi.fitness.net.response.BaseResponse
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

@BaseUrl(host = PrivacyService.HOST, path = PrivacyService.PATH)
@Secret(pathPrefix = PrivacyService.PATH)
interface PrivacyService {

    companion object {
        const val HOST = "https://api.wearable.example/"
        const val PATH = "twswear/"
    }

    @FormUrlEncoded
    @POST("privacy/get_privacy_change")
    suspend fun checkPrivacyUpdate(
        @Field("data") data: String,
        @Query("locale", encoded = true) locale: String,
    ): BaseResult<PrivacyModel.ChangeResult>

    @FormUrlEncoded
    @POST("privacy/set_privacy_confirmation")
    suspend fun reportAgreePrivacy(
        @Field("data") data: String,
    ): BaseResponse
}
