package com.xiaomi.aimiwear.sdk.aivs.engine.process

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rule playback, playback control and calls rest on: what an instruction asks for waits until
 * the spoken reply of its dialog ends, and an interrupted reply runs the stop task instead.
 */
class TtsDependencyTest {
    private val ran = mutableListOf<String>()

    @After
    fun reset() = TtsDependency.resetTtsTtsSpeechFlag("test")

    @Test
    fun tasksWaitForTheSpokenReply() {
        TtsDependency.processDependencyTask("d1", { ran += "stop" }, { ran += "play" })
        assertEquals(listOf("play"), ran)

        TtsDependency.onReceiveTtsSpeech("d2")
        TtsDependency.processDependencyTask("d2", { ran += "stop2" }, { ran += "play2" })
        TtsDependency.chainAfterDependencyTask("d2") { ran += "finish2" }
        assertEquals(listOf("play"), ran)
        TtsDependency.onTtsPlayDone("d2")
        assertEquals(listOf("play", "play2", "finish2"), ran)

        TtsDependency.onReceiveTtsSpeech("d3")
        TtsDependency.processDependencyTask("d3", { ran += "stop3" }, { ran += "play3" })
        TtsDependency.onTtsPlayStop("d3")
        assertEquals(listOf("play", "play2", "finish2", "stop3"), ran)
    }

    @Test
    fun aTaskWithNoDialogRunsAtOnceWhileSpeaking() {
        TtsDependency.onReceiveTtsSpeech("d1")
        TtsDependency.processDependencyTask(null) { ran += "play" }
        assertEquals(listOf("play"), ran)
    }
}
