/*
 * Stores LC3 data the same way: open(time) makes a .lc3 file in AudioRecordData named after the
 * formatted time and starts an AsyncAudioFileWriter. writeAudio queues non-null arrays, and finish
 * closes the writer, which drains its queue first. Before open, writer is null and written data is
 * dropped.
 */
package com.mi.earphone.settings.cache

import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.TimeUtils

import java.io.File

class AudioRawFileManager {
    private var writer: AsyncAudioFileWriter? = null

    private var audioFile: File? = null
    private var folder: File? = null

    init {
        val context = getApplication()
        folder = context.getExternalFilesDir("/AudioRecordData")
    }

    fun open(time: Long) {
        val fileName = "${TimeUtils.getDateString(time)}.lc3"
        try {
            audioFile = File(folder, fileName)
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

    fun writeAudio(byteArray: ByteArray?) {
        if (byteArray != null) {
            writer?.write(byteArray)
        }
    }

    fun finish() {
        writer?.close()
    }

}
