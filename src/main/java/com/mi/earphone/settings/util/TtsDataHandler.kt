/*
 * Reassembles TTS audio that arrives as status-tagged chunks into complete byte arrays.
 * translateTtsData writes chunks into one shared buffer and, on the closing status, moves the
 * buffer into a TtsDataItem in a copy-on-write list. flush empties both the buffer and the list.
 */
package com.mi.earphone.settings.util

import com.mi.earphone.superaivs.data.SuperTranslationAudioData

import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList

class TtsDataHandler {

    private val combinedList = CopyOnWriteArrayList<TtsDataItem>()
    private val outputStream = ByteArrayOutputStream()

    data class TtsDataItem(
        val data: ByteArray,
        val isPhoneAudio: Boolean,
        var isPlayed: Boolean = false
    )

    /**
     * Returns only the bytes still pending since the last status 2, then clears them and drops
     * every stored item.
     */
    fun flush()= kotlin.run {
        val data = outputStream.toByteArray()
        outputStream.reset()
        combinedList.clear()
        data
    }

    fun translateTtsData(
        data: SuperTranslationAudioData,
        isPhoneAudioRecording: Boolean
    ) {
        // 0 resets the buffer, 1 appends a chunk, 2 appends the last chunk and stores the collected item
        when (data.status) {
            0 -> {
                outputStream.reset()
            }

            1 -> {
                data.data?.let { outputStream.write(it) }
            }

            2 -> {
                data.data?.let { outputStream.write(it) }
                val completeWavData = outputStream.toByteArray()
                outputStream.reset()
                val dataItem = TtsDataItem(
                    data = completeWavData,
                    isPhoneAudio = isPhoneAudioRecording
                )
                combinedList.add(dataItem)
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so later adds and a flush show through it.
     */
    fun getTtsDataList(): List<TtsDataItem> = combinedList
}
