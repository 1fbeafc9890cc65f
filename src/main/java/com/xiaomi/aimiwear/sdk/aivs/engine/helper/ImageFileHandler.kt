/*
 * Streams incoming image chunks into JPEG files in the app cache directory, one file per image id
 * and image type. Each (id, type) pair gets an unbounded channel in writerChannels. onReceiveData
 * creates it on first data and launches an IO coroutine that appends every queued chunk to the
 * file. Closing a channel through closeFile or closeAll ends that writer once buffered chunks are
 * drained. The next data for the same pair starts a new channel that appends to the same file.
 * Lookup and deletion use the same names from getFileName.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import android.content.Context
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object ImageFileHandler {
    private const val TAG = "=pic= ImageFileHandler"

    // Keyed by "<imageId>-<ImageType name>"
    @JvmField
    val writerChannels = ConcurrentHashMap<String, Channel<ByteArray>>()

    /**
     * Closed channels still deliver chunks already queued, so pending writes finish after the map
     * is cleared.
     */
    fun closeAll() {
        writerChannels.forEach { (_, channel) ->
            channel.close()
        }
        writerChannels.clear()
    }

    fun closeFile(imageId: String) {
        ImageType.entries.forEach { type ->
            val channel = imageId + "-${type.name}"
            writerChannels[channel]?.close()
            writerChannels.remove(channel)
        }
    }

    /**
     * Closes only one type's channel, leaving other types of the same image streaming.
     */
    fun closeFile(imageId: String, type: ImageType) {
        val channel = imageId + "-${type.name}"
        writerChannels[channel]?.close()
        writerChannels.remove(channel)
    }

    fun deleteImage(context: Context, imageId: String) {
        ImageType.entries.forEach { type ->
            outputFile(context, imageId, type).apply {
                if (exists()) {
                    val deleted = delete()
                    aiLogi(TAG, "deleteImage, $imageId, type:${type.name}, $deleted")
                }
            }
        }
    }

    fun getImageFile(
        context: Context,
        imageId: String, type: ImageType? = null
    ): File? {
        // With no type, the first existing file wins, in the order cropped, unknown, original,
        // thumbnail.
        return if (type != null) {
            outputFile(context, imageId, type).takeIf { it.exists() }
        } else listOf(
            ImageType.CROPPED,
            ImageType.UNKNOWN,
            ImageType.ORIGINAL,
            ImageType.THUMBNAIL
        ).firstNotNullOfOrNull {
            val file = outputFile(context, imageId, it)
            if (file.exists()) file else null
        }
    }

    fun onReceiveData(
        context: Context, imageId: String,
        type: ImageType, data: ByteArray?
    ) {
        // computeIfAbsent makes creation atomic, so concurrent calls for one key share a single
        // channel and writer.
        val channel = writerChannels.computeIfAbsent(imageId + "-${type.name}") {
            aiLogi(TAG, "onReceiveData, imageId = $imageId, type = $type")
            Channel<ByteArray>(Channel.UNLIMITED).also { newChannel ->
                startFileWriter(outputFile(context, imageId, type), newChannel)
            }
        }
        // Null data still creates the channel and writer but queues nothing. With an unlimited
        // buffer, trySend fails only when the channel is closed or cancelled.
        data?.let {
            channel.trySend(data).takeIf { !it.isSuccess }?.let {
                aiLogW(
                    TAG,
                    "onReceiveData, Dropped image packet for file imageId =  $imageId, type = $type"
                )
            }
        }
    }

    fun onReceiveData(context: Context, imageId: String, data: ByteArray?) {
        onReceiveData(context, imageId, ImageType.UNKNOWN, data)
    }

    private fun startFileWriter(file: File, channel: Channel<ByteArray>) {
        CoroutineScope(Dispatchers.IO).launch {
            for (data in channel) {
                writeDataToFile(file, data)
            }
            writerChannels.remove(file.name)
        }
    }

    private fun writeDataToFile(file: File, data: ByteArray) {
        // Append mode keeps earlier bytes, so a file left from a previous transfer is extended
        // rather than replaced unless it is removed first, for example by checkFileExistAndRemove.
        // Write errors are logged, not thrown.
        FileOutputStream(file, true).use { outputStream ->
            runCatching {
                outputStream.write(data)
            }.onFailure {
                aiLogE(TAG, "writeDataToFile, Failed to write to file: ${file.absolutePath}", it)
            }
        }
    }

    private fun outputFile(context: Context, imageId: String, type: ImageType) =
        File(context.cacheDir, getFileName(imageId, type)).apply {
            aiLogi(TAG, "outputFile, $imageId,${exists()},$absolutePath")
        }

    @JvmStatic
    fun getFileName(imageId: String, type: ImageType) = when (type) {
        ImageType.ORIGINAL -> "icon_original_"
        ImageType.THUMBNAIL -> "icon_thumbnail_"
        ImageType.CROPPED -> "icon_cropped_"
        ImageType.UNKNOWN -> {
            "icon_"
        }
    } + "$imageId.jpeg"

    fun checkFileExistAndRemove(context: Context, imageId: String, type: ImageType) {
        val s = outputFile(context, imageId, type).takeIf { it.exists() }?.let {
            val deleted = it.delete()
            "checkFileExistAndRemove, imageId = $imageId, type = ${type.name}, deleted = $deleted"
        } ?: "checkFileExistAndRemove, imageId = $imageId, type = ${type.name}, file not exist"
        aiLogi(TAG, s)
    }

    enum class ImageType {
        ORIGINAL,
        THUMBNAIL,
        CROPPED,
        UNKNOWN
    }

}
