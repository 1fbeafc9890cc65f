package com.xiaomi.aimiwear_ui.service

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the user asks and what the assistant answers is written into the chat history. */
@RunWith(RobolectricTestRunner::class)
class MiLiteComponentTest {
    private fun waitForRecord(dialogId: String, done: (ChatRecord) -> Boolean): ChatRecord? {
        repeat(600) {
            val record = runBlocking { MiLiteComponent.chatHistoryDbHelper.queryUserRecord(dialogId) }
            if (record != null && done(record)) return record
            Thread.sleep(50)
        }
        return runBlocking { MiLiteComponent.chatHistoryDbHelper.queryUserRecord(dialogId) }
    }

    @Test
    fun queryAndAnswerAreSavedInOneRecord() {
        val context = RuntimeEnvironment.getApplication()
        LibContextHolder.init(context)
        MiLiteComponent.init(context, null)
        val engine = AiSpeechEngine.INSTANCE
        // A partial result is not stored; the final one is.
        engine.onQueryRecognize("mlc-s1", "mlc-d1", "明天", false, false, null)
        engine.onQueryRecognize("mlc-s1", "mlc-d1", "明天天气", true, false, "{\"header\":{\"name\":\"RecognizeResult\"}}")
        engine.onTextResponseSynthesizer("mlc-s1", "mlc-d1", "明天晴", true, "{\"header\":{\"name\":\"Toast\"}}")

        val record = waitForRecord("mlc-d1") { it.response.isNotEmpty() }!!
        assertEquals("明天天气", record.query)
        assertEquals("明天晴", record.response)
        assertEquals("mlc-s1", record.sessionId)
        assertEquals(2, record.instructionList?.size)
    }
}
