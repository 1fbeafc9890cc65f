/*
 * Sets the 10-second window that ImageDataCache.isValid compares elapsed milliseconds against.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

const val IMAGE_VALID_TIME_INTERVAL = 10 * 1000L // 10s
