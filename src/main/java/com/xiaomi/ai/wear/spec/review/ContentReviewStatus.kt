package com.xiaomi.ai.wear.spec.review

/**
 * UNAVAILABLE is distinct from BLOCKED and makes passed true.
 */
enum class ContentReviewStatus {
    PASSED,  // 通过
    BLOCKED, // 拦截
    UNAVAILABLE // 审核不可用
}
