/*
 * Builds one Toast instruction, sends it through JSON and back, and hands it to
 * InstructionProcessor, so the processor sees what a parsed cloud frame would give it. The reply
 * is then caught by a chat listener registered on AiSpeechEngine, which records the dialog id
 * together with the text.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.bridge.PhoneBridge
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.process.stream.StreamProcessCallback
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.AudioType
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.EngineType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The assistant's reply, sent by the cloud as a Template.Toast instruction, reaches the chat.
 */
@RunWith(RobolectricTestRunner::class)
class InstructionProcessorTest {
    @Test
    fun replyFromTheCloudReachesTheChat() {
        val context: Context = RuntimeEnvironment.getApplication()
        LibContextHolder.init(context)
        // The engine needs the app context before observers are added and the processor is built.
        AiSpeechEngine.INSTANCE.setAppContext(context)
        // Each text reply as a (dialog id, text) pair in arrival order; the assertion expects
        // exactly one.
        val replies = mutableListOf<Pair<String?, String?>>()
        AiSpeechEngine.INSTANCE.addChatDataObserver("test", null, object : ISpeechChatListener {
            override fun onTextResponseSynthesizer(sessionId: String?, dialogId: String?, result: String?, isFinal: Boolean, instructionJson: String?, streamId: String?) {
                replies += dialogId to result
            }
            override fun onAlipayTextResponseSynthesizer(sessionId: String?, dialogId: String?, result: String?, isFinal: Boolean, instructionJson: String?, streamId: String?) {}
            override fun onQueryRecognize(sessionId: String?, dialogId: String?, query: String?, isFinal: Boolean, isFromPostImageForLinkImgId: Boolean?, instructionJson: String?, streamId: String?) {}
            override fun addToChatHistory(sessionId: String?, dialogId: String, content: String, type: Int, timestamp: Long, isAgent: Boolean, isAiGenerate: Boolean) {}
        })
        // The StreamProcessCallback ignores TTS URLs, which this test does not check.
        val processor = InstructionProcessor(context, PhoneBridge(), object : StreamProcessCallback {
            override fun onReceiveTtsUrl(dialogId: String?, urls: List<String>, audioType: AudioType) {}
        })
        // As the stand-in cloud sends it: one JSON text frame, read back the way the Engine reads it.
        val frame = APIUtils.toJsonString(APIUtils.buildInstruction(Template.Toast().setText("明天晴，最高二十度"), "dialog-1"))
        // The reply must be delivered within this call, since replies is checked right after it
        // without running any looper.
        processor.process(APIUtils.readInstruction(APIUtils.fromJsonString(frame)), false, EngineType.MAIN)
        assertEquals(listOf<Pair<String?, String?>>("dialog-1" to "明天晴，最高二十度"), replies)
    }
}
