/*
 * Builds and writes files in the app's cache directory: icon and large-image files looked up by an
 * image id, raw resources read into memory, and writers that overwrite a named file or append
 * image, PCM and SBC chunks. saveFileToCacheDirAsImage appends to the same icon_<id>.jpeg name
 * that iconPath returns, so those two methods share one file. The readers and writers catch
 * errors, print them and carry on, so callers get null or nothing instead of an exception. Image
 * writes are serialized by imageMute and run on the IO dispatcher.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object FileUtils {

    /**
     * Returns the File whether or not it exists, so callers must check exists() before reading.
     * The debug log records existence, length (0 when absent) and path.
     */
    fun iconPath(context: Context, imageId : String) : File {
        val file =  File(context.cacheDir, "icon_$imageId.jpeg")
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "iconPath:$imageId,${file.exists()},${file.length()},${file.absolutePath}")
        return file
    }

    /**
     * Uses the image_ prefix, unlike the icon_ name, and returns null when no such file is cached.
     */
    fun largeImagePath(context: Context, imageId : String) : String? {
        val file = File(context.cacheDir, "image_$imageId.jpeg")
        if (file.exists()) {
            return file.absolutePath
        }
        return null
    }

    /**
     * Copies the raw resource into memory in 1024-byte chunks. Any error, such as an unknown
     * resource id, is printed and yields null.
     */
    fun readRawFileToByteArray(context: Context, rawResourceId: Int): ByteArray? {
        return runCatching {
            context.resources.openRawResource(rawResourceId).use { inputStream ->
                ByteArrayOutputStream().use { buffer ->
                    val data = ByteArray(1024)
                    var nRead: Int

                    // read returns -1 at end of stream, and nRead can be below 1024, so only that
                    // many bytes are written each pass.
                    while (inputStream.read(data).also { nRead = it } != -1) {
                        buffer.write(data, 0, nRead)
                    }

                    buffer.toByteArray()
                }
            }
        }
            .onFailure { it.printStackTrace() }
            .getOrNull()
    }

    /**
     * Opens the stream without the append flag, so an existing file of that name is replaced.
     * Errors are printed and swallowed, giving the caller no sign of failure.
     */
    fun saveFileToCacheDir(context: Context, fileName: String, data: ByteArray) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "saveFileToCacheDir:$fileName,${data.size}")
        runCatching {
            val cacheDir = context.cacheDir
            FileOutputStream(File(cacheDir, fileName)).use {
                it.write(data)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    @JvmField
    val imageMute = Mutex()
    /**
     * The lock is held for the whole write, so concurrent calls run one at a time for every image
     * id. The stream appends: chunks of 100 and then 50 bytes for one id give a 150-byte file, and
     * an existing file is extended rather than replaced.
     */
    suspend fun saveFileToCacheDirAsImage(context: Context, imageId: String, data: ByteArray): Unit = imageMute.withLock {
        withContext(Dispatchers.IO) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "saveFileToCacheDirAsImage:$imageId,${data.size}")
            runCatching {
                val cacheDir = context.cacheDir
                FileOutputStream(File(cacheDir, "icon_$imageId.jpeg"), true).use {
                    it.write(data)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Appends to <fileName>.pcm, so successive audio chunks build one stream. Unlike the image
     * writer, it takes no lock and runs on the caller's thread.
     */
    fun saveFileToCacheDirAsPcm(context: Context, fileName: String, data: ByteArray) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "saveFileToCacheDirAsPcm:$fileName,${data.size}")
        runCatching {
            val cacheDir = context.cacheDir
            FileOutputStream(File(cacheDir, "$fileName.pcm"), true).use {
                it.write(data)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Same append behaviour as the PCM writer, but the target is <fileName>.sbc.
     */
    fun saveFileToCacheDirAsSbc(context: Context, fileName: String, data: ByteArray) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "saveFileToCacheDirAsSbc:$fileName,${data.size}")
        runCatching {
            val cacheDir = context.cacheDir
            FileOutputStream(File(cacheDir, "$fileName.sbc"), true).use {
                it.write(data)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
