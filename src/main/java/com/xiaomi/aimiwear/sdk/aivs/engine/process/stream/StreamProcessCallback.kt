/*
 * Callback that receives TTS audio URLs from stream processing, tagged with a possibly null dialog
 * id and an audio type.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.stream

import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl

interface StreamProcessCallback {

    fun onReceiveTtsUrl(dialogId: String?, urls: List<String>, audioType: SpeechEngineProxyImpl.Companion.AudioType)

}
