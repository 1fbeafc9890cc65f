/*
 * Writes an Opus stream to a .opus file in the app's AudioRecordData folder, named after the
 * formatted time. open replaces any existing file and starts an AsyncAudioFileWriter. writeAudio
 * queues non-null arrays, finish closes the writer after it drains, and deleteFile removes the
 * file.
 */
package com.mi.earphone.settings.cache

import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.TimeUtils

import java.io.File

class OpusFileManager {
    private var writer: AsyncAudioFileWriter? = null

    private var audioFile: File? = null
    private var folder: File? = null

    init {
        val context = getApplication()
        folder = context.getExternalFilesDir("/AudioRecordData")
    }

    fun open(time: Long) {
        try {
            audioFile = File(folder, "${TimeUtils.getDateString(time)}.opus")
            if (audioFile?.exists() == true) {
                audioFile?.delete()
            } else {
                audioFile?.createNewFile()
            }
            writer = AsyncAudioFileWriter(audioFile)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Removes only the file; the writer keeps running until finish is called.
     */
    fun deleteFile() {
        if (audioFile?.exists() == true) {
            audioFile?.delete()
        }
    }

    fun writeAudio(byteArray: ByteArray?) {
        if (byteArray != null) {
            writer?.write(byteArray)
        }
    }

    fun finish() {
        writer?.close()
    }

}
