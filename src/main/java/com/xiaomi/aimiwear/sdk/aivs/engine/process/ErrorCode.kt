package com.xiaomi.aimiwear.sdk.aivs.engine.process

/**
 * Why a TTS playback failed.
 */
data class ErrorCode(val code: Int, val message: String?)
