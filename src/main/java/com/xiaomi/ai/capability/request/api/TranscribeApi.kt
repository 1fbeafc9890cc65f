/*
 * Retrofit declarations for the transcription service. Each call sends the access token in the
 * Authorization header and returns a Single that makes the request only when subscribed. A file
 * goes up as a multipart body to the fast v1 or v2 path. The result and the polish result are then
 * fetched by query parameters, while LLM polish and share take request objects as bodies.
 * Url.getBaseUrl picks the host that these relative paths resolve against.
 */
package com.xiaomi.ai.capability.request.api

import com.xiaomi.ai.capability.request.model.LlmPolishRequest
import com.xiaomi.ai.capability.request.model.LlmPolishResponse
import com.xiaomi.ai.capability.request.model.ShareResponse
import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResResponse
import com.xiaomi.ai.capability.request.model.TranscribeShareRequest
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * File transcription, polish and share service.
 */
internal interface TranscribeApi {

    /**
     * v1 and v2 take the same parameters and return the same response type; only the path differs.
     */
    @POST("transcribe/v1/fast")
    fun fastTranscribeRequest(
        @Header("Authorization") auth: String,
        @Body requestBody: MultipartBody
    ): Single<TransReqResponse>

    @POST("transcribe/v2/fast")
    fun fastTranscribeRequestV2(
        @Header("Authorization") auth: String,
        @Body requestBody: MultipartBody
    ): Single<TransReqResponse>

    /**
     * Each id is its own query parameter, e.g. request_id=r1&task_id=t1.
     */
    @GET("transcribe/v1/result")
    fun fetchTranscribeResult(
        @Header("Authorization") auth: String,
        @Query("request_id") requestId: String,
        @Query("device_id") deviceId: String,
        @Query("task_id") taskId: String,
        @Query("app_id") appId: String,
        @Query("request_origin") requestOrigin: String,
    ): Single<TransResResponse>

    /**
     * Takes the same query parameters as the transcription result.
     */
    @GET("transcribe/v1/polish/result")
    fun fetchPolishResult(
        @Header("Authorization") auth: String,
        @Query("request_id") requestId: String,
        @Query("device_id") deviceId: String,
        @Query("task_id") taskId: String,
        @Query("app_id") appId: String,
        @Query("request_origin") requestOrigin: String,
    ): Single<TransResResponse>

    @POST("transcribe/v1/polish/llm")
    fun llmPolish(
        @Header("Authorization") auth: String,
        @Body request: LlmPolishRequest
    ): Single<LlmPolishResponse>

    @POST("transcribe/v1/share")
    fun transcribeShareRequest(
        @Header("Authorization") auth: String,
        @Body request: TranscribeShareRequest
    ): Single<ShareResponse>

    object Url {
        fun getBaseUrl(isGlobal: Boolean, env: Int, useInnerHost: Boolean): String {
            // isGlobal wins over useInnerHost. For example, (true, true) picks the global prefix
            // and (false, true) the inner one.
            val host = if (isGlobal) "https://transcribe-global" else if (useInnerHost) "https://transcribe-inner" else "https://transcribe"
            return ApiHost.pick(env, "$host.example/", "$host-preview.example/", "$host-staging.example/")
        }
    }
}
