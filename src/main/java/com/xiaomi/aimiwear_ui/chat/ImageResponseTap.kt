/*
 * Handles a tap on an image reply by passing the record's image id and dialog id to the click
 * callback, then writes two debug log lines when LOG_DEBUG is set. The extension builds the
 * handler around the receiving pointer scope and runs it immediately with the tap offset, which is
 * ignored.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

internal class ImageResponseTap(
    private val onImageClick: ((String, String) -> Unit)?,
    private val record: ChatRecord,
    private val pointerScope: PointerInputScope,
) : (Offset) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Offset) {
        // A null imageId is sent as an empty string; when onImageClick is null nothing is called,
        // but the logging below still runs.
        onImageClick?.invoke(record.imageId ?: "", record.dialogId)
        // The tag is TAG_PREFIX plus the runtime class name of the pointer scope; a null
        // mLogHooker skips the line.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + pointerScope::class.java.simpleName, "Image onTap: onImageClick")
        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + pointerScope::class.java.simpleName,
            "Image onTap: imageId:${record.imageId}, dialogId:${record.dialogId}"
        )
    }
}

internal fun PointerInputScope.imageTapHandler(onImageClick: ((String, String) -> Unit)?, record: ChatRecord, offset: Offset) =
    ImageResponseTap(onImageClick, record, this)(offset)
