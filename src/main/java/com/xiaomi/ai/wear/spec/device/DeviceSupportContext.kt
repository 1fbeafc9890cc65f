/*
 * Device context carrying the single isSupportEnglishTeacher capability flag.
 */
package com.xiaomi.ai.wear.spec.device

data class DeviceSupportContext(val isSupportEnglishTeacher: Boolean) : DeviceContext
