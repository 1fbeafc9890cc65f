/*
 * Retrofit interface for the headset cloud service: latest device version, app switches, banners,
 * popups, skin details, audio transcription, summaries and text translation. Every call is a
 * suspend function, and all but allowSummary take one string named data, sent as a query parameter
 * on GET and as a form field on POST. Host, path and sid come from the companion constants through
 * the class annotations, and every reply except getTranslation's is wrapped in BaseResult.
 */
package com.mi.earphone.settings.net

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.ui.banner.BannerDataList
import com.mi.earphone.settings.ui.cloudconfig.ResponseData
import com.mi.earphone.settings.ui.operation.ActivitiesDataList
import com.mi.earphone.settings.ui.skin.PersonalSkinList
import com.mi.earphone.settings.ui.voicetranslation.AsrResult
import com.mi.earphone.settings.ui.voicetranslation.DeleteResultList
import com.mi.earphone.settings.ui.voicetranslation.GetUploadUrl
import com.mi.earphone.settings.ui.voicetranslation.SummaryAllowed
import com.mi.earphone.settings.ui.voicetranslation.SummaryResultList
import com.mi.earphone.settings.ui.voicetranslation.TransResultList
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateResult
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.url.BaseUrl
import com.xiaomi.fitness.net.url.Secret

@BaseUrl(host = DeviceSettingsService.HEADSET_HOST, path = DeviceSettingsService.HEADSET_PATH)
@Secret(sid = DeviceSettingsService.HEADSET_SID)
interface DeviceSettingsService {

    /**
     * Both data and locale are marked encoded, so Retrofit sends them without percent-encoding
     * them again; callers must pass strings that are already URL-safe.
     */
    @FormUrlEncoded
    @POST("device/latest_ver")
    suspend fun getDeviceLatestVersion(
        @Field("data", encoded = true) data: String,
        @Query("locale", encoded = true) locale: String
    ): BaseResult<LatestVersion>

    /**
     * This call and the banner, popup and skin calls carry a fixed Cookie header; the audio,
     * summary and translation calls declare none here.
     */
    @GET("cloud/get_app_switch")
    @Headers("Cookie: auth_key=YOUR_AUTH_KEY")
    suspend fun getCloudConfig(@Query("data") data: String): BaseResult<ResponseData>

    @GET("ops/banner/get_banner_list")
    @Headers("Cookie: auth_key=YOUR_AUTH_KEY")
    suspend fun getBannerData(
        @Query("data") data: String
    ): BaseResult<BannerDataList>

    @GET("ops/popup/get_popup_list")
    @Headers("Cookie: auth_key=YOUR_AUTH_KEY")
    suspend fun getActivitiesData(
        @Query("data") data: String
    ): BaseResult<ActivitiesDataList>

    /**
     * Here locale travels as an HTTP header, not as a query parameter as it does in
     * getDeviceLatestVersion.
     */
    @GET("product/get_skins_detail")
    @Headers("Cookie: auth_key=YOUR_AUTH_KEY")
    suspend fun getSkinList(
        @Query("data") data: String,
        @Header("locale") locale: String
    ): BaseResult<PersonalSkinList>

    /**
     * getUploadUrl and getSummaryUploadUrl both decode their reply into GetUploadUrl.
     */
    @GET("asr/gen_audio_upload_url")
    suspend fun getUploadUrl(
        @Query("data") data: String
    ): BaseResult<GetUploadUrl>

    /**
     * postTransTask and submitSummaryTask share the AsrResult reply type.
     */
    @FormUrlEncoded
    @POST("asr/gen_audio_trans_task")
    suspend fun postTransTask(
        @Field("data") data: String
    ): BaseResult<AsrResult>

    /**
     * The transcription result comes back as a TransResultList, while getSummaryResult below
     * returns a SummaryResultList.
     */
    @GET("asr/gen_transret_download_url")
    suspend fun getTransResult(
        @Query("data") data: String
    ): BaseResult<TransResultList>

    @FormUrlEncoded
    @POST("asr/delete_audio_and_transret")
    suspend fun deleteTransTask(
        @Field("data") data: String
    ): BaseResult<DeleteResultList>

    @FormUrlEncoded
    @POST("abstract/submit_task")
    suspend fun submitSummaryTask(
        @Field("data") data: String
    ): BaseResult<AsrResult>

    @GET("abstract/gen_download_url")
    suspend fun getSummaryResult(
        @Query("data") data: String
    ): BaseResult<SummaryResultList>

    @GET("abstract/gen_transcript_upload_url")
    suspend fun getSummaryUploadUrl(
        @Query("data") data: String
    ): BaseResult<GetUploadUrl>

    /**
     * This is the only call with no parameters, so it sends no data payload at all.
     */
    @GET("abstract/allow")
    suspend fun allowSummary(): BaseResult<SummaryAllowed>

    @FormUrlEncoded
    @POST("abstract/delete")
    suspend fun deleteSummary(
        @Field("data") data: String
    ): BaseResult<DeleteResultList>

    /**
     * Text translation: the reply carries its own string code ("200" on success) and the text.
     */
    @FormUrlEncoded
    @POST("translate/text")
    suspend fun getTranslation(
        @Field("data") data: String
    ): TranslateResult

    /**
     * The reply uses the same DeleteResultList type as deleteTransTask and deleteSummary.
     */
    @FormUrlEncoded
    @POST("translate/delete_tts")
    suspend fun deleteTts(
        @Field("data") data: String
    ): BaseResult<DeleteResultList>

    /**
     * The values must be const because the BaseUrl and Secret annotations take them as arguments,
     * and annotation arguments accept only compile-time constants.
     */
    companion object {
        const val HEADSET_HOST = "https://api.example/"
        const val HEADSET_PATH = "twswear/"
        const val HEADSET_SID = "YOUR_SERVICE_ID"
    }
}
