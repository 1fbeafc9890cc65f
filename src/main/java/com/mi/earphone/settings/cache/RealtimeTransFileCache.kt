/*
 * Caches realtime speech-recognition results in per-session files on external storage and later
 * merges them into the audio record database. Each session is keyed by a timestamp. openFile
 * creates "<time>.transcription" (and optionally "<time>.translate") under the "realtime"
 * directory and registers a writer for each in a shared map. writeTranscription appends results as
 * JSON, and closeFile or clear closes and drops the writers. processCacheFiles parses each
 * transcription file on an IO coroutine, updates the matching record, and then tells the listener
 * on the main thread.
 */
package com.mi.earphone.settings.cache

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async

class RealtimeTransFileCache private constructor() {

    companion object {
        const val TAG = "RealtimeAudioCache"
        
        const val SUFFIX_TRANSCRIPTION = "transcription"
        const val SUFFIX_TRANSLATE = "translate"
        const val CACHE_FILE_PATH = "realtime"

        @Volatile
        private var instance: RealtimeTransFileCache? = null

        /**
         * Double-checked locking: the volatile field plus the second null check inside
         * synchronized ensure only one instance is created, even if several threads call this at
         * the same time.
         */
        fun getInstance(): RealtimeTransFileCache {
            return instance ?: synchronized(this) {
                instance ?: RealtimeTransFileCache().also { instance = it }
            }
        }
    }

    fun interface IAudioFileProcessListener {
        fun onProcessComplete()
    }

    private var listener: IAudioFileProcessListener? = null

    private val streams = ConcurrentHashMap<String, AsyncFileWriter>()

    /**
     * Messages run on the main looper, so the listener is always called on the main thread,
     * whatever thread sent the message.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            listener?.onProcessComplete()
        }
    }

    private fun getTranscriptionFile(time: Long) = "$time.$SUFFIX_TRANSCRIPTION"
    private fun getTranslateFile(time: Long) = "$time.$SUFFIX_TRANSLATE"

    /**
     * Process transcription cache file
     */
   private suspend fun processTranscriptionFile(files: Array<File>?) {
        if (files == null) {
            return
        }

        val transcriptionFiles = mutableListOf<File>()

        files.forEach { file ->
            if (file.name.endsWith(SUFFIX_TRANSCRIPTION)) {
                transcriptionFiles.add(file)
            }
        }

        // A file is deleted only if parsing and saving both finish without throwing. Otherwise the
        // error is logged, the file stays for the next run, and the loop moves on to the next
        // file.
        transcriptionFiles.forEach { file ->
            try {
                // The file name "123.transcription" gives 123. A name that passes the suffix
                // filter but is not numeric throws NumberFormatException, which is caught below.
                val time = file.name.replace(".$SUFFIX_TRANSCRIPTION", "").toLong()
                
                // Read all data from the file
                val transcriptions = readTranscriptions(file)

                // Save to database
                saveTransToDB(time, transcriptions)

                // Delete processed file
                file.delete()
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to process cache file: ${file.name}", e)
            }
        }
    }

    /**
     * Read all transcription data from file (keep final results and sort)
     */
    private fun readTranscriptions(file: File): List<AsrResultItem> {
        Logger.i(TAG, "read transcriptions data from ${file.name}")
        val transcriptions = mutableListOf<AsrResultItem>()

        // Read all lines and filter out empty lines
        val allLines = file.readLines().filter { it.isNotEmpty() }
        
        // begin holds the start_time of the first line of the current utterance, that is, the
        // first line after the previous final result.
        var begin: Long = 0
        var isNext = true

        allLines.forEach {
            val item = Gson().fromJson(it, AsrResultItem::class.java)
            if (isNext) {
                begin = item.start_time
                isNext = false
            }
            // Example: A(start 100, partial), B(150, final), C(200, partial), D(250, final)
            // produce B with start 100 and D with start 200, so each final result covers its whole
            // utterance.
            if (item.isFinal){
                item.start_time = begin
                transcriptions.add(item)
                isNext = true
            }
        }
        // A trailing partial with no final result is kept with its utterance's begin time. For
        // example, if E(300, partial) comes after D, E is added with start 300. A last line that
        // is final was already added in the loop.
        if(allLines.isNotEmpty()) {
            val lastItem = Gson().fromJson(allLines.last(), AsrResultItem::class.java)
            if(!lastItem.isFinal) {
                lastItem.start_time = begin
                transcriptions.add(lastItem)
            }
        }
        return transcriptions.sortedBy { it.start_time }
       
    }

