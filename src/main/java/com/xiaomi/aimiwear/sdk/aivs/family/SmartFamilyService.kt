/*
 * Retrofit interface for one status path: GET fetches the SmartFamily flag, while POST sends one
 * and receives the server's SmartFamily back.
 */
package com.xiaomi.aimiwear.sdk.aivs.family

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SmartFamilyService {

    @GET("/voiceassistant/miotauth/status")
    fun getSmartFamilyStatus(): Call<SmartFamily>

    @POST("/voiceassistant/miotauth/status")
    fun setSmartFamilyStatus(@Body body: SmartFamily): Call<SmartFamily>
}
