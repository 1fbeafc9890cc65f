/*
 * Gson shape of the tag response: each Tag pairs a module_id with its question tags, which
 * loadItemInfos reads.
 */
package com.xiaomi.fitness.feedback.v2

import com.google.gson.annotations.SerializedName
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData

data class TagsResult(
    @SerializedName("feedback_tags_list")
    var tagList: List<Tag>,
) {

    data class Tag(
        @SerializedName("module_id")
        var moduleId: Int,
        var tags: List<FeedBackModelData.FeedBackType>
    )
}
