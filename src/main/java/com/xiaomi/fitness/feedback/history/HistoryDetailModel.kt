/*
 * Turns a feedback entry into the progress rows of its detail screen, yielding one
 * submitted-status row with time and text.
 */
package com.xiaomi.fitness.feedback.history

import com.xiaomi.fitness.baseui.BaseModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.feedback.R
import javax.inject.Inject

class HistoryDetailModel @Inject constructor() : BaseModel() {

    /**
     * Builds a fresh list on each call; the date comes from HistoryDetail.getTime.
     */
    fun getFeedbackInfos(detail: HistoryDetail): List<ProgressInfo> {
        val temp = ArrayList<ProgressInfo>()

        temp.add(
            ProgressInfo().apply {
                title = getString(R.string.feedback_status_submitted_fb)
                date = detail.getTime()
                content = detail.content
            }
        )

        return temp
    }
}
