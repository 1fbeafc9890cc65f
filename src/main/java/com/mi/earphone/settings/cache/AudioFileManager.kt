/*
 * Records one audio stream into a file in the app's external AudioRecordData folder, named after a
 * formatted time and ending in .m4a. open starts a new AsyncAudioFileWriter, writeAudio forwards
 * non-null arrays to it, and finish closes it once queued bytes are written.
 */
package com.mi.earphone.settings.cache

import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.TimeUtils

import java.io.File

class AudioFileManager {
    private var writer: AsyncAudioFileWriter? = null

    private var audioFile: File? = null
    private var folder: File? = null

    init {
        val context = getApplication()
        folder = context.getExternalFilesDir("/AudioRecordData")
    }

    fun open(time: Long) {
        open("${TimeUtils.getDateString(time)}.m4a")
    }

    fun open(fileName: String) {
        try {
            audioFile = File(folder, fileName)
            // An existing file is removed; the writer's FileOutputStream then creates it again,
            // empty.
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
