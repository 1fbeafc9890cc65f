/*
 * Lists three image states: idle, preparing and uploading.
 */
package com.xiaomi.ai.wear.spec.event.sync

enum class ImageStatus {
    IMAGE_IDLE,
    IMAGE_PREPARE,
    IMAGE_UPLOADING
}
