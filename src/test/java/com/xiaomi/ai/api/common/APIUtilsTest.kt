/*
 * Round-trips speech API messages through APIUtils JSON. An event built from a Recognize payload
 * plus a request-control context is written, parsed and read back with its id, header, payload
 * values and context. An instruction array is read into payload classes chosen by header namespace
 * and name, with unknown ones kept as raw JSON. Writing a payload that lacks a required value
 * throws.
 */
package com.xiaomi.ai.api.common

import com.fasterxml.jackson.core.JsonProcessingException
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.Template
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class APIUtilsTest {

    @Test
    fun eventRoundTripKeepsHeaderPayloadAndContext() {
        // buildEvent wraps the payload in an event whose header name is taken from the payload
        // class, "SpeechRecognizer.Recognize".
        val event = APIUtils.buildEvent(
            SpeechRecognizer.Recognize().setAsr(Settings.AsrConfig().setLang("zh-CN").setVad(true))
        )
        event.addContext(APIUtils.buildContext(com.xiaomi.ai.api.Execution.RequestControl()
            .setDisabled(listOf(com.xiaomi.ai.api.Execution.RequestControlType.TTS))))
        val json = event.toJsonString()
        assertFalse("empty optionals are left out", json.contains("tts"))

        // fromJsonString parses the text into a tree, and readEvent maps it back onto the payload
        // class named in the header.
        val read = APIUtils.readEvent(APIUtils.fromJsonString(json))
        assertEquals("SpeechRecognizer.Recognize", read.header.fullName)
        assertEquals(event.id, read.id)
        // Optional fields come back wrapped, hence the .get() calls.
        val asr = (read.payload as SpeechRecognizer.Recognize).asr.get()
        assertEquals("zh-CN", asr.lang.get())
        assertTrue(asr.vad.get())
        assertEquals(1, read.context.size)
    }

    @Test
    fun instructionsReadIntoTheirPayloadClasses() {
        // The first payload carries an unknown field that reading must skip. The third has a
        // namespace with no payload class, so it stays a JsonNode.
        val json = """[
            {"header":{"namespace":"SpeechRecognizer","name":"RecognizeResult","id":"1","dialog_id":"d1"},
             "payload":{"is_final":true,"text":"hello","translation":"bonjour","unknown_field":1}},
            {"header":{"namespace":"Template","name":"Toast","id":"2"},"payload":{"query":"hi"}},
            {"header":{"namespace":"Nowhere","name":"Thing","id":"3"},"payload":{"a":1}}]"""
        val list = APIUtils.readInstructions(json)
        val result = list[0].payload as SpeechRecognizer.RecognizeResult
        assertEquals("d1", list[0].dialogId.get())
        assertTrue(result.isFinal)
        assertEquals("bonjour", result.translation.get())
        assertEquals("hi", (list[1].payload as Template.Toast).query.get())
        assertTrue(list[2].payload is com.fasterxml.jackson.databind.JsonNode)
    }

    @Test(expected = JsonProcessingException::class)
    fun missingRequiredValueFailsTheWrite() {
        // A RecognizeScenario with none of its required values set makes toJsonString throw
        // JsonProcessingException.
        APIUtils.toJsonString(APIUtils.buildEvent(SpeechRecognizer.Recognize()
            .setScenario(SpeechRecognizer.RecognizeScenario())))
    }
}
