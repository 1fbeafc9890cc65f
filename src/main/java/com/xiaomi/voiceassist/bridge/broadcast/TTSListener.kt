/*
 * Callback through which TTSBridge hands over each accepted TTS text, wrapped in TTSInfo.
 */
package com.xiaomi.voiceassist.bridge.broadcast

import com.xiaomi.voiceassist.bridge.model.TTSInfo

interface TTSListener {
    fun onReceiveTTS(tts: TTSInfo)
}
