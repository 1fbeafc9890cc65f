/*
 * Hands out the shared codec and player singletons through IAudioSetting, so every caller of
 * either getter gets the same lazily created instance.
 */
package com.mi.earphone.audio

import com.mi.earphone.audio.codec.AudioCodecImpl
import com.mi.earphone.audio.di.IAudioCodec
import com.mi.earphone.audio.di.IAudioPlayer
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.play.AudioPlayerImpl
import inject.Component
import javax.inject.Inject

@Component
class AudioSettingImpl @Inject constructor(): IAudioSetting {

    override fun getAudioCodec(): IAudioCodec = AudioCodecImpl.instance

    override fun getAudioPlayer(): IAudioPlayer = AudioPlayerImpl.instance

}
