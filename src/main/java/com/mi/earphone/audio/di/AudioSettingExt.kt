package com.mi.earphone.audio.di

import com.mi.earphone.audio.AudioSettingImpl

private val audioSetting: IAudioSetting by lazy { AudioSettingImpl() }

fun IAudioSetting.Companion.getInstance(): IAudioSetting = audioSetting
