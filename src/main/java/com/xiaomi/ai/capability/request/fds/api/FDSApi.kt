/*
 * Retrofit declarations that return RxJava 3 Observables, so each request is made on subscription.
 * Init and commit are paths relative to the base URL and carry the access token.
 */
package com.xiaomi.ai.capability.request.fds.api

import com.xiaomi.ai.capability.request.api.ApiHost
import com.xiaomi.ai.capability.request.fds.CommitFileChunkRequest
import com.xiaomi.ai.capability.request.fds.CommitFileChunkResponse
import com.xiaomi.ai.capability.request.fds.InitFileChunkRequest
import com.xiaomi.ai.capability.request.fds.InitFileChunkResponse
import com.xiaomi.ai.capability.request.fds.PartETag
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url as RetrofitUrl

/**
 * Multipart file upload: init gives one presigned URL per chunk, each chunk is put to its URL, then
 * commit ends the upload.
 */
internal interface FDSApi {

    @POST("fds/v1/chunk/init")
    fun initFileChunk(
        @Header("Authorization") auth: String,
        @Body request: InitFileChunkRequest
    ): Observable<InitFileChunkResponse>

    @PUT
    fun uploadFileChunk(@RetrofitUrl url: String, @Body file: RequestBody): Observable<PartETag>

    @POST("fds/v1/chunk/commit")
    fun commitFileChunk(
        @Header("Authorization") auth: String,
        @Body request: CommitFileChunkRequest
    ): Observable<CommitFileChunkResponse>

    object Url {
        // env 0 picks production, 1 preview, and any other value staging.
        fun getBaseUrl(env: Int): String =
            ApiHost.pick(env, "https://fds-upload.example/", "https://fds-upload-preview.example/", "https://fds-upload-staging.example/")
    }
}
