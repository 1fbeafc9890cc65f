/*
 * Single lowercase stream dialog label, unlike StreamType.STANDBY's capitalized value.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

object StreamDialog {
    const val STANDBY = "standby"
}
