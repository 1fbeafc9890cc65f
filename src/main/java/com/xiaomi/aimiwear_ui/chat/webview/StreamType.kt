/*
 * Enumerates stream and share-image kinds, each holding a string identifier.
 */
package com.xiaomi.aimiwear_ui.chat.webview

enum class StreamType(val value: String) {
    SUMMARY_STREAM("summaryStream"),
    RECORD_STREAM("recordStream"),
    SUMMARY_SHARE_IMAGE("summaryShareImage")
}
