/*
 * Carries a possibly null device id; @Keep stops shrinkers removing or renaming it.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.event

import androidx.annotation.Keep

@Keep
data class DeviceConnectedEvent(val deviceId: Long?)
