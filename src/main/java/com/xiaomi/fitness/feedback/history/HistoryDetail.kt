/*
 * Parcelable feedback record passed between activities, which formats its own number label and
 * submission time for display.
 */
package com.xiaomi.fitness.feedback.history

import android.os.Parcelable
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.feedback.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryDetail(
    val content: String = "",
    val feedbackId: Int = -1,
    val inputTime: String = ""
) : Parcelable {

    fun getFeedbackNum(): String{
        return getApplication().getString(R.string.feedback_num) + feedbackId
    }

    fun getTime(): String{
        var temp = ""
        if (inputTime.isNotEmpty()) {
            // Input must match the year-month-day, hour-minute-second-tenths pattern, and the
            // output drops seconds and uses slashes; an empty inputTime returns an empty string.
            val date = TimeUtils.stringToDate(inputTime, "yyyy-MM-dd HH:mm:ss.S")
            temp = TimeUtils.formatDate("yyyy/MM/dd HH:mm", date?.time)
        }
        return temp
    }
}
