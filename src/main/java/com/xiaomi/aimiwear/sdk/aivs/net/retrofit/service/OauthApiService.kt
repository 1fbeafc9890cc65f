/*
 * Declares Retrofit endpoints for the OAuth account flow. Each one suspends and returns the raw
 * response body as a String, so callers must parse it themselves.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Oauth账号服务
 */
interface OauthApiService {

    /**
     * Each map entry is sent as a URL query parameter.
     */
    @GET("/oauth2/auth/code")
    suspend fun requestAuthCode(@QueryMap request: Map<String, String?>): String

    @GET("/oauth2/auth/token")
    suspend fun requestAccessToken(@QueryMap request: Map<String, String?>): String

    @GET("/oauth2/refresh/token")
    suspend fun refreshAccessToken(@QueryMap request: Map<String, String?>): String

    @GET("/oauth2/user-credentials/scopes")
    suspend fun requestOauthScope(@QueryMap request: Map<String, String?>): String

    /**
     * Sends the map as a form-encoded body and the string as the Cookie header. Retrofit leaves
     * the header out when the string is null.
     */
    @FormUrlEncoded
    @POST("/oauth2/user-credentials/issued-token")
    suspend fun requestTokenInfo(
        @Header("Cookie") header: String?,
        @FieldMap request: Map<String, String>
    ): String
}
