/*
 * A serializable record of one feedback entry: its type, display name, device details, tag ids
 * (default -1), sub-tag list, tag text and whether an FAQ exists.
 */
package com.xiaomi.fitness.feedback.bugreport

import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import java.io.Serializable

class FeedbackData(
    val type: Int,
    val name: String? = null,
    val iconUrl: String? = null,
    val deviceModel: String? = null,
    val isConnected: Boolean = false,
    val tagId: Int = -1,
    val wideTagId: Int = -1,
    val tagList: List<FeedBackModelData.FeedBackType.SubTypeItem>? = null,
    val wideTagContent: String = "",
    val has_faq: Boolean = false,
    val deviceAddr: String? = null
) : Serializable
