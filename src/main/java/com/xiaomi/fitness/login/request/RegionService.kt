/*
 * Declares the Retrofit endpoints under the region host and the healthapp/ path: a GET for the
 * user's region, and two form POSTs whose body is one data field.
 */
package com.xiaomi.fitness.login.request

import com.xiaomi.fitness.account.api.bean.CountryRegion
import com.xiaomi.fitness.account.api.bean.RegionInfo
import com.xiaomi.fitness.account.api.bean.UserRegion
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@BaseUrl(host = RegionService.HEALTH_REGION_URL, path = RegionService.REGION_PATH)
@Secret(pathPrefix = RegionService.REGION_PATH)
interface RegionService {
    companion object {
        const val HEALTH_REGION_HOST = "health-region.service.example"
        /**
         * Built from HEALTH_REGION_HOST so host and URL stay in step; only the URL is passed to
         * BaseUrl here.
         */
        const val HEALTH_REGION_URL = "https://$HEALTH_REGION_HOST/"
        const val REGION_PATH = "healthapp/"
    }

    @GET("region/user_region")
    suspend fun getUserRegion(): BaseResult<UserRegion>

    /**
     * The data field is marked encoded, so Retrofit sends the JSON string without URL-encoding it
     * again; only this call adds RegionTag:ignore.
     */
    @Headers("RegionTag:ignore")
    @FormUrlEncoded
    @POST("region/set_user_region")
    suspend fun setUserRegion(@Field(encoded = true, value = "data") data: String): BaseResult<RegionInfo>

    @FormUrlEncoded
    @POST("region/country_to_region")
    suspend fun getCountryRegions(@Field(encoded = true, value = "data") data: String): BaseResult<List<CountryRegion>>
}
