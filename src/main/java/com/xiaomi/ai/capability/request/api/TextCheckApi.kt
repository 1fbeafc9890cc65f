/*
 * Retrofit declaration of one text check call. It sends the access token as Authorization and
 * returns a Single that makes the request when subscribed.
 */
package com.xiaomi.ai.capability.request.api

import com.xiaomi.ai.capability.request.model.CheckTextInputRequest
import com.xiaomi.ai.capability.request.model.CheckTextInputResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Text content check service.
 */
internal interface TextCheckApi {

    @POST("antitrash/oauth/checkTextInput")
    fun checkTextInput(
        @Header("Authorization") auth: String,
        @Body request: CheckTextInputRequest
    ): Single<CheckTextInputResponse>

    object Url {
        // env 0 picks production. Both 1 and every other value get the same preview host.
        fun getBaseUrl(env: Int): String =
            ApiHost.pick(env, "https://anti-trash.example/", "https://anti-trash-preview.example/", "https://anti-trash-preview.example/")
    }
}
