package com.xiaomi.fitness.feedback.bean

import com.google.gson.annotations.SerializedName

/**
 * Query of the feedback topic list: the feedback module whose topics are asked for.
 */
data class FeedbackInfo(@SerializedName("module_id") val moduleId: Int)
