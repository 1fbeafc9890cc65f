/*
 * Gives each upload outcome a fixed integer code, 1 to 3, separate from its ordinal.
 */
package com.xiaomi.ai.wear.spec.event.sync

enum class UploadResultEnum(val value: Int) {
    UPLOAD_SUCCESS(1),
    UPLOAD_FAIL(2),
    UPLOAD_ERROR(3);
}
