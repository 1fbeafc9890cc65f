/*
 * Fetches feedback histories through the injected FeedbackRequest and passes a non-empty list to
 * success; a null or empty response becomes a failure carrying NO_HISTORY.
 */
package com.xiaomi.fitness.feedback.history

import com.xiaomi.fitness.baseui.BaseModel
import com.xiaomi.fitness.feedback.request.FeedbackRequest
import com.xiaomi.fitness.net.response.ApiException
import javax.inject.Inject

class HistoryModel @Inject constructor() : BaseModel() {

    companion object {
        const val NO_HISTORY = 1000
    }

    @Inject
    lateinit var mRequest: FeedbackRequest

    fun getHistories(success: (MutableList<HistoryDetail>) -> Unit, fail: (ApiException) -> Unit) {
        // The fixed ids are joined into one comma-separated string, "332,712,711", which is sent
        // as the request's id parameter.
        val ids = arrayListOf(
            332,
            712,
            711
        ).joinToString(",")
        mRequest.getHistories(ids, {
            // Null and empty responses are both treated as "no history".
            if (it.isNullOrEmpty()) {
                fail(ApiException(NO_HISTORY))
            } else {
                success.invoke(it)
            }
        }, fail)
    }

}
