/*
 * Feedback service contract: submit a feedback model asynchronously with success and error
 * callbacks, open the log feedback page, or show a comment prompt when needed. Code outside
 * injection reaches it through the companion's instance extension.
 */
package com.xiaomi.fitness.feedback.export

import androidx.fragment.app.FragmentManager
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * 上传文件
 *
 */
interface UploadFileManager {

    /**
     * Empty; it exists only as a receiver for extensions such as instance.
     */
    companion object

    /**
     * 日志反馈接口
     */
    fun feedback(
        scope: CoroutineScope = NetCoroutineScope(),
        feedbackModel: FeedBackModelData,
        success: (String) -> Unit,
        error: (ApiException) -> Unit = {},
    )

    /**
     * 跳转日志反馈页面
     */
    fun gotoFragmentManager(fragmentManager: FragmentManager?)

    /**
     * 如果需要评论
     */
    fun popCommentIfNeed(fragmentManager: FragmentManager)
}
