package com.mi.earphone.audio.di

/**
 * Entry to the app's audio codecs and player; reached through [getInstance].
 */
interface IAudioSetting {
    fun getAudioCodec(): IAudioCodec

    fun getAudioPlayer(): IAudioPlayer

    companion object
}
