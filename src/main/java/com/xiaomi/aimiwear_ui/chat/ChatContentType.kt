/*
 * Two chat content kinds, each constructed with a channel number.
 */
package com.xiaomi.aimiwear_ui.chat

enum class ChatContentType(channel: Int) {
    TTS(1),

    QUERY(0);
}
