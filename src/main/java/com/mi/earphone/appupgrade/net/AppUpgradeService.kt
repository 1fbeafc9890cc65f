/*
 * Declares the Retrofit endpoint for the upgrade check, a form-encoded POST that returns
 * AppUpgradeResult wrapped in BaseResult.
 */
package com.mi.earphone.appupgrade.net

import com.mi.earphone.appupgrade.model.AppUpgradeResult
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@BaseUrl(host = "https://tws.wear.example/", path = AppUpgradeService.PATH)
@Secret(loginPolicy = 3)
interface AppUpgradeService {

    companion object {
        /**
         * Used in BaseUrl, so the relative POST path resolves under it.
         */
        const val PATH = "twswear/"
    }

    /**
     * Both values are marked encoded, so Retrofit sends them without further URL encoding. Every
     * call carries the same fixed Cookie header.
     */
    @POST("version/check_upgrade")
    @FormUrlEncoded
    @Headers("Cookie:auth_key=AUTH_KEY_PLACEHOLDER")
    suspend fun getAppUpgrade(
        @Field(value = "data", encoded = true) data: String,
        @Query(value = "locale", encoded = true) locale: String,
    ): BaseResult<AppUpgradeResult>

}
