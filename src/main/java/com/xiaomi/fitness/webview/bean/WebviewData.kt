package com.xiaomi.fitness.webview.bean

/**
 * What an FAQ page reports through the bridge's onFeedbackResult: whether the page solved the
 * user's problem.
 */
data class WebviewData(val isResolved: Boolean = false)
