/*
 * Wraps calls to DeviceSettingsService for firmware update checks, cloud configuration, skins,
 * activities, banners, and the upload, transcription, summary, translation and deletion steps of
 * voice recordings, and adds one lazily built speech web socket. Each HTTP method serializes a
 * request object or a hand-built JSON string. It passes a block that calls the service to a fresh
 * HttpFlow on a new NetCoroutineScope, then registers onFail and onSuccess on it. Methods with
 * nullable inputs return before any request when an input is missing, so neither callback runs.
 * The socket methods all share one WebSocketRepo.
 */
package com.mi.earphone.settings.net

import com.google.gson.Gson
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.settings.model.CheckUpdateRequest
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.ui.banner.BannerDataList
import com.mi.earphone.settings.ui.banner.BannerRequestParams
import com.mi.earphone.settings.ui.cloudconfig.Request
import com.mi.earphone.settings.ui.cloudconfig.ResponseData
import com.mi.earphone.settings.ui.operation.ActivitiesDataList
import com.mi.earphone.settings.ui.operation.ActivitiesRequestParams
import com.mi.earphone.settings.ui.skin.PersonalSkinList
import com.mi.earphone.settings.ui.skin.PersonalSkinRequestParams
import com.mi.earphone.settings.ui.voicetranslation.AsrResult
import com.mi.earphone.settings.ui.voicetranslation.CommitTransTask
import com.mi.earphone.settings.ui.voicetranslation.DeleteResultList
import com.mi.earphone.settings.ui.voicetranslation.GetUploadUrl
import com.mi.earphone.settings.ui.voicetranslation.SummaryAllowed
import com.mi.earphone.settings.ui.voicetranslation.SummaryResultList
import com.mi.earphone.settings.ui.voicetranslation.TransResultList
import com.mi.earphone.settings.ui.voicetranslation.TransResultParams
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateResult
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.net.websocket.CookieProvider
import com.xiaomi.fitness.net.websocket.RegionQuery
import com.xiaomi.fitness.net.websocket.WebSocketManager
import com.xiaomi.fitness.net.websocket.WebSocketRepo
import com.xiaomi.fitness.net.websocket.impl.OkHttpWebSocket
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton under injection, so every injected caller shares the same speechSocket instance.
 */
