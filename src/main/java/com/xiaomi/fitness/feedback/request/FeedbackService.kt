/*
 * Declares the feedback service's Retrofit endpoints as suspend functions that return BaseResult
 * wrappers. Every request carries its payload as a JSON string in one parameter named data: a form
 * field for the POST and a query value for the GETs. The tag calls also send the locale. The class
 * annotations take the companion's HOST and PATH, and the two tag methods share one endpoint but
 * read its body into different types.
 */
package com.xiaomi.fitness.feedback.request

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.export.data.UploadFileModel
import com.xiaomi.fitness.feedback.history.HistoryResult
import com.xiaomi.fitness.feedback.v2.TagsResult
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret

@Secret(pathPrefix = FeedbackService.PATH)
@BaseUrl(host = FeedbackService.HOST, path = FeedbackService.PATH)
interface FeedbackService {

    companion object {
        /**
         * These are const because annotation arguments must be compile-time constants.
         */
        const val HOST = "https://api.example/"

        const val PATH = "twswear/"
    }

    //意见反馈
    @FormUrlEncoded
    @POST("stat/feedback")
    suspend fun feedback(
        @Field(value = "data")
        data: String
    ): BaseResult<String>

    //获取反馈列表
    @GET("stat/feedback_tags")
    suspend fun getFeedBackTypes(
        @Query("data") moduleid: String, @Query("locale") locale: String
    ): BaseResult<MutableList<FeedBackModelData.FeedBackType>>

    @GET("user/gen_upload_userfileurl")
    suspend fun getUploadFileInfo(@Query("data") data: String): BaseResult<UploadFileModel.UploadFileResult>

    /** The topics of the modules in data's module_ids, grouped by module. */
    @GET("stat/feedback_tags")
    suspend fun getFeedBackTypesV2(
        @Query("data") data: String, @Query("locale") locale: String
    ): BaseResult<TagsResult>

    /** The user's past feedback in data's module_ids. */
    @GET("stat/feedback_history")
    suspend fun getHistories(@Query("data") data: String): BaseResult<HistoryResult>
}
