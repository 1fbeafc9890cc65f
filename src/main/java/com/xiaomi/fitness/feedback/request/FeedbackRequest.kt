/*
 * Sends feedback and fetches feedback topics, upload-file info and feedback history from the
 * feedback service. Each method turns its arguments into a JSON string, mostly with Gson, and
 * passes it to the matching FeedbackService call. Most methods hand that call to HttpFlow,
 * register the error callback before the success callback, and deliver the result only through
 * those callbacks. getFeedBackTypes instead suspends and returns the unwrapped result itself.
 */
package com.xiaomi.fitness.feedback.request

import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.feedback.bean.FeedbackInfo
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.export.data.UploadFileModel
import com.xiaomi.fitness.feedback.history.HistoryDetail
import com.xiaomi.fitness.feedback.history.HistoryResult
import com.xiaomi.fitness.feedback.v2.TagsResult
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.extensions.HttpPoint
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import java.io.IOException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * mService and mGson are inherited from BaseRequest, and the class keeps no state of its own
 * beyond them.
 */
class FeedbackRequest @Inject constructor() : BaseRequest<FeedbackService>() {

    fun feedback(
        scope: CoroutineScope = NetCoroutineScope(),
        feedbackModel: FeedBackModelData,
        success: (ret: String) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        // Inside the lambda, the one-argument feedback call resolves to FeedbackService.feedback
        // on mService, not to this method, and the whole model is serialized into the form field
        // data.
        HttpFlow(
            scope,
            mService,
            { feedback(mGson.toJson(feedbackModel)) }
        )
            .error(error)
            .success(success)
    }

    // The raw result is unwrapped by the app-wide HTTP result handler
    @Throws(IOException::class)
    suspend fun getFeedBackTypes(
        info: FeedbackInfo
    ): List<FeedBackModelData.FeedBackType> {
        // Sends info as JSON, with the current locale as a separate query value.
        val result = mService.getFeedBackTypes(mGson.toJson(info), LocaleUtil.getCurrentLocale())
        // The result handler is looked up through the Hilt entry point on every call, because this
        // constructor-injected class holds no reference to it.
        return EntryPointAccessors.fromApplication(getApplication(), HttpPoint::class.java)
            .httpConfig
            .httpResultHandler
            .handleResponse(result)
    }

    fun getUploadFileInfo(
        scope: CoroutineScope = NetCoroutineScope(),
        prefix: String,
        suffix: String,
        success: (UploadFileModel.UploadFileResult) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        // prefix and suffix are sent as one JSON object, UploadFileRequest(prefix, suffix), in the
        // data query value.
        HttpFlow(
            scope,
            mService,
            { getUploadFileInfo(mGson.toJson(UploadFileModel.UploadFileRequest(prefix, suffix))) }
        )
            .error(error)
            .success(success)
    }

    /**
     * The feedback topics of the modules named in [query] (module_ids), grouped by module; the
     * request ends with [owner]'s lifecycle when one is given.
     */
    fun getFeedBackTypesV2(
        owner: LifecycleOwner?,
        query: JSONObject,
        success: (List<TagsResult.Tag>) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        // With no owner the request runs in a fresh NetCoroutineScope. query is sent through its
        // own toString rather than Gson, and only tagList reaches success.
        HttpFlow(
            owner?.lifecycleScope ?: NetCoroutineScope(),
            mService,
            { getFeedBackTypesV2(query.toString(), LocaleUtil.getCurrentLocale()) }
        )
            .error(error)
            .success<TagsResult> { success(it.tagList) }
    }

    /**
     * The user's past feedback in the modules [moduleIds] (comma separated); null when the
     * server has none.
     */
    fun getHistories(
        moduleIds: String,
        success: (MutableList<HistoryDetail>?) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        // Always starts in a new NetCoroutineScope, so callers cannot tie this request to a
        // lifecycle. For example, moduleIds "3,7" is sent as {"module_ids":"3,7"}, and a null
        // HistoryResult reaches success as null.
        HttpFlow(
            NetCoroutineScope(),
            mService,
            { getHistories(mGson.toJson(mapOf("module_ids" to moduleIds))) }
        )
            .error(error)
            .success<HistoryResult?> { success(it?.dataList) }
    }
}
