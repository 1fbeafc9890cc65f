/*
 * Holds one shared player, built lazily under a lock at first use.
 */
package com.mi.earphone.audio.play

import com.mi.earphone.audio.di.IAudioPlayer

class AudioPlayerImpl : IAudioPlayer {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayerImpl() }
    }
}
