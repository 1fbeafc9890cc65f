/*
 * Retrofit interface for the user profile endpoints under HOST plus PATH: fetch, remove and
 * update, each returning a BaseResult. The update posts a form field named data, and because
 * encoded is true Retrofit sends its value without URL-encoding it again.
 */
package com.xiaomi.fitness.account.api

import com.xiaomi.fitness.account.user.UserInfoProfile
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * PATH is passed to both annotations, so the secret path prefix is the same as the base path.
 */
@BaseUrl(AccountService.HOST, AccountService.PATH)
@Secret(pathPrefix = AccountService.PATH)
interface AccountService {

    companion object {
        const val HOST = "https://api.health.example/"
        const val PATH = "healthapp/"
    }

    /**
     * 获取用户信息
     */
    @GET("user/get_miot_user_profile")
    suspend fun getUserProfile(): BaseResult<UserInfoProfile>

    /**
     * 删除用户信息
     */
    @GET("user/remove_miot_user_profile")
    suspend fun removeUserProfile(): BaseResult<Boolean>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("user/set_miot_user_profile")
    suspend fun updateUserProfile(
        @Field("data", encoded = true) data: String
    ): BaseResult<Boolean>
}
