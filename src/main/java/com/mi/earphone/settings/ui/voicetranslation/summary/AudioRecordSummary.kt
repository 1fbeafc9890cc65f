/*
 * Stores one audio record summary as a row in a Room table, and Parcelize lets it be passed
 * between Android components.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * Room keys rows on time alone, so two summaries with the same creation time share one primary
 * key.
 */
@Parcelize
@Entity(
    tableName = "audio_record_summary",
    primaryKeys = ["time"],
)
/**
 * Every field except time is a var, so a loaded instance can be changed in place; unset counters
 * start at zero or false.
 */
data class AudioRecordSummary (
    val time: Long,                                   // 创建时间，作为主键

    var summaryStatus: Int = 0,                       // 摘要状态
    var summaryContent: String? = null,               // 摘要内容
    var summaryTranslation: String? = null,           // 摘要译文
    var summaryFdsName: String? = null,               // 文件存储服务名称
    var compliance: Int? = null,                      // 是否违规
    var aiCode: Int? = null,                          // AI结果状态码
    var isContentEdit: Boolean = false,               // 是否已编辑摘要内容
    var isTranslate: Boolean = false,                 // 是否已翻译摘要
    var type: Int = 0,                                // 类型

) : Parcelable
