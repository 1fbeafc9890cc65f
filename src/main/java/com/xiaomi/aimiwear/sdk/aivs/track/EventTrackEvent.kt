/*
 * Tracking event names; point() gives the lowercase name, so EXECUTE yields "execute".
 */
package com.xiaomi.aimiwear.sdk.aivs.track

enum class EventTrackEvent {
    EXECUTE,
    ;

    fun point(): String {
        return name.lowercase()
    }
}
