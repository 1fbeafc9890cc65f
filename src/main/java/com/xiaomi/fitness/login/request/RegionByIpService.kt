/*
 * Declares the Retrofit GET that returns the region for the caller's IP; host and path reach the
 * BaseUrl and Secret annotations through companion constants.
 */
package com.xiaomi.fitness.login.request

import com.xiaomi.fitness.account.api.bean.CountryRegion
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.GET
import retrofit2.http.Headers

@BaseUrl(host = RegionByIpService.HEALTH_REGION_URL, path = RegionByIpService.REGION_PATH)
@Secret(pathPrefix = RegionByIpService.REGION_PATH)
interface RegionByIpService {
    companion object {
        const val HEALTH_REGION_URL = "https://ip-region.service.example//twsregion/"
        const val REGION_PATH = "/"
    }

    /**
     * These fixed headers go on every call; the method-level Secret repeats the class path prefix
     * and adds loginPolicy = 1.
     */
    @Headers("Cookie: auth_key=YOUR_AUTH_KEY", "RegionTag: region")
    @GET("region/user_region_by_ip")
    @Secret(pathPrefix = REGION_PATH, loginPolicy = 1)
    suspend fun getUserRegionByIP(): BaseResult<CountryRegion>
}
