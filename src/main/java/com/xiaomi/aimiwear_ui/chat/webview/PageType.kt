/*
 * Enumerates page kinds, each holding its string identifier in value.
 */
package com.xiaomi.aimiwear_ui.chat.webview

enum class PageType(val value: String) {
    RECORD_PAGE("recordPage"),
    IMAGE_PAGE("imagePage"),
    MEMORY_PAGE("memoryPage"),
    MEMORY_IMAGE_PAGE("memoryImagePage"),
    MEMORY_EDIT("memoryEdit")
}