@Singleton
class DeviceSettingsRequest @Inject constructor() :
    BaseRequest<DeviceSettingsService>() {

    fun checkUpdate(
        model: String,
        fwVersion: String,
        channel: String,
        onSuccess: (LatestVersion) -> Unit,
        onFail: (ApiException) -> Unit
    ) {
        // Inside the block the receiver is the service, aliased as service. The block's result is
        // what HttpFlow delivers to onSuccess, while onFail receives errors typed as ApiException.
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // platform is fixed to "android" and app_level comes from the running app's version
            // name. Only model, fwVersion and channel come from the caller.
            val request = CheckUpdateRequest(
                model = model,
                platform = "android",
                app_level = AppUtil.getVersionName(),
                fw_ver = fwVersion,
                channel = channel
            )

            val body = Gson().toJson(request)
            // The locale goes as a separate argument, taken with newISOCodes = true, whereas
            // requestSkinData passes LocaleUtil's default form.
            service.getDeviceLatestVersion(
                body,
                LocaleUtil.getCurrentLocale(newISOCodes = true)
            )
        }).error(onFail).success(onSuccess)
    }

    fun commitSummaryTask(name: String?, key: String?, onSuccess: (AsrResult) -> Unit, onFail: (ApiException) -> Unit) {
        // A missing name or key drops the request silently, and neither callback is invoked, so a
        // caller waiting on one of them gets no answer.
        if (name == null || key == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // Same CommitTransTask payload as commitTransTask; only the endpoint differs
            // (submitSummaryTask versus postTransTask).
            val request = CommitTransTask(name, key)
            val body = Gson().toJson(request)
            service.submitSummaryTask(body)
        }).error(onFail).success(onSuccess)
    }

    fun commitTransTask(name: String?, key: String?, onSuccess: (AsrResult) -> Unit, onFail: (ApiException) -> Unit) {
        if (name == null || key == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            val request = CommitTransTask(name, key)
            val body = Gson().toJson(request)
            service.postTransTask(body)
        }).error(onFail).success(onSuccess)
    }

    fun getSummaryUploadUrl(suffix: String = "json", onSuccess: (GetUploadUrl) -> Unit, onFail: (ApiException) -> Unit) {
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // The JSON is built by string template, so the suffix is inserted as-is; with the
            // default "json" the body is {"suffix":"json"}.
            val body = """{"suffix":"$suffix"}"""
            service.getSummaryUploadUrl(body)
        }).error(onFail).success(onSuccess)
    }

    fun getUploadUrl(suffix: String = "ogg", onSuccess: (GetUploadUrl) -> Unit, onFail: (ApiException) -> Unit) {
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // Same hand-built body as getSummaryUploadUrl but defaulting to "ogg", which gives
            // {"suffix":"ogg"}.
            val body = """{"suffix":"$suffix"}"""
            service.getUploadUrl(body)
        }).error(onFail).success(onSuccess)
    }

    fun requestCloudConfig(onSuccess: (ResponseData) -> Unit, onFail: (ApiException) -> Unit) {
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // lang keeps only the part before the first underscore, so "zh_CN" becomes "zh"; a
            // locale without an underscore is sent whole. version is fixed at 1.
            val request = Request(
                feature_name = "cloud_control",
                lang = LocaleUtil.getCurrentLocale().substringBefore('_'),
                version = 1
            )
            val body = Gson().toJson(request)
            service.getCloudConfig(body)
        }).error(onFail).success(onSuccess)
    }

    fun getTransResult(nameList: List<String>?, onSuccess: (TransResultList) -> Unit, onFail: (ApiException) -> Unit) {
        // Only null is rejected here, so an empty list is still sent to the service;
        // getSummaryResult and deleteSummary also reject empty lists.
        if (nameList == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            var request = TransResultParams(nameList)
            val body = Gson().toJson(request)
            service.getTransResult(body)
        }).error(onFail).success(onSuccess)
    }

    fun getSummaryResult(nameList: List<String>?, onSuccess: (SummaryResultList) -> Unit, onFail: (ApiException) -> Unit) {
        if (nameList.isNullOrEmpty()) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // Summary lookups reuse TransResultParams as the wrapper for the list of names.
            var request = TransResultParams(nameList)
            val body = Gson().toJson(request)
            service.getSummaryResult(body)
        }).error(onFail).success(onSuccess)
    }

    fun deleteAudio(nameList: List<String>?, onSuccess: (DeleteResultList) -> Unit, onFail: (ApiException) -> Unit) {
        // As in getTransResult, an empty list passes this guard and goes to deleteTransTask.
        if (nameList == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            var request = TransResultParams(nameList)
            val body = Gson().toJson(request)
            service.deleteTransTask(body)
        }).error(onFail).success(onSuccess)
    }

    fun deleteSummary(nameList: List<String>?, onSuccess: (DeleteResultList) -> Unit, onFail: (ApiException) -> Unit) {
        if (nameList.isNullOrEmpty()) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            var request = TransResultParams(nameList)
            val body = Gson().toJson(request)
            service.deleteSummary(body)
        }).error(onFail).success(onSuccess)
    }

    fun summaryAllow(onSuccess: (SummaryAllowed) -> Unit, onFail: (ApiException) -> Unit) {
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            service.allowSummary()
        }).error(onFail).success(onSuccess)
    }

    fun requestSkinData(model: String? = null, onSuccess: (PersonalSkinList) -> Unit, onFail: (ApiException) -> Unit) {
        // model defaults to null, so a call that omits it returns at once without a request or
        // callback.
        if (model == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            val body = Gson().toJson(PersonalSkinRequestParams(model))
            service.getSkinList(body, LocaleUtil.getCurrentLocale())
        }).error(onFail).success(onSuccess)
    }

    fun requestActivitiesData(model: String? = null, onSuccess: (ActivitiesDataList) -> Unit, onFail: (ApiException) -> Unit) {
        if (model == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // The country is read from RegionManager at call time and sent with the app version
            // name and "android".
            val body = Gson().toJson(ActivitiesRequestParams(RegionManager.getInstance().getLocalCountry(), AppUtil.getVersionName(), "android", model))
            service.getActivitiesData(body)
        }).error(onFail).success(onSuccess)
    }

    fun requestBannerData(model: String? = null, onSuccess: (BannerDataList) -> Unit, onFail: (ApiException) -> Unit) {
        if (model == null) return
        HttpFlow(NetCoroutineScope(), mService, { val service = this
            // Same parameter set as requestActivitiesData, posted to the banner endpoint instead.
            val body = Gson().toJson(BannerRequestParams(RegionManager.getInstance().getLocalCountry(), AppUtil.getVersionName(), "android", model))
            service.getBannerData(body)
        }).error(onFail).success(onSuccess)
    }

    /**
     * runCatching turns any exception from the service call into a null result instead of throwing
     * it, so callers must treat null as a failed lookup.
     */
    suspend fun getTranslation(data: String): TranslateResult? = withIO { runCatching { mService.getTranslation(data) }.getOrNull() }

    fun commitTranslateTask(data: String, onSuccess: (TranslateResult) -> Unit, onFail: (ApiException) -> Unit) {
        // Each call builds its own HttpFlow and scope, and the translation string is passed on
        // unchanged.
        HttpFlow(NetCoroutineScope(), mService, { getTranslation(data) }).error(onFail).success(onSuccess)
    }

    fun deleteTts(data: String, onSuccess: (DeleteResultList) -> Unit, onFail: (ApiException) -> Unit) {
        // The one-argument deleteTts here cannot resolve to this three-argument method. It binds
        // to a deleteTts that takes only data rather than recursing.
        HttpFlow(NetCoroutineScope(), mService, { deleteTts(data) }).error(onFail).success(onSuccess)
    }

    /** The speech socket of live transcription and translation; it carries no account cookie. */
    private val speechSocket: WebSocketRepo by lazy {
        // Both maps are empty, so neither the manager nor the socket adds headers or query
        // parameters. The same provider object is given to both.
        val cookies = object : CookieProvider {
            override fun provideHeaders() = emptyMap<String, String>()
            override fun provideQueryParams() = emptyMap<String, String>()
        }
        val region = object : RegionQuery {
            // Declared as a getter, so the region is read from RegionManager each time it is
            // queried, not fixed when the socket is built.
            override val region get() = RegionManager.getInstance().currentRegion
        }
        // Built inside lazy, so nothing is constructed until the first call to one of the four
        // socket methods below.
        OkHttpWebSocket(WebSocketManager(cookies, region), cookies)
    }

    /**
     * The listener receives the socket's events. Whichever socket method runs first triggers
     * construction of speechSocket.
     */
    fun startSocketConnect(listener: SocketEventListener) = speechSocket.connect(listener)

    /**
     * socketKey defaults to null and is passed unchanged to the repository, as in the two methods
     * below.
     */
    fun sendMessage(message: String, socketKey: String? = null) = speechSocket.send(message, socketKey)

    /**
     * Passes the reconnect flag straight to the repository; what it controls is decided there.
     */
    fun setCanReconnect(canReconnect: Boolean, socketKey: String? = null) = speechSocket.canReconnect(canReconnect, socketKey)

    /**
     * Closes through the same lazy instance, so calling it before any connect still constructs the
     * socket.
     */
    fun closeSocketConnect(socketKey: String? = null) = speechSocket.close(socketKey)
}
