/*
 * An event payload made of two non-null Boolean flags, bBle and bStart.
 */
package com.mi.earphone.bluetoothsdk.constant

data class OnDiscoveryStatus(val bBle: Boolean, val bStart: Boolean)
