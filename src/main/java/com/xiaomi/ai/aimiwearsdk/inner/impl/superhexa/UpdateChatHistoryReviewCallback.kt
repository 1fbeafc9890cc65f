/*
 * Wraps a content review callback. When the review passes, the captured chat entry is written to
 * history. The outer callback then receives the result whether the review passed or failed.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ai.wear.spec.review.ContentReviewResult
import com.xiaomi.aimiwear_ui.chat.ChatContentType


internal class UpdateChatHistoryReviewCallback(private val capturedTransactionId: String?,
    private val dialogId: String,
    private val content: String,
    private val chatContentType: ChatContentType,
    private val isAgent: Boolean,
    private val isAiGenerate: Boolean, private val reviewCallback: Function1<ContentReviewResult, Unit>) : Function1<ContentReviewResult, Unit> {
    override fun invoke(reviewResult: ContentReviewResult) {
        // A failed review writes nothing, so rejected content does not reach the history here.
        if (reviewResult.passed) {
            GlassesAppMethodConverter.doWriteChatHistory(capturedTransactionId, dialogId, content, chatContentType,
                isAgent, isAiGenerate)
        }

        // Invoked after the write call returns, in both the passed and the failed case.
        reviewCallback.invoke(reviewResult)
    }
}
