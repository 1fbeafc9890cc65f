/*
 * Bundles one snapshot of device, voice, TTS, media, operation and image states.
 */
package com.xiaomi.ai.wear.spec.event.sync

import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.event.OutputAiEvent

/**
 * Device and voice states are required; the other four may be null.
 */
data class SyncStatus(
    val deviceStatus: DeviceStatus,
    val voiceStatus: VoiceStatus,
    val ttsStatus: TtsStatus?,
    val mediaPlayStatus: MediaPlayStatus?,
    val operatingStatus: OperatingStatus?,
    val imageStatus: ImageStatus?,
    override val eventId: String
) : InputAiEvent, OutputAiEvent
