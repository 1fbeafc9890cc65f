/*
 * A parameterless callback whose only work, on each invocation, is calling
 * ContentReviewManager.reset().
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ai.internal.review.ContentReviewManager

// 重置内容审核
internal object ContentReviewResetAction : Function0<Unit> {
    override fun invoke() {
        ContentReviewManager.reset()
    }
}
