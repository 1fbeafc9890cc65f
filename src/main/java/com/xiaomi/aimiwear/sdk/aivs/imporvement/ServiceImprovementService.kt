/*
 * Declares the Retrofit calls that read and update the privacy switch state on one path. The read
 * is a GET with query parameters, the update is a POST with a JSON body, and both send the token
 * as the Authorization header.
 */
package com.xiaomi.aimiwear.sdk.aivs.imporvement

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface ServiceImprovementService {
    /**
     * The leading slash makes the path replace any path part of the base URL.
     */
    @GET("/voiceassistant/privacy/status")
    suspend fun getServiceImprovementSwitch(
        @Header("Authorization") token: String?,
        @QueryMap querys: Map<String, String>
    ): ServiceImprovementBean.ServiceImprovementResult


    @POST("/voiceassistant/privacy/status")
    suspend fun updateServiceImprovementSwitch(
        @Header("Content-Type") contentType: String = "application/json;charset=utf-8",
        @Header("Authorization") token: String?,
        @Body requestBody: ServiceImprovementBean.ServiceImprovementUpdateRequest
    ): ServiceImprovementBean.ServiceImprovementResult

}
