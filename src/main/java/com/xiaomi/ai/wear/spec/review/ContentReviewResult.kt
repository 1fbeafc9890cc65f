/*
 * Review outcome; passed is false only for BLOCKED, so UNAVAILABLE counts as passed.
 */
package com.xiaomi.ai.wear.spec.review

data class ContentReviewResult(
    /**
     * 内容审核结果
     */
    val status: ContentReviewStatus
) {

    /**
     * 内容审核是否通过：未被拦截即视为通过
     */
    val passed: Boolean
        get() = status != ContentReviewStatus.BLOCKED
}
