/*
 * Copies an image file into the shared Pictures collection through MediaStore and reports the
 * result to the UI as toast effects. It first runs isInAlbum on the IO dispatcher and, if that
 * returns true, stops with a duplicate toast. Otherwise it inserts a pending entry, streams the
 * file's bytes into it, clears the pending flag and sends a success toast. A failed insert or a
 * missing output stream throws IOException, while an IOException whose message says no space is
 * left becomes a toast.
 */
package com.xiaomi.aimiwear_ui.chat

import android.os.Environment
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear_ui.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseHistoryViewModel.saveFileToGallery(scop: CoroutineScope, file: File) {
    scop.aiLogi("save to the ${android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}")
    scop.aiLogi("save to the name ${file.name}")
    val context = LibContextHolder.context
    val sourceFile = file
    val contentResolver = context.contentResolver

    // Check if file is already in album
    if (withContext(Dispatchers.IO) { isInAlbum(file) }) {
        sendEffect(ChatHistoryEffect.Toast(R.string.tip_file_Space_save_all_duplicate))
        return
    }

    // Create ContentValues for the new entry in MediaStore
    val contentValues = android.content.ContentValues().apply {
        // 基本字段
        put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, sourceFile.name)
        // The MIME type is always JPEG, whatever format the source file has.
        put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(android.provider.MediaStore.Images.Media.TITLE, sourceFile.name)
        put(android.provider.MediaStore.Images.Media.DESCRIPTION, "Image from chat")

        // 分区存储字段
        put(
            android.provider.MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES
        )
        // IS_PENDING set to 1 hides the new entry from other apps until the copy finishes and the
        // flag is set back to 0.
        put(android.provider.MediaStore.Images.Media.IS_PENDING, 1)
    }

    // Insert the file into MediaStore
    val uri = contentResolver.insert(
        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
    ) ?: throw IOException("Failed to create new MediaStore record")

    // Copy the file to the new location
    contentResolver.openOutputStream(uri)?.use { outputStream ->
        FileInputStream(sourceFile).use { inputStream ->
            try {
                inputStream.copyTo(outputStream)

                // Mark the file as not pending
                contentValues.clear()
                contentValues.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)

                sendEffect(ChatHistoryEffect.Toast(R.string.tips_file_save_success))
            } catch (e: IOException) {
                // An IOException counts as disk full only if its message contains this text; any
                // other IOException is rethrown after use closes both streams.
                if (e.message?.contains("No space left") == true) {
                    sendEffect(ChatHistoryEffect.Toast(R.string.fileSpaceNotEnough))
                } else {
                    throw e
                }
            }
        }
    } ?: throw IOException("Failed to get output stream")
}