    /**
     * Save transcriptions to database
     */
    private suspend fun saveTransToDB(time: Long, transcriptions: List<AsrResultItem>) {
        // An empty list returns without touching the database, so the caller still deletes the
        // file.
        if (transcriptions.isEmpty()) return

        try {
            Logger.i(TAG, "save $time trans to db，size: ${transcriptions.size}")

            // Query existing record
            val audioRecord = DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time)
            
            // If no record matches the time, nothing is written and no exception is thrown, so the
            // caller deletes the file anyway.
            if (audioRecord != null) {
                // Update existing record
                audioRecord.apply {
                    contentList =  transcriptions  // Set content
                    status = 1  // Update status
                }
                 DeviceSettingsDatabase.getInstance().audioRecordDao.update(audioRecord)
            }

            
        } catch (e: Exception) {
            // Rethrown so the caller keeps the cache file for the next run
            Logger.e(TAG, "Failed to save $time trans to db", e)
            throw e
        }
    }
    
    /**
     * After this runs, writeTranscription finds no writer for any time and silently skips writing.
     */
    fun clear(){
        streams.forEach { stream ->
            stream.value.close()
        }
        streams.clear()
    }

    /**
     * Close transcription and translation files
     */
    fun closeFile(time: Long) {
        try {
            streams[getTranscriptionFile(time)]?.let {
                it.close()
            }

            // The entry is removed after closing, so later writes for this time find no writer and
            // are dropped.
            streams.remove(getTranscriptionFile(time))

            streams[getTranslateFile(time)]?.let {
                it.close()
            }

            streams.remove(getTranslateFile(time))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open transcription and, optionally, translation files
     */
    fun openFile(time: Long, withTranslate :Boolean) {
        try {
            val path = getApplication().getExternalFilesDir(CACHE_FILE_PATH)
            if (path?.exists() == false) {
                path.createNewFile()
            }

            val transcriptionFile = File(path, "$time.transcription")
            if (!transcriptionFile.exists()) {
                transcriptionFile.createNewFile()
            }

            // The map key matches the file name, so closeFile and writeTranscription can find this
            // writer from the time alone.
            streams[getTranscriptionFile(time)] = AsyncFileWriter(transcriptionFile)

            if (withTranslate) {
                val translateFile = File(path, "$time.translate")
                if (!translateFile.exists()) {
                    translateFile.createNewFile()
                }

                streams[getTranslateFile(time)] = AsyncFileWriter(translateFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Process all cache files
     */
    fun processCacheFiles() {
        io {
            val path = getApplication().getExternalFilesDir(CACHE_FILE_PATH)
            if (path != null && path.exists()) {
                val files = path.listFiles()
                if (!files.isNullOrEmpty()) {
                    val fileList = path.listFiles()
                    val job1 = async {
                        processTranscriptionFile(fileList)
                    }

                    job1.await()
                }
            }

            // The completion message is sent even when the directory is missing or empty, or when
            // individual files failed.
            handler.sendEmptyMessage(0)
        }
    }

    fun setProcessListener(listener: IAudioFileProcessListener) {
        this.listener = listener
    }

    /**
     * Write transcription data to file
     */
    fun writeTranscription(time: Long, asrResultItem: AsrResultItem) {
        // Locking on the map makes concurrent callers write one at a time, so JSON records from
        // different threads do not interleave.
        synchronized(streams) {
            try {
                streams[getTranscriptionFile(time)]?.write(Gson().toJson(asrResultItem))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
