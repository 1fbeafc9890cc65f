package com.mi.earphone.audio.di

import com.mi.earphone.audio.AudioSettingImpl

private val audioSetting: IAudioSetting by lazy { AudioSettingImpl() }

fun IAudioSetting.Companion.getInstance(): IAudioSetting = audioSetting

/** The same instance, in the call form the recorders use: getInstance(IAudioSetting). */
@JvmName("getInstanceOf")
fun getInstance(companion: IAudioSetting.Companion): IAudioSetting = companion.getInstance()

val IAudioSetting.audioCodec: IAudioCodec get() = getAudioCodec()
