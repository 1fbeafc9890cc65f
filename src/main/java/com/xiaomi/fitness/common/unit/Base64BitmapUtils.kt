package com.xiaomi.fitness.common.unit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes base64 images sent by web pages (optionally with a "data:...;base64," prefix) and scales
 * them; null when the text is empty or is no image.
 */
object Base64BitmapUtils {

    @JvmStatic
    fun toBitmap(base64: String?, scale: Float): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val data = base64.substringAfter("base64,")
        val bytes = try {
            Base64.decode(data, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        if (scale <= 0f || scale == 1f) return bitmap
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    @JvmStatic
    fun base64ToBitmap(base64: String?, scale: Float): Bitmap? = toBitmap(base64, scale)
}
