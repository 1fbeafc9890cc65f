package com.mi.earphone.audio.di

/**
 * The app's audio player, handed out by [IAudioSetting.getAudioPlayer].
 */
interface IAudioPlayer
